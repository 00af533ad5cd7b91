package com.evmedor.ifdive.sort.galleryFrag.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of v1/medias/rename/{name}: the new name of the media file.
 */
public class Rename {
    @SerializedName("name")
    private String name;

    public Rename(String name) {
        this.name = name;
    }
}
