package app.status;

import com.evmedor.ifdive.data.ac.bean.AcStatus;
import com.evmedor.ifdive.data.ac.bean.HasWarned;

import api.ApiResponse;

import nullness.NotNull;

import http.Body;
import http.GET;
import http.POST;

import retrofit2.Call;

public interface AcStatusApi
{
    /**
     * Returns a Retrofit call, so nothing is sent until it runs.
     */
    @POST("/v1/status/haswarned")
    @NotNull
    Call<ApiResponse<HasWarned>> postHasWarned(@Body @NotNull HasWarned hasWarned);

    @GET("/v1/status")
    @NotNull
    Call<ApiResponse<AcStatus>> getStatus();
}
