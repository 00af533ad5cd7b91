package handler;

/**
 * The upload speed of the live broadcast as text (for example "120KB/s"), shown beside the ON AIR
 * dot; null until the stream reports one.
 */
public class NetSpeedHolder {

    public static volatile String speed;
}
