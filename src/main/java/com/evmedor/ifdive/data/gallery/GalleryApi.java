/*
 * Declares the Retrofit endpoints of the camera's HTTP service, each path relative to the base URL
 * the API is built with. Most methods return RxJava Observables of ApiResponse wrappers, which the
 * data sources subscribe to on an IO thread and observe on the main thread. The last three return
 * Retrofit Calls instead, which only send a request when the caller runs execute() or enqueue().
 */
package com.evmedor.ifdive.data.gallery;

import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.data.camera.bean.CameraMediaSd;
import com.evmedor.ifdive.data.camera.bean.RepairTimeInfo;
import com.evmedor.ifdive.data.camera.bean.WhichStorage;
import com.evmedor.ifdive.data.gallery.bean.DockerCameraVersion;
import com.evmedor.ifdive.data.gallery.bean.Media;

import app.config.FlipConfig;

import com.evmedor.network.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GalleryApi {

    /*电机拍照*/
    @POST("v1/capture")
    Observable<ApiResponse<Media>> capture();

    /*电机录像*/
    @POST("v1/record")
    Observable<ApiResponse<Media>> startRecord(@Body RequestBody body);

    /*获取图传，ap版本*/
    @GET("v1/versions")
    Observable<ApiResponse<DockerCameraVersion>> getVersions();

    /**
     * Reads the mirror and flip settings, mapped to a FlipConfig.
     */
    @GET("v1/params/mirror")
    Observable<ApiResponse<FlipConfig>> getMirrorParams();

    /*设置时间*/
    @POST("v1/settime")
    Observable<ApiResponse<String>> setTime(@Body RequestBody body);

    /**
     * Sends the mirror setting as a raw request body whose content the caller builds.
     */
    @POST("v1/mirror")
    Observable<ApiResponse<String>> setMirror(@Body RequestBody body);

    /**
     * Takes no parameters or body, and the reply carries no payload (Void), so only success or
     * failure can be observed.
     */
    @GET("v1/addip")
    Observable<ApiResponse<Void>> addIp();

    /**
     * 设置灯光
     */
    @POST("v1/params/led")
    Observable<ApiResponse<Void>> setLed(@Body RequestBody body);

    //======================gallerry begin==================================================================================

    /**
     * 获取媒体列表
     * @return 媒体文件列表
     */
    @GET("v1/medias")
    Observable<ApiResponse<List<CameraMedia>>> listMedias();

    /**
     * 获取媒体文件基本信息
     * @return 媒体文件信息
     */
    /*get media info*/
    @GET("v1/medias/{name}/info")
    Observable<ApiResponse<CameraMediaInfo>> getMediaInfo(@Path("name") String name);

    /**
     * 格式化sd卡
     */
    @POST("v1/tfcard/format")
    Observable<ApiResponse<CameraMediaSd>> formatSdCard();


    /**
     * 删除远程Sd卡媒体文件
     */
    @DELETE("v1/medias/{name}")
    Observable<ApiResponse<ResponseBody>> deleteMedia(@Path("name") String name);


    /**
     * Returns a Call rather than an Observable, so it is run synchronously;
     * RemoteGalleryDataSource.checkMediaExists treats a successful status as the file existing.
     */
    @DELETE("v1/medias/{name}")
    Call<ApiResponse<ResponseBody>> downloadMedia(@Path("name") String name);


    /**
     * The header fixes a JSON content type for the serialized WhichStorage body, and the reply
     * body is ignored (Void), so success is judged only by the HTTP status.
     */
    @Headers({"Content-type:application/json;charset=UTF-8"})
    @POST("v1/repair/{name}")
    Call<Void> repairMedia(
            @Path("name") String name,
            @Body WhichStorage whichStorage);

    /**
     * Sends the storage choice as the "which" query parameter, e.g.
     * v1/repair/check/a.mp4?which=<value>, and maps the reply to RepairTimeInfo.
     */
    @GET("v1/repair/check/{name}")
    Call<RepairTimeInfo> checkRepairTime(@Path("name") String name,
                                         @Query("which") String which);
}
