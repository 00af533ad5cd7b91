/*
 * These are Retrofit declarations of the boat's endpoints. Every call returns an RxJava Observable
 * of ApiResponse with a Void payload, so callers see only the response envelope and no data. Each
 * command that carries settings takes a RequestBody that the caller builds.
 */
package com.evmedor.ifdive.common;

import com.evmedor.network.ApiResponse;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The boat's HTTP commands (BoatConnectionManager). JSON bodies: optype, onoff, ishome, action.
 */
public interface C1Api {

    @GET("v1/info")
    Observable<ApiResponse<Void>> fetchInfo();

    @POST("v1/reset")
    Observable<ApiResponse<Void>> reset();

    @POST("v1/operate")
    Observable<ApiResponse<Void>> operate(@Body RequestBody body);

    @POST("v1/calibrate")
    Observable<ApiResponse<Void>> calibrate();

    @POST("v1/power")
    Observable<ApiResponse<Void>> setPower(@Body RequestBody body);

    @POST("v1/light")
    Observable<ApiResponse<Void>> setLight(@Body RequestBody body);

    /**
     * Multipart upload: the caller builds the file as a single part, for example with
     * MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("v1/upload")
    Observable<ApiResponse<Void>> uploadFile(@Part MultipartBody.Part file);

    @POST("v1/message")
    Observable<ApiResponse<Void>> sendMessage(@Body RequestBody body);

    @POST("v1/home")
    Observable<ApiResponse<Void>> setHome(@Body RequestBody body);

    @POST("v1/switch")
    Observable<ApiResponse<Void>> setSwitch(@Body RequestBody body);

    @POST("v1/action")
    Observable<ApiResponse<Void>> setAction(@Body RequestBody body);

    @POST("v1/safemode")
    Observable<ApiResponse<Void>> setSafeMode(@Body RequestBody body);
}
