/*
 * Maps a storage report whose media object holds the all and avail values into a nested MediaBean,
 * through Gson reflection.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CameraMediaSd implements Serializable {

    /**
     * media : {"all":29812306432,"avail":28711836672}
     */

    @SerializedName("media")
    private MediaBean media;

    /**
     * Long is needed because values such as 29812306432 exceed the int range; an absent key leaves
     * null.
     */
    public static class MediaBean implements Serializable {
        /**
         * all : 29812306432
         * avail : 28711836672
         */

        @SerializedName("all")
        private Long all;
        @SerializedName("avail")
        private Long avail;
    }
}
