/*
 * Holds one camera media entry parsed by Gson: a name, a size and a playback flag, plus three
 * nested beans for osd, origin and play details. Fields marked @Expose are kept by a Gson built to
 * require that annotation. The unmarked lists, the level and the nested beans are filled only by a
 * default Gson or through setters. The class and every nested bean implement Serializable, so a
 * whole entry can pass through Java serialization.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：相机媒体文件
 */
public class CameraMedia implements Serializable {
    private int openCvOperateLevel = 0;
    /**
     * The lists are stored and returned by reference, so edits made through a getter change this
     * object. Java serialization also needs the list implementation itself to be Serializable.
     */
    private List<Long> burst_Jpeg_SizeArr;
    private List<String> burst_Jpeg_subName;
    private List<String> JpegAndDng_Name;
    private List<Long> JpegAndDng_SizeArr;
    @Expose
    @SerializedName("name")
    private String mName;
    /**
     * Boxed Long, so an absent size stays null, and unboxing getSize() into a long would then
     * throw NullPointerException.
     */
    @Expose
    @SerializedName("size")
    private Long mSize;
    @Expose
    private boolean isSelected;
    /**
     * Boxed Boolean read from the key canplayback; null means the key was absent, which is not the
     * same as false.
     */
    @Expose
    @SerializedName("canplayback")
    private Boolean mCanplayback;

    public List<Long> getBurst_Jpeg_SizeArr() {
        return burst_Jpeg_SizeArr;
    }

    public void setBurst_Jpeg_SizeArr(List<Long> burst_Jpeg_SizeArr) {
        this.burst_Jpeg_SizeArr = burst_Jpeg_SizeArr;
    }

    public List<String> getBurst_Jpeg_subName() {
        return burst_Jpeg_subName;
    }

    public void setBurst_Jpeg_subName(List<String> burst_Jpeg_subName) {
        this.burst_Jpeg_subName = burst_Jpeg_subName;
    }


    public List<String> getJpegAndDng_Name() {
        return JpegAndDng_Name;
    }

    public void setJpegAndDng_Name(List<String> jpegAndDng_Name) {
        JpegAndDng_Name = jpegAndDng_Name;
    }

    public List<Long> getJpegAndDng_SizeArr() {
        return JpegAndDng_SizeArr;
    }

    public void setJpegAndDng_SizeArr(List<Long> jpegAndDng_SizeArr) {
        JpegAndDng_SizeArr = jpegAndDng_SizeArr;
    }

    public Boolean getCanplayback() {
        return mCanplayback;
    }

    public void setCanplayback(Boolean canplayback) {
        mCanplayback = canplayback;
    }

    public String getName() {
        return mName;
    }

    public int getOpenCvOperateLevel() {
        return openCvOperateLevel;
    }

    public void setOpenCvOperateLevel(int openCvOperateLevel) {
        this.openCvOperateLevel = openCvOperateLevel;
    }

    public Long getSize() {
        return mSize;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setSize(Long size) {
        this.mSize = size;
    }

    public void setOsd(OsdBean osd) {
        this.osd = osd;
    }

    public void setOrigin(OriginBean origin) {
        this.origin = origin;
    }

    public void setPlay(PlayBean play) {
        this.play = play;
    }

    public OsdBean getOsd() {
        return osd;
    }

    public OriginBean getOrigin() {
        return origin;
    }

    public PlayBean getPlay() {
        return play;
    }

    private OsdBean osd;
    private OriginBean origin;
    private PlayBean play;

    /**
     * Both fields are primitives, so a stat or size missing from the JSON reads as 0.
     */
    public static class OsdBean implements Serializable {
        /**
         * stat : 0
         * size : 52371543
         */

        private int stat;
        private long size;

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }
    }

    public static class PlayBean implements Serializable {
        /**
         * stat : 0
         */

        private int stat;

        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }
    }

    public static class OriginBean implements Serializable {
        @Expose
        @SerializedName("id")
        private String id;
        private int stat;
        private int width;
        private int height;
        private double duration;
        private boolean withOsd;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getBr() {
            return br;
        }

        public void setBr(int br) {
            this.br = br;
        }

        /**
         * Where a field is declared has no effect on Gson, which maps br, multi and fps like the
         * fields above.
         */
        private int br;

        public int getMulti() {
            return multi;
        }

        public void setMulti(int multi) {
            this.multi = multi;
        }

        private int multi;


        public int getStat() {
            return stat;
        }

        public void setStat(int stat) {
            this.stat = stat;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getDuration() {
            return duration;
        }

        public void setDuration(double duration) {
            this.duration = duration;
        }

        public boolean isWithOsd() {
            return withOsd;
        }

        public void setWithOsd(boolean withOsd) {
            this.withOsd = withOsd;
        }

        private int fps;

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

    }
}
