/*
 * Supplies UpgradeApi instances through one process-wide RetrofitClient. withBaseUrl stores the
 * address in a static field and returns the singleton; getUpgradeApi then looks up or builds a
 * Retrofit for that address. So withBaseUrl must be called first, and the latest call decides the
 * host for every caller. Retrofits are cached per distinct base URL.
 */
package com.evmedor.ifupgrade.http;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    private static String baseUrl = "";
    private Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * The nested holder class makes INSTANCE initialize on the first getInstance call.
     */
    public static class SingletonHolder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
        private SingletonHolder() {
        }
        public static RetrofitClient getInstance() {
            return INSTANCE;
        }
    }

    private RetrofitClient() {
    }

    private Retrofit createRetrofit(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The 500-second write timeout gives request bodies, such as the multipart upload, far
        // longer than the 60-second connect and read limits.
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(500, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                // Plain text for String parts, such as UpgradeApi.upload's upgrade type
                .addConverterFactory(ScalarsConverterFactory.create())
                // 使用 GSON
                .addConverterFactory(GsonConverterFactory.create())
                // 使用 RxJava (可选)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    public static RetrofitClient withBaseUrl(String baseUrl) {
        RetrofitClient.baseUrl = baseUrl;
        return RetrofitClient.SingletonHolder.getInstance();
    }

    /**
     * Each URL builds one Retrofit on first use, and later calls with the same string reuse it, so
     * a changed base URL adds a cache entry.
     */
    private Retrofit getRetrofit(String url) {
        Retrofit retrofit;
        if (retrofits.containsKey(url)) {
            retrofit = retrofits.get(url);
        } else {
            retrofit = createRetrofit(url);
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }


    public UpgradeApi getUpgradeApi() {
        return getRetrofit(baseUrl).create(UpgradeApi.class);
    }



}
