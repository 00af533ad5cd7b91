package com.evmedor.ifdive.data.box.bean;

import com.google.gson.annotations.SerializedName;

/**
 * v1/versions of the switch box or control box: the versions of its hardware service and of the
 * ROV software it carries.
 */
public class Version {

    @SerializedName("hwservice")
    private String hwservice;

    @SerializedName("rov")
    private String rov;

    public String getHwservice() {
        return hwservice;
    }

    public String getRov() {
        return rov;
    }

    @Override
    public String toString() {
        return "Version{hwservice='" + hwservice + "', rov='" + rov + "'}";
    }
}
