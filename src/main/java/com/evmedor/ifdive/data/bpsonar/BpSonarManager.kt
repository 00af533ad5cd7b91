/*
 * Runs a UDP socket and a TCP connection for the sonar. Each UDP packet of at least 64 bytes
 * updates ip and connectIp, then fires the renderer. startConnect passes ip to the network
 * request, so startUdp should have received a packet first. TCP packets go to the renderer while
 * its clientPtrl is non-zero, and isConnectTcp and isStop follow the TCP state. The rest formats
 * storage sizes and range labels.
 */
package com.evmedor.ifdive.data.bpsonar

import com.evmedor.ifdive.R
import com.evmedor.ifdive.data.bpsonar.model.RenderAgents
import com.evmedor.ifdive.data.drone.DroneListener
import com.evmedor.ifdive.homenew.message.MessageItem
import com.evmedor.ifdive.utils.AppConfig
import com.evmedor.ifdive.utils.CommonUtils
import com.evmedor.ifdive.utils.ContextHolder
import com.evmedor.ifdive.utils.FileUtil
import com.evmedor.network.HandlerManager
import com.evmedor.network.LiveMessageHandler
import com.evmedor.network.NetworkConfig
import com.evmedor.network.NetworkMonitor
import com.evmedor.network.connection.ConnectionListener
import com.evmedor.network.connection.MountConnection
import com.evmedor.network.connection.SocketConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.DefaultValueLiveData
import logging.LogUtils
import com.evmedor.mavlink.MavMessage
import org.greenrobot.eventbus.EventBus
import network.NetworkManager
import java.io.File
import java.text.DecimalFormat
import java.util.Locale

object BpSonarManager:DroneListener(){

    private const val TAG = "BpSonarManager"

    val MB = 1048576 // 1024 * 1024
    val KB = 1024
    val GB = 1073741824 // 1024 * 1024 * 1024

    /**
     * 300 × 1048576 bytes. hasEnoughFreeSpace compares the allocatable space against this value.
     */
    val minSiza = 314572800 // 300MB

    fun getBpDirectory(): File = FileUtil.getPhoneBpDirectory()

    /**
     * Each TCP callback reaches this listener before isConnectTcp or isStop is updated.
     */
    var listener: ConnectionListener? = null

    /**
     * Gets only UDP packets that pass the 64-byte check, and only after ip and connectIp have been
     * rewritten from them.
     */
    var udpConnectionlistener: ConnectionListener? = null

    private val udpConnection =
        SocketConnection(HandlerManager.createHandler(), 52102, 4096)
   private  var tcpClientConnection =
        MountConnection(HandlerManager.createHandler(),"127.0.0.1", NetworkConfig.DEVICE_PORT_I)
    var renderAgents = RenderAgents()
    /**
     * startConnect polls this value, and the TCP listener below writes it.
     */
    var isConnectTcp= DefaultValueLiveData(false)

    /**
     * Starts true. startConnect sets it to false, so only the first onConnectError after that
     * posts the failure message and then sets it back. While it is true, errors post nothing.
     */
    var isStop = true
    var isfirstOpen = false

