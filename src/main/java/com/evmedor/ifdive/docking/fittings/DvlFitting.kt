/*
 * Checks a DVL fitting by polling DvlManager.isMounted from a background coroutine and reporting
 * through the CheckCallback. stopCheck clears isActive, so a pending check ends without calling
 * back.
 */
package com.evmedor.ifdive.docking.fittings

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.ifdive.data.dvl.DvlManager
import com.evmedor.network.connection.Connection
import device.CheckCallback
import device.DockerDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 对接塔 DVL: the DVL reports through the drone, so the check polls once a second, at most 30
 * times, until DvlManager reports it mounted.
 */
class DvlFitting : DockerDevice() {
    /**
     * Written by stopCheck and read by the coroutine on another thread, hence volatile.
     */
    @Volatile
    var isActive = false

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        isActive = true
        GlobalScope.launch {
            var count = 0
            // The mount is tested before each wait. If it is mounted at once, there is no delay.
            // If it never mounts, there are 30 one-second waits, then the final test below.
            while (isActive && count < 30 && !DvlManager.isMounted()) {
                count++
                delay(1000)
            }
            if (!isActive) return@launch
            isActive = false
            if (DvlManager.isMounted()) {
                dockerCallback?.onCheckSuccess(infoItemBean)
            } else {
                dockerCallback?.onCheckFailed(infoItemBean)
            }
        }
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {
        isActive = false
    }

    override fun getConnection(): Connection? {
        return null
    }
}
