/*
 * Keeps a Centerlink link to one server over a MountConnection and runs all its loops as runnables
 * posted to the given Handler. start posts a connect pass; with keepAlive it reposts itself every
 * 2 s and calls connect while not connected. A MSG_REPLY packet marks the link connected and
 * starts a heartbeat that resends about once a second. Packets carry a 12-byte header, with 4-byte
 * length, type and id at offsets 0, 4 and 8, before the payload. The runnables and callbacks share
 * connected, keepAlive and missedHeartbeats through the static accessors at the end, and stop
 * clears keepAlive and connected to end both loops.
 */
package com.evmedor.protocol.centerlink;

import android.os.Handler;
import android.text.TextUtils;

import com.evmedor.network.connection.ConnectionListener;
import com.evmedor.network.connection.MountConnection;
import com.evmedor.network.connection.SendCallback;

import com.evmedor.protocol.PacketCodec;
import logging.Logger;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class CenterlinkConnection {

    /**
     * 是否有常连接
     */
    private boolean keepAlive;

    /**
     * 是否已经连接上
     */
    private boolean connected;
    private String TAG = "CenterlinkConnection";


    /**
     * Receives link events. onDisconnected is reported for a connect error, an IP disconnect and a
     * heartbeat timeout.
     */
    public interface CenterlinkListener {

        /**
         * 连接成功时回调
         */
        void onConnected();

        /**
         * 断开连接时回调
         */
        void onDisconnected();

        /**
         * 收到消息
         *
         * @param message
         */
        void onMessage(String message);

    }

    /**
     * 自定义二进制解析
     */
    public interface PacketListener {
        /**
         * Gets a fresh copy of the payload after the 12-byte header, for every packet type not
         * handled separately.
         */
        void onPacket(byte[] packet);
    }

    /**
     * All connect and heartbeat passes run on this handler's thread, so the heartbeat's one-second
     * sleep delays everything else posted to it.
     */
    private Handler handler;
    private String serverAddress;
    private int serverPort;

    public CenterlinkListener listener;
    public PacketListener packetListener;

    /**
     * One MountConnection per instance, built in the constructor and reused by every reconnect.
     */
    private MountConnection connection;

    /**
     * 包含重连策略
     */
    private Runnable connectRunnable = new Runnable() {
        @Override
        public void run() {

            // connected turns true on a MSG_REPLY packet, so until one arrives every pass calls
            // prepare and connect again.
            if (!isConnected(CenterlinkConnection.this)) {
                getConnection(CenterlinkConnection.this).prepare(null);
                getConnection(CenterlinkConnection.this).connect(getConnectionCallback(CenterlinkConnection.this));
            }

            // Without keepAlive, the single pass posted by start makes one attempt and is not
            // repeated.
            if (isKeepAlive(CenterlinkConnection.this)) {

                getHandler(CenterlinkConnection.this).postDelayed(this, 2000);
            }


        }
    };

    public CenterlinkConnection(Handler handler, String serverAddress, int serverPort) {
        // A null handler is rejected because every loop and the MountConnection are driven through
        // it.
        if (handler == null) {
            throw new RuntimeException("Handler cannot be empty");
        }

        this.handler = handler;
        this.serverAddress = serverAddress;
        this.serverPort = serverPort;
        connection = new MountConnection(handler, serverAddress, serverPort);
        Logger.e(TAG, "CenterlinkConnection   mServAdrs=" + serverAddress + ",mServPort=" + serverPort);

    }

    /**
     * Receives MountConnection events and turns them into state changes and listener calls.
     */
    private ConnectionListener connectionCallback = new ConnectionListener() {

        @Override
        public void onIpConnected() {
            Logger.log(TAG, " onIpConnected: ");
        }

        @Override
        public void onConnectError(String errorMsg) {
            // Reports a disconnect but leaves connected and the heartbeat as they are. A keepAlive
            // loop tries again on its next pass while connected is false.
            Logger.log(TAG, " onConnectError: " + errorMsg);
            if (listener != null) {
                listener.onDisconnected();
            }
        }

        @Override
        public void onIpDisconnected() {
            Logger.log(TAG, " onIpDisconnected: ");
            // As stop() does, this clears connected and cancels the heartbeat before listeners
            // hear of it, but it leaves the connect loop: a running keepAlive loop then reconnects
            // on its next pass.
            connected = false;
            getConnection(CenterlinkConnection.this).disconnect();
            getHandler(CenterlinkConnection.this).removeCallbacks(getHeartbeatRunnable(CenterlinkConnection.this));
            if (listener != null) {
                listener.onDisconnected();
            }
        }

        // Runs for each packet MountConnection delivers. The type field selects the handshake
        // reply, ignore, device-type query or payload delivery.
        @Override
        public void onPacketReceived(byte[] packet, int packetSize) {


            Logger.e(TAG, TAG + "11111111   onPacketReceived:" + Arrays.toString(packet));
            Logger.e(TAG, TAG + " 2222222222  onPacketReceived:" + new String(packet));
            // Dispatch uses only the type field at offset 4.
            int clmsgtype = PacketCodec.readInt(packet, 4);
            switch (clmsgtype) {
                case CenterlinkMessageType.MSG_REPLY:
                    // 连接成功
                    Logger.e(TAG, TAG + "   连接成功:" + "MSG_REPLY");
                    // Setting connected stops later connect passes from reconnecting and lets the
                    // heartbeat loop keep reposting.
                    connected = true;
                    if (listener != null) {
                        listener.onConnected();
                    }
                    // 启动心跳
                    prepareHeartbeat(CenterlinkConnection.this);
                    // Runs after prepareHeartbeat, so the first send already has its header filled
                    // in instead of zeros.
                    getHandler(CenterlinkConnection.this).post(getHeartbeatRunnable(CenterlinkConnection.this));
                    break;
                case CenterlinkMessageType.MSG_DEFAULT:
                    // 该类型不处理
                    break;
                // Java matches case labels by value, so MSG_DEVTYPE below still reaches its own
                // case. For example, a 20-byte packet of another type hands an 8-byte payload to
                // both listeners; packets under 12 bytes are dropped.
                default:
                    // 解析得到的消息
                    Logger.e(TAG, TAG + "   default");
                    if (packet.length < 12) {
                        return;
                    }
                    if (listener != null) {
                        // Decoded with the platform default charset.
                        String msg = new String(packet, 12, packet.length - 12);
                        listener.onMessage(msg);
                    }
                    if (packetListener != null) {
                        // Copied so the listener gets its own array, separate from the received
                        // packet.
                        byte[] msg = new byte[packet.length - 12];
                        System.arraycopy(packet, 12, msg, 0, msg.length);
                        packetListener.onPacket(msg);
                    }
                    break;
                case CenterlinkMessageType.MSG_DEVTYPE:
                    // Needs at least 13 bytes, so the payload after the header is not empty.
                    if (packet.length < 13) {
                        return;
                    }
                    String msg = new String(packet, 12, packet.length - 12);
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    // When the payload contains this query, the handshake packet is sent back as
                    // the answer.
                    if (msg.contains("what is your devtype")) {
                        requestHandshake(CenterlinkConnection.this);
                    }
                    break;
            }

        }
    };

    /**
     * 心跳数据包
     */
    private byte[] heartbeatPacket = new byte[16];

    /**
     * 心跳包标志位
     */
    private int missedHeartbeats = 0x000000;
    /**
     * 心跳发送失败超时时间
     */
    private int heartbeatTimeout = 6;
    /**
     * Sends a heartbeat and counts it. Once more than heartbeatTimeout sends go unconfirmed, the
     * run stops the link and reports a disconnect. With the default 6, the seventh unconfirmed send
     * triggers it. The loop then sleeps 1 s on the handler thread and reposts itself only while
     * online.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            Logger.e(TAG, "CenterlinkConnection     heartbeatRunnable    run");
            // The count rises on every run and goes back to 0 only on a reported send success or
            // at the timeout below.
            getConnection(CenterlinkConnection.this).send(getHeartbeatPacket(CenterlinkConnection.this), getHeartbeatPacket(CenterlinkConnection.this).length, getHeartbeatSendListener(CenterlinkConnection.this));
            incrementMissedHeartbeats(CenterlinkConnection.this);
            Logger.e(TAG, "CenterlinkConnection     heartbeatRunnable    run    heartFlag=" + (getMissedHeartbeats(CenterlinkConnection.this)) + "..." + getConnection(CenterlinkConnection.this).getStatus());
            if (getMissedHeartbeats(CenterlinkConnection.this) > getHeartTimeout(CenterlinkConnection.this)) {
                // Reset so a later session counts from zero.
                setMissedHeartbeats(CenterlinkConnection.this, 0);
                // The link is dropped as stop() drops it, but a running keepAlive loop reconnects.
                connected = false;
                getConnection(CenterlinkConnection.this).disconnect();
                getHandler(CenterlinkConnection.this).removeCallbacks(getHeartbeatRunnable(CenterlinkConnection.this));
                if (listener != null) {
                    listener.onDisconnected();
                    Logger.e(TAG, "超时时间");
                }
            }

            try {
                // Other runnables posted to this handler wait for the full second.
                Thread.sleep(1000);

                // Once connected is false, whether through stop, an IP disconnect or the timeout
                // above, no further run is posted.
                if (isOnline()) {
                    getHandler(CenterlinkConnection.this).post(this);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    private SendCallback heartbeatSendListener = new SendCallback() {
        @Override
        public void onSuccess() {
            // A confirmed send clears the count; the other two callbacks only log.
            setMissedHeartbeats(CenterlinkConnection.this, 0);
            Logger.e(TAG, "CenterlinkConnection     mHeartbeatSendListener    onSuccess" + getConnection(CenterlinkConnection.this).getStatus());
        }

        @Override
        public void onError(int reason) {
            // Errors and timeouts leave missedHeartbeats counting up toward the timeout.
            Logger.e(TAG, "CenterlinkConnection     mHeartbeatSendListener    onError");
        }

        @Override
        public void onTimeout() {
            Logger.e(TAG, "CenterlinkConnection     mHeartbeatSendListener    onTimeout");
        }
    };
    /**
     * 握手包数据
     */
    private byte[] handshakePacket = new byte[16];

    /**
     * 握手
     */
    private void sendHandshakePacket() {
        // Rebuilt into the same 16-byte array on each request, with type MSG_REPLY and the value 2
        // at offset 12.
        buildHandshakePacket();
        // The callbacks only log, and a failed handshake is not resent here.
        getConnection(CenterlinkConnection.this).send(handshakePacket, handshakePacket.length, new SendCallback() {
            @Override
            public void onSuccess() {
                Logger.log(TAG, " sendPacket:   onSuccess");
            }

            @Override
            public void onError(int reason) {
                Logger.log(TAG, " sendPacket:   onError");
            }

            @Override
            public void onTimeout() {
                Logger.log(TAG, " sendPacket:   onTimeout");
            }
        });
    }

    /**
     * Every field is a constant, so rebuilding on each MSG_REPLY writes the same 16 bytes: length
     * 16, type MSG_HEARTBEAT, then two zero words.
     */
    private void buildHeartbeatPacket() {
        PacketCodec.writeInt(16, heartbeatPacket, 0);   //数据包长度
        PacketCodec.writeInt(CenterlinkMessageType.MSG_HEARTBEAT, heartbeatPacket, 4);   //数据包类型
        PacketCodec.writeInt(0, heartbeatPacket, 8);  //序号
        PacketCodec.writeInt(0, heartbeatPacket, 12);
    }

    private void buildHandshakePacket() {
        PacketCodec.writeInt(16, handshakePacket, 0);   //数据包长度
        PacketCodec.writeInt(CenterlinkMessageType.MSG_REPLY, handshakePacket, 4);   //数据包类型
        PacketCodec.writeInt(0, handshakePacket, 8);  //序号
        PacketCodec.writeInt(2, handshakePacket, 12);
    }

    /**
     * Reflects connected; the heartbeat loop checks it to decide whether to repost itself.
     */
    public boolean isOnline() {
        return connected;
    }

    public void sendPacket(byte[] data, int len, SendCallback callback) {
        // Frames data behind the 12-byte header with type MSG_PACKET. Example: len 5 gives
        // packetlen 17, with the header at bytes 0 to 11 and data[0..4] at 12 to 16.
        final int packetlen = 12 + len;
        final byte[] clPacketLen = PacketCodec.toBytes(packetlen);
        final byte[] clMsgType = PacketCodec.toBytes(CenterlinkMessageType.MSG_PACKET);
        // The id field is the calling thread's id cast to int, so packets sent from one thread
        // share an id.
        final byte[] clMsgID = PacketCodec.toBytes((int) Thread.currentThread().getId());
        final ByteBuffer buffer = ByteBuffer.allocate(packetlen);
        buffer.put(clPacketLen);
        buffer.put(clMsgType);
        buffer.put(clMsgID);
        // Puts the first len bytes of data. data must hold at least len bytes.
        buffer.put(data, 0, len);

        byte[] packet = buffer.array();
        // A freshly allocated buffer has its limit equal to its capacity, so this sends all
        // packetlen bytes of the backing array.
        connection.send(packet, buffer.limit(), callback);
    }

    public void setListener(CenterlinkListener listener) {
        this.listener = listener;
    }

    public void setPacketListener(PacketListener listener) {
        this.packetListener = listener;
    }

    public void start(boolean keepAlive, int heartTimeout) {
        this.keepAlive = keepAlive;
        // A heartTimeout of zero or less keeps the current threshold, which is 6 unless an earlier
        // call changed it.
        if (heartTimeout > 0) {
            this.heartbeatTimeout = heartTimeout;
        }
        handler.post(connectRunnable);
    }

    public void stop() {
        // Clearing connected also ends the heartbeat loop at its repost check. Clearing keepAlive
        // and the pending pass ends the connect loop.
        this.keepAlive = false;
        handler.removeCallbacks(connectRunnable);
        this.connected = false;
        connection.disconnect();
        handler.removeCallbacks(heartbeatRunnable);
    }


    /**
     * Static accessors through which the anonymous runnables and callbacks read and change this
     * instance's state.
     */
    public static boolean isConnected(CenterlinkConnection connection) {
        return connection.connected;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setConnected(CenterlinkConnection connection, boolean isConnected) {
        return connection.connected = isConnected;
    }

    public static MountConnection getConnection(CenterlinkConnection connection) {
        return connection.connection;
    }

    public static SendCallback getHeartbeatSendListener(CenterlinkConnection connection) {
        return connection.heartbeatSendListener;
    }

    public static int getMissedHeartbeats(CenterlinkConnection connection) {
        return connection.missedHeartbeats;
    }

    public static int setMissedHeartbeats(CenterlinkConnection connection, int missedHeartbeats) {
        return connection.missedHeartbeats = missedHeartbeats;
    }

    /**
     * Post-increment: returns the count before adding one, for example returning 0 and leaving 1.
     */
    public static int incrementMissedHeartbeats(CenterlinkConnection connection) {
        return connection.missedHeartbeats++;
    }

    public static int getHeartTimeout(CenterlinkConnection connection) {
        return connection.heartbeatTimeout;
    }

    public static ConnectionListener getConnectionCallback(CenterlinkConnection connection) {
        return connection.connectionCallback;
    }

    public static boolean isKeepAlive(CenterlinkConnection connection) {
        return connection.keepAlive;
    }

    public static String getTag(CenterlinkConnection c) {
        return c.TAG;
    }

    /**
     * Sends the handshake packet through the shared connection.
     */
    public static void requestHandshake(CenterlinkConnection connection) {
        connection.sendHandshakePacket();
    }

    /**
     * Fills heartbeatPacket; it runs before heartbeatRunnable is first posted.
     */
    public static void prepareHeartbeat(CenterlinkConnection connection) {
        connection.buildHeartbeatPacket();
    }

    public static Runnable getHeartbeatRunnable(CenterlinkConnection c) {
        return c.heartbeatRunnable;
    }

    public static Handler getHandler(CenterlinkConnection c) {
        return c.handler;
    }

    public static byte[] getHeartbeatPacket(CenterlinkConnection c) {
        return c.heartbeatPacket;
    }
}
