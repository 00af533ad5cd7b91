package com.evmedor.ifdive.data.camera.bean;

/**
 * 描述：发送
 */
public class CameraSendMessage {
    /**
     * type, 消息类型:
     * Ctrl    = 0x0400, 数据通道消息发送类型
     * Ack     = 0x0402, 媒体通道视频流
     */
    public int type;

    /**
     * 报文信息
     */
    public byte[] payload;

}
