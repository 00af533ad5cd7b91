/*
 * Describes one entry of a download list, which Gson maps from JSON keys of the same names: an id,
 * display text, a size kept as a string, an integer status and an integer progress. Being
 * Serializable, it can travel through Java serialization inside a DownloadList.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DownloadItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;
    /**
     * The size is kept as text, so no arithmetic is done on it in this class.
     */
    @SerializedName("zipSize")
    private String zipSize;
    /**
     * Status and progress are plain ints with no range check in this class, and absent keys leave
     * them at 0.
     */
    @SerializedName("downloadStatus")
    private int downloadStatus;
    @SerializedName("progress")
    private int progress;

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public String getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public String getText() {
        return text;
    }

    public String getZipSize() {
        return zipSize;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setZipSize(String zipSize) {
        this.zipSize = zipSize;
    }
}
