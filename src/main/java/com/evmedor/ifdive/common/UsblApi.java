package com.evmedor.ifdive.common;

import com.evmedor.network.ApiResponse;

import app.telemetry.UsblApiStatus;

import bean.CompleteBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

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

    /**
     * The measured distance for the USBL distance calibration, as {"distance": metres}.
     */
    @POST("v1/usbl/distance")
    Observable<ApiResponse<Void>> postDistance(@Body RequestBody distanceJson);

    /**
     * The recorded track under the given file name, as CSV.
     */
    @GET("v1/usbl/track/{name}")
    Call<ResponseBody> downloadTrack(@Path("name") String name);
}
