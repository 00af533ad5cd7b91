// Stand-in for OkGo (com.lzy.net:okgo, not served by Maven Central): a request that carries a body.
package com.lzy.okgo.request.base;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    protected RequestBody requestBody;

    public BodyRequest(String url) {
        super(url);
    }

    public R upJson(String json) {
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, json);
        return (R) this;
    }

    public R upJson(JSONObject jsonObject) {
        return upJson(jsonObject.toString());
    }

    public R upString(String string) {
        requestBody = RequestBody.create(MEDIA_TYPE_PLAIN, string);
        return (R) this;
    }

    protected RequestBody generateRequestBody() {
        // Without upJson or upString this stub sends an empty body, while the library builds a
        // form body from the request's params.
        return requestBody != null ? requestBody : RequestBody.create(null, new byte[0]);
    }
}
