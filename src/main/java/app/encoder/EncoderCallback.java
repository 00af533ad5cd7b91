package app.encoder;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * Callbacks that receive the output of an encoder.
 */
public interface EncoderCallback {

  void onFormatChanged(MediaFormat mediaFormat);

  /**
   * bb is only valid during this call; AacEncoder releases it to the codec right after.
   */
  void onBufferReady(ByteBuffer bb, MediaCodec.BufferInfo bufferInfo);
}
