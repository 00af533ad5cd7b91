/*
 * Downloads a track CSV from a local HTTP server through a Retrofit UsblApi and delivers its text
 * to a ResponseCallback. The singleton builds the API once against the loopback address. Each
 * getTrack call names the file after the current time, stores that name in filename and enqueues
 * the download. The body is read off the main thread, and success or failure is reported back on
 * Main.
 */
package com.evmedor.ifdive.data.map

import com.evmedor.ifdive.common.ApiFactory
import com.evmedor.ifdive.common.UsblApi
import com.evmedor.ifdive.utils.DateFormatUtils
import com.evmedor.network.NetworkConfig
import com.evmedor.network.ResponseCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Locale

object MapSession {

    val api: UsblApi

    /**
     * Every getTrack call overwrites this, so it holds the name of the latest request, not
     * necessarily the one whose response arrives next.
     */
    var filename = ""

    init {
        val baseUrl= String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT)
        api= ApiFactory.getInstance()
            .getRetrofit(baseUrl)
            .create(UsblApi::class.java)
    }

    fun getTrack(callback: ResponseCallback<String>){
        filename=DateFormatUtils.formatDate(System.currentTimeMillis())+".csv"
        api.downloadTrack(filename)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    if(response.isSuccessful){
                        val responseBody=response.body()
                        if(responseBody!=null){
                            // string() reads the whole body, so it runs off the main thread
                            // and only the callback hops back to Main.
                            GlobalScope.launch {
                                val content=try {
                                    responseBody.string()
                                } catch (e: IOException) {
                                    withContext(Dispatchers.Main){
                                        callback.onFailure(e,e.message)
                                    }
                                    // Ends the coroutine so onResponse is not also called after a
                                    // read failure.
                                    return@launch
                                }
                                withContext(Dispatchers.Main){
                                    callback.onResponse(content)
                                }
                            }
                        }else{
                            // A missing body and a non-success status both report failure with an
                            // empty Throwable and an empty message.
                            callback.onFailure(Throwable(""),"")
                        }
                    }else{
                        callback.onFailure(Throwable(""),"")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    callback.onFailure(t,t.message)
                }
            })
    }
}
