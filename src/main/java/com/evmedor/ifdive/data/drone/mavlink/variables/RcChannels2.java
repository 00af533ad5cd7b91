package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * RC channels 1 to 7 as the vehicle reports them in RC_CHANNELS_RAW.
 */
public class RcChannels2 {
    public int channel1;
    public int channel2;
    public int channel3;
    public int channel4;
    public int channel5;
    public int channel6;
    public int channel7;
}
