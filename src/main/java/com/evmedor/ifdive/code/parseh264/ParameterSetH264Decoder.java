/*
 * Feeds H.264 frames into a platform MediaCodec decoder that renders to a SurfaceHolder's surface.
 * configure must run first: it builds the AVC format with the built-in arrays as csd-0 and csd-1,
 * creates and starts the codec, and sets the flags that onFrame checks. Each frame then goes
 * through decodeFrame, which also saves the SPS and PPS it finds into shared AppConfig fields and
 * copies them into the format once both exist. release stops frame handling and frees the codec.
 */
package com.evmedor.ifdive.code.parseh264;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.SurfaceHolder;

import com.evmedor.ifdive.utils.AppConfig;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ParameterSetH264Decoder implements FrameListener {
    private static final String TAG = "H264Decoder";

    private MediaCodec codec;

    private MediaFormat format;
    private boolean ready = false;
    private boolean started = false;
    /**  sps pps **/
    private byte[] spsBytes = new byte[]{0x00, 0x00, 0x00, 0x01, 0x67, 0x42, 0x00, 0x2A, (byte) 0x96, 0x35, 0x40, (byte) 0xF0, 0x04, 0x4F, (byte) 0xCB, 0x37, 0x01, 0x01, 0x01, 0x02};
    private byte[] ppsBytes = new byte[]{0x00, 0x00, 0x00, 0x01, 0x68, (byte) 0xCE, 0x3C, (byte) 0x80};
    /**
     * Set once both AppConfig parameter sets have been copied into the format; release does not
     * clear it.
     */
    public boolean headerSent = false;

    private void decodeFrame(byte[] frame, int size) {
        if (codec == null) {
            Log.e(TAG, "mediacode is null");
            return;
        }

        // Copies the shared parameter sets into the format only once; newer values placed in
        // AppConfig later are not copied.
        if(!headerSent && AppConfig.keyBytes != null && AppConfig.packetBuffer != null) {
            format.setByteBuffer("csd-0", ByteBuffer.wrap(AppConfig.keyBytes));
            format.setByteBuffer("csd-1", ByteBuffer.wrap(AppConfig.packetBuffer));
            headerSent = true;
        }

        // Runs only while one of the two shared sets is missing, so capturing stops once both are
        // stored.
        if(AppConfig.keyBytes == null || AppConfig.packetBuffer == null) {
            captureParameterSets(frame);
        }

        // A timeout of -1 blocks this thread until an input buffer is free.
        int inIdx = codec.dequeueInputBuffer(-1);
        if(inIdx >= 0) {
            ByteBuffer buffer = codec.getInputBuffer(inIdx);
            if(buffer == null){
                return;
            }
            buffer.clear();
            buffer.put(frame, 0, size);
            // The presentation time is always 0 and no flags are set, so parameter-set frames are
            // queued as ordinary input.
            codec.queueInputBuffer(inIdx, 0, size, 0, 0);
        }

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // A timeout of 0 only polls. The loop renders every output buffer that is ready now and
        // stops at the first negative index, which also covers the try-again and format-change
        // codes.
        int outIdx = codec.dequeueOutputBuffer(info, 0);
        while(outIdx >= 0) {
            codec.releaseOutputBuffer(outIdx, true);
            outIdx = codec.dequeueOutputBuffer(info, 0);
        }
    }

    /**
     * Stores a copy of the whole frame, start code included, so later changes to the caller's
     * array do not reach AppConfig; a later SPS or PPS replaces the stored one only while
     * decodeFrame keeps calling this method.
     */
    private void captureParameterSets(byte[] nalByte) {
        // 确保字节数组长度足够
        if (nalByte == null || nalByte.length < 5) {
            return;
        }
        // Annex B 规范常用的起始码: 0x00000001
        if (nalByte[0] == 0x00
                && nalByte[1] == 0x00
                && nalByte[2] == 0x00
                && nalByte[3] == 0x01) {
            // 第 5 字节的低 5 位是 NAL Unit Type
            int nalType = nalByte[4] & 0x1F;
            // SPS 的 nal_unit_type = 7
            if (nalType == 0x07) {
                byte[] buffer = new byte[nalByte.length];
                System.arraycopy(nalByte, 0, buffer, 0, nalByte.length);
                AppConfig.keyBytes = buffer;
                // PPS 的 nal_unit_type = 8
            } else if (nalType == 0x08) {
                byte[] buffer = new byte[nalByte.length];
                System.arraycopy(nalByte, 0, buffer, 0, nalByte.length);
                AppConfig.packetBuffer = buffer;
            }
        }
    }

    @Override
    public void onFrame(byte[] frameData) {
        // Frames are dropped until configure has started the codec, and again after release.
        if (ready && started && frameData != null) {
            decodeFrame(frameData, frameData.length);
        }
    }

    public void configure(SurfaceHolder holder, int width, int height){
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(spsBytes));
        format.setByteBuffer("csd-1", ByteBuffer.wrap(ppsBytes));

        // If creating the decoder fails, the exception is ignored and codec stays null, so ready
        // and started stay false and onFrame drops every frame.
        if(codec == null) {
            try {
                codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException ignored) {
            }
        }

        if(codec != null) {
            // A null crypto argument and flags of 0 set the codec up as a decoder that renders to
            // the holder's surface.
            codec.configure(format, holder.getSurface(), null, 0);
            codec.start();
            started = true;
            ready = true;
        }
    }

    public void release() {
        ready = false;
        // Guarded by started, so a second release, or a release before configure, does nothing.
        if(started) {
            started = false;
            codec.release();
            codec = null;
        }
    }
}
