package com.evmedor.ifdive.data.camera.bean;

/**
 * 描述：接收
 */
public class CameraMessage {
    /**
     * type, 消息类型:
     * Ctrl    = 0x0400, 控制报文
     * Notify  = 0x0401, 通知报文
     * Ack     = 0x0402, 应答报文
     * Keepliave     = 0x0403, Keepliave报文
     * Log     = 0x0404, Log报文
     * Camera  = 0x0500, 相机类
     */
    public int type;

    /**
     * 报文信息
     */
    public String payload;
}
