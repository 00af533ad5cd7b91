package com.evmedor.ifdive.homenew.sidebarsetting.watermark.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The custom OSD (watermark) state in the camera params.
 */
public class SetWaterMarkInfo {
    @SerializedName("isOpen")
    private boolean isOpen;

    public boolean getIsOpen() {
        return isOpen;
    }
}
