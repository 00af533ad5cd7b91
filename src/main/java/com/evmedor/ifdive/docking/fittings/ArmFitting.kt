package com.evmedor.ifdive.docking.fittings

import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.network.HandlerManager
import com.evmedor.network.NetworkMonitor
import com.evmedor.network.connection.Connection
import com.evmedor.network.connection.ConnectionListener
import com.evmedor.network.connection.MountConnection
import app.protocol.UartFrameProtocol
import device.CheckCallback
import device.DockerDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import network.NetworkManager

/**
 * 串口配件: manipulator arm, external light and laser ruler. The accessory port is reached through a
 * local proxy port; the check asks the accessory for its info once a second (connecting again
 * while the link is down) and passes when a reply frame names the item's subtype, or fails after
 * 10 tries.
 */
class ArmFitting : DockerDevice() {
    val TAG = "ArmFitting"
    var clientConnection: MountConnection? = null
    var dockerCallback: CheckCallback? = null
    lateinit var infoItemBean: InfoItemBean

    @Volatile
    var isActive = false

    @Volatile
    private var checkId = 0

    override fun getConnection(): Connection? {
        return clientConnection
    }

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        this.infoItemBean = infoItemBean
        this.dockerCallback = dockerCallback
        val port = NetworkManager.getInstance().startKeyedRequest(
            infoItemBean.port,
            NetworkMonitor.getIntranetNetworkLiveData().value
        )
        Logger.d(TAG, "开始检查配件 :  设备 :#${infoItemBean.subtype} 代理端口 $port")
        clientConnection?.disconnect()
        clientConnection = MountConnection(HandlerManager.createHandler(), "127.0.0.1", port)
        clientConnection?.setConnectionListener(listener)
        clientConnection?.connect(null)
        isActive = true
        val id = ++checkId
        GlobalScope.launch {
            for (i in 0 until 10) {
                delay(1000)
                if (!isActive || id != checkId) {
                    return@launch
                }
                // the proxy port may not have been listening yet: connect again until it is
                val connection = clientConnection
                if (connection != null && !connection.isConnected()) {
                    connection.connect(null)
                }
                infoItemBean.sendPeiMessage(MSG_INFO, null)
            }
            if (isActive && id == checkId) {
                isActive = false
                dockerCallback?.onCheckFailed(infoItemBean)
            }
        }
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {
        checkId++
        isActive = false
        clientConnection?.disconnect()
        clientConnection = null
    }

    val listener = object : ConnectionListener {
        override fun onIpConnected() {
        }

        override fun onIpDisconnected() {
        }

        override fun onConnectError(message: String?) {
            Logger.e(TAG, "onConnectError: $message")
        }

        override fun onPacketReceived(data: ByteArray?, size: Int) {
            if (data == null) {
                return
            }
            for (i in 0 until size) {
                if (UartFrameProtocol.feedByte(data[i], infoItemBean) && isActive) {
                    isActive = false
                    dockerCallback?.onCheckSuccess(infoItemBean)
                }
            }
        }
    }

    companion object {
        /** Asks the accessory for its info frame, which carries its device type. */
        const val MSG_INFO = 1
    }
}
