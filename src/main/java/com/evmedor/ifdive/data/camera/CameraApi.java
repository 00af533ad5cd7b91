/*
 * Declares the camera's HTTP endpoints as a Retrofit interface, where each method maps to one path
 * relative to the base URL of the Retrofit instance that builds it. Each method returns a Call,
 * which the caller runs with enqueue or execute. The converter serialises @Body arguments, and
 * each method that sends one sets its own JSON Content-type header. A Void result carries no body,
 * so success shows only in the HTTP status. ApiResponse results wrap their data in an envelope,
 * and ResponseBody results leave the raw body to the caller.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.data.camera.bean.CameraActionParam;
import com.evmedor.ifdive.data.camera.bean.CameraArmsInfo;
import com.evmedor.ifdive.data.camera.bean.CameraFeature;
import com.evmedor.ifdive.data.camera.bean.CameraMedia;
import com.evmedor.ifdive.data.camera.bean.CameraMediaInfo;
import com.evmedor.ifdive.data.camera.bean.CameraMultimodeParam;
import com.evmedor.ifdive.data.camera.bean.CameraParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamLight;
import com.evmedor.ifdive.data.camera.bean.CameraParamLightParam;
import com.evmedor.ifdive.data.camera.bean.CameraParamMode;
import com.evmedor.ifdive.data.camera.bean.CameraParamSnap;
import com.evmedor.ifdive.data.camera.bean.CameraParams;
import com.evmedor.ifdive.data.camera.bean.CameraStatusBean;
import com.evmedor.ifdive.data.camera.bean.CameraVersion;
import com.evmedor.ifdive.data.camera.bean.CameraVideoParam;
import com.evmedor.ifdive.data.camera.bean.DepthLimitBean;
import com.evmedor.ifdive.data.camera.bean.HandleModeBean;
import com.evmedor.ifdive.data.camera.bean.HandleParamsBean;
import com.evmedor.ifdive.data.camera.bean.MultiParam;
import com.evmedor.ifdive.data.camera.bean.OnOffBean;
import com.evmedor.ifdive.data.camera.bean.RepairTimeInfo;
import com.evmedor.ifdive.data.camera.bean.Snapformat;
import com.evmedor.ifdive.data.camera.bean.StreamType;
import com.evmedor.ifdive.data.camera.bean.WhichStorage;
import com.evmedor.ifdive.data.common.bean.ManufacturerBean;
import com.evmedor.ifdive.sort.galleryFrag.bean.Rename;

import com.evmedor.network.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CameraApi {
    /**
     * Parsed from the JSON body by the converter; on a non-2xx reply Retrofit leaves the body null
     * and fills errorBody instead, which CameraErrorParser can turn into a typed error.
     */
    @GET("v1/version")
    Call<CameraVersion> getVersion();

    /**
     * The action is taken from the body; sendPreviewAction posts the same CameraActionParam type
     * to a different path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/record")
    Call<Void> startRecord(@Body CameraActionParam param);

    @Headers("Content-type:application/json;charset=UTF-8")//呈现出json，设定request-header field
    @POST("v1/preview/stream")//post v1/preview/stream
    Call<Void> setStreamType(@Body StreamType param);

    /**
     * The raw ResponseBody must be read fully or closed by the caller so OkHttp can release the
     * connection.
     */
    @POST("v1/sleep")
    Call<ResponseBody> sleep();

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/reboot")
    Call<Void> reboot();

    @GET("v1/arms/info")
    Call<CameraArmsInfo> getArmsInfo();

    /**
     * Retrofit percent-encodes the name before placing it in the path; CameraRepository also calls
     * this to probe whether a file exists.
     */
    @DELETE("v1/medias/{name}")
    Call<ResponseBody> deleteMediaFile(@Path("name") String name);

    @GET("v1/medias/{name}/info")
    Call<CameraMediaInfo> getMediaInfo(@Path("name") String name);

    /**
     * The current file name goes in the path and the Rename bean in the body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")//加上这句就呈现json
    @POST("v1/medias/rename/{name}")
    Call<Void> renameMedia(@Path("name") String name, @Body Rename bean);

    /**
     * DELETE with no body returned, so only the status tells success; a failed reply can be read
     * with CameraErrorParser.parseFormatTfcardError.
     */
    @DELETE("v1/sdcard/data")
    Call<Void> formatStorage();

    @GET("v1/manufacturer")
    Call<ManufacturerBean> getManufacturer();

    /**
     * Starts the vehicle's washing run (machine maintenance), once WASHING_ENABLE is set.
     */
    @POST("v1/wash")
    Call<Void> startWashing();

    /**
     * The whole media list comes back in one reply; there is no paging parameter.
     */
    @GET("v1/medias")
    Call<ArrayList<CameraMedia>> getMedias();

    /**
     * 设置相机视频输出格式json
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/video/param")
    Call<CameraParam> setVideoParam(@Body CameraVideoParam param);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/snap/format")
    Call<Void> setSnapFormat(@Body Snapformat param);

    /**
     * Triggers a still capture using the snap parameters in the body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/capture")
    Call<Void> capture(@Body CameraParamSnap param);

    //设置相机模式
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/mode")
    Call<CameraParam> setParamMode(@Body CameraParamMode param);

    //进行多个参数的设置
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/video/multi")
    Call<Void> setMulti(@Body MultiParam param);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/video/multimode")
    Call<Void> setVideoMultimode(@Body CameraMultimodeParam param);

    /**
     * All parameters come back as one CameraParams object, while the setters post to narrower
     * paths under v1/params.
     */
    @GET("v1/params")
    Call<CameraParams> getParams();//返回当前相机全部的参数

    @GET("v1/status")
    Call<CameraStatusBean> getCameraStatus();//返回相机当前工作状态

    @GET("v1/features")
    Call<CameraFeature> getFeatures();//返回相机的支持功能

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/lamp")
    Call<Void> setLight(@Body CameraParamLight param);

    /**
     * Lamp values come back as a list of integers inside an ApiResponse envelope; setLamp posts to
     * the same path.
     */
    @GET("v1/lamp/param")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<ApiResponse<List<Integer>>> getLampParams();

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/lamp/param")
    Call<ApiResponse<Void>> setLamp(@Body CameraParamLightParam param);

    /**
     * A GET with no body that triggers the upgrade; only the HTTP status reports the outcome.
     */
    @GET("v1/arms/upgrade")
    Call<Void> upgradeArms();

    /**
     * The file name goes in the path and the storage choice in a WhichStorage body.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/repair/{name}")
    Call<Void> repairFile(@Path("name") String name, @Body WhichStorage whichStorage);

    /**
     * Storage is chosen here by a query parameter, but in repairFile by a JSON body.
     */
    @GET("v1/repair/check/{name}")
    Call<RepairTimeInfo> fetchRepairTime(@Path("name") String name, @Query("which") String whichStorage);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/preview")
    Call<Void> sendPreviewAction(@Body CameraActionParam param);

    /**
     * setDis, setWbLock and setOsd share the OnOffBean body and differ only in path.
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/dis")//post v1/dis
    Call<Void> setDis(@Body OnOffBean param);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/params/wb/lock")//post  v1/params/wb/lock
    Call<Void> setWbLock(@Body OnOffBean param);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/osd")
    Call<Void> setOsd(@Body OnOffBean param);

    /**
     * The same path is used for reading and writing, so a caller can read a HandleParamsBean,
     * change fields and post it back through updateHandleParams; only the read is wrapped in
     * ApiResponse.
     */
    @GET("v1/handle/params")
    @Headers("Content-type:application/json;charset=UTF-8")
    Call<ApiResponse<HandleParamsBean>> getHandleParams();//get ip:port/v1/handle/params

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/handle/params")
    Call<Void> updateHandleParams(@Body HandleParamsBean params);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/revert")
    Call<Void> revertHandleMode(@Body HandleModeBean mode);

    /**
     * The depth limit arrives inside an ApiResponse envelope.
     */
    @GET("v1/depthlimit")
    Call<ApiResponse<DepthLimitBean>> getDepthLimit();

    /**
     * Sends no parameters or body; only the HTTP status is returned.
     */
    @GET("v1/addip")
    Call<Void> addIp();
}
