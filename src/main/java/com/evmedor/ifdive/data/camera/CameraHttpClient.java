/*
 * Builds the Retrofit client for the camera's HTTP API and formats per-media URLs against its base
 * URL. The constructor calls initRetrofit, which fixes baseUrl to the loopback address plus
 * NetworkConfig.LOCAL_PORT_Q, builds a Gson-backed Retrofit and creates the CameraApi from it. The
 * Retrofit sits in a static field, so the most recent initRetrofit call on any instance decides
 * what getRetrofit returns, while baseUrl and api belong to each instance.
 */
package com.evmedor.ifdive.data.camera;

import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.network.NetworkConfig;

import java.util.Locale;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CameraHttpClient {

    private static Retrofit retrofit;

    /**
     * Built eagerly when the class initializes, so initRetrofit has already run before getInstance
     * or getRetrofit first returns.
     */
    private static CameraHttpClient instance = new CameraHttpClient();

    private String baseUrl;
    private CameraApi api;

    public CameraHttpClient() {
        initRetrofit( "",0);
    }

    public static CameraHttpClient getInstance() {
        return instance;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public CameraApi getApi() {
        return api;
    }

    public String getDownloadUrl(String mediaId) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download", baseUrl, mediaId);
    }

    public String getOsdDownloadUrl(String mediaId) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/download?which=osd", baseUrl, mediaId);
    }

    public String getOsdUrl(String mediaId) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/osd", baseUrl, mediaId);
    }

    public String getPlayUrl(String mediaId) {
        return String.format(Locale.ENGLISH, "%s/v1/medias/%s/play", baseUrl, mediaId);
    }

    public String getMediaUrl(String mediaId) {
        return String.format(Locale.ENGLISH,"%s/v1/medias/%s", baseUrl, mediaId);
    }

    public String getThumbnailUrl(String mediaId) {
        return String.format(Locale.ENGLISH,"%s/v1/medias/%s/thumbnail", baseUrl, mediaId);
    }

    /**
     * Produces exactly the same URL as getThumbnailUrl.
     */
    public String getThumbnailUrlAlt(String mediaId) {
        return String.format(Locale.ENGLISH,"%s/v1/medias/%s/thumbnail", baseUrl, mediaId);
    }

    // host and port are ignored; the camera is always reached through the local address
    public void initRetrofit(String host, int port) {
        // Locale.ENGLISH keeps the port digits ASCII whatever the device locale is.
        baseUrl = String.format(Locale.ENGLISH, "%s:%d", "http://127.0.0.1", NetworkConfig.LOCAL_PORT_Q);
        new StringBuilder().append("baseurl ").append(baseUrl);

        CommonUtils.clearFileIfMounted("http://%s:%d ="+baseUrl);

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The api is bound to the Retrofit built just above, so it targets the baseUrl set in this
        // call.
        api = retrofit.create(CameraApi.class);
    }
}
