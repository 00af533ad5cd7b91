/*
 * OkHttp interceptor that forwards each call to an HttpLoggingInterceptor set to level NONE, which
 * proceeds with the chain and logs nothing; instances come only from create(), since the
 * constructor is private.
 */
package com.evmedor.ifdive.common;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class LoggingInterceptor implements Interceptor {
    private final Interceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

    private LoggingInterceptor() {
    }

    @NonNull
    public static Interceptor create() {
        return new LoggingInterceptor();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return loggingInterceptor.intercept(chain);
    }
}
