/*
 * Retrofit builds the implementation; getVersion fetches v1/versions relative to the client's base
 * URL and emits the parsed reply.
 */
package service;

import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The docking station's HTTP API.
 */
public interface DockerService {

    @GET("v1/versions")
    Observable<ApiResponse<DockerVersionBean>> getVersion();
}
