// Stand-in for OkGo (com.lzy.net:okgo, not served by Maven Central): what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** convertResponse runs in the background; the other methods run on the main thread. */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    void downloadProgress(Progress progress);

    T convertResponse(okhttp3.Response response) throws Throwable;
}
