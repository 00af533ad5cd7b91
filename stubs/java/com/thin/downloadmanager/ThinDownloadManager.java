// Stand-in for ThinDownloadManager (com.mani:ThinDownloadManager, not served by Maven Central): downloads files through OkHttp.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ThinDownloadManager {

    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;
    public static final int ERROR_DOWNLOAD_CANCELLED = 1008;

    private static final int DEFAULT_THREAD_POOL_SIZE = 3;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(DEFAULT_THREAD_POOL_SIZE);
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final AtomicInteger sequence = new AtomicInteger();

    /** Queues the download and returns its id. */
    public int add(final DownloadRequest request) {
        final int id = sequence.incrementAndGet();
        request.setDownloadId(id);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(request);
            }
        });
        return id;
    }

    /** Cancels the queued downloads and stops the download threads. */
    public void release() {
        executor.shutdownNow();
    }

    private void download(final DownloadRequest request) {
        String path = request.getDestinationURI() == null ? null : request.getDestinationURI().getPath();
        if (path == null) {
            postFailure(request, ERROR_FILE_ERROR, "no destination");
            return;
        }
        File file = new File(path);
        Request httpRequest = new Request.Builder().url(request.getUri().toString()).build();
        // One OkHttp call is made per request with OkHttp's default settings, and a failed call is
        // reported at once instead of being retried under the request's retry policy as in the
        // library.
        try (Response response = client.newCall(httpRequest).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                postFailure(request, ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response:" + response.code() + " message:" + response.message());
                return;
            }
            File parent = file.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                postFailure(request, ERROR_FILE_ERROR, "cannot create " + parent);
                return;
            }
            final long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (request.isCancelled()) {
                        postFailure(request, ERROR_DOWNLOAD_CANCELLED, "Download cancelled");
                        return;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        postProgress(request, total, done, progress);
                    }
                }
            }
            delivery.post(new Runnable() {
                @Override
                public void run() {
                    if (request.getStatusListener() != null) {
                        request.getStatusListener().onDownloadComplete(request);
                    }
                }
            });
        } catch (IOException e) {
            file.delete();
            postFailure(request, ERROR_HTTP_DATA_ERROR, e.toString());
        }
    }

    private void postProgress(final DownloadRequest request, final long total, final long done, final int progress) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (request.getStatusListener() != null) {
                    request.getStatusListener().onProgress(request, total, done, progress);
                }
            }
        });
    }

    private void postFailure(final DownloadRequest request, final int errorCode, final String errorMessage) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (request.getStatusListener() != null) {
                    request.getStatusListener().onDownloadFailed(request, errorCode, errorMessage);
                }
            }
        });
    }
}
