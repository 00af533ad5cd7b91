package com.evmedor.ifdive.usbl;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The OSM tile server: one PNG a tile.
 */
public interface TileApi {
    @GET("{z}/{x}/{y}.png")
    Call<ResponseBody> getTile(@Path("z") int zoom, @Path("x") int x, @Path("y") int y);
}
