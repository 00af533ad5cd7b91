/*
 * Retrofit interface for the device's HTTP API, relative to the base URL chosen in RetrofitClient.
 * It reads status, versions and upgrade progress, uploads an upgrade file and requests a reboot,
 * each wrapped in ResponseBean.
 */
package com.evmedor.ifupgrade.http;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.bean.CameraStatusBean2;
import app.bean.DeviceVersionBean;
import app.bean.IpAddressBean;
import app.bean.ResponseBean;
import app.bean.UpdateProgressBean;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Body;

public interface UpgradeApi {

    @GET("v1/status")
    Observable<ResponseBean<CameraStatusBean2>> getStatus();

    /**
     * The file goes as a multipart part beside a plain-text "upgrade" part holding the camera
     * type.
     */
    @Multipart
    @POST("v1/upgrade")
    Observable<ResponseBean<Void>> upload(@Part MultipartBody.Part file, @Part("upgrade") String cameraType);

    @GET("v1/versions")
    Observable<ResponseBean<DeviceVersionBean>> getVersions();

    @GET("v1/upgrade/status")
    Observable<ResponseBean<UpdateProgressBean>> getUpgradeStatus();

    @POST("v1/reboot")
    Observable<ResponseBean<IpAddressBean>> reboot(@Body RequestBody requestBody);

}
