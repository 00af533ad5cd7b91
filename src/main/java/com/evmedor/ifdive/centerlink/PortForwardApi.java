package com.evmedor.ifdive.centerlink;

import io.reactivex.b0_2;

import java.util.ArrayList;

import network.ApiResponse;
import http.Endpoint;
import http.PathParam;

/**
 * The target port is passed as text, so an int port must be converted before calling.
 */
public interface PortForwardApi {

    /**
     * 请求将8500端口的UDP数据转发到指定端口
     *
     * @param port 转发目标端口
     */
    @Endpoint("v1/udp/forward/from/8500/to/{port}")
    b0_2<ApiResponse<ArrayList<Integer>>> forwardPort(@PathParam("port") String port);
}