    init {
        tcpClientConnection.setConnectionListener(object : ConnectionListener {
            override fun onConnectError(msg: String?) {
                listener?.onConnectError(msg)
                isConnectTcp.postForcedValue(false)
                if (!isStop) {
                    isStop = true
                    EventBus.getDefault().post(
                        MessageItem(
                            5,
                            ContextHolder.getInstance().context.getString(R.string.bp_connect3), 2
                        )
                    )


                }
            }

            override fun onIpDisconnected() {
                listener?.onIpDisconnected()
                isConnectTcp.postValue(false)
            }

            override fun onIpConnected() {
                listener?.onIpConnected()
                // Posts true only when the current value is not already true, so repeated connect
                // events don't post again.
                if(isConnectTcp.value != true){
                    isConnectTcp.postForcedValue(true)
                }

            }

            override fun onPacketReceived(data: ByteArray?, len: Int) {
                listener?.onPacketReceived(data, len)
                // Packets are dropped while the renderer's clientPtrl is 0.
                if (renderAgents.getRenderer().clientPtrl != 0L) {
                    renderAgents.getRenderer().setData(data)
                }
            }

        })
        setCallback(object : DroneListener.Callback {
            override fun onDisconnected() {
            }

            override fun onReset() {
                // After a reset, startConnect sends an empty ip until the next valid UDP packet
                // arrives.
                ip = ""
            }
        })
        udpConnection.setConnectionListener(object :ConnectionListener{
            override fun onConnectError(msg: String?) {
                connectIp=""
                ip=""
                udpConnectionlistener?.onConnectError(msg)
            }

            override fun onIpDisconnected() {
                udpConnectionlistener?.onIpDisconnected()
                connectIp=""
                ip=""
            }

            override fun onIpConnected() {
                udpConnectionlistener?.onIpConnected()
            }

            override fun onPacketReceived(data: ByteArray, len: Int) {
                // 第52~55字节为设备IP，第60~63字节为连接IP
                if (len < 64 || data.size < 64) {
                    return
                }
                var temp = byteArrayOf(data[52], data[53], data[54], data[55])
                val i = CommonUtils.readIntBigEndian(temp)
                ip = IntToIp(i)
                LogUtils.e(TAG, "onPacketReceived: $ip")
                temp = byteArrayOf(data[60], data[61], data[62], data[63])
                val j = CommonUtils.readIntBigEndian(temp)
                connectIp = IntToIp(j)
                LogUtils.e(TAG, "onPacketReceived:connectIp $connectIp")
                udpConnectionlistener?.onPacketReceived(data, len)
                // Every valid UDP packet triggers fireSonar with the current clientPtrl and then
                // resets renderAgents.
                if (renderAgents.getRenderer().clientPtrl != 0L) {
                    renderAgents.getRenderer().fireSonar(
                        renderAgents.getRenderer().clientPtrl
                    )
                    renderAgents.reset()

                }
            }

        })
    }


    fun sendData(data: ByteArray, len: Int) {
        // When TCP is not connected, the data is dropped silently.
        if (tcpClientConnection.isConnected()) {
            tcpClientConnection.send(data, len, null)
        }
    }

/*
运行UDP监控
 */
    fun startUdp() {
        LogUtils.e(TAG, "startUdp: " + (udpConnection.connectionState() == 0))
        isfirstOpen = true
        // connect is called only when connectionState() returns 0. Any other state leaves the
        // socket as it is.
        if (udpConnection.connectionState() == 0) { //创建udp连接
            udpConnection.connect(null)
        }
    }

    /**
     * 关闭UDP
     */
    fun disconnectUdp() {
        // Clears only ip. connectIp keeps its last value.
        ip=""
        udpConnection.disconnect()
    }

    /*
运行TCP连接
 */
    fun startConnect(callback: ConnectCallback) {
        // Re-arms the single error message in onConnectError.
        isStop = false
        LogUtils.e("BpSonarManager", "ipCallback: $ip")
        // The result is only logged and does not affect whether the TCP connect below runs.
        val netState = NetworkManager.getInstance().startRequest(
            NetworkMonitor.getIntranetNetworkLiveData().value,
            arrayOf(NetworkConfig.DEVICE_PORT_I.toString(), ip, NetworkConfig.DEVICE_PORT_H.toString())
        )
        LogUtils.e("BpSonarManager", "ipCallback: $netState")
        // Disconnecting first lets a repeated call restart a connection that is already open.
        tcpClientConnection.disconnect() //断开旧的TCP连接
        tcpClientConnection.connect(null) //建立TCP连接
        // Waits 1 s, then polls once a second. If never connected, i climbs from 1 to 6, which is
        // about 6 s in total. Once connected, i is set to 10 and the loop ends at once. The
        // reported result comes from isConnected(), not from isConnectTcp.
        GlobalScope.launch {
            delay(1000L)
            var i=0
            while (true){
                if(isConnectTcp.value==true){
                    i=10
                }
                i++// 最多等待约6秒
                if (i>=6){
                    break
                }
                delay(1000L)
            }
            withContext(Dispatchers.Main){
                // The callback always runs on the main thread, once per startConnect.
                callback.onResult(tcpClientConnection.isConnected())
            }
        }

    }

    /** 停止TCP连接*/
    fun stopRecentRequests() {
        // Setting isStop first means errors caused by this disconnect post no message.
        isStop = true
        tcpClientConnection.disconnect()
    }


