/*
 * These are five Retrofit views of one GET v1/versions path that differ only in the bean the JSON
 * is parsed into. The caller picks the one that matches the device its Retrofit base URL points
 * at.
 */
package com.evmedor.ifdive.common;

import com.evmedor.docking_station.bean.DockerVersionBean;
import com.evmedor.docking_station.bean.PeripheralsVersionBean;
import com.evmedor.ifdive.data.box.bean.Version;
import com.evmedor.ifdive.data.upgrade.bean.AcVersion;
import com.evmedor.ifdive.data.upgrade.bean.FirmwareVersion;
import com.evmedor.network.ApiResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * v1/versions of a device: the drone's firmware, the AC unit's or the switch box's versions.
 */
public interface VersionApi {
    /**
     * Read as a bare bean, while the other four expect the ApiResponse envelope.
     */
    @GET("v1/versions")
    Observable<FirmwareVersion> getFirmwareVersion();

    @GET("v1/versions")
    Observable<ApiResponse<AcVersion>> getAcVersion();

    @GET("v1/versions")
    Observable<ApiResponse<Version>> getVersions();

    @GET("v1/versions")
    Observable<ApiResponse<DockerVersionBean>> getDockerVersion();

    @GET("v1/versions")
    Observable<ApiResponse<PeripheralsVersionBean>> getPeripheralsVersion();
}
