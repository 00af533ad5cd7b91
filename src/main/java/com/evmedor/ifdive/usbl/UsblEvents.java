/*
 * String keys for USBL, switchbox and extension camera events, each built as its group name
 * followed by dotted parts.
 */
package com.evmedor.ifdive.usbl;

public class UsblEvents {
    //--------------------------------------------------------------------------------
    //---------------------------------- usbl ------------------------------------------
    //--------------------------------------------------------------------------------
    public static final String USBL = "Usbl";
    /**
     * Values keep the group name as prefix, so keys from different groups stay distinct: CONNECTED
     * is "Usbl.connected", while SWITCHBOX_CONNECTED is "Switchbox.connected".
     */
    public static final String CONNECTED = "Usbl.connected";
    public static final String DISCONNECT = "Usbl.disconnect";
    public static final String USBL_STATUS = "Usbl.usbl.status";
    public static final String USBL_IMU_CAL_STATUS = "Usbl.usbl.imu.cal.status";

    public static final String USBL_GET_STATUS_COMPLETE = "Usbl.usbl.get.status.complete";


    public static final String USBL_DEPTHER_STATUS = "Usbl.depther.status";


    //--------------------------------------------------------------------------------
    //-------------------------------- switchbox ---------------------------------------
    //--------------------------------------------------------------------------------
    public static final String SWITCHBOX = "Switchbox";
    /**
     * Switchbox keys use the "Switchbox" prefix and repeat the connect and disconnect pattern,
     * adding a GPS status key.
     */
    public static final String SWITCHBOX_CONNECTED = "Switchbox.connected";
    public static final String SWITCHBOX_DISCONNECT = "Switchbox.disconnect";
    public static final String SWITCHBOX_GPS_STATUS = "Switchbox.gps.status";


    //--------------------------------------------------------------------------------
    //-------------------------------- extension camera -------------------------------
    //--------------------------------------------------------------------------------
    public static final String EX_CAMERA = "ex.camera";
    /**
     * The value repeats "camera" after the group prefix; code matching this event must use the
     * exact string.
     */
    public static final String EX_CAMERA_CONNECTED = "ex.camera.camera.connected";



}
