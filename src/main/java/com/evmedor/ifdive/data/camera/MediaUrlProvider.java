/*
 * Holds the base URL of the camera's media HTTP API, and builds per-media URLs and a Retrofit
 * CameraApi from it. initRetrofit must run first. Until then baseUrl is null, so each URL builder
 * returns text that starts with null/v1/medias, and getRetrofit and getMediaApi return null. Each
 * builder appends a path under /v1/medias to baseUrl; for id abc, getDownloadUrl gives
 * baseUrl/v1/medias/abc/download.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.network.NetworkConfig;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class MediaUrlProvider {
    /**
     * Static, so a later initRetrofit replaces the instance that every caller of getRetrofit sees.
     */
    private static Retrofit retrofit;
    private CameraApi mediaApi;
    private String baseUrl;

    @Inject
    public MediaUrlProvider() {
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public CameraApi getMediaApi() {
        return mediaApi;
    }


    public String getDownloadUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download", baseUrl, id);
    }

    public String getOsdDownloadUrl(String id) {
        // The same download path as getDownloadUrl, with which=osd added as the query string.
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download?which=osd", baseUrl, id);
    }

    public String getOsdUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/osd", baseUrl, id);
    }

    public String getPlayUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/play", baseUrl, id);
    }

    public String getMediaUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s", baseUrl, id);
    }

    public String getThumbnailUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/thumbnail", baseUrl, id);
    }

    public String getAltThumbnailUrl(String id) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/thumbnail", baseUrl, id);
    }


    public void initRetrofit(String ip, int port) {
        // ip 和 port 参数未被使用，始终指向本地地址
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_Q);
        CommonUtils.clearFileIfMounted("http://%s:%d =" + baseUrl);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mediaApi = retrofit.create(CameraApi.class);
    }
}
