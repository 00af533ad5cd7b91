/*
 * Describes stream settings as two nested beans, snap and video, each holding a res string and an
 * int br. The outer fields carry @SerializedName and @Expose. The inner res and br fields carry
 * neither, so Gson maps them by field name under its default naming, and an @Expose-only Gson
 * leaves them unset.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 描述：流参数
 * <p>
 * 流参数 {"streamParam":{"snap":{"res":"1280x720","br":200},"video":{"res":"1280x720","br":500}}}
 */
public class CameraParamStreamParam {

    @SerializedName("snap")
    @Expose
    private SnapBean snap;
    @SerializedName("video")
    @Expose
    private VideoBean video;

    public SnapBean getSnap() {
        return snap;
    }

    public void setSnap(SnapBean snap) {
        this.snap = snap;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    /**
     * Nests each bean's own toString; with the class comment's values it prints
     * CameraParamStreamParam{snap=SnapBean{res='1280x720', br=200},
     * video=VideoBean{res='1280x720', br=500}}, and a missing bean prints as null.
     */
    @Override
    public String toString() {
        return "CameraParamStreamParam{" +
                "snap=" + snap +
                ", video=" + video +
                '}';
    }

    /**
     * SnapBean and VideoBean have identical fields but remain separate types, so each getter above
     * is typed to its own stream.
     */
    public static class SnapBean {
        /**
         * res : 1280x720
         * br : 200
         */

        private String res;
        private int br;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public int getBr() {
            return br;
        }

        public void setBr(int br) {
            this.br = br;
        }

        @Override
        public String toString() {
            return "SnapBean{" +
                    "res='" + res + '\'' +
                    ", br=" + br +
                    '}';
        }
    }

    public static class VideoBean {
        /**
         * res : 1280x720
         * br : 500
         */

        private String res;
        private int br;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }

        public int getBr() {
            return br;
        }

        public void setBr(int br) {
            this.br = br;
        }

        @Override
        public String toString() {
            return "VideoBean{" +
                    "res='" + res + '\'' +
                    ", br=" + br +
                    '}';
        }
    }
}
