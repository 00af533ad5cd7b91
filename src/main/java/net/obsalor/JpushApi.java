package net.obsalor;

import io.reactivex.b0_2;

import java.util.Map;

import okhttp3.RequestBody;

import api.ApiResponse;
import http.Body;
import http.Get;
import http.Post;
import http.QueryMap;

/**
 * Calls under v2/jpush. listUnread returns its own response type instead of ApiResponse.
 */
public interface JpushApi {

    @Post("v2/jpush/bind")
    b0_2<ApiResponse<Void>> bindJpush(@Body RequestBody requestBody);

    @Get("v2/jpush/unread-list")
    b0_2<UnreadListResponse> listUnread(@QueryMap Map<String, Object> map);

    @Get("v2/jpush/read-msg")
    b0_2<ApiResponse<Void>> readMessage(@QueryMap Map<String, Object> map);
}
