// Stand-in for OkGo (com.lzy.net:okgo, not served by Maven Central): a request under construction, sent through OkHttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;

/** T is the type the callback converts the body to; R is the concrete request, returned by the setters. */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    /** The OkHttp request with the method and body of the concrete request. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public Call getRawCall() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).headers(Headers.of(headers));
        if (tag != null) {
            builder.tag(tag);
        }
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(builder));
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return getRawCall().execute();
    }

    /** Sends the request in the background; the callback runs on the main thread. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        callback.onStart(this);
        final Call call = getRawCall();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(callback, Response.<T>error(false, c, null, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response rawResponse) {
                if (!rawResponse.isSuccessful()) {
                    deliver(callback, Response.<T>error(false, c, rawResponse,
                            new IOException("HTTP " + rawResponse.code() + " " + rawResponse.message())));
                    rawResponse.close();
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(false, body, c, rawResponse));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(false, c, rawResponse, t));
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
