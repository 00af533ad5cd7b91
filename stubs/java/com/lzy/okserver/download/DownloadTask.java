// Stand-in for OkServer (com.lzy.net:okserver, not served by Maven Central): one resumable download, fetched through OkGo and OkHttp.
package com.lzy.okserver.download;

import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    public Progress progress;
    public final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    /**
     * In this stub the priority is only stored, and the pool runs queued tasks first in, first
     * out, whereas OkServer's pool orders its queue by this priority.
     */
    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Records the task so that DownloadManager lists it. */
    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.tag);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download unless it is waiting or running already; a finished file is reported at once. */
    public void start() {
        // This stub starts a task even when save was never called, unlike OkServer, whose start
        // throws IllegalStateException unless the task was saved first.
        if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
            return;
        }
        if (progress.status == Progress.FINISH && progress.filePath != null && new File(progress.filePath).exists()) {
            postOnFinish(new File(progress.filePath));
            return;
        }
        progress.status = Progress.WAITING;
        progress.exception = null;
        postOnStart();
        OkDownload.getInstance().getThreadPool().execute(this);
    }

    /** Downloads again from the first byte. */
    public void restart() {
        pause();
        deleteFile();
        progress.status = Progress.NONE;
        progress.currentSize = 0;
        progress.fraction = 0;
        progress.speed = 0;
        DownloadManager.getInstance().replace(progress);
        start();
    }

    public void pause() {
        if (progress.status == Progress.WAITING) {
            OkDownload.getInstance().getThreadPool().remove(this);
            progress.status = Progress.PAUSE;
            postOnProgress();
        } else if (progress.status == Progress.LOADING) {
            // The running download sees the status and stops after its current write.
            progress.status = Progress.PAUSE;
            progress.speed = 0;
        }
    }

    public void remove() {
        remove(false);
    }

    /** Stops the download and forgets it, deleting the file when isDeleteFile is set. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        if (isDeleteFile) {
            deleteFile();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        postOnRemove();
        return task;
    }

    private void deleteFile() {
        if (progress.filePath != null) {
            new File(progress.filePath).delete();
        }
    }

    @Override
    public void run() {
        if (progress.status != Progress.WAITING) {
            return;
        }
        progress.status = Progress.LOADING;
        if (progress.request == null) {
            postOnError(new IOException("the task has no request"));
            return;
        }
        if (TextUtils.isEmpty(progress.fileName)) {
            String url = progress.url;
            progress.fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        File folder = new File(progress.folder);
        if (!folder.exists() && !folder.mkdirs()) {
            postOnError(new IOException("cannot create " + folder));
            return;
        }
        File file = new File(folder, progress.fileName);
        progress.filePath = file.getPath();
        long startPosition = file.exists() ? Math.min(progress.currentSize, file.length()) : 0;
        progress.currentSize = startPosition;
        Response response = null;
        try {
            progress.request.headers("Range", "bytes=" + startPosition + "-");
            response = progress.request.execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (response.code() != 206) {
                // The server sent the whole file.
                startPosition = 0;
                progress.currentSize = 0;
            }
            if (progress.totalSize <= 0 && body.contentLength() >= 0) {
                progress.totalSize = startPosition + body.contentLength();
            }
            DownloadManager.getInstance().replace(progress);
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(startPosition);
                out.seek(startPosition);
                int read;
                while (progress.status == Progress.LOADING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.update(read);
                    postOnProgress();
                }
            }
            if (progress.status == Progress.PAUSE) {
                DownloadManager.getInstance().replace(progress);
                postOnProgress();
                return;
            }
            progress.status = Progress.FINISH;
            progress.fraction = 1.0f;
            progress.totalSize = progress.currentSize;
            DownloadManager.getInstance().replace(progress);
            postOnFinish(file);
        } catch (IOException e) {
            postOnError(e);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private ArrayList<DownloadListener> listenerList() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }

    private void postOnStart() {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onStart(progress);
                }
            }
        });
    }

    private void postOnProgress() {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                }
            }
        });
    }

    private void postOnError(Throwable throwable) {
        progress.status = Progress.ERROR;
        progress.speed = 0;
        progress.exception = throwable;
        DownloadManager.getInstance().replace(progress);
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                    listener.onError(progress);
                }
            }
        });
    }

    private void postOnFinish(final File file) {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            }
        });
    }

    private void postOnRemove() {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listenerList()) {
                    listener.onRemove(progress);
                }
                synchronized (listeners) {
                    listeners.clear();
                }
            }
        });
    }
}
