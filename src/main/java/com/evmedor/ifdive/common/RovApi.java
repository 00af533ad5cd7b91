package com.evmedor.ifdive.common;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface of the ROV's API on the camera port.
 */
public interface RovApi {

    /**
     * The custom OSD (watermark): its on/off state and the top and bottom lines; read back in the
     * camera params as customOsds.
     */
    @POST("v1/params/customOsds")
    Call<ResponseBody> setCustomOsd(@Body Map<String, Object> param);
}
