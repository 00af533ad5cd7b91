/*
 * Holds a ship camera status object mapped through Gson keys and is also Serializable for Java
 * serialization. Primitive fields read as 0 or false when their key is missing, while batRemain
 * stays null. toString covers the first seven fields and leaves out homeStatus and taskStatusCode.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShipCameraStatus implements Serializable {
    @SerializedName("roller_status")
    private int rollerStatus;
    @SerializedName("led_status")
    private boolean ledStatus;
    @SerializedName("alarm_status")
    private boolean alarmStatus;
    /**
     * task_status and taskstatus are separate keys, one boolean and one int, told apart only by
     * the underscore.
     */
    @SerializedName("task_status")
    private boolean taskStatus;
    @SerializedName("is_recording")
    private boolean recording;
    /**
     * The key is recordingtime, with no underscore, unlike is_recording.
     */
    @SerializedName("recordingtime")
    private int recordingTime;
    /**
     * getBatRemain returns this list itself, or null if the key was missing.
     */
    @SerializedName("bat_remain")
    private List<Integer> batRemain;
    @SerializedName("homesta")
    private boolean homeStatus;
    @SerializedName("taskstatus")
    private int taskStatusCode;

    public List<Integer> getBatRemain() {
        return batRemain;
    }

    public int getRecordingTime() {
        return recordingTime;
    }

    public int getRollerStatus() {
        return rollerStatus;
    }

    public int getTaskStatusCode() {
        return taskStatusCode;
    }

    public boolean getAlarmStatus() {
        return alarmStatus;
    }

    public boolean getHomeStatus() {
        return homeStatus;
    }

    public boolean getRecording() {
        return recording;
    }

    public boolean getLedStatus() {
        return ledStatus;
    }

    public boolean getTaskStatus() {
        return taskStatus;
    }

    public void setAlarmStatus(boolean alarmStatus) {
        this.alarmStatus = alarmStatus;
    }

    /**
     * Stores the caller's list without copying it.
     */
    public void setBatRemain(List<Integer> batRemain) {
        this.batRemain = batRemain;
    }

    public void setHomeStatus(boolean homeStatus) {
        this.homeStatus = homeStatus;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public void setLedStatus(boolean ledStatus) {
        this.ledStatus = ledStatus;
    }

    public void setRecordingTime(int recordingTime) {
        this.recordingTime = recordingTime;
    }

    public void setRollerStatus(int rollerStatus) {
        this.rollerStatus = rollerStatus;
    }

    /**
     * Labels follow the Java field names except isRecording and recordingtime, and the class label
     * carries a Bean suffix.
     */
    @Override
    public String toString() {
        return "ShipCameraStatusBean{" +
                "rollerStatus=" + rollerStatus +
                ", ledStatus=" + ledStatus +
                ", alarmStatus=" + alarmStatus +
                ", taskStatus=" + taskStatus +
                ", isRecording=" + recording +
                ", recordingtime=" + recordingTime +
                ", batRemain=" + batRemain +
                '}';
    }

    public void setTaskStatus(boolean taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskStatusCode(int taskStatusCode) {
        this.taskStatusCode = taskStatusCode;
    }
}
