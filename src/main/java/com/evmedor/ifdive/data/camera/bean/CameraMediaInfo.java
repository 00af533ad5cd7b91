/*
 * Carries a media file's name, size, width, height and duration. Each is bound to the JSON key of
 * the same name and marked @Expose, so an @Expose-only Gson keeps all five.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：原始媒体文件
 */
public class CameraMediaInfo {

    /**
     * Every field is boxed, so a key missing from the JSON leaves null rather than 0, and callers
     * must null-check before unboxing.
     */
    @Expose
    @SerializedName("duration")
    private Double mDuration;
    @Expose
    @SerializedName("height")
    private Integer mHeight;
    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("size")
    private Long mSize;
    @Expose
    @SerializedName("width")
    private Integer mWidth;


    public Double getDuration() {
        return mDuration;
    }

    public void setDuration(Double duration) {
        this.mDuration = duration;
    }

    public Integer getHeight() {
        return mHeight;
    }

    public void setHeight(Integer height) {
        this.mHeight = height;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public Long getSize() {
        return mSize;
    }

    public void setSize(Long size) {
        this.mSize = size;
    }

    public Integer getWidth() {
        return mWidth;
    }

    public void setWidth(Integer width) {
        this.mWidth = width;
    }
}
