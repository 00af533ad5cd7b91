package com.evmedor.ifdive.code.parseh264;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertArrayEquals;

/** RTP H.264 packets come out as Annex-B NAL units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RtpH264ReassemblerTest {

    /** An aggregation packet holding the SPS and PPS gives each NAL unit its own start code. */
    @Test
    public void aggregatedNalUnitsEachGetAStartCode() {
        RtpH264Reassembler reassembler = new RtpH264Reassembler(1920, 1080);
        // RTP header, then STAP-A (type 24): a 16-bit size before each NAL unit
        byte[] packet = {(byte) 0x80, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1,
                0x78, 0, 4, 0x67, 1, 2, 3, 0, 2, 0x68, 4};
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3, 0, 0, 0, 1, 0x68, 4},
                reassembler.depacketize(packet, packet.length));
    }
}
