/*
 * Detects an automatic USBL accessory on a docking-station serial port and reads its NMEA-style
 * sentences to track whether its transmitter is synchronised. startCheck opens a MountConnection
 * to a local proxy port, attaches the listener and starts a coroutine that polls the device with
 * "?\n" until a reply is recognised or twelve passes end. Each received packet goes through
 * parseUsblData, which buffers partial lines in rxData and calls UsblConnPresenter.checkStatus for
 * sentences reporting a valid fix or a recent date. stopCheck cancels the poll, drops the
 * connection and resets the presenter and map state. startCheck must run first, since the listener
 * reads infoItemBean.
 */
package com.evmedor.ifdive.docking.fittings

import android.text.TextUtils
import device.BaudRate
import device.CheckCallback
import device.DockerDevice
import com.evmedor.docking_station.bean.InfoItemBean
import com.evmedor.ifdive.data.map.MapDataManager
import com.evmedor.ifdive.usbl.UsblConnPresenter
import com.evmedor.network.HandlerManager
import com.evmedor.network.NetworkMonitor
import com.evmedor.network.connection.Connection
import com.evmedor.network.connection.ConnectionListener
import com.evmedor.network.connection.MountConnection
import network.NetworkManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class DockerSerialAutoUSBLConnect: DockerDevice() {
    val TAG = "DockerSerialAutoUSBLConnect"

    /**
     * Set by startCheck; the listener's error and packet callbacks read it, so a callback before
     * the first startCheck would throw UninitializedPropertyAccessException.
     */
    lateinit var infoItemBean: InfoItemBean
    /**
     * Set true by the listener on the first recognised sentence and reset by startCheck; the poll
     * loop reads it to stop sending and to decide whether to report failure.
     */
    var isActive = false //可用

    var dockerCallback: CheckCallback? = null
    var clientConnection: MountConnection? = null
    private var checkJob: Job? = null

    private val GNRMC = "\$GNRMC"
    private val GNGSA = "\$GNGSA" //NGSA
    private val GPGSV = "\$GPGSV" //PGSV
    private val GNGGA = "\$GNGGA"
    private val GNTXT = "\$GNTXT"

    /**
     * These are matched without the leading "$", so detection also succeeds on cached text that
     * holds a sentence body without its header.
     */
    private val PGSV = "PGSV"
    private val NGSA = "NGSA"

    //兼容其他平台的数据
    private val GPRMC = "\$GPRMC"

    // 发射端发送的指令
    private val usblSend = "?\n".toByteArray(Charsets.UTF_8)

    /**
     * 设备返回的 数据
     */


    var rxData = StringBuffer()

    val listener: ConnectionListener = object : ConnectionListener {
        // Collects raw text only while the device is not yet active, so a sentence name split
        // across two packets is still found; it is cleared once detection succeeds.
        var usblRevCache = StringBuffer()
        override fun onIpConnected() {
            // Do nothing when connected;
        }

        override fun onConnectError(msg: String) {
            Logger.w(TAG, "onConnectError: $msg" + "线程状态" + isActive + " 设备 " + infoItemBean.subtype)
        }

        override fun onIpDisconnected() {
            Logger.e(TAG, "onIpDisconnected: ")
        }

        override fun onPacketReceived(bs: ByteArray?, length: Int) {
            Logger.e(TAG, "扩展坞优化:   收到外设消息   ")
            Logger.e(TAG, "扩展坞优化:   外设连接 线程状态" + isActive + "data是否为空  " + (bs == null) + " ")

            //串口数据处理
            bs?.let {
                // Parsing runs for every packet, active or not, so presenter status can change
                // during detection.
                parseUsblData(String(it, Charsets.UTF_8))
            }

            if (!isActive && bs != null) {
                usblRevCache.append(String( bs, Charsets.UTF_8))

                val cacheStr = usblRevCache.toString()
                Logger.e(TAG, "扩展坞优化:   收到外设消息   USBL:$cacheStr")
                // For example, packets "$GN" then "RMC,..." fail the test on the first call but
                // match on the second, because both are in the cache.
                if (!TextUtils.isEmpty(cacheStr)
                    && (cacheStr.contains(GNRMC)
                            || cacheStr.contains(GNGSA)
                            || cacheStr.contains(GPGSV)
                            || cacheStr.contains(PGSV)
                            || cacheStr.contains(NGSA)
                            || cacheStr.contains(GNTXT)
                            || cacheStr.contains(GNGGA))) {
                    isActive = true
                    usblRevCache.setLength(0)
                    Logger.e(TAG, "扩展坞优化:   收到外设消息   自动版USBL:   验证成功1111")
                    // Called at most once per check from here, because isActive stays true until
                    // the next startCheck.
                    dockerCallback?.onCheckSuccess(infoItemBean)
                }
            }
        }
    }

    override fun getConnection(): Connection? {
        return clientConnection
    }

    override fun getBaudrate(): BaudRate {
        // The accessory is always opened at 9600 baud.
        return BaudRate.BAUDRATE_9600
    }

    override fun startCheck(infoItemBean: InfoItemBean, dockerCallback: CheckCallback?) {
        UsblConnPresenter.getInstance().resetStatus()
        // Clears any partial line left from an earlier session so it is not joined to new data.
        rxData.delete(0, rxData.length)
        this.infoItemBean = infoItemBean
        this.dockerCallback = dockerCallback
        Logger.d(TAG, "开始检查配件 :  设备 :" + "#" + this + " ")
        var proxyport = NetworkManager.getInstance().startKeyedRequest(infoItemBean.port, NetworkMonitor.getIntranetNetworkLiveData().value)
        Logger.d(
            TAG,
            "开始检查配件 :  设备 :" + "#" + this + " 配置代理 代理端口 " + proxyport
        )
        try {
            // Disconnects an earlier connection so a repeated startCheck does not leave two
            // connections feeding the same listener.
            if (clientConnection != null) {
                clientConnection!!.disconnect()
                clientConnection = null
            }

            isActive = false
            clientConnection = MountConnection(HandlerManager.createHandler(), "127.0.0.1", proxyport)
                .apply {
                isRunning = true
                // The listener is attached before connect so no early packet is missed.
                setConnectionListener(listener)
            }.also {
                it.connect(null)
                Logger.d(TAG, "开始检查配件 :  设备 :" + "#" + this + " 开始连接")
            }
            // Cancels any earlier poll so it cannot report failure for this newer check.
            checkJob?.cancel()
            checkJob = GlobalScope.launch {
                Logger.a(TAG, "开始检查 : .." + infoItemBean.subtype + isActive + " ")
                var i = 0
                // While inactive each pass waits one second and then sends only if connected, so
                // failure is reported after about twelve seconds; once active, the remaining
                // passes run without delay or sending.
                while (i < 12) {
                    Logger.a(TAG, "检查   次数  " + i + ": .." + infoItemBean.subtype + isActive + " ")

                    if (!isActive) {
                        delay(1000)
                        clientConnection?.let {
                            if (it.isConnected()) {
                                Logger.e(TAG, "扩展坞优化:   外设连接    发送外设消息   ")
                                it.send(usblSend, usblSend.size, null)
                                Logger.e(TAG, "扩展坞优化:   外设连接    usbl   发送外设消息   ")
                            }
                        }
                    }
                    i++
                }
                // 检测结束时仍未激活，回调检查失败
                Logger.a(TAG, "检测结束 : .." + infoItemBean.subtype + isActive + "  ")

                if (!isActive) {
                    dockerCallback?.onCheckFailed(infoItemBean)
                }
            }
        } catch (e: Exception) {
            // A failure while building the connection reports failure at once; if it happens
            // before launch, no poll runs.
            dockerCallback?.onCheckFailed(infoItemBean)
            Logger.d(
                TAG,
                "开始检查配件 :  设备 :" + "#" + this + " 异常 : " + e.localizedMessage
            )
            e.printStackTrace()
        }
    }

    override fun stopCheck(infoItemBean: InfoItemBean) {
        Logger.e(TAG, "开始检查配件 :  stopCheck")
        // Cancelling the poll first stops it from sending on, or reporting failure for, the
        // connection being dropped.
        checkJob?.cancel()
        clientConnection?.disconnect()
        clientConnection = null
        UsblConnPresenter.getInstance().resetStatus()
        rxData.delete(0, rxData.length)
        UsblConnPresenter.getInstance().countSubject.postValue(1)
        MapDataManager.instance.setEnabled(false)
    }


    /**
     * 自动版USBL 的处理
     */
    fun parseUsblData(string: String) {
        Logger.e(TAG, "自动版usbl数据展示:   收到外设消息   $string")
        rxData.append(string)
        val rxStr = rxData.toString()
        // Without a newline no line is complete, so the text stays buffered for the next packet.
        if (!rxStr.contains("\n")) {
            Logger.e(TAG, "自动版usbl数据展示:  不完整" + rxStr)
            return
        }

        // For example, "A\nB\nC" gives [A, B, C]: A and B are handled and C is kept; text ending
        // in "\n" leaves an empty last part, which empties the buffer.
        val dataList = rxStr.split("\n")
        if (dataList.isNotEmpty()) {
            rxData.delete(0, rxData.length)
            rxData.append(dataList[dataList.size - 1]) // 最后一条可能不完整

            Logger.e(TAG, "自动版usbl数据展示:   处理外设消息   $string")
            dataList.dropLast(1).forEach {
                Logger.e(TAG, "自动版usbl数据展示:   收到外设消息  分割 $it")

                // Field 2 is the status letter; only "A" counts as synchronised.
                if (it.contains( GNRMC) || it.contains( GPRMC)) {
                    //返回 GNRMC 11,输出数据
                    // $GNRMC,140054.00,A,2303.188293,N,11359.761732,E,0.0000310,,090823,,,A,V*0D
                    //"$GNRMC,033539.00,V,,,,,,,020924,,,N,V*06"
                    val pgprtData = it.split(",")
                    Logger.e(TAG, "自动版usbl数据展示 $GNRMC:   收到外设消息  分割 " + pgprtData.toString())
                    if (pgprtData.size > 2) {
                        val state = pgprtData[2] //A 数据有效 V 数据无效
                        if ("A" == state) {
                            Logger.e(TAG, "自动版usbl数据展示 $GNRMC:   自动版usbl发射端同步成功")
                            UsblConnPresenter.getInstance().checkStatus()
                        }

                        // Field 9 is the date as ddMMyy, e.g. "090823" in the sample above.
                        if (pgprtData.size > 9) {
                            //获取 第 9个参数 解析 判断是否超过了一年 。没超过1年 说明 同步的 发射端的时间 是可用的
                            val lastDate = pgprtData[9]
                            Logger.e(TAG, "自动版usbl数据展示 $GNRMC:   获取发射端上次同步的时间 " + lastDate)

                            if (!TextUtils.isEmpty(lastDate)) {
                                try {
                                    val lastDateTime =
                                        SimpleDateFormat("ddMMyy").parse(lastDate)?.time ?: 0
                                    val currentTime = Calendar.getInstance().let {
                                        it.time = Date()
                                        it.add(Calendar.YEAR, -1)
                                        it.time
                                    }
                                    val currentDate = Calendar.getInstance().let {
                                        it.time = Date()
                                        it.add(Calendar.YEAR, 1)
                                        it.time
                                    }
                                    // The date counts only within one year either side of now, so
                                    // a stale or far-future date does not call checkStatus.
                                    if (currentTime.time <= lastDateTime && lastDateTime <= currentDate.time) {
                                        // 说明 可用
                                        Logger.e(TAG, "自动版usbl数据展示 $GNRMC:   获取同步时间成功")
                                        UsblConnPresenter.getInstance().checkStatus()
                                    }
                                } catch (ec: ParseException) {
                                    ec.printStackTrace()
                                    Logger.e(TAG, "自动版usbl数据展示 $GNRMC:   获取发射端上次同步的时间 解析异常 ${ec.localizedMessage}")

                                }
                            }
                        }
                    }
                } else if(it.contains(GNGSA)) {
                    //$GNGSA,A,3,,,,,,,,,,,,,1.0,1.0,1.0*30
                    val timeArrayList = it.split(",")
                    Logger.e(TAG, "自动版usbl数据展示 $GNGSA:   收到外设消息  分割 " + timeArrayList.toString())
                    // Field 2 is the fix mode; only "3" calls checkStatus.
                    if (timeArrayList.size > 2) {
                        val state = timeArrayList[2] //3：指示 3D 定位 0：未定位  1：GPS 单点定位 2：差分定位 3：3D
                        if ("3" == state) {
                            Logger.e(TAG, "自动版usbl数据展示 $GNGSA:   自动版usbl发射端同步成功")
                            UsblConnPresenter.getInstance().checkStatus()
                        }
                    }
                }  else if(it.contains(GNGGA)) {
                    val timeArrayList = it.split(",")
                    Logger.e(TAG, "自动版usbl数据展示 $GNGGA:   收到外设消息  分割 " + timeArrayList.toString())
                    // Field 6 is the fix quality; only "1" calls checkStatus, so "2" does not.
                    if (timeArrayList.size > 6) {
                        val state = timeArrayList[6] //是否有效定位 0 定位无效，所有字段为空 1：非差分定位 2：差分定位
                        if ("1" == state) {
                            Logger.e(TAG, "自动版usbl数据展示 $GNGGA:   自动版usbl发射端同步成功")
                            UsblConnPresenter.getInstance().checkStatus()
                        }
                    }
                }
            }
        }
    }

    override fun supportsAutoUsbl(): Boolean {
        // Always true for this device type.
        return true
    }


}
