/*
 * The code links a UdpH264Receiver to a SurfaceH264Decoder. startDecode creates both and makes the
 * decoder the receiver's frame listener. It configures the decoder on the view's surface now, or
 * when the surface is created, and then starts receiving. stopDecode ends reception and unhooks
 * the surface callback but keeps the decoder; releaseDecoder frees it too. A non-null receiver
 * marks a running session.
 */
package com.evmedor.ifdive.code;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.evmedor.ifdive.code.parseh264.SurfaceH264Decoder;
import com.evmedor.ifdive.code.parseh264.UdpH264Receiver;

/**
 * Shows an RTP/H.264 stream that arrives over UDP on a port (5600 the drone camera, 6000 the
 * docking station camera) on a SurfaceView.
 */
public class H264Code {

    private final int port;
    private UdpH264Receiver receiver;
    private SurfaceH264Decoder decoder;
    private SurfaceView surfaceView;
    private boolean enabled;
    private SurfaceHolder callbackHolder;
    private SurfaceHolder.Callback surfaceCallback;

    public H264Code(Context context, int port) {
        this.port = port;
    }

    /**
     * Decodes onto the view's surface; with enabled false a later startDecode shows nothing.
     */
    public void attachSurface(SurfaceView view, Context context, boolean enabled) {
        this.surfaceView = view;
        this.enabled = enabled;
    }

    public void startDecode() {
        // Returns early if decoding is disabled, no view is attached, or a session is already
        // running.
        if (!enabled || surfaceView == null || receiver != null) {
            return;
        }
        // A decoder left over from a stopped session is released before a new one replaces it.
        if (decoder != null) {
            decoder.release();
        }
        decoder = new SurfaceH264Decoder();
        receiver = new UdpH264Receiver(port);
        receiver.setFrameListener(decoder);
        SurfaceHolder holder = surfaceView.getHolder();
        // If the surface already exists, surfaceCreated will not fire for it, so the decoder is
        // configured now with the view's current size.
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            decoder.configure(holder, surfaceView.getWidth(), surfaceView.getHeight());
        }
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder h) {
                if (decoder != null) {
                    decoder.configure(h, surfaceView.getWidth(), surfaceView.getHeight());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder h) {
                // When the surface is destroyed, the decoder is released but kept in the field,
                // and a later surfaceCreated calls configure on the same object again.
                if (decoder != null) {
                    decoder.release();
                }
            }
        };
        holder.addCallback(surfaceCallback);
        callbackHolder = holder;
        receiver.start();
    }

    public void stopDecode() {
        if (callbackHolder != null && surfaceCallback != null) {
            callbackHolder.removeCallback(surfaceCallback);
        }
        callbackHolder = null;
        surfaceCallback = null;
        if (receiver != null) {
            receiver.stop();
            receiver = null;
        }
    }

    public void releaseDecoder() {
        // Stops reception first, so the receiver no longer feeds the decoder that is about to be
        // released.
        stopDecode();
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }
}
