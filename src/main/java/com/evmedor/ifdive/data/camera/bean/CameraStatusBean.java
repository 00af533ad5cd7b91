/*
 * Holds one camera status reply parsed by Gson, with @SerializedName mapping JSON keys onto
 * recording, brightness, disk, mode, storage and peripheral fields, and with nested holders for
 * media and nfs storage usage. Boxed fields stay null when the reply lacks their key, while
 * primitive fields fall back to false or zero. The three peripheral lookups scan the same
 * peripheralSta list, and each returns the first entry with one device type, or null.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CameraStatusBean {
    /**
     * Boxed, so getIsRecording returns null rather than false when the reply has no isrecording
     * key, and unboxing that result in a condition throws.
     */
    @Expose
    @SerializedName("isrecording")
    private Boolean mIsRecording;
    /**
     * Kept boxed here, but getRecordingTime turns a missing value into 0.
     */
    @Expose
    @SerializedName("recordingtime")
    private Integer mRecordingTime;
    @Expose
    @SerializedName("brightness")
    private Integer mBrightness;
    /**
     * Boxed like mIsRecording, so isDiskFull hands back null when the key is absent.
     */
    @Expose
    @SerializedName("isdiskfull")
    private Boolean mIsDiskFull;
    @Expose
    @SerializedName("mode")


    private String mMode;




    @Expose
    @SerializedName("media")
    private MediaBean media;

    public MediaBean getMedia() {
        return media;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }


    private NfsBean nfs;

    public NfsBean getNfs() {
        return nfs;
    }

    public void setNfs(NfsBean nfs) {
        this.nfs = nfs;
    }

    @Expose
    @SerializedName("peripheralSta")
    private ArrayList<PeripheralStaT> peripheralSta;


    public ArrayList<PeripheralStaT> getPeripheralSta() {
        return peripheralSta;
    }

    /**
     * Walks peripheralSta in order and returns the first entry whose device type is 7, breaking on
     * that hit so later duplicates are ignored. It returns null when the list is null, empty or
     * has no match. For types [6, 7, 7] it returns the element at index 1.
     */
    public PeripheralStaT getPeripheralStaDVl(){
        PeripheralStaT mpreph = null;
        if(peripheralSta != null){
            for(PeripheralStaT p : peripheralSta){
              if(p.getDevType() == 7){
                  mpreph = p;
                  break;
              }
            }
        }
        return mpreph;
    }

    /**
     * Uses the same first-match scan as getPeripheralStaDVl, but matches device type 8, and gives
     * null when nothing matches or peripheralSta is null.
     */
    public PeripheralStaT getPeripheralStaWaterQuality(){
        PeripheralStaT mpreph = null;
        if(peripheralSta != null){
            for(PeripheralStaT p : peripheralSta){
                if(p.getDevType() == 8){
                    mpreph = p;
                    break;
                }
            }
        }
        return mpreph;
    }

    /**
     * Uses the same scan again, this time for device type 6; an empty list skips the loop and
     * yields null.
     */
    public PeripheralStaT getPeripheralWaterQualitySensorSta(){
        PeripheralStaT pweatherPeripheral = null;
        if(peripheralSta != null){
            for (PeripheralStaT p : peripheralSta){
                if(p.getDevType() == 6){
                    pweatherPeripheral = p;
                    break;
                }
            }
        }
        return pweatherPeripheral;
    }

    public void setPeripheralSta(ArrayList<PeripheralStaT> peripheralSta) {
        this.peripheralSta = peripheralSta;
    }

    @SerializedName("capturing")
    private boolean capturing;

    @SerializedName("compStat")
    private long compStat;

    @SerializedName("picname")
    private String picname;

    //右摇杆
    @SerializedName("rightwheelrole")
    private int rightwheelrole;
    //运行的时间
    @SerializedName("runtime")
    private int runtime;
    @SerializedName("totalruntime")
    private long totalruntime;

    public Integer getBrightness() {
        return mBrightness;
    }

    public long getCompStat() {
        return compStat;
    }

    public Boolean getIsRecording() {
        return mIsRecording;
    }

    public String getPicname() {
        return picname;
    }

    /**
     * Null-checks before unboxing, so an absent recordingtime key reads as 0 instead of throwing,
     * and a caller cannot tell missing from zero.
     */
    public int getRecordingTime() {
        return mRecordingTime == null ? 0 : mRecordingTime;
    }

    public int getRightwheelrole() {
        return rightwheelrole;
    }

    public String getmMode() {
        return mMode;
    }

    public boolean isCapturing() {
        return capturing;
    }

    /**
     * Returns the boxed field unchanged, so the result can be null.
     */
    public Boolean isDiskFull() {
        return mIsDiskFull;
    }

    public void setBrightness(Integer mBrightness) {
        this.mBrightness = mBrightness;
    }

    public void setCapturing(boolean capturing) {
        this.capturing = capturing;
    }

    public void setCompStat(long compStat) {
        this.compStat = compStat;
    }

    public void setIsRecording(Boolean mIsRecording) {
        this.mIsRecording = mIsRecording;
    }



    public void setPicname(String picname) {
        this.picname = picname;
    }

    public void setRecordingTime(Integer mRecordingTime) {
        this.mRecordingTime = mRecordingTime;
    }



    public void setRightwheelrole(int rightwheelrole) {
        this.rightwheelrole = rightwheelrole;
    }

    public void setmMode(String mMode) {
        this.mMode = mMode;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public long getTotalruntime() {
        return totalruntime;
    }

    public void setTotalruntime(long totalruntime) {
        this.totalruntime = totalruntime;
    }

    /**
     * Plain holder for the nfs block whose fields have no annotations, so Gson binds isfull,
     * ismounted and usage by field name.
     */
    public static class NfsBean {

        private boolean isfull;
        private boolean ismounted;
        private UsageBean usage;

        public NfsBean() {
        }

        public UsageBean getUsage() {
            return usage;
        }

        public boolean isIsfull() {
            return isfull;
        }

        public boolean isIsmounted() {
            return ismounted;
        }

        public void setIsfull(boolean isfull) {
            this.isfull = isfull;
        }

        public void setIsmounted(boolean ismounted) {
            this.ismounted = ismounted;
        }

        public void setUsage(UsageBean usage) {
            this.usage = usage;
        }

        /**
         * Holds usage figures bound by the field names all, used, avail and free; nothing here
         * enforces any relation between them.
         */
        public static class UsageBean {
            private long all;
            private long used;
            private long avail;
            private long free;

            public UsageBean() {
            }

            public long getAll() {
                return all;
            }

            public long getAvail() {
                return avail;
            }

            public long getFree() {
                return free;
            }

            public long getUsed() {
                return used;
            }

            public void setAll(long all) {
                this.all = all;
            }

            public void setAvail(long avail) {
                this.avail = avail;
            }

            public void setFree(long free) {
                this.free = free;
            }

            public void setUsed(long used) {
                this.used = used;
            }
        }
    }


    /**
     * Lists every field for logging. media and nfs print as class name plus hash code because
     * MediaBean and NfsBean define no toString.
     */
    @Override
    public String toString() {
        return "CameraStatusBean{" +
                "mIsRecording=" + mIsRecording +
                ", mRecordingTime=" + mRecordingTime +
                ", mBrightness=" + mBrightness +
                ", mIsDiskFull=" + mIsDiskFull +

                ", mMode='" + mMode + '\'' +
                ", media=" + media +
                ", peripheralSta=" + peripheralSta +
                ", nfs=" + nfs +
                ", capturing=" + capturing +
                ", compStat=" + compStat +
                ", picname='" + picname + '\'' +
                ", rightwheelrole=" + rightwheelrole +
                ", runtime=" + runtime +
                ", totalruntime=" + totalruntime +
                '}';
    }

    /**
     * Same shape as NfsBean without isfull. Its nested UsageBean is a separate type from
     * NfsBean.UsageBean, so a usage object cannot move between the two holders.
     */
    public static class MediaBean{
        private boolean ismounted;
        private UsageBean usage;

        public MediaBean() {
        }

        public UsageBean getUsage() {
            return usage;
        }

        public boolean isIsmounted() {
            return ismounted;
        }

        public void setIsmounted(boolean ismounted) {
            this.ismounted = ismounted;
        }

        public void setUsage(UsageBean usage) {
            this.usage = usage;
        }

        public static class UsageBean {
            private long all;
            private long used;
            private long avail;
            private long free;

            public UsageBean() {
            }

            public long getAll() {
                return all;
            }

            public long getAvail() {
                return avail;
            }

            public long getFree() {
                return free;
            }

            public long getUsed() {
                return used;
            }

            public void setAll(long all) {
                this.all = all;
            }

            public void setAvail(long avail) {
                this.avail = avail;
            }

            public void setFree(long free) {
                this.free = free;
            }

            public void setUsed(long used) {
                this.used = used;
            }
        }
    }
}
