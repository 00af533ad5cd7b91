/*
 * Retrofit interface that posts a multipart form with a description part and a file part to
 * v1/upgrade on the base URL.
 */
package com.evmedor.updata.updata.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The device's firmware upload.
 */
interface UpdataApi {
    @Multipart
    @POST("v1/upgrade")
    fun uploadFile(@Part("description") description: RequestBody, @Part file: MultipartBody.Part): Call<ResponseBody>
}
