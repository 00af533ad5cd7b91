/*
 * Declares the Wi-Fi password request as an Observable and toggle as a raw Call, which runs only
 * once the caller executes or enqueues it.
 */
package com.evmedor.ifdive.common;

import com.evmedor.network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Call;

public interface WifiApi {
    @POST("v1/wifi/passwd")
    Observable<ApiResponse<Void>> setWifiPassword(@Body RequestBody requestBody);

    @POST("v1/toggle")
    Call<Void> toggle();
}
