/*
 * Tracks one upgrade and reports it to an UpgradeListener along one of two paths chosen by
 * upgradeType. For type 1, start() opens a socket connection, arms a timeout message and fakes
 * progress on a 500 ms tick, while completion or errors arrive as JSON packets from the socket.
 * For any other type, each tick polls an HTTP status endpoint at url through queryStatus and
 * re-arms only while the reported percent is below 100. The running flag and handler serve both
 * paths, and stop() ends the tick and, for type 1, the socket and the timeout.
 */
package com.evmedor.updata.file

import android.text.TextUtils
import android.util.Base64
import android.os.Message
import android.util.Log
import app.update.UpgradeCallback
import app.update.UpgradeService
import com.evmedor.network.HandlerManager
import com.evmedor.network.NetworkConfig
import com.evmedor.network.RetrofitManager
import com.evmedor.network.connection.ConnectionListener
import com.evmedor.network.connection.SocketConnection
import com.evmedor.updata.updata.bean.UpgradeMsgBean
import com.evmedor.ifdive.data.upgrade.bean.UpgradePayloadBean
import com.evmedor.updata.updata.bean.UpgradeStatus
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.evmedor.network.ApiResponse
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpgradeTask(var upgradeType: Int, var url: String) {
    val tag =UpgradeTask::class.java.simpleName
    /**
     * Set before start(). Every event, onStart included, goes here and is dropped while this is
     * null.
     */
    var callback: UpgradeListener? = null
    private val intervalMillis = 500
    /**
     * connection reads this while the object is being built, so later changes only affect the
     * delayed timeout message. A value of 0 means no timeout message is sent.
     */
    var timeoutMillis = 120_000L
    private var percent = 0
    /**
     * Gates progressRunnable: a tick that fires after stop() returns without reporting or
     * re-arming.
     */
    private var running = false

    private val handler = HandlerManager.createMainLooperHandler()

    init {
        // message 2 is the delayed timeout sent from start()
        handler.callback = object : HandlerManager.MessageCallback { override fun handleMessage(msg: Message) {
            if (msg!=null){
                if (msg.what == 2) {
                    stop()
                    callback?.onError(0, "timeout", Throwable("timeout"))
                }
            }
        } }
    }

    /**
     * Built for every instance, but it connects only when start() runs with type 1.
     */
    val connection = SocketConnection(
        HandlerManager.createHandler(), NetworkConfig.LOCAL_PORT_L, 1024,
        true, timeoutMillis.toInt()
    )

    private fun postProgressTick() {
        handler.postDelayed(progressRunnable, intervalMillis.toLong())
    }

    private fun setupConnection() {
        connection.connect(object : ConnectionListener {
            override fun onIpConnected() {
            }

            override fun onIpDisconnected() {
            }

            override fun onConnectError(msg: String) {
                callback?.onError(4, msg, Throwable(msg))
                stop()
                Log.d(tag, "onConnectError: $msg")
            }

            override fun onPacketReceived(data: ByteArray, length: Int) {
                // Each packet is parsed as one whole JSON UpgradeMsgBean. Only type 3 is handled;
                // its payload is Base64 text wrapping a second JSON object that carries step and
                // error.
                val received = String(data, 0, length)
                Log.d(tag, "run: $received")
                val gson = Gson()
                val msg = gson.fromJson(received, UpgradeMsgBean::class.java)
                if (msg.type == 3) {
                    val encodedPayload = msg.payload
                    val decoded = Base64.decode(encodedPayload, Base64.DEFAULT)
                    val payloadBean = gson.fromJson(String(decoded), UpgradePayloadBean::class.java)
                    val step = payloadBean.step
                    val error = payloadBean.error
                    Log.d(tag, "run: $step")
                    Log.d(tag, "run: error$error")
                    // A "done" step with an empty error completes. Any non-empty error fails with
                    // code 3, even when step is "done". Both are posted to handler so the listener
                    // and stop() run on its thread, not the connection's.
                    if (step == "done" && error.isEmpty()) {
                        handler.post(
                            Runnable {
                                callback?.onComplete()
                                stop()
                            }
                        )
                    }
                    if (error.isNotEmpty()) {
                        handler.post(
                            Runnable {
                                callback?.onError(3, error, Throwable(error))
                                stop()
                            }
                        )
                    }
                }
            }

        })
    }

    /**
     * Type 1 adds 15 per tick and reports 15, 30, 45, 60 and 75. At 90 it stops without reporting,
     * which leaves completion to the socket or the timeout.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            if (upgradeType == 1) {
                percent += 15
                if ((percent) >= 90) return
                postProgressTick()
                callback?.onProgress(percent.toInt())
                Log.e(tag, "percent: $percent")
            } else if (upgradeType != 1) {
                // A new request goes out only after the previous one answers, so the 500 ms gap
                // runs from a reply to the next request. Polling ends on percent 100, a non-zero
                // errcode or a failed request.
                queryStatus(object : UpgradeCallback<UpgradeStatus> {
                    override fun onResponse(response: UpgradeStatus) {
                        Log.e(tag, "onResponse: $response")
                        if (response.errcode == 0) {
                            if (response.percent == 100) {
                                callback?.onComplete()
                            } else {
                                val progress = response.percent
                                callback?.onProgress(progress)
                                postProgressTick()
                            }
                        } else {
                            callback?.onError(1, response.errcode.toString(), Throwable("checkStatus"))
                        }
                    }

                    override fun onFailure(e: Throwable, msg: String) {
                        callback?.onError(2, msg, e)
                    }
                })
            }
        }
    }

    private fun closeConnection() {
        connection.close()
    }

    /**
     * For type 1, the socket and timeout are set up before the first tick is posted. percent is
     * reset so that a restarted task counts from 15 again.
     */
    fun start() {
        callback?.onStart()
        if (upgradeType == 1) {
            setupConnection()
            if (timeoutMillis != 0L) {
                handler.sendEmptyMessageDelayed(2, timeoutMillis)
            }
        }
        percent = 0
        running = true
        postProgressTick()
    }

    /**
     * For type 1 this also closes the socket and drops the pending timeout, so the timeout cannot
     * report after a completion or an error.
     */
    fun stop() {
        running = false
        handler.removeCallbacks(progressRunnable)
        if (upgradeType == 1) {
            closeConnection()
            handler.removeMessages(2)
        }
    }

    /**
     * Codes passed to onError are 0 for a timeout, 1 for a non-zero poll errcode, 2 for a failed
     * status request, 3 for a device error over the socket and 4 for a socket connect error.
     */
    interface UpgradeListener {
        fun onStart()
        fun onProgress(percent: Int)
        fun onComplete()
        fun onError(code: Int, msg: String, throwable: Throwable)
    }

    /**
     * Builds a new service from url on each call and reads the whole body as a string.
     */
    fun queryStatus(upgradeCallback: UpgradeCallback<UpgradeStatus>) {
        val retrofit = RetrofitManager.getInstance().getRetrofit(url)
        val upgradeService = retrofit.create(UpgradeService::class.java)
        val call = upgradeService.getStatus()
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                val msg = t.localizedMessage ?: ""
                upgradeCallback.onFailure(t, msg)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful && response.body() != null) {
                    val string = response.body()!!.string()
                    if (!TextUtils.isEmpty(string)) {
                        Log.d(tag, "onResponse: $string")
                        val gson = Gson()
                        // A body containing "data" anywhere is read as an ApiResponse wrapper.
                        // With code 0 or 200 and non-null data, the data is re-serialized and
                        // parsed as UpgradeStatus, so {"code":0,"data":{"errcode":0,"percent":40}}
                        // gives percent 40.
                        if (string.contains("data")) {
                            val apiResponse = try {
                                gson.fromJson(string, ApiResponse::class.java)
                            } catch (e: JsonParseException) {
                                upgradeCallback.onFailure(e, e.message ?: "")
                                return
                            }
                            if (apiResponse.code == 0 || apiResponse.code == 200) {
                                if (apiResponse.data != null) {
                                    val data = gson.toJson(apiResponse.data)
                                    val status = gson.fromJson(data, UpgradeStatus::class.java)
                                    upgradeCallback.onResponse(status)
                                } else {
                                    upgradeCallback.onFailure(IOException("failed"), "failed")
                                }
                            } else {
                                upgradeCallback.onFailure(IOException("failed"), "failed")
                            }
                        } else {
                            val status = gson.fromJson(string, UpgradeStatus::class.java)
                            upgradeCallback.onResponse(status)
                        }
                    } else {
                        // An empty body, a rejected wrapper code and null data all report the same
                        // "failed" message.
                        upgradeCallback.onFailure(IOException("failed"), "failed")
                    }
                } else {
                    upgradeCallback.onFailure(IOException(response.message()), response.message())
                }
            }
        })
    }
}
