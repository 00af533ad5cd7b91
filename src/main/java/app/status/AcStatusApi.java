/*
 * Retrofit endpoints for the status service: one posts a has-warned record and one fetches the
 * current status, each wrapped in ApiResponse.
 */
package app.status;

import com.evmedor.ifdive.data.ac.bean.AcStatus;
import com.evmedor.ifdive.data.ac.bean.HasWarned;

import com.evmedor.network.ApiResponse;

import android.support.annotation.NonNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import retrofit2.Call;

public interface AcStatusApi
{
    @POST("/v1/status/haswarned")
    @NonNull
    Call<ApiResponse<HasWarned>> postHasWarned(@Body @NonNull HasWarned hasWarned);

    @GET("/v1/status")
    @NonNull
    Call<ApiResponse<AcStatus>> getStatus();
}
