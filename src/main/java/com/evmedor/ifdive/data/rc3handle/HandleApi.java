/*
 * Declares the Retrofit endpoints for reading and writing handle key mappings, reverting the
 * handle mode and reading the feature flag, each response wrapped in ApiResponse. Observable
 * methods fit RxJava chains, while the Call methods are enqueued with callbacks, as
 * HandleKeyManager does when setting keys.
 */
package com.evmedor.ifdive.data.rc3handle;

import com.evmedor.ifdive.data.camera.bean.HandleModeBean;

import com.evmedor.network.ApiResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HandleApi {

    /**
     * keyType goes out as a query parameter, so 1 requests v1/gethandlekey?keytype=1.
     */
    @GET("v1/gethandlekey")
    Observable<ApiResponse<HandleKeyResponse>> getHandleKeyRx(@Query("keytype") int keyType);

    /**
     * Same endpoint and body as getHandleKeyRx with an extra id, in Call form for callback delivery.
     */
    @GET("v1/gethandlekey")
    Call<ApiResponse<HandleKeyResponse>> getHandleKeyCall(@Query("keytype") int keyType, @Query("id") int id);


    @POST("v1/sethandlekey")
    Observable<ApiResponse<Void>> setHandleKeyRx(@Body SetHandleKeyRequest setHandleKeyRequest);


    @GET("v1/revert")
    Observable<ApiResponse<HandleModeBean>> revertHandleMode();

    @POST("v1/sethandlekey")
    Call<ApiResponse<Void>> setHandleKeyCall(@Body SetHandleKeyRequest setHandleKeyRequest);

    @GET("v1/features")
    Observable<ApiResponse<HandleFeature>> getFeatures();


}
