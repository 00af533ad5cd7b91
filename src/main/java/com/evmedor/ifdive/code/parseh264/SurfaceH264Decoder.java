/*
 * Feeds H.264 NAL units into a platform MediaCodec decoder that renders to a SurfaceHolder,
 * without built-in parameter sets. configure builds a 1920x1080 AVC format and starts the codec on
 * the holder's surface, stopping it first if it is already running. Until headerSent is set,
 * decodeFrame discards every frame that is not an SPS or PPS. The first such frame is queued with
 * the codec-config flag and marks the header as sent, and every later frame, including a following
 * parameter set, is queued as plain input. Each decode step then drains and renders whatever
 * output is ready.
 */
package com.evmedor.ifdive.code.parseh264;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;
import android.util.Range;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

public class SurfaceH264Decoder implements FrameListener {
    private static final String TAG = "H264Decoder";

    /**
     * Kept so configure can take the surface from it.
     */
    private SurfaceHolder holder;
    private MediaCodec codec;

    private MediaFormat format;
    private boolean ready = false;
    private boolean started = false;
    /**
     * Public, and never reset by release or configure; while it is false, only parameter sets get
     * through.
     */
    public boolean headerSent = false;

    private void decodeFrame(byte[] frame, int size) {
        // Any exception from the codec calls is printed and ignored, so one bad frame does not
        // stop later calls.
        try{
            if(codec == null){
                Log.e(TAG, "mediacode is null");
                return;
            }

            if(!headerSent){
                // Until a parameter set arrives, every other frame is dropped.
                if(!isParameterSet(frame)) {
                    return;
                }

                //数据打头发送参数
                int inIdx = codec.dequeueInputBuffer(-1);
                if (inIdx >= 0) {
                    ByteBuffer buffer = codec.getInputBuffer(inIdx);
                    if (buffer == null) {
                        return;
                    }
                    buffer.clear();
                    buffer.put(frame, 0, size);
                    // BUFFER_FLAG_CODEC_CONFIG marks this buffer as codec setup data rather than a
                    // picture.
                    codec.queueInputBuffer(inIdx, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                }

                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                int outIdx = codec.dequeueOutputBuffer(info, 0);
                while (outIdx >= 0) {
                    codec.releaseOutputBuffer(outIdx, true);
                    outIdx = codec.dequeueOutputBuffer(info, 0);
                }
                // Returning here keeps the parameter-set frame from being queued a second time by
                // the code below.
                headerSent = true;
                return;
            }

            // Same steps as the config path but with flags 0; the -1 timeout blocks until a buffer
            // is free.
            int inIdx = codec.dequeueInputBuffer(-1);
            if(inIdx >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(inIdx);
                if(buffer == null){
                    return;
                }
                buffer.clear();
                buffer.put(frame, 0, size);
                codec.queueInputBuffer(inIdx, 0, size, 0, 0);
            }

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outIdx = codec.dequeueOutputBuffer(info, 0);
            while(outIdx >= 0) {
                codec.releaseOutputBuffer(outIdx, true);
                outIdx = codec.dequeueOutputBuffer(info, 0);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns {width, height} clamped to the AVC width and height ranges of the first matching
     * codec found; if none matches, the input pair is returned unchanged.
     */
    private int[] findSupportedSize(int width, int height){
        int[] nSize = new int[]{width, height};
        int nCount = MediaCodecList.getCodecCount();
        for(int i = 0; i < nCount; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            new StringBuilder().append("codecInfo:").append(codecInfo.getName());
            // Only encoder entries are examined; other codecs are skipped.
            if(!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();
            for(int k = 0; k < types.length; k++){
                MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(types[k]);
                new StringBuilder().append("types:").append(types[k]);
                // Any type string containing video/avc matches; a codec with no video capabilities
                // for that type is passed over and the search continues.
                if(types[k].contains("video/avc")) {
                    MediaCodecInfo.VideoCapabilities videoCapabilities = capabilities.getVideoCapabilities();
                    if(videoCapabilities == null) {
                        continue;
                    }
                    new StringBuilder().append("types:").append(types[k]);
                    new StringBuilder()
                            .append(videoCapabilities.getSupportedHeights())
                            .append("===").append(videoCapabilities.getSupportedWidths());
                    Range<Integer> widthRange = videoCapabilities.getSupportedWidths();
                    // Clamps into the supported range: with a range of 16..1920, a width of 4000
                    // becomes 1920. Heights are handled the same way.
                    if(width < widthRange.getLower()) {
                        width = widthRange.getLower();
                    }
                    else if(width > widthRange.getUpper()) {
                        width = widthRange.getUpper();
                    }
                    Range<Integer> heightRange = videoCapabilities.getSupportedHeights();
                    if(height < heightRange.getLower()) {
                        height = heightRange.getLower();
                    }
                    else if(height > heightRange.getUpper()) {
                        height = heightRange.getUpper();
                    }
                    nSize[0] = width;
                    nSize[1] = height;
                    return nSize;
                }
            }
        }
        return nSize;
    }

    /**
     * 是否为sps或者pps
     *
     * @param nalByte nal
     * @return ret
     */
    private boolean isParameterSet(byte[] nalByte) {
        // 确保字节数组长度足够
        if (nalByte == null || nalByte.length < 5) {
            return false;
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
                // For example, a header byte of 0x67 gives 0x67 & 0x1F = 7.
                return true;
                // PPS 的 nal_unit_type = 8
            } else if (nalType == 0x08) {
                return true;
            }
        }
        // A 3-byte start code returns false, as does any other NAL type, such as 0x65, whose low
        // five bits give 5.
        return false;
    }

    @Override
    public void onFrame(byte[] frameData) {
        // Frames are dropped unless configure has started the codec and release has not run since.
        if (ready && started && frameData != null) {
            decodeFrame(frameData, frameData.length);
        }
    }

    public void configure(SurfaceHolder holder, int width, int height){
        int[] nSize = findSupportedSize(width, height);
        this.holder = holder;
        new StringBuilder().append("width:").append(nSize[0]).append("===height:").append(nSize[1]);
        // The format has no csd buffers, so the parameter sets must arrive in the stream, where
        // decodeFrame queues the first one as codec config.
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        if(codec == null) {
            try {
                codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            } catch (IOException ignored) {
            }
        }

        if(codec != null) {
            // A codec started by an earlier configure is stopped first, because MediaCodec accepts
            // configure only in the stopped state; this also lets the surface change between
            // calls.
            if(started) {
                codec.stop();
                started = false;
            }
            codec.configure(format, this.holder.getSurface(), null, 0);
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
