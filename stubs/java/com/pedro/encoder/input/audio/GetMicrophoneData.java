// Stand-in for rtmp-rtsp-stream-client-java's encoder module (JitPack only, not served by Maven Central): what receives microphone samples.
package com.pedro.encoder.input.audio;

public interface GetMicrophoneData {

    /** size bytes of PCM samples at the start of buffer. */
    void inputPCMData(byte[] buffer, int size);
}
