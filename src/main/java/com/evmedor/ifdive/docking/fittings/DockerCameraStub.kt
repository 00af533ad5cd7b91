package com.evmedor.ifdive.docking.fittings

import docker.CheckCallback
import docker.DockerDevice
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.connection.Connection

/**
 * 不检查连接，直接回调连接成功
 */
class DockerCameraStub  : DockerDevice() {

    /**
     * Reports success at once on the caller's thread.
     */
    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        dockerCallback?.onConnected(infoItemBean)
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {

    }

    override fun getConnection(): Connection? {
        return null
    }

    /**
     * 是否检查设备连接情况
     */
    override fun needCheckConnection(): Boolean {
        // False means no connection check is made.
        return false
    }
}
