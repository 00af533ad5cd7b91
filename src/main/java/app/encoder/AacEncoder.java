/*
 * Wraps an Android MediaCodec AAC-LC encoder that takes raw PCM byte arrays and hands the encoded
 * output to an EncoderCallback. prepare creates and configures the codec, and start records the
 * time origin for presentation timestamps and starts it. Each inputPCMData call queues one input
 * buffer and then drains all output that is ready at that moment. The codec and bufferInfo are
 * shared by both encode paths, and inputPCMData picks the API 21 buffer accessors or the older
 * buffer arrays by platform level.
 */
package app.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.pedro.encoder.input.audio.GetMicrophoneData;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Basic AAC encoder; the encoded output goes to an {@link EncoderCallback}.
 */

public class AacEncoder implements GetMicrophoneData {

  /**
   * Call order: prepare, then start, then inputPCMData for each buffer, then stop. After stop, prepare must
   * run again.
   */
  private String tag = "AudioEncoder";
  /**
   * Reused for every dequeueOutputBuffer call and overwritten each time, so the callback must use
   * it before it returns.
   */
  private MediaCodec.BufferInfo bufferInfo;
  private MediaCodec codec;
  private EncoderCallback callback;
  /**
   * Microseconds, set by start. Each timestamp is measured from it: a start at 5,000,000 and an
   * input at 5,020,000 give a pts of 20,000.
   */
  private long startTimeUs;
  private String mimeType = "audio/mp4a-latm";

  /**
   * 128 * 1024 = 131072 bits per second.
   */
  private int bitRate = 128 * 1024; //in bps
  private int sampleRate = 44100;
  private boolean stereo = true;
  private boolean started;

  public AacEncoder(EncoderCallback callback) {
    bufferInfo = new MediaCodec.BufferInfo();
    this.callback = callback;
  }

  private void encodeBufferLegacy(byte[] buffer, int i) {
    ByteBuffer[] inputBuffers = codec.getInputBuffers();
    ByteBuffer[] outputBuffers = codec.getOutputBuffers();
    // A timeout of -1 blocks until an input buffer is free.
    int inBufferIndex = codec.dequeueInputBuffer(-1);
    if (inBufferIndex >= 0) {
      ByteBuffer bb = inputBuffers[inBufferIndex];
      ((Buffer) bb).clear();
      bb.put(buffer, 0, i);
      long pts = System.nanoTime() / 1000 - startTimeUs;
      codec.queueInputBuffer(inBufferIndex, 0, i, pts, 0);
    }
    // A timeout of 0 polls without waiting; the loop ends at the first negative result other than
    // a format change.
    for (int outBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0); ; outBufferIndex = codec
        .dequeueOutputBuffer(bufferInfo, 0)) {
      if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        callback.onFormatChanged(codec.getOutputFormat());
      } else if (outBufferIndex >= 0) {
        ByteBuffer bb = outputBuffers[outBufferIndex];
        callback.onBufferReady(bb, bufferInfo);
        // Released only after the callback returns, because the buffer goes back to the codec for
        // reuse.
        codec.releaseOutputBuffer(outBufferIndex, false);
      } else {
        break;
      }
    }
  }

  @RequiresApi(api = 21)
  private void encodeBufferApi21(byte[] buffer, int i) {
    int inBufferIndex = codec.dequeueInputBuffer(-1);
    if (inBufferIndex >= 0) {
      // getInputBuffer hands back a cleared buffer, so no clear call is needed here.
      ByteBuffer bb = codec.getInputBuffer(inBufferIndex);
      bb.put(buffer, 0, i);
      long pts = System.nanoTime() / 1000 - startTimeUs;
      codec.queueInputBuffer(inBufferIndex, 0, i, pts, 0);
    }
    for (int outBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0); ; outBufferIndex = codec
        .dequeueOutputBuffer(bufferInfo, 0)) {
      if (outBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
        callback.onFormatChanged(codec.getOutputFormat());
      } else if (outBufferIndex >= 0) {
        ByteBuffer bb = codec.getOutputBuffer(outBufferIndex);
        callback.onBufferReady(bb, bufferInfo);
        codec.releaseOutputBuffer(outBufferIndex, false);
      } else {
        break;
      }
    }
  }

  @Override
  public void inputPCMData(byte[] buffer, int i) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      encodeBufferApi21(buffer, i);
    } else {
      encodeBufferLegacy(buffer, i);
    }
  }

  public boolean isStarted() {
    return started;
  }

  public boolean prepareDefault() {
    return prepare(bitRate, sampleRate, stereo);
  }

  /**
   * Releases any earlier codec first, then configures a new one without starting it. On failure
   * the codec is left null and false is returned.
   */
  public boolean prepare(int bitRate, int sampleRate, boolean stereo) {
    this.sampleRate = sampleRate;
    releaseCodec();
    try {
      codec = MediaCodec.createEncoderByType(mimeType);
      int channelCount = stereo ? 2 : 1;
      MediaFormat format =
          MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);

      format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
      format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
      format.setInteger(MediaFormat.KEY_AAC_PROFILE,
          MediaCodecInfo.CodecProfileLevel.AACObjectLC);

      codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

      started = false;
      return true;
    } catch (IOException ignored) {
      ignored.printStackTrace();
      releaseCodec();
      return false;
    } catch (IllegalStateException ignored) {
      ignored.printStackTrace();
      releaseCodec();
      return false;
    } catch (IllegalArgumentException ignored) {
      ignored.printStackTrace();
      releaseCodec();
      return false;
    }
  }

  private void releaseCodec() {
    started = false;
    if (codec != null) {
      codec.release();
      codec = null;
    }
  }

  /**
   * Used only by prepareDefault, since prepare overwrites this field with its argument.
   */
  public void setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
  }

  /**
   * Does nothing if prepare has not succeeded, because the codec is null then.
   */
  public void start() {
    if (codec != null) {
      startTimeUs = System.nanoTime() / 1000;
      codec.start();
      started = true;
    }
  }

  public void stop() {
    started = false;
    if (codec != null) {
      codec.stop();
      codec.release();
      codec = null;
    }
  }
}
