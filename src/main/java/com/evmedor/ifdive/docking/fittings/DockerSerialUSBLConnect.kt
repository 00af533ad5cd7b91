/*
 * Probes an external device through a local proxy port by opening a connection, sending a probe
 * every second for about 24 seconds and collecting every reply into one shared text buffer. The
 * listener fills that buffer while a coroutine polls and then judges it once the window ends.
 * startCheck must run first, because it sets the bean, the callback and a fresh buffer that the
 * listener and the coroutine both use. onDisconnect only reports the loss to the presenter and the
 * map data.
 */
package com.evmedor.ifdive.docking.fittings

import android.text.TextUtils
import com.evmedor.network.NetClient
import com.evmedor.docking_station.DockingManager
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.ifdive.data.map.MapDataManager
import com.evmedor.ifdive.usbl.UsblConnPresenter
import com.evmedor.network.HandlerManager
import com.evmedor.network.NetworkMonitor
import com.evmedor.network.connection.Connection
import com.evmedor.network.connection.ConnectionListener
import com.evmedor.network.connection.MountConnection
import device.DeviceSubtype
import device.CheckCallback
import device.DockerDevice
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import network.NetworkManager

/**
 * 外接  USBL
 */
class DockerSerialUSBLConnect : DockerDevice() {

    var clientConnection: MountConnection? = null
    var dockerCallback: CheckCallback? = null
    lateinit var infoItemBean: InfoItemBean

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getConnection(): Connection? {
        return clientConnection
    }

    /**
     * Text from the device passes only if it holds this tag and none of the GNSS tags below; PGSV
     * and NGSA are shorter fragments, so they also catch any sentence whose tag ends with them.
     */
    private val usblRev = "\$USINF"
    private val GNRMC = "\$GNRMC"
    private val GNGSA = "\$GNGSA"
    private val GPGSV = "\$GPGSV"
    private val GNGGA = "\$GNGGA"
    private val GNTXT = "\$GNTXT"
    private val PGSV = "PGSV"
    private val NGSA = "NGSA"

    /**
     * Probe written to the device on each tick of the check loop.
     */
    private val usblSend = "?\n".toByteArray()

    val TAG = "DockerSerialUSBLConnect"

    /**
     * Written from the connection's listener and read from the coroutine; StringBuffer's methods
     * are synchronized.
     */
    var usblRevCache = StringBuffer()

    /**
     * 开始检查设备  外接 USBL
     * */
    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {

        this.infoItemBean = infoItemBean
        this.dockerCallback = dockerCallback

        Logger.debug(TAG, "开始检查配件 :  设备 :#${this} ")

        // Maps the device's port to a local proxy port over the intranet client, which is why the
        // connection below targets 127.0.0.1.
        val port = NetworkManager.getInstance().startKeyedRequest(
            infoItemBean.port,
            NetworkMonitor.getIntranetNetworkLiveData().value as NetClient
        )
        Logger.debug(TAG, "开始检查配件 :  设备 :#${this} 配置代理 代理端口 $port")
        // Replaced before connecting so that replies from an earlier check are not counted in this
        // one.
        usblRevCache = StringBuffer()
        try {
            // Closes any earlier connection before replacing it, so a repeated check does not
            // leave the old one open and feeding the buffer.
            clientConnection?.let { it.disconnect();clientConnection = null }
            clientConnection =
                MountConnection(HandlerManager.createHandler(), "127.0.0.1", port)
            // Lets the link recover within the 24 second window instead of ending the probe on the
            // first drop.
            clientConnection?.autoReconnect = true
            clientConnection?.setConnectionListener(listener)
            clientConnection?.connect(null)

            Logger.debug(TAG, "开始检查配件 :  设备 :#${this} 开始连接")

            GlobalScope.launch {
                Logger.verbose(TAG, "开始检查 : .." + infoItemBean.subtype)
                // 0..23 gives 24 rounds; each waits one second before sending, so the verdict
                // comes about 24 s after start.
                for (i in 0..23) {
                    Logger.verbose(TAG, "检查   次数  $i: .." + infoItemBean.subtype)
                    delay(1000)
                    // Read into a local so that the null check and the send use the same instance
                    // even if startCheck replaces the field meanwhile.
                    val connection = clientConnection
                    if (connection != null && connection.isConnected()) {
                        Logger.info(
                            TAG,
                            "扩展坞优化:   外设连接    发送外设消息   "
                        )
                        connection.send(usblSend, usblSend.size, null)
                        Logger.info(
                            TAG,
                            "扩展坞优化:   外设连接    usbl   发送外设消息   "
                        )
                    }
                }
                val str = usblRevCache.toString()
                Logger.verbose(TAG, "检测结束 : .." + infoItemBean.subtype + "all data" + str)
                // For example, "$USINF..." alone succeeds, while "$USINF...$GNGGA..." fails,
                // because the reply then also carries GNSS output.
                if (!TextUtils.isEmpty(str)
                    && str.contains(usblRev)
                    && !str.contains(GNRMC)
                    && !str.contains(GNGSA)
                    && !str.contains(GPGSV)
                    && !str.contains(PGSV)
                    && !str.contains(NGSA)
                    && !str.contains(GNGGA)
                    && !str.contains(GNTXT)
                ) {
                    dockerCallback?.onCheckSuccess(infoItemBean)
                    Logger.info(
                        TAG,
                        "扩展坞优化:   收到外设消息   USBL:   验证成功"
                    )
                } else {
                    // A failed match does not call onCheckFailed; the device is handed to manual
                    // peripheral connection as an auto USBL subtype instead.
                    DockingManager.connectPeriphManually(
                        infoItemBean.periph_type,
                        infoItemBean.phyno, DeviceSubtype.DEV_SUBTYPE_AUTO_USBL.value
                    )
                }
            }

        } catch (e: Exception) {
            // Only setup errors reach here; failures inside the launched coroutine are not caught
            // by this block.
            dockerCallback?.onCheckFailed(infoItemBean)
            Logger.debug(TAG, "开始检查配件 :  设备 :#${this} 异常 : ${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    val listener = object : ConnectionListener {

        override fun onConnectError(msg: String) {

            Logger.error(TAG, "onConnectError: $msg 设备 ${infoItemBean.subtype}")

        }

        override fun onIpDisconnected() {
            Logger.info(TAG, "onIpDisconnected: ")

        }

        override fun onIpConnected() {

        }

        override fun onPacketReceived(data: ByteArray?, dataLen: Int) {

            Logger.info(
                TAG,
                "扩展坞优化:   收到外设消息   "
            )
            Logger.info(
                TAG,
                "扩展坞优化:   data是否为空  ${data == null} "
            )

            if (data != null) {
                // Appends across packets, so a tag split over two packets is still found when the
                // whole buffer is checked at the end.
                usblRevCache.append(String(data))
                val str = usblRevCache.toString()

                Logger.info(
                    TAG,
                    "扩展坞优化:   收到外设消息   USBL:$str"
                )
            }

        }

    }

    override fun onDisconnect(infoItemBean: InfoItemBean) {

        // Posts 1 to the presenter's counter and marks USBL as disconnected for the map.
        UsblConnPresenter.getInstance().countSubject.postValue(1)
        MapDataManager.setUsblConnected(false)
    }

}
