package com.evmedor.ifdive.utils;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Process;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Timer;
import java.util.TimerTask;

import handler.NetSpeedHolder;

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
    private int connectGeneration;
    private MediaProjection projection;
    private volatile boolean streaming;
    private int videoWidth;
    private int videoHeight;
    private int bitrate;
    private int fps;
    private float audioGain;
    private Timer speedTimer;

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

    /** The connection to the RTMP server, null while there is none. */
    public Socket getRtmpConnection() {
        return rtmpConnection;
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
        final int generation;
        synchronized (this) {
            generation = ++connectGeneration;
        }
        new Thread(() -> {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(host, port), 5000);
                Socket previous;
                synchronized (LiveStreamManager.this) {
                    if (generation != connectGeneration) {
                        closeQuietly(socket);
                        return;
                    }
                    previous = rtmpConnection;
                    rtmpConnection = socket;
                }
                closeQuietly(previous);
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
        startSpeedMeter();
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void stopStream() {
        streaming = false;
        if (speedTimer != null) {
            speedTimer.cancel();
            speedTimer = null;
        }
        NetSpeedHolder.speed = null;
        if (projection != null) {
            projection.stop();
            projection = null;
        }
        Socket socket;
        synchronized (this) {
            connectGeneration++;
            socket = rtmpConnection;
            rtmpConnection = null;
        }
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

    /**
     * Once a second while streaming, the app's upload of the last second goes to NetSpeedHolder
     * for the live badge; nothing is shown where the platform does not count traffic.
     */
    private void startSpeedMeter() {
        final int uid = Process.myUid();
        if (speedTimer != null) {
            speedTimer.cancel();
        }
        speedTimer = new Timer("live-net-speed", true);
        speedTimer.scheduleAtFixedRate(new TimerTask() {
            private long lastTxBytes = TrafficStats.getUidTxBytes(uid);

            @Override
            public void run() {
                long txBytes = TrafficStats.getUidTxBytes(uid);
                if (txBytes >= 0 && lastTxBytes >= 0) {
                    NetSpeedHolder.speed = (txBytes - lastTxBytes) / 1024 + "KB/s";
                }
                lastTxBytes = txBytes;
            }
        }, 1000, 1000);
    }

    private static void closeQuietly(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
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
