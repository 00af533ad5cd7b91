/*
 * Retrofit endpoints of the device; each method returns an unexecuted Call whose raw body the
 * caller reads.
 */
package app.update

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The device's upgrade status and reboot requests.
 */
interface UpgradeService {
    @GET("v1/upgrade/status")
    fun getStatus(): Call<ResponseBody>

    @GET("v1/status")
    fun checkStatus(): Call<ResponseBody>

    @POST("v1/reboot")
    fun reboot(): Call<ResponseBody>
}
