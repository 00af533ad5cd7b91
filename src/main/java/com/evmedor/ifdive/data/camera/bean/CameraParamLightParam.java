/*
 * Gson writes the integer list under the key param; the class offers only a setter.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of v1/lamp/param: the lamp parameters.
 */
public class CameraParamLightParam {
    @SerializedName("param")
    private List<Integer> param;

    public void setParam(List<Integer> param) {
        this.param = param;
    }
}
