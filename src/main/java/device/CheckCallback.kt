/*
 * Reports whether an accessory check passed or failed, with the checked item.
 */
package device

import com.evmedor.docking_station.bean.InfoItemBean

/**
 * Result of DockerDevice.startCheck.
 */
interface CheckCallback {
    fun onCheckSuccess(infoItemBean: InfoItemBean)

    fun onCheckFailed(infoItemBean: InfoItemBean)
}
