/*
 * Probes on a repeating background schedule which networks reach a public host and which reach the
 * device check URLs, and publishes the results as an intranet client and a public client. init
 * stores the check URLs and the ConnectivityManager. It then starts a single-thread scheduler that
 * runs onNetworkChanged three seconds after each run ends, and asks the system to keep a cellular
 * or ethernet network up. release stops both until the next init. Each run probes either through
 * the process default network or through each network separately, then posts changes to the
 * LiveData and calls the listener. All state lives in this object and is shared by every caller.
 */
package com.evmedor.network

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.TextUtils
import logging.Logger
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.URL
import java.util.Enumeration
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object NetworkMonitor {

    /**
     * The type recorded with each result is DEFAULT when the probe went through the default
     * network; NONE is only the starting value, and no code here sets it again.
     */
    enum class NetworkType {
        NONE, ETHERNET, WIFI, CELLULAR, DEFAULT, UNKNOWN
    }

    // region state

    /**
     * 监听网络变化
     */
    interface NetworkChangeListener {
        fun onNetworkChanged(
            allNetworks: List<Network>,
            intranetNetwork: NetClient?,
            publicNetwork: NetClient?
        )
    }

    /**
     * 网络状态Runnable
     */
    private val networkCheckTask: Runnable = Runnable {
        // Runs on the scheduler thread; the same Runnable is handed out by getNetworkCheckTask, so
        // a caller can rerun a check outside the schedule.
        onNetworkChanged()
    }

    /**
     * 是否初始化
     */
    private var initialized: Boolean = false

    /**
     * 网络状态改变监听器
     */
    private var listener: NetworkChangeListener? = null

    /**
     * 调度器
     */
    private var scheduler = Executors.newSingleThreadScheduledExecutor()

    /**
     * 连接管理器
     */
    private var connectivityManager: ConnectivityManager? = null

    /**
     * 内网（机器网络）
     */
    private var intranetNetwork: NetClient? = null

    /**
     * 内网（机器网络）LiveData
     */
    private val intranetNetworkLiveData = MutableLiveData<NetClient>()

    /**
     * 内网（机器网络）网络类型
     */
    private var intranetNetworkType: NetworkType = NetworkType.NONE

    /**
     * 公网
     */
    private var publicNetwork: NetClient? = null

    /**
     * 公网LiveData
     */
    private val publicNetworkLiveData = MutableLiveData<NetClient>()

    /**
     * 公网网络类型
     */
    private var publicNetworkType: NetworkType = NetworkType.NONE

    /**
     * WeakReference<Context>
     */
    private var contextRef: WeakReference<Context>? = null


    /**
     * 使用系统默认网络
     */
    private var useDefaultNetwork: Boolean = true

    private val tag = NetworkMonitor::class.java.simpleName
    /**
     * init replaces this with the caller's own list rather than a copy, so later edits to that
     * list change what the next run probes; an empty list means no intranet check can succeed.
     */
    private var checkUrls = ArrayList<String>()

    /**
     * Callbacks registered by requestNetwork, unregistered by release.
     */
    private val networkCallbacks = ArrayList<ConnectivityManager.NetworkCallback>()


    /**
     * Only logs availability; keeping it registered through requestNetwork is what keeps the
     * request alive until release unregisters it.
     */
    class NetworkAvailableCallback() : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Logger.d(tag, "onAvailable   $network")
        }
    }

    // endregion state

    // region getter
    fun hasIntranetNetwork() = intranetNetworkLiveData.value != null

    /**
     * Both has-checks read the LiveData, which postValue updates later on the main thread, so they
     * can lag behind the run that found the change.
     */
    fun hasPublicNetwork() = publicNetworkLiveData.value != null

    fun getPublicNetworkLiveData() = publicNetworkLiveData

    fun getPublicNetworkType() = publicNetworkType

    fun getIntranetNetworkLiveData() = intranetNetworkLiveData

    fun getIntranetNetworkType() = intranetNetworkType

    fun isInitialized() = initialized

    fun getConnectivityManager() = connectivityManager

    fun getScheduler() = scheduler

    fun getNetworkCheckTask() = networkCheckTask

    fun getListener() = listener

    fun getUseDefaultNetwork() = useDefaultNetwork
    // endregion getter

    // region function

    private fun checkMachineNetwork(
        network: Network,
        networkType: NetworkType
    ) {
        // Tries every non-empty URL in order with 5 s connect and read timeouts, so a single
        // unreachable URL can hold the run for about 10 s. Each 200 answer stores this network as
        // the intranet client, and a failure leaves the earlier value in place.
        checkUrls.forEach { checkUrl ->
            if (TextUtils.isEmpty(checkUrl)) {
                return@forEach

            }
            var connection: HttpURLConnection? = null
            try {
                // deviceUrl rewrites the host; a malformed URL throws here and is only logged by
                // the catch below.
                val url = URL(deviceUrl(checkUrl))
                // Binding the connection to this Network sends the probe over it even when it is
                // not the default route.
                connection = network.openConnection(url) as HttpURLConnection
                connection.requestMethod = "GET"
                connection.readTimeout = 5 * 1000
                connection.connectTimeout = 5 * 1000
                // Asks the server not to keep the socket for reuse, so each probe goes out on its
                // own connection.
                connection.addRequestProperty("Connection", "close")
                Logger.v(tag, "checkMachineNetwork  : 机器网络检测$url")
                connection.connect()
                Logger.v(tag, "checkMachineNetwork  : 机器网络检测${connection.responseCode}")
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    Logger.v(tag, "checkMachineNetwork  : 机器网络检测 成功")
                    this.intranetNetwork = PublicNetworkInfo(network)
                    setIntranetNetworkType(networkType)
                }
            } catch (e: Exception) {
                Logger.v(tag, "checkMachineNetwork: ${e.localizedMessage}")
            } finally {
                connection?.disconnect()
            }
        }
    }

    /**
     * The same probe goes through the process default route with 1 s timeouts. It returns true at
     * the first URL that answers 200, and false if the list is empty or no URL does.
     */
    private fun checkDefaultMachineNetwork(): Boolean {
        checkUrls.forEach { checkUrl ->
            if (TextUtils.isEmpty(checkUrl)) {
                return@forEach

            }
            var connection: HttpURLConnection? = null
            try {
                val url = URL(deviceUrl(checkUrl))
                connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.addRequestProperty("Connection", "close")
                connection.readTimeout = 1 * 1000
                connection.connectTimeout = 1 * 1000
                Logger.v(tag, "checkMachineNetwork  : 机器网络检测$url")
                connection.connect()
                Logger.v(tag, "checkMachineNetwork  : 机器网络检测${connection.responseCode}")
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    Logger.v(tag, "checkMachineNetwork  : 机器网络检测 成功")
                    return true
                }
            } catch (e: Exception) {
                Logger.v(tag, "checkMachineNetwork: ${e.localizedMessage}")
            } finally {
                connection?.disconnect()
            }
        }
        return false
    }

    /**
     * Only an HTTP 200 from the public host counts; any exception or other status returns false.
     */
    private fun checkDefaultPublicNetwork(): Boolean {
        val url = URL(publicUrl())
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.addRequestProperty("Connection", "close")
            connection.readTimeout = 1 * 1000
            connection.connectTimeout = 1 * 1000
            connection.connect()
            Logger.d(tag, "checkPublicNetwork  : 公网${connection.responseCode}")
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                Logger.d(tag, "checkPublicNetwork  : 公网 成功")
                return true
            }
        } catch (e: Exception) {
            Logger.d(tag, "checkPublicNetwork: ${e.localizedMessage}")
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        return false
    }

    /**
     * Probes the public host over one given network. On a 200 it stores that network as the public
     * client with its type, overwriting any client found earlier in the same run.
     */
    private fun checkPublicNetwork(
        network: Network,
        networkType: NetworkType
    ): Boolean {
        val url = URL(publicUrl())
        var connection: HttpURLConnection? = null
        try {
            connection = network.openConnection(url) as HttpURLConnection
            connection.requestMethod = "GET"
            connection.addRequestProperty("Connection", "close")
            connection.readTimeout = 1 * 1000
            connection.connectTimeout = 1 * 1000
            connection.connect()
            Logger.d(tag, "checkPublicNetwork  : 公网${connection.responseCode}")
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                Logger.d(tag, "checkPublicNetwork  : 公网 成功")
                this.publicNetwork = PublicNetworkInfo(network)
                setPublicNetworkType(networkType)
                return true
            }
        } catch (e: Exception) {
            Logger.d(tag, "checkPublicNetwork: ${e.localizedMessage}")
            e.printStackTrace()
        } finally {
            connection?.disconnect()
        }
        return false
    }

    private fun setIntranetNetworkType(intranetNetworkType: NetworkType) {
        this.intranetNetworkType = intranetNetworkType
    }

    private fun setPublicNetworkType(publicNetworkType: NetworkType) {
        this.publicNetworkType = publicNetworkType
    }

    fun init(
        context: Context,
        checkUrls: ArrayList<String>
    ) {
        // A second call before release is ignored, even when it passes other URLs.
        if (isInitialized()) return
        this.checkUrls = checkUrls
        contextRef = WeakReference(context)
        // release shut the scheduler down; a later init starts a new one.
        if (scheduler.isShutdown) scheduler = Executors.newSingleThreadScheduledExecutor()
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With zero initial delay the first check runs at once. The 3 s delay counts from the end
        // of each run, so slow probes stretch the period. As scheduleWithFixedDelay does, an
        // exception that escapes a run stops all later runs.
        scheduler.scheduleWithFixedDelay(networkCheckTask, 0, 3, TimeUnit.SECONDS)
        requestNetwork()
        initialized = true
    }

    fun requestNetwork() {
        Logger.d(tag, "onAvailable  ")
        // The request asks for internet capability over cellular or ethernet; with several
        // transports added, either one can satisfy it.
        val networkRequest = NetworkRequest.Builder()
        networkRequest.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        networkRequest.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        networkRequest.addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        //  等待网络是否打开
        val callback = NetworkAvailableCallback()
        // Without a ConnectivityManager, whether before init or after
        // setConnectivityManager(null), nothing is requested or tracked.
        connectivityManager?.let {
            it.requestNetwork(
                networkRequest.build(),
                callback
            )
            // Each call adds one more callback; release unregisters them all.
            networkCallbacks.add(callback)
        }
        Logger.d(tag, "onAvailable   ......")
    }

    /**
     * Stops the checks until the next init. connectivityManager is kept, so direct
     * onNetworkChanged calls still work.
     */
    fun release() {
        contextRef?.clear()
        initialized = false
        // shutdown lets a run already in progress finish but starts no new ones.
        scheduler.shutdown()
        networkCallbacks.forEach { connectivityManager?.unregisterNetworkCallback(it) }
        networkCallbacks.clear()
    }

    fun onNetworkChanged() {
        // Does nothing while connectivityManager is null.
        connectivityManager?.apply {
            val allNetworks = allNetworks
            // Both clients are cleared first, so a network that fails this round is reported as
            // lost. The type fields are not cleared and keep the last type set.
            publicNetwork = null
            intranetNetwork = null
            Logger.d(tag, "onNetworkChanged: allNetworks   ${allNetworks.size}")

            if (useDefaultNetwork) {
                Logger.d(tag, "onNetworkChanged: isDefaultNetwork使用公共网络 检测机器网络")
                // Intranet and public are probed independently, so both can hold a
                // DefaultNetworkInfo at once.
                if (checkDefaultMachineNetwork()) {
                    intranetNetwork = DefaultNetworkInfo()
                    setIntranetNetworkType(NetworkType.DEFAULT)
                }
                if (checkDefaultPublicNetwork()) {
                    publicNetwork = DefaultNetworkInfo()
                    setPublicNetworkType(NetworkType.DEFAULT)
                    Logger.d(tag, "onNetworkChanged isDefaultNetwork: WiFi 连接百度成功")
                }
            } else {
                // Later successes overwrite earlier ones, so the order of allNetworks decides the
                // winner. With [cellular, WiFi] and both reaching the public host, cellular is
                // stored first and WiFi replaces it. With [WiFi, cellular], WiFi is stored and the
                // cellular probe is skipped.
                allNetworks.forEach { network ->
                    val networkCapabilities = getNetworkCapabilities(network)
                    if (networkCapabilities != null) {
                        // Branch order matters: a network that reports several transports is
                        // handled by the first match, with WiFi before cellular before ethernet.
                        when {
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                                Logger.d(tag, "onNetworkChanged: 有WiFi")
                                val networkType = NetworkType.WIFI
                                if (checkPublicNetwork(network, networkType)) {
                                    Logger.d(tag, "onNetworkChanged: WiFi 连接百度成功")
                                } else {
                                    Logger.d(tag, "onNetworkChanged: WiFi 检测机器网络")
                                    // The intranet check runs only when this network fails the
                                    // public probe.
                                    checkMachineNetwork(network, networkType)
                                }
                            }

                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                -> {
                                Logger.d(tag, "onNetworkChanged: mobil 使用数据连接")
                                val networkType = NetworkType.CELLULAR
                                // Cellular networks never get the intranet check.
                                if (publicNetwork == null) checkPublicNetwork(network, networkType)
                            }

                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                                Logger.d(tag, "onNetworkChanged: 以太网 检测机器网络")
                                val networkType = NetworkType.ETHERNET
                                if (checkPublicNetwork(network, networkType)) {
                                    Logger.d(tag, "onNetworkChanged: 以太网 连接百度成功")
                                } else {
                                    Logger.d(tag, "onNetworkChanged: 以太网 检测机器网络")
                                    checkMachineNetwork(network, networkType)
                                }
                            }

                            else -> {
                                Logger.d(tag, "onNetworkChanged: 未知 检测机器网络")
                                val networkType = NetworkType.UNKNOWN
                                if (checkPublicNetwork(network, networkType)) {
                                    Logger.d(tag, "onNetworkChanged: 未知 连接百度成功")
                                } else if (intranetNetwork == null) {
                                    Logger.d(tag, "onNetworkChanged: 未知 检测机器网络")
                                    checkMachineNetwork(network, networkType)
                                }
                            }
                        }
                    }
                }
            }

            // Compared against the current LiveData value, which a postValue from an earlier run
            // may not have applied yet; postValue is used because this runs off the main thread.
            if (publicNetworkLiveData.value != publicNetwork) {
                Logger.v(tag, "onNetworkChanged: 公网变化")
                publicNetworkLiveData.postValue(publicNetwork)
            }
            if (intranetNetworkLiveData.value != intranetNetwork) {
                Logger.v(tag, "onNetworkChanged: 内网变化  $intranetNetwork   ${intranetNetworkLiveData.value}")
                intranetNetworkLiveData.postValue(intranetNetwork)
            }
            // The listener is called on every run, changed or not, on the calling thread, with a
            // copy of the network array.
            listener?.onNetworkChanged(allNetworks.toList(), intranetNetwork, publicNetwork)
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface order, or an empty string if there
     * is none or listing the interfaces throws SocketException.
     */
    fun getLocalIpAddress(): String {
        var hostIp = ""
        try {
            // The labelled loop runs once: break@loop exits on a match, and the plain break ends
            // it after a full scan.
            loop@ while (true) {
                val nis: Enumeration<NetworkInterface> = NetworkInterface.getNetworkInterfaces()
                while (nis.hasMoreElements()) {
                    val ia: NetworkInterface = nis.nextElement()
                    val ias: Enumeration<InetAddress> = ia.inetAddresses
                    while (ias.hasMoreElements()) {
                        val ip: InetAddress = ias.nextElement()
                        if (ip is Inet4Address && !ip.isLoopbackAddress) {
                            hostIp = ip.getHostAddress().toString()
                            break@loop
                        }
                    }
                }
                break
            }
        } catch (e: SocketException) {
            Logger.v("get IpAddress fail", e.toString())
        }
        return hostIp
    }
    // endregion function

    /**
     * The public host the probes ask. The system property cloud.url (the cloud server on this
     * machine) takes its place, as it does for the cloud API.
     */
    private fun publicUrl() = System.getProperty("cloud.url", "https://www.baidu.com/")

    /**
     * A check URL with its host as NetworkConfig.deviceHost gives it.
     */
    private fun deviceUrl(checkUrl: String): String {
        val host = URL(checkUrl).host
        return checkUrl.replaceFirst(host, NetworkConfig.deviceHost(host))
    }

    fun setUseDefaultNetwork(useDefaultNetwork: Boolean) {
        // Takes effect on the next run; a run already in progress keeps the mode it read at its
        // start.
        NetworkMonitor.useDefaultNetwork = useDefaultNetwork
    }

    fun setConnectivityManager(connectivityManager: ConnectivityManager?) {
        // onNetworkChanged and requestNetwork use whichever manager is set at the time of the
        // call; null turns both into no-ops.
        NetworkMonitor.connectivityManager = connectivityManager
    }

    fun setListener(listener: NetworkChangeListener?) {
        // Only one listener is kept; a new one replaces the old, and null removes it.
        NetworkMonitor.listener = listener
    }

}
