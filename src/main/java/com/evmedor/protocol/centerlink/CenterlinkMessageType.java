/*
 * Values for the message type field read at byte offset 4 of each Centerlink packet. Interface
 * fields are implicitly public static final.
 */
package com.evmedor.protocol.centerlink;

public interface CenterlinkMessageType {
    int MSG_DEVTYPE    = 10000;
    int MSG_REPLY      = 10001;
    int MSG_REQUEST    = 10002;
    int MSG_NOTIFY     = 10003;
    int MSG_DEFAULT    = 10004;
    int MSG_HEARTBEAT  = 10005;
    int MSG_STATUS     = 10006;  //状态上报
    int MSG_PACKET     = 10007;
    int MSG_EVENT      = 10008;
}
