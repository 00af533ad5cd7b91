/*
 * Hands out Retrofit instances that convert with Gson and adapt calls to RxJava 2, all through one
 * lazily created singleton. getRetrofit builds an instance once per base URL and then reuses it
 * from a map the singleton owns. These shared instances use 60-second timeouts and retry on
 * connection failure. createRetrofitNoRetry builds a new, uncached instance on every call, with
 * 3-minute timeouts and no retry.
 */
package com.evmedor.network;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    private Map<String, Retrofit> retrofitCache = new HashMap<>();

    public static RetrofitManager getInstance() {
        return RetrofitManager.SingletonHolder.getInstance();
    }

    private Retrofit createRetrofit(String baseUrl) {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();


        // Retrofit.Builder rejects a base URL that does not end in '/' with an
        // IllegalArgumentException. In that case getRetrofit throws before caching, and the map
        // stays without that key.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

    }

    public Retrofit createRetrofitNoRetry(String baseUrl) {
        OkHttpClient client = new OkHttpClient()
                .newBuilder()
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .build();


        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();

    }

    public Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        if (retrofitCache.containsKey(baseUrl)) {
            retrofit = retrofitCache.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
            retrofitCache.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private RetrofitManager() {
    }


    /**
     * INSTANCE is built the first time getInstance touches this holder class, and the JVM runs
     * that class initialisation only once.
     */
    public static class SingletonHolder {
        private static final RetrofitManager INSTANCE = new RetrofitManager();

        private SingletonHolder() {
        }

        public static RetrofitManager getInstance() {
            return INSTANCE;
        }
    }
}
