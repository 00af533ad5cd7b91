package com.evmedor.ifdive.docking.fittings

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.connection.Connection
import device.CheckCallback
import device.DockerDevice

/**
 * 对接塔 3D声呐 on a net port: its link (BpSonarManager) is opened when the sonar view is, so the
 * port counts as connected without a check.
 */
class BpSonarFitting : DockerDevice() {

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        dockerCallback?.onCheckSuccess(infoItemBean)
    }

    override fun getConnection(): Connection? {
        return null
    }

    override fun needCheck(): Boolean {
        return false
    }
}
