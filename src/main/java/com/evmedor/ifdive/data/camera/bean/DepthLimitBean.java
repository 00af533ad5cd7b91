/*
 * Bundles a depth limit, the list of values it is limited by and an error code, which
 * @SerializedName binds to the limit, limitBy and errCode keys.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepthLimitBean {

    /**
     * Boxed, so a reply without limit leaves null rather than 0.
     */
    @SerializedName("limit")
    private Integer limit;
    @SerializedName("errCode")
    private String errCode;
    @SerializedName("limitBy")
    private List<Long> limitBy;

    /**
     * Takes its arguments in the order limit, limitBy, errCode, and stores the given list
     * reference without copying, so later changes to the caller's list show through getLimitBy.
     */
    public DepthLimitBean(Integer limit, List<Long> limitBy, String errCode) {
        this.limit = limit;
        this.limitBy = limitBy;
        this.errCode = errCode;
    }

    public String getErrCode() {
        return errCode;
    }

    public Integer getLimit() {
        return limit;
    }

    public List<Long> getLimitBy() {
        return limitBy;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setLimitBy(List<Long> limitBy) {
        this.limitBy = limitBy;
    }

    @Override
    public String toString() {
        // Prints the list with its own toString, for example limitBy=[1, 2], and quotes errCode.
        return "DepthLimitBean{" + "limit=" + limit + ", limitBy=" + limitBy + ", errCode='" + errCode + '\'' + '}';
    }
}
