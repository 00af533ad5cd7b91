/*
 * Holds two nullable Gson-mapped flags, mirror and flip, for JSON.
 */
package app.config;

import com.google.gson.annotations.SerializedName;

/**
 * 翻转配置类
 */
public class FlipConfig {
    @SerializedName("mirror")
    public Boolean mirror;

    @SerializedName("flip")
    public Boolean flip;

}
