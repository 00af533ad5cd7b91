/*
 * Models a JSON response for an app version check, in which a success flag, an int code and a
 * message wrap one DataBean holding the release details. Gson fills the fields directly, and no
 * accessor here replaces null. A missing data object therefore leaves getData returning null, and
 * callers must check it before reading. Primitive fields default to false or 0 when their keys are
 * absent.
 */
package com.evmedor.ifdive.data.upgrade.bean;

/***
 * 在线APP版本信息
 *
 */

public class OnlineAPPVersion {

    /**
     * success and code are primitives, so an absent key cannot be told apart from an explicit
     * false or 0.
     */
    private boolean success;
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "OnlineAPPVersion{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Holds the release details. The version appears twice, as the string appVersion and as the
     * int appVersionCode. The forced-update rule likewise appears as the string isMustUpdate and
     * the int mustUpdateVerCode.
     */
    public static class DataBean {

        private String descEN;
        private String appVersion;
        /**
         * This is held as a String rather than a boolean, so any check on it must compare the text
         * the JSON gives.
         */
        private String isMustUpdate;
        private String size;
        private String  descCN;
        private String  url;
        /**
         * Both int codes read as 0 when their keys are absent, so any comparison against them sees
         * 0 rather than a missing value.
         */
        private int     appVersionCode;
        private int     mustUpdateVerCode;
        private String  createdAt;
        private String  updatedAt;

        public String getAppVersion() {
            return appVersion;
        }

        public int getAppVersionCode() {
            return appVersionCode;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescCN() {
            return descCN;
        }

        public String getDescEN() {
            return descEN;
        }

        public String getIsMustUpdate() {
            return isMustUpdate;
        }

        public int getMustUpdateVerCode() {
            return mustUpdateVerCode;
        }

        public String getSize() {
            return size;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getUrl() {
            return url;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppVersionCode(int appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDescCN(String descCN) {
            this.descCN = descCN;
        }

        public void setDescEN(String descEN) {
            this.descEN = descEN;
        }

        public void setIsMustUpdate(String isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public void setMustUpdateVerCode(int mustUpdateVerCode) {
            this.mustUpdateVerCode = mustUpdateVerCode;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Prints every field raw, so text fields that were never filled appear as 'null'.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "descEN='" + descEN + '\'' +
                    ", appVersion='" + appVersion + '\'' +
                    ", isMustUpdate='" + isMustUpdate + '\'' +
                    ", size='" + size + '\'' +
                    ", descCN='" + descCN + '\'' +
                    ", url='" + url + '\'' +
                    ", appVersionCode=" + appVersionCode +
                    ", mustUpdateVerCode=" + mustUpdateVerCode +
                    ", createdAt='" + createdAt + '\'' +
                    ", updatedAt='" + updatedAt + '\'' +
                    '}';
        }
    }
}
