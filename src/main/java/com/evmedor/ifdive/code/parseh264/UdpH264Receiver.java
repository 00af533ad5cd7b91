/*
 * Receives RTP H.264 datagrams on one UDP port and passes reassembled NAL units to a FrameListener
 * through a three-stage pipeline. A single-thread executor blocks on the socket, copies each
 * datagram into udpQueue, and posts depacketizeTask and renderTask to their HandlerThreads.
 * depacketizeTask feeds packets to a 1920x1080 RtpH264Depacketizer and queues each result in
 * parseQueue, and renderTask drains parseQueue into the listener. Queues are bounded at 300 and
 * shed their oldest entry when full; stop tears down the threads, socket and executor, and a later
 * start rebuilds them.
 */
package com.evmedor.ifdive.code.parseh264;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class UdpH264Receiver {
    private static final int STATE_RUNNING = 0;
    private static final int STATE_STOPPED = 1;
    private int state = STATE_STOPPED; // 是否在运行
    private final int queueCapacity = 300;
    private final int receiveBufferSize = 1048576;
    private LinkedBlockingQueue<byte[]> udpQueue = new LinkedBlockingQueue<byte[]>(queueCapacity);
    private DatagramPacket packet;
    private DatagramSocket socket;
    private int port;
    private final RtpH264Depacketizer depacketizer;
    private ExecutorService executor;
    private HandlerThread udpThread;
    private Handler udpHandler;
    // 保存解析的h264数据队列
    private LinkedBlockingQueue<byte[]> parseQueue = new LinkedBlockingQueue<byte[]>(queueCapacity);
    private HandlerThread parseThread;
    private Handler parseHandler;
    private FrameListener frameListener = null;
    private ErrorListener errorListener;
    private HandlerThread recordThread;
    private Handler recordHandler;
    private LinkedBlockingQueue<byte[]> recordQueue = new LinkedBlockingQueue<byte[]>(queueCapacity);
    /**
     * Drains every packet queued so far in one run, so extra posts of this task may find the queue
     * empty.
     */
    private Runnable depacketizeTask = new Runnable() {
        @Override
        public void run() {
            while (!udpQueue.isEmpty()) {
                byte[] tmp = udpQueue.poll();
                if (tmp != null) {
                    // 解封包，输出h264数据
                    byte[] data = depacketizer.depacketize(tmp, tmp.length);
                    if (data != null) {
                        offerToQueue(parseQueue, data);
                    }
                }
            }
        }
    };
    /**
     * Stops early without a listener, leaving frames queued for a later run.
     */
    private Runnable renderTask = new Runnable() {
        @Override
        public void run() {
            while (!parseQueue.isEmpty()) {
                if (frameListener == null) {
                    break;
                }
                byte[] tmp = parseQueue.poll();

                if (tmp == null || tmp.length <= 0) {
                    break;
                }
                frameListener.onFrame(tmp);
            }
        }
    };


    // 构造函数
    public UdpH264Receiver(int pPort) {
        port = pPort;
        try {
            // 获取socket实例
            socket = new DatagramSocket(port);
            socket.setReceiveBufferSize(receiveBufferSize);
        } catch (SocketException e) {
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onError("");
            }
        }
        byte[] b = new byte[1500];
        if (packet == null) {
            packet = new DatagramPacket(b, b.length);
        }

        executor = Executors.newSingleThreadExecutor();

        // Every unit must fit a 1920x1080 buffer of 3110400 bytes; larger units are dropped.
        depacketizer = new RtpH264Depacketizer(1920, 1080);
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setFrameListener(FrameListener listener) {
        this.frameListener = listener;
    }

    // drops the oldest element when the queue is full
    private <T> void offerToQueue(LinkedBlockingQueue<T> queue, T e) {
        // The capacity equals the queue's bound, so polling first lets the offer succeed.
        if (queue.size() >= queueCapacity) {
            queue.poll();
        }
        queue.offer(e);
    }

    private void startReceiving() {
        if (socket != null) {
            udpThread = new HandlerThread("Udp-" + port);
            udpThread.start();
            parseThread = new HandlerThread("ParseH264-" + port);
            parseThread.start();
            udpHandler = new Handler(udpThread.getLooper());
            parseHandler = new Handler(parseThread.getLooper());

            recordThread = new HandlerThread("record-" + port);
            recordThread.start();
            recordHandler = new Handler(recordThread.getLooper());
            if (executor.isShutdown()) {
                executor = Executors.newSingleThreadExecutor();
            }
//            開始接收對應的udp數據
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    while (state == STATE_RUNNING) {
                        try {
                            // 接收数据
                            packet.setLength(packet.getData().length);
                            // The length is reset before this call because receive shrinks it to
                            // the last datagram's size, which would truncate later, larger
                            // datagrams.
                            socket.receive(packet);
                            // On port 6000 a datagram is queued only if its sender's address text
                            // equals the literal; other ports queue every datagram.
                            if (port == 6000) {
                                if (("").equals(packet.getAddress().getHostAddress())) {
                                    int len = packet.getLength();
                                    offerToQueue(udpQueue, Arrays.copyOfRange(packet.getData(), 0, len));
                                }
                            } else {
                                int len = packet.getLength();
                                offerToQueue(udpQueue, Arrays.copyOfRange(packet.getData(), 0, len));
                            }

                            // Posted once per datagram, even one that was not queued; each run
                            // drains whatever is waiting.
                            udpHandler.post(depacketizeTask);
                            parseHandler.post(renderTask);
                        } catch (IOException e) {
                            // Closing the socket in stop makes the blocked receive throw; the loop
                            // then sees the stopped state and exits.
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            try {
                // After stop the socket is null, so it is reopened and the method re-entered to
                // start the threads; if opening fails, nothing runs.
                socket = new DatagramSocket(port);
                socket.setReceiveBufferSize(receiveBufferSize);
                startReceiving();
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    // 开启接收和解析线程
    public void start() {
        state = STATE_RUNNING;
        // Discards datagrams left from a previous run; parseQueue is not cleared.
        udpQueue.clear();
        startReceiving();
    }

    // 暂停
    public void stop() {
        // Set first so that the receive loop exits once the socket close below interrupts it.
        state = STATE_STOPPED;
        if (udpThread != null) {
            // Pending depacketize posts are removed; quitSafely lets messages already due on the
            // three loopers finish.
            udpHandler.removeCallbacksAndMessages(null);
            udpThread.quitSafely();
            parseThread.quitSafely();
            recordThread.quitSafely();
        }

        if (socket != null) {
            socket.close();
            socket = null;
        }
        executor.shutdown();
    }


    public interface ErrorListener {
        void onError(String message);
    }
}
