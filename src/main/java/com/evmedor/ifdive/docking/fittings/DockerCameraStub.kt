/*
 * Stands in for a docking device that skips the connection check. It reports success as soon as a
 * check starts, has no connection, and says that it needs no check.
 */
package com.evmedor.ifdive.docking.fittings

import device.CheckCallback
import device.DockerDevice
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.connection.Connection

/**
 * 不检查连接，直接回调连接成功
 */
class DockerCameraStub  : DockerDevice() {

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        dockerCallback?.onCheckSuccess(infoItemBean)
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {

    }

    override fun getConnection(): Connection? {
        return null
    }

    /**
     * 是否检查设备连接情况
     */
    override fun needCheck(): Boolean {
        // Tells callers that this device needs no connection check.
        return false
    }
}
