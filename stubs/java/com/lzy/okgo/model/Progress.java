// Stand-in for OkGo (com.lzy.net:okgo, not served by Maven Central): the state of one download.
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes a second over the last update. */
    public transient long speed;
    public int status;
    public int priority;
    public long date = System.currentTimeMillis();
    public transient Request<?, ? extends Request> request;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;

    private transient long lastRefreshTime = System.currentTimeMillis();
    private transient long bytesSinceRefresh;

    /** Adds count written bytes to currentSize and updates fraction and speed. */
    public void update(long count) {
        currentSize += count;
        bytesSinceRefresh += count;
        fraction = totalSize > 0 ? currentSize * 1.0f / totalSize : 0;
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime >= 300 || (totalSize > 0 && currentSize >= totalSize)) {
            long interval = Math.max(1, now - lastRefreshTime);
            // This stub uses the plain rate since the last refresh, while the library averages the
            // speed over several recent refreshes.
            speed = bytesSinceRefresh * 1000 / interval;
            lastRefreshTime = now;
            bytesSinceRefresh = 0;
        }
    }

    public Progress copy() {
        Progress p = new Progress();
        p.tag = tag;
        p.url = url;
        p.folder = folder;
        p.filePath = filePath;
        p.fileName = fileName;
        p.fraction = fraction;
        p.totalSize = totalSize;
        p.currentSize = currentSize;
        p.speed = speed;
        p.status = status;
        p.priority = priority;
        p.date = date;
        p.request = request;
        p.extra1 = extra1;
        p.extra2 = extra2;
        p.extra3 = extra3;
        p.exception = exception;
        return p;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Progress && tag != null && tag.equals(((Progress) o).tag);
    }

    @Override
    public int hashCode() {
        return tag != null ? tag.hashCode() : 0;
    }
}
