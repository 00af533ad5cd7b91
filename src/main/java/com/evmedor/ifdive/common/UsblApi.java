package com.evmedor.ifdive.common;

import com.evmedor.network.ApiResponse;

import app.telemetry.UsblApiStatus;

import bean.CompleteBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Shares the "v1/status" path with DeviceApi but parses it as UsblApiStatus.
 */
public interface UsblApi {

    @POST("v1/usbl/sync")
    Observable<ApiResponse<Void>> syncUsbl(@Body RequestBody switchJson);

    /**
     * Takes no body; the request is triggered by the path alone.
     */
    @POST("v1/imu/calibration")
    Observable<ApiResponse<Void>> calibrateImu();

    @GET("v1/status")
    Observable<ApiResponse<UsblApiStatus>> getStatus();

    @GET("v1/usbl/sync")
    Observable<ApiResponse<CompleteBean>> getUsblSync();
}
