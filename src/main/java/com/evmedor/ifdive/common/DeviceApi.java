/*
 * Retrofit declarations for the device's HTTP API, each returning an RxJava Observable of the
 * ApiResponse wrapper; paths are relative to the base URL the proxy was built with, for example
 * through ApiFactory.getDeviceApi.
 */
package com.evmedor.ifdive.common;

import com.evmedor.network.ApiResponse;

import app.telemetry.ComponentInfo;
import app.telemetry.EnableStatus;
import app.telemetry.IpConfig;
import app.telemetry.ProgressStatus;
import app.telemetry.RovFlags;

import com.evmedor.ifdive.data.camera.bean.OnOffBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface DeviceApi {

    @GET("v1/versions")
    Observable<ApiResponse<ComponentInfo>> getVersions();

    @GET("v1/status")
    Observable<ApiResponse<RovFlags>> getStatus();

    /**
     * Multipart upload: the RequestBody is sent as the form part named path, and the file goes as
     * a separate part carrying its own name.
     */
    @Multipart
    @POST("v1/upgrade")
    Observable<ApiResponse<Void>> upgrade(
            @Part("path") RequestBody isMd5,
            @Part MultipartBody.Part body);

    @POST("v1/reboot")
    Observable<ApiResponse<IpConfig>> reboot();

    @GET("v1/upgrade/status")
    Observable<ApiResponse<ProgressStatus>> getUpgradeStatus();

    @POST("v1/module/rov")
    Observable<ApiResponse<EnableStatus>> setRovModule(@Body RequestBody enable);

    /**
     * Posts to the same path as setAcControl; the two differ only in whether the response data is
     * parsed as OnOffBean or discarded.
     */
    @POST("v1/control/ac")
    Observable<ApiResponse<OnOffBean>> setAcControlJson(@Body RequestBody onoff);

    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("v1/gps/lock")
    Observable<ApiResponse<Void>> setGpsLock(@Body RequestBody gpsLock);

    @POST("v1/control/ac")
    Observable<ApiResponse<Void>> setAcControl(@Body RequestBody probe);

    @POST("v1/runtime/clear")
    Observable<ApiResponse<Void>> clearRuntime();

    @POST("v1/speed")
    Observable<ApiResponse<Void>> setSpeed(@Body RequestBody speed);
}