    /*
收到Mavlink消息
 */
    override fun onMavLinkMessage(mavLinkMessage: MavMessage) {
        val handler = LiveMessageHandler.MainHandlerHolder().handler
    }
    /**
     * Integer division picks the largest unit that fits. For 1572864, the GB check gives 0 and the
     * MB check gives 1, so the result is "1.5MB", while 512 gives "512B". DecimalFormat uses the
     * default locale here, so the decimal mark may vary.
     */
    fun formatSize(capacity: Long): String {
        val df = DecimalFormat("###.0")
        return if (capacity / GB >= 1) {
            df.format(capacity.toDouble() / GB) + "GB"
        } else if (capacity / MB >= 1) {
            df.format(capacity.toDouble() / MB) + "MB"
        } else if (capacity / KB >= 1) {
            df.format(capacity.toDouble() / KB) + "KB"
        } else {
            "${capacity}B"
        }
    }
    fun hasEnoughFreeSpace(): Boolean {
        val space = FileUtil.getAllocatableSpace(getBpDirectory())
        // Both values are in bytes.
        return space >= minSiza
    }

    fun getMaxRangeText(isTallBoy:Boolean):String{
        // These match position 11 of getRangeValue, giving "120.0M" or "40.0M" in metre mode.
        val b=if (isTallBoy) 120.0 else 40.0
        return if (AppConfig.unitMode == 0)
            String.format(
                Locale.ENGLISH,
                "%2.1fM",
                b
            ) else String.format(
            Locale.ENGLISH,
            "%2.1fft",
                CommonUtils.metersToFeet(b.toFloat())
        )
    }

    fun getMinRangeText(isTallBoy:Boolean):String{
        // These match position 0 of getRangeValue.
        val b=if (isTallBoy) 1.0 else 0.3
        return if (AppConfig.unitMode == 0)
            String.format(
                Locale.ENGLISH,
                "%2.1fM",
                b
            ) else String.format(
            Locale.ENGLISH,
            "%2.1fft",
            CommonUtils.metersToFeet(b.toFloat())
        )
    }

    /**
     * boy equal to 1 selects the first column, and any other value selects the second. For
     * position 3 that gives 7.5 or 2.0. Positions outside 0 to 11 return 0.0, and for the second
     * column positions 10 and 11 both give 40.0.
     */
    fun getRangeValue(position: Int,boy: Int):Double{
        val isTallBoy = boy == 1
        val themeange : Double = when (position) {
            0 -> if (isTallBoy) 1.0 else 0.3
            1 -> if (isTallBoy) 2.0 else 0.5
            2 -> if (isTallBoy) 5.0 else 1.0
            3 -> if (isTallBoy) 7.5 else 2.0
            4 -> if (isTallBoy) 10.0 else 3.0
            5 -> if (isTallBoy) 20.0 else 4.0
            6 -> if (isTallBoy) 30.0 else 5.0
            7 -> if (isTallBoy) 40.0 else 7.5
            8 -> if (isTallBoy) 50.0 else 10.0
            9 -> if (isTallBoy) 75.0 else 20.0
            10 -> if (isTallBoy) 100.0 else 40.0
            11 -> if (isTallBoy) 120.0 else 40.0
            else -> 0.0
        }
        return themeange
    }

    fun getRangeText(position: Int,boy: Int):String{
        // An out-of-range position arrives here as 0.0, which prints "0.0M" in metre mode.
        val themeange: Double = getRangeValue(position, boy)
         // A unitMode of 0 gives the "M" suffix and any other value converts the metres with
         // CommonUtils.metersToFeet and gives "ft". Locale.ENGLISH keeps a dot as the decimal
         // mark, so 7.5 prints as "7.5M".
         return if (AppConfig.unitMode == 0)
                String.format(
                    Locale.ENGLISH,
                    "%2.1fM",
                    themeange
                ) else String.format(
                Locale.ENGLISH,
                "%2.1fft",
                CommonUtils.metersToFeet(themeange.toFloat())
            )
    }

    /**
     * UDP packets write this. UDP errors, disconnectUdp and onReset clear it, and startConnect
     * reads it.
     */
    var ip: String = ""
    /**
     * Written from bytes 60 to 63 of each valid UDP packet and cleared on UDP errors. In this
     * object it is only logged.
     */
    var connectIp: String = ""

    // 将大端序整数转为点分十进制IP字符串
    fun IntToIp(ip: Int): String {
        // shr keeps the sign bit, but masking each shift with 0xFF keeps every octet between 0 and
        // 255, even for negative Ints such as 0xC0A8010A.
        return ((ip shr 24) and 0xFF).toString() + "." +
                ((ip shr 16) and 0xFF) + "." +
                ((ip shr 8) and 0xFF) + "." +
                (ip and 0xFF)
    }

    interface IpCallback {
        fun onIpChanged(ip: String?)
    }

    /**
     * Its onResult receives the final isConnected() state from startConnect.
     */
    interface ConnectCallback {
        fun onResult(isSuccess: Boolean)
    }

}
