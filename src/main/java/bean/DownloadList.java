/*
 * Wraps the JSON array under key "list" as DownloadItem objects. Gson leaves items null when that
 * key is missing, so callers must check it before iterating.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Description  :下载列表的数据bean
 */

public class DownloadList implements Serializable{
    @SerializedName("list")
    private List<DownloadItem> items;

    public List<DownloadItem> getItems() {
        return items;
    }

    public void setItems(List<DownloadItem> items) {
        this.items = items;
    }
}
