/*
 * Runs an update in steps that share one state field: it downloads a file described by info,
 * uploads it to the host at info.ip and info.port, polls that host's upgrade progress, and then
 * asks it to reboot. Each step reports through the optional listener and records in state how far
 * it got, and resume reads that record to choose what to do again. stage sets the flow: 1 skips
 * the status query, 3 sends a real reboot request, 4 sets the upload flag, and 0 or anything above
 * 4 blocks upload. Network work is asynchronous, through Retrofit callbacks and the downloader,
 * uploader and checker helpers.
 */
package app.update

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import com.evmedor.network.RetrofitManager
import com.evmedor.updata.file.FileDownloader
import com.evmedor.updata.file.FileUploader
import com.evmedor.updata.file.UpgradeTask
import com.evmedor.updata.updata.bean.UpdataInfo
import com.google.gson.Gson
import com.evmedor.network.ApiResponse
import com.evmedor.network.NetClient
import java.io.File
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateManager(val info: UpdataInfo) : UpdateTask {
    private val tag:String = UpdateManager::class.java.simpleName

    var listener: UpdateListener? = null

    /**
     * Copied into checker.timeoutMillis only when startStatusCheck runs, so it must be set before
     * that call; later changes do not reach a checker that is already running.
     */
    var checkTime = 0L

    private val downloader = FileDownloader()

    private val uploader = FileUploader()

    /**
     * Built with stage 1 and an empty base URL so that resume and cancelTask have an object to
     * stop before startStatusCheck replaces it.
     */
    private var checker = UpgradeTask(1, "")

    /**
     * Starts at DOWNLOAD; every callback below overwrites it, and resume switches on its current
     * value.
     */
    var state: UpdateState = UpdateState.DOWNLOAD

    var stage: Int = 1

    /**
     * Only stage 3 sends a request to the host; every other stage sets REBOOT and reports success
     * at once.
     */
    fun reboot() {
        if (stage == 3) {
            rebootWith(object : RebootCallback {
                override fun onRebootSuccess() {
                    state = UpdateState.REBOOTSUCCESS
                    listener?.onSuccess()
                }

                override fun onRebootError(code: Int, msg: String, error: Throwable) {
                    Log.e(tag, "onResponse:  t.localizedMessage " + error.localizedMessage)
                    state = UpdateState.REBOOT
                    // Reboot failures always reach the listener as code 10, whatever code
                    // rebootWith passed in.
                    listener?.onError(10, error.localizedMessage, error)
                }
            })
        } else {
            state = UpdateState.REBOOT
            listener?.onSuccess()}
    }

    override fun uploadFile(con: Context) {
        // The permission is checked first, so a denied permission gives code 3 and onUploadStart
        // never fires.
        if (ContextCompat.checkSelfPermission(
                con,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            listener?.onUploadError(3, " no Permission", Throwable(" no Permission"))
            return
        }
        listener?.onUploadStart()
        // onUploadStart has already fired by this point, so stage 0 or 5, for example, reports
        // start and then error 5.
        if (stage == 0 || stage > 4) {
            listener?.onUploadError(5, "no scheme ", Throwable("no scheme"))
            return
        }
        val file = File(info.saveFileUrl, info.saveFileName)
        if (!file.exists()) {
            listener?.onUploadError(6, "file is empty", Throwable("file is empty"))
            return
        }
        // The boolean passed to the uploader is true only for stage 4.
        uploader.upload(getBaseUrl(), file, stage == 4, object : FileUploader.UploadCallback {
            override fun onStart() {
            }

            override fun onProgress(bytesRead: Long, contentLength: Long) {
                listener?.onUploadProgress(bytesRead, contentLength)
            }

            override fun onFinish() {
                // Finishing the upload only moves the state on; the status polling that follows
                // must be started separately through startStatusCheck.
                state = UpdateState.UPLOUDSUCCESS
                listener?.onUpgrading()
            }

            override fun onError(code: Int, msg: String, error: Throwable) {
                // The uploader's own error code is replaced by 11 and is not passed on.
                listener?.onUploadError(11, msg, error)
            }
        })
    }


    /**
     * Resets the state and cancels the downloader; it does not start a new download.
     */
    override fun restartDownload() {
        state = UpdateState.DOWNLOAD
        downloader.cancel()
    }

    override fun resume() {
        // The listener is cleared first, so the calls below report to no one until a new listener
        // is assigned.
        listener = null
        when (state) {
            UpdateState.DOWNLOAD -> restartDownload()
            UpdateState.DOWNLOADSUCCESS -> startUpload()
            // Any other state, such as REBOOT or UPGRADESUCCESS, does nothing here.
            UpdateState.UPLOUDSUCCESS -> checker.stop()
            else -> {
            }
        }
    }


    override fun checkUpgradeStatus() {
        // Stage 1 needs no status query and is treated as done straight away.
        if (stage == 1) {
            state = UpdateState.REBOOT
            listener?.onSuccess()
            return
        }
        RetrofitManager.getInstance().getRetrofit(getBaseUrl())
            .create(UpgradeService::class.java)
            .checkStatus().enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Log.e(tag, "onResponse:  t.localizedMessage " + t.localizedMessage)
                    listener?.onError(8, t.localizedMessage, t)
                }

                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    Log.e(tag, "onResponse: " + response.body())
                    // A non-2xx reply reports error 8 and sets UPGRADESUCCESS without attempting a
                    // reboot.
                    if (response.isSuccessful) {
                        val body = response.body()?.string()
                        Log.e(tag, "onResponse: " + body)
                        // An empty body, or one without the substring "data", counts as success
                        // and goes on to reboot; only a body that contains "data" is parsed.
                        if (!TextUtils.isEmpty(body)) {
                            if (body!!.contains("data")) {
                                val map = Gson().fromJson(
                                    body, ApiResponse::class.java
                                )
                                // Both 0 and 200 count as success codes.
                                if (map.code == 0 || map.code == 200) {
                                    reboot()
                                } else {
                                    state = UpdateState.UPGRADESUCCESS
                                    listener?.onError(9, map.msg,Throwable(map.msg))
                                }
                            } else {
                                reboot()
                            }
                        } else {
                            reboot()
                        }
                    } else {
                        Log.e(tag, "onResponse: response.message() " + response.message())
                        state = UpdateState.UPGRADESUCCESS
                        listener?.onError(8, response.message(), Throwable(response.message()))
                    }
                }
            })
    }

    override fun startStatusCheck() {
        // Replaces the checker with one built for the current stage and base URL; from here on
        // resume and cancelTask stop this new instance.
        checker = UpgradeTask(stage, getBaseUrl())
        checker.callback = object : UpgradeTask.UpgradeListener {
            override fun onStart() {
                listener?.onUpdating()
            }

            override fun onProgress(percent: Int) {
                listener?.onUpdatingProgress(percent)
            }

            override fun onComplete() {
                state = UpdateState.UPGRADESUCCESS
                listener?.onReboot()
            }

            override fun onError(code: Int, msg: String, error: Throwable) {
                // Going back to UPLOUDSUCCESS makes resume stop the checker; checker code 1 maps
                // to 71, code 0 goes to onNoResponse as 72, and any other code maps to 7.
                state = UpdateState.UPLOUDSUCCESS
                when (code) {
                    1 -> listener?.onError(71, msg, error)
                    0 -> listener?.onNoResponse(72, msg, error)
                    else -> listener?.onError(7, msg, error)
                }
            }
        }
        checker.timeoutMillis = checkTime
        checker.start()
    }

    override fun startUpload() {
        // Sets DOWNLOADSUCCESS and cancels the uploader; no upload is started here.
        state = UpdateState.DOWNLOADSUCCESS
        uploader.cancel()
    }

    override fun startDownload(con: Context, net: NetClient) {
        // The checks run in order on url, saveFileUrl, saveFileName and then permission; the first
        // failure reports 0, 1, 2 or 3 and returns before the download is started.
        if (TextUtils.isEmpty(info.url)) {
            listener?.onDownloadError(0, "download url no empty", Throwable("download url no empty"))
            return
        }
        if (TextUtils.isEmpty(info.saveFileUrl)) {
            listener?.onDownloadError(1, "download saveFileUrl no empty", Throwable("download saveFileUrl no empty"))
            return
        }
        if (TextUtils.isEmpty(info.saveFileName)) {
            listener?.onDownloadError(
                2,
                "download saveFileName no empty", Throwable("download saveFileName no empty")
            )
            return
        }
        if (ContextCompat.checkSelfPermission(
                con,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            listener?.onDownloadError(3, " no Permission", Throwable(" no Permission"))
            return
        }
        downloader.download(net,
            info.url,
            info.saveFileUrl,
            info.saveFileName,
            object : FileDownloader.DownloadCallback {
                override fun onStart() {
                    listener?.onDownloadStart()
                }

                override fun onFinish() {
                    listener?.onDownloadComplete()
                    // The listener is told before the state changes, so a listener that reads
                    // state inside onDownloadComplete still sees the old value.
                    state = UpdateState.DOWNLOADSUCCESS
                }

                override fun onProgress(bytesRead: Long, contentLength: Long) {
                    listener?.onDownloadProgress(bytesRead, contentLength)
                }

                override fun onError(code: Int, msg: String, error: Throwable) {
                    // Downloader code 0 maps to 4, 1 to 41, 3 to 43, and any other code, 2
                    // included, to 44.
                    when (code) {
                        0 -> listener?.onDownloadError(4, msg, error)
                        1 -> listener?.onDownloadError(41, msg, error)
                        3 -> listener?.onDownloadError(43, msg, error)
                        else -> listener?.onDownloadError(44, msg, error)
                    }
                }

            })
    }

    fun getSaveFilePath(): String {
        // Built like File(parent, child) in uploadFile, so "/a/" or "/a" with "b.bin" both give
        // "/a/b.bin".
        return File(info.saveFileUrl, info.saveFileName).path
    }

    fun getBaseUrl(): String {
        return "http://" + info.ip + ":" + info.port
    }

    fun rebootWith(callback: RebootCallback) {
        RetrofitManager.getInstance().getRetrofit(getBaseUrl())
            .create(UpgradeService::class.java)
            .reboot().enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // A transport failure reports code 0 with t.toString() as the message, while a
                    // non-2xx reply passes the HTTP status code and message.
                    callback.onRebootError(0, t.toString(), t)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        callback.onRebootSuccess()
                    } else {
                        callback.onRebootError(response.code(), response.message(), Throwable(response.message()))
                    }
                }
            })
    }

    /**
     * Stops a running download and status check.
     */
    fun cancelTask() {
        downloader.cancel()
        checker.stop()
    }

}
