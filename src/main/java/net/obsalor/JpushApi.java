/*
 * Declares the Retrofit endpoints for binding a device for push, listing unread messages, marking
 * a message read and requesting a push. Each returns an RxJava Observable, so no request is made
 * until it is subscribed; query parameters are taken from the caller's maps.
 */
package net.obsalor;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import com.evmedor.network.ApiResponse;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface JpushApi {

    @POST("v2/jpush/bind")
    Observable<ApiResponse<Void>> bindJpush(@Body RequestBody requestBody);

    @GET("v2/jpush/unread-list")
    Observable<UnreadListResponse> listUnread(@QueryMap Map<String, Object> map);

    @GET("v2/jpush/read-msg")
    Observable<ApiResponse<Void>> readMessage(@QueryMap Map<String, Object> map);

    /** Asks the server to push the named message (message_name) to the device (uuid). */
    @POST("v2/jpush/push-msg")
    Observable<ApiResponse<Void>> post(@Body Map<String, Object> map);
}
