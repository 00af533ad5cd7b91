/*
 * Hands out Retrofit service proxies for two API interfaces and keeps one Retrofit, each with its
 * own OkHttp client, per base URL string in a map so later requests for the same URL reuse it.
 * Callers reach the one shared manager through getInstance, which delegates to a nested holder
 * class whose static field is built when the holder is first used.
 */
package com.evmedor.ifdive;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.evmedor.ifdive.common.WifiApi;

import com.evmedor.ifdive.common.RemoteApi;

public class RetrofitManager {
    // one Retrofit instance per base URL
    private Map<String, Retrofit> clients = new HashMap<>();

    private Retrofit createRetrofit(String url) {
        // Read and connect both wait up to 60 seconds, and OkHttp retries a request when
        // connecting fails.
        OkHttpClient client = new OkHttpClient().newBuilder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS).retryOnConnectionFailure(true).build();
        // Calls declared on the API interfaces can return RxJava 2 types because of this call
        // adapter factory.
        return new Retrofit.Builder().baseUrl(url).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).client(client).build();
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private Retrofit getOrCreateRetrofit(String url) {
        Retrofit retrofit;
        if (clients.containsKey(url)) {
            retrofit = clients.get(url);
        } else {
            retrofit = createRetrofit(url);
            clients.put(url, retrofit);
        }
        return retrofit;
    }

    public WifiApi commonApi(String url) {
        // A new proxy is created on each call, but it is backed by the cached Retrofit for this
        // URL.
        return getOrCreateRetrofit(url).create(WifiApi.class);
    }

    public RemoteApi remoteApi(String url) {
        return getOrCreateRetrofit(url).create(RemoteApi.class);
    }

    private RetrofitManager() {
    }

    // lazily initialised singleton holder
    public static class InstanceHolder {
        private static final RetrofitManager instance = new RetrofitManager();

        private InstanceHolder() {
        }

        public static RetrofitManager getInstance() {
            return instance;
        }
    }
}
