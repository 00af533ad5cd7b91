/*
 * Uploads one file as a multipart request through a Retrofit UpdataApi service and reports
 * progress and the result to an UploadCallback. upload() wraps the file in a ProgressRequestBody
 * and picks a Retrofit instance with or without retry. It then enqueues the call and keeps it in
 * uploadCall so cancel() can stop it. The uploading flag blocks overlapping uploads and is cleared
 * on every reported outcome.
 */
package com.evmedor.updata.file

import android.text.TextUtils
import android.util.Log
import com.evmedor.updata.updata.api.UpdataApi
import com.evmedor.network.HandlerManager
import com.evmedor.network.RetrofitManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.evmedor.network.ApiResponse
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Callback
import retrofit2.Response

class FileUploader {
    private val TAG = FileUploader::class.java.simpleName


    /**
     * Set by upload() and cleared by cancel() or by any reported finish or error.
     */
    var uploading = false

    private var call: Call? = null

    /**
     * Stored before enqueue so cancel() can reach the call that is in flight.
     */
    private var uploadCall: retrofit2.Call<ResponseBody>? = null

    fun upload(url: String, file: File, noRetry: Boolean, callback: UploadCallback) {
        Log.e(TAG, "startUpload: $url$noRetry")
        if (uploading) {
            return
        }
        uploading = true
        // A fixed text part sent next to the file.
        val description = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            "This is a description"
        )
        // The listener gets (total, current) and passes them to the callback in the reverse order,
        // (current, total).
        val build = ProgressRequestBody(
            RequestBody.create(MediaType.parse("multipart/form-data"), file),
            object : ProgressRequestBody.ProgressListener {

                override fun onProgress(total: Long, current: Long) {
                    HandlerManager.mainHandler.post {
                        callback.onProgress(
                            current,
                            total
                        )
                    }
                }
            }
        )
        // The file goes in the form field "upload" under its own file name.
        val body = MultipartBody.Part.createFormData("upload", file.name, build)
        // Called directly on the caller's thread, before the request is built or sent.
        callback.onStart()
        // noRetry picks the no-retry Retrofit instance; otherwise the instance from getRetrofit is
        // used.
        val upgradeService: UpdataApi = if (noRetry) {
            RetrofitManager.getInstance().createRetrofitNoRetry(url)
                .create(UpdataApi::class.java)
        } else {
            RetrofitManager.getInstance().getRetrofit(url)
                .create(UpdataApi::class.java)
        }
        upgradeService.uploadFile(description, body).also { uploadCall = it }.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: retrofit2.Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if (response.isSuccessful) {
                    val result = response.body()
                    if (result != null) {
                        // string() reads the whole response body into memory.
                        val string = result.string()
                        // Only bodies that contain "data" are parsed as ApiResponse. An empty
                        // body, or one without it, counts as success.
                        if (!TextUtils.isEmpty(string) && string.contains("data")) {
                            val apiResponse = try {
                                Gson().fromJson(string, ApiResponse::class.java)
                            } catch (e: JsonParseException) {
                                callback.onError(0, e.message ?: "", e)
                                uploading = false
                                return
                            }
                            // Codes 0 and 200 mean success. A body such as
                            // {"code":500,"msg":"x","data":null} gives onError(1, "x").
                            if (apiResponse.code != 0 && apiResponse.code != 200) {
                                val msg = apiResponse.msg
                                callback.onError(
                                    1,
                                    msg,
                                    Throwable(apiResponse.msg)
                                )
                                uploading = false
                                return
                            }
                            callback.onFinish()
                            uploading = false
                            return
                        }
                    }
                    // Reached when the body is null or has no "data" text.
                    callback.onFinish()
                    uploading = false
                } else {
                    // An HTTP status outside 2xx is reported as code 0 with the status message.
                    val msg = response.message()
                    callback.onError(0, msg, IOException(response.message()))
                    uploading = false
                }
            }


            override fun onFailure(
                call: retrofit2.Call<ResponseBody>,
                t: Throwable
            ) {
                t.printStackTrace()
                // A cancelled call reports nothing, because cancel() has already cleared
                // uploading.
                if (call.isCanceled) {
                    return
                }
                callback.onError(0, t.localizedMessage ?: "", t)
                uploading = false
            }
        })
    }

    fun cancel() {
        if (uploading) {
            call?.cancel()
            uploadCall?.cancel()
            uploading = false
        }
    }

    interface UploadCallback {
        fun onStart()
        fun onProgress(uploaded: Long, total: Long)
        fun onFinish()
        fun onError(code: Int, msg: String, throwable: Throwable)
    }
}
