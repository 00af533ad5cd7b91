package event;

/**
 * Complete RTCM 3 frames that GnssManager finds in the bytes it is fed.
 */
public interface RtcmListener {

    /**
     * @param messageType the frame's 12-bit message number
     * @param frame the whole frame, preamble to CRC
     */
    void onRtcmFrame(int messageType, byte[] frame);
}
