/*
 * These are Retrofit declarations that return a Call, which the caller must execute or enqueue
 * itself. GET answers parse straight into a bean, except getCapacity5G, which wraps its bean in
 * ApiResponse. Every POST returns Call<Void>, so only the status is seen. CameraApi creates and
 * caches the instance for its current host and port.
 */
package com.evmedor.ifdive.common;

import com.evmedor.ifdive.data.camera.bean.ApTfcardFormatParam;
import com.evmedor.ifdive.data.camera.bean.Capacity5GBean;
import com.evmedor.ifdive.data.camera.bean.CameraM2WifiMode;
import com.evmedor.ifdive.data.camera.bean.WifiSwitchAction;
import com.evmedor.ifdive.data.common.bean.WifiChannelsApplyParams;
import com.evmedor.ifdive.data.common.bean.WifiChannelsBattery;
import com.evmedor.ifdive.data.common.bean.WifiChannelsCountry;
import com.evmedor.ifdive.data.common.bean.WifiChannelsFeatures;
import com.evmedor.ifdive.data.common.bean.WifiChannelsParams;
import com.evmedor.network.ApiResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * HTTP API of the drone's WiFi unit (reached through {@link CameraApi}): channels, band, 5G
 * capacity, its TF card and battery.
 */
public interface CameraService {
    @GET("v1/wifi/channels")
    Call<WifiChannelsParams> getWifiChannels();

    /**
     * Same path as the overload above, but it adds a code query parameter and parses the answer as
     * WifiChannelsCountry.
     */
    @GET("v1/wifi/channels")
    Call<WifiChannelsCountry> getWifiChannels(@Query("code") String regionCode);

    @POST("v1/wifi/channels")
    Call<Void> applyWifiChannel(@Body WifiChannelsApplyParams params);

    @GET("v1/wifi/features")
    Call<WifiChannelsFeatures> getWifiChannelsFeatures();

    /**
     * The root v1/features path, unlike v1/wifi/features above, parsed into the same
     * WifiChannelsFeatures bean.
     */
    @GET("v1/features")
    Call<WifiChannelsFeatures> getFeatures();

    @GET("v1/wifi/mode")
    Call<CameraM2WifiMode> getWifiMode();

    @POST("v1/wifi/switch")
    Call<Void> switchWifi(@Body WifiSwitchAction action);

    @GET("v1/wifi/5g/capacity")
    Call<ApiResponse<Capacity5GBean>> getCapacity5G();

    /**
     * Posts the same bean type that the GET returns, without the ApiResponse wrapper.
     */
    @POST("v1/wifi/5g/capacity")
    Call<Void> setCapacity5G(@Body Capacity5GBean capacity);

    @POST("v1/aptfcard/format")
    Call<Void> formatApTfcard(@Body ApTfcardFormatParam param);

    @GET("v1/battery")
    Call<WifiChannelsBattery> getBattery();
}
