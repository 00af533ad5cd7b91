/*
 * Declares four Retrofit endpoints of the ship-survey service: a streamed database download, a
 * multipart database upload, a JSON upload of one survey and a batch delete. Call results must be
 * executed or enqueued by the caller, while Observable results run only once subscribed.
 */
package com.evmedor.ifdive.sort.shipinspection;

import com.evmedor.ifdive.sort.shipinspection.model.DeleteModel;
import com.evmedor.ifdive.sort.shipinspection.model.ShipSurve;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;

import com.evmedor.network.ApiResponse;

public interface ShipInspectionApi {

    @GET("v1/shipsurvey/db")
    @Streaming
    Call<ResponseBody> downloadDatabase();

    @Multipart
    @POST("v1/shipsurvey/db")
    Observable<Response<Void>> uploadDatabase(@Part MultipartBody.Part part);


    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/shipsurvey")
    Observable<ApiResponse<ResponseBody>> uploadShipSurvey(@Body ShipSurve task);

    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("v1/batchdelete")
    Call<Void> deleteBatch(@Body DeleteModel task);
}
