/*
 * One blocking request plus its success and failure callbacks, run by RequestHelper.runAsync.
 */
package com.evmedor.network;

import java.io.IOException;

public interface RequestTask<T> {
    T run() throws IOException;

    void onResponse(T response);

    void onFailure(Throwable e, String errorMsg);

}
