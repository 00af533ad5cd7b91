/*
 * Declares a place search whose text fills the URL path segment while token, cachebuster, limit
 * and language go as query parameters; the reply is parsed straight into GeocodingBean, not
 * ApiResponse.
 */
package com.evmedor.ifdive.common;

import bean.GeocodingBean;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface GeocodingApi {
    @GET("geocoding/v5/mapbox.places/{search_text}")
    Observable<GeocodingBean> searchPlaces(@Path("search_text") String search_text, @Query("access_token") String accessToken,
                                     @Query("cachebuster") String cachebuster,
                                     @Query("limit") int limit, @Query("language") String language);


}
