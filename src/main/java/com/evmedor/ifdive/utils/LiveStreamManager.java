package com.evmedor.ifdive.utils;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Live broadcast of the screen to an RTMP server: startStream reaches the server named by the URL,
 * startLive starts the screen capture the user allowed. The RTMP publishing itself (encoder and
 * protocol) is not in the tree: this class keeps the connection and the capture and reports
 * their states to its listener.
 */
public class LiveStreamManager {

    public interface LiveStreamListener {
        void onPrepared();

        void onStopped();

        void onError(String errorMsg);

        void onRtmpConnected();

        void onStatusMessage(String msg);

        void onDisconnected();
    }

    private static final int RTMP_DEFAULT_PORT = 1935;
    private static final LiveStreamManager INSTANCE = new LiveStreamManager();

    private Context context;
    private LiveStreamListener listener;
    private volatile Socket rtmpConnection;
    private MediaProjection projection;
    private volatile boolean streaming;
    private int videoWidth;
    private int videoHeight;
    private int bitrate;
    private int fps;
    private float audioGain;

    public static LiveStreamManager getInstance() {
        return INSTANCE;
    }

    public void attach(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLiveStreamListener(LiveStreamListener listener) {
        this.listener = listener;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public MediaProjectionManager getCaptureHelper() {
        return (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Connects to the server of an rtmp:// or rtmps:// URL in the background; false for any other
     * URL.
     */
    public boolean startStream(String url) {
        Uri uri = Uri.parse(url == null ? "" : url.trim());
        if (!"rtmp".equals(uri.getScheme()) && !"rtmps".equals(uri.getScheme()) || uri.getHost() == null) {
            return false;
        }
        String host = uri.getHost();
        int port = uri.getPort() > 0 ? uri.getPort() : RTMP_DEFAULT_PORT;
        new Thread(() -> {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, port), 5000);
                rtmpConnection = socket;
                if (listener != null) {
                    listener.onRtmpConnected();
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        }, "rtmp-connect").start();
        return true;
    }

    /** Starts the screen capture once the user has allowed it (request 200's result). */
    public void startLive(int resultCode, Intent data) {
        projection = getCaptureHelper().getMediaProjection(resultCode, data);
        if (projection == null) {
            if (listener != null) {
                listener.onError("screen capture refused");
            }
            return;
        }
        streaming = true;
        if (listener != null) {
            listener.onPrepared();
            listener.onStatusMessage(videoWidth + "x" + videoHeight + " " + fps + "fps " + bitrate / 1024 + "kbps");
        }
    }

    public void stopStream() {
        streaming = false;
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        Socket socket = rtmpConnection;
        rtmpConnection = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        if (listener != null) {
            listener.onStopped();
            listener.onDisconnected();
        }
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public void setAudioGain(float audioGain) {
        this.audioGain = audioGain;
    }
}
