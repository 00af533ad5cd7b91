package com.evmedor.ifdive.sort.teaching;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cloud's tutorial and FAQ page URLs for a language (zh-CN, ja-JP, en-US).
 */
public interface TeachingApi {
    @GET("v2/app/tutorials")
    Call<TeachingBean> getTeaching(@Query("lang") String lang);
}
