/*
 * OkHttp interceptor that forwards each request unchanged and buffers the full response body. It
 * returns a rebuilt response carrying the same bytes, and decodes the request body into a string.
 * intercept is synchronized, so calls through one instance run one at a time.
 */
package com.evmedor.ifdive.utils.network;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class LoggingInterceptor implements Interceptor {


    public static String TAG = "RetrofitLogInterceptor";

    /**
     * Writes the body into an okio Buffer and decodes it with the charset from its content type,
     * falling back to UTF-8; a null body is skipped.
     */
    private void logRequestBody(RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(StandardCharsets.UTF_8);

                }
                buffer.readString(charset);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized Response intercept(Chain chain) throws IOException {


        Request request = chain.request();
        System.currentTimeMillis();
        // Hands the original request to the next interceptor, and blocks until the response
        // arrives.
        Response response = chain.proceed(chain.request());
        System.currentTimeMillis();
        MediaType mediaType = response.body().contentType();
        // bytes() consumes the one-shot body, so a new ResponseBody with the same bytes and media
        // type is built for the caller.
        byte[] content = response.body().bytes();

        logRequestBody(request.body());
        // The caller gets a response with the original status and headers and a fresh body built
        // from the buffered bytes.
        return response.newBuilder().body(ResponseBody.create(mediaType, content)).build();
    }
}
