/*
 * Holds a camera status record that Gson fills from the JSON keys "sys", "controlrole",
 * "is_recording", "recordingtime" and "media", with storage figures in the nested MediaBean. Gson
 * writes the private fields directly through their SerializedName keys, so the Java field names
 * can differ from the wire names. The getters and setters only read and write those fields.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class CameraStatusBean2 {
    @SerializedName("sys")
    private int system;
    @SerializedName("controlrole")
    private boolean controlRole;
    @SerializedName("is_recording")
    private boolean recording;
    /**
     * This is a plain int with no unit conversion here. If the key is missing, the value stays 0.
     */
    @SerializedName("recordingtime")
    private int recordingTime;
    /**
     * Stays null when the JSON has no "media" object, so callers must check it before reading the
     * totals.
     */
    @SerializedName("media")
    private MediaBean media;


    public MediaBean getMedia() {
        return media;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public int getSystem() {
        return system;
    }

    public boolean isControlRole() {
        return controlRole;
    }

    public boolean isRecording() {
        return recording;
    }


    public void setControlRole(boolean controlRole) {
        this.controlRole = controlRole;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setMedia(MediaBean media) {
        this.media = media;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    /**
     * Most labels use the JSON keys, but recording prints as "isRecording". The text names the
     * class "CameraStatusBean" rather than its real name.
     */
    @Override
    public String toString() {
        return "CameraStatusBean{" +
                "sys=" + system +
                ", controlrole=" + controlRole +
                ", isRecording=" + recording +
                ", recordingtime=" + recordingTime +
                ", media=" + media +
                '}';
    }

    /**
     * Storage figures from the "media" object. They are stored as long so values above
     * Integer.MAX_VALUE still fit.
     */
    public static class MediaBean {
        @SerializedName("all")
        private long total;
        @SerializedName("avail")
        private long available;

        public long getTotal() {
            return total;
        }

        public long getAvailable() {
            return available;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public void setAvailable(long available) {
            this.available = available;
        }

        /**
         * Prints the JSON key names "all" and "avail" rather than the field names.
         */
        @Override
        public String toString() {
            return "MediaBean{" +
                    "all=" + total +
                    ", avail=" + available +
                    '}';
        }
    }
}
