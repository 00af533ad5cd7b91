/*
 * Retrofit definition of one GET request; the port is placed in the URL path as text, and the
 * reply wraps a list of integers.
 */
package com.evmedor.ifdive.centerlink;

import io.reactivex.Observable;

import java.util.ArrayList;

import com.evmedor.network.ApiResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PortForwardApi {

    /**
     * 请求将8500端口的UDP数据转发到指定端口
     *
     * @param port 转发目标端口
     */
    @GET("v1/udp/forward/from/8500/to/{port}")
    Observable<ApiResponse<ArrayList<Integer>>> openPort(@Path("port") String port);
}
