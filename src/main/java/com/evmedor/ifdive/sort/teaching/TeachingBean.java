/*
 * Holds the Gson-parsed response of the teaching request: a status code, a message and a DataBean.
 * The SerializedName annotations tie each field to its JSON key, so the Java names can differ from
 * the keys. TeachingActivity reads only getData and the mini, m2 and p100 values from it.
 */
package com.evmedor.ifdive.sort.teaching;

import com.google.gson.annotations.SerializedName;

public class TeachingBean {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the JSON has no data key or it is null; TeachingActivity stops there in that case.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "TeachingBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * TeachingActivity passes the mini value and either the m2 or the p100 value to
     * WebviewFragment.setUrl.
     */
    public static class DataBean {

        @SerializedName("m2")
        private String m2Title;
        @SerializedName("p100")
        private String p100Title;
        @SerializedName("dory")
        private String doryTitle;
        @SerializedName("mini")
        private String miniTitle;

        public String getDoryTitle() {
            return doryTitle;
        }

        public String getM2Title() {
            return m2Title;
        }

        public String getMiniTitle() {
            return miniTitle;
        }

        public String getP100Title() {
            return p100Title;
        }

        public void setDoryTitle(String dory) {
            this.doryTitle = dory;
        }

        public void setM2Title(String m2) {
            this.m2Title = m2;
        }

        public void setMiniTitle(String mini) {
            this.miniTitle = mini;
        }

        public void setP100Title(String p100) {
            this.p100Title = p100;
        }

        /**
         * Used by the outer toString when the whole response is printed.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "m2='" + m2Title + '\'' +
                    ", p100='" + p100Title + '\'' +
                    ", dory='" + doryTitle + '\'' +
                    ", mini='" + miniTitle + '\'' +
                    '}';
        }
    }
}
