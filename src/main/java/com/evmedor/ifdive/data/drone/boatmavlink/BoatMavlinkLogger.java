/*
 * Records the boat link's mavlink packets to a log file while passing link events on to a caller's
 * listener. start attaches forwardingListener to the boat channel and picks a log path; each
 * packet that arrives is encoded, queued and answered by posting writerTask to the injected
 * handler. The writer drains the queue while the channel is connected, writing each packet after
 * an 8 byte timestamp, so a 20 byte packet takes 28 bytes in the file. currentFile is shared by
 * these paths: first is the path, second is the stream, or null until the writer opens it. stop
 * closes the channel and file and drops the listener.
 */
package com.evmedor.ifdive.data.drone.boatmavlink;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.util.Pair;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.utils.files.TlogFiles;
import com.evmedor.mavlink.MavlinkMessage;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;
import android.support.v4.content.ContextCompat;

public class BoatMavlinkLogger {
    /**
     * Hands encoded packets from onPacket, the producer, to writerTask, the consumer.
     */
    private final LinkedBlockingQueue<byte[]> packetQueue = new LinkedBlockingQueue<>();
    private Pair<String, BufferedOutputStream> currentFile = null;
    @Inject
    @Named("boat")
    public MavlinkContracts.MessageHandler boatMessageHandler;
    @Inject
    @Named("boat")
    public MavlinkContracts.MavlinkLink boatChannel;
    /**
     * The caller's listener; it is null before start and after stop, so each forwarding callback
     * checks it.
     */
    private MavlinkContracts.LinkListener listener;

    private Context context;
    private Handler handler;

    @Inject
    public BoatMavlinkLogger(Context context, @Named("boat-mavlink") Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    private MavlinkContracts.LinkListener forwardingListener = new MavlinkContracts.LinkListener() {
        @Override
        public void onLinkUp() {
            if (listener != null) listener.onLinkUp();
        }

        @Override
        public void onLinkDown() {
            if (listener != null) listener.onLinkDown();
        }

        @Override
        public void onLinkLost() {
            if (listener != null) listener.onLinkLost();
        }

        @Override
        public void onPacket(MavlinkMessage message) {
            enqueueMessage(message);
            // Removing before posting leaves at most one pending copy of writerTask on the
            // handler; a copy already running is not affected.
            handler.removeCallbacks(writerTask);
            handler.post(writerTask);
            if (listener != null) listener.onPacket(message);
        }

        @Override
        public void onStatusText(String message) {
            if (listener != null) listener.onStatusText(message);
        }
    };

    private void enqueueMessage(MavlinkMessage message) {
        if (message == null) return;
        enqueueBytes(message.encodePacket());
    }

    /**
     * Enqueue the supplied bytes for logging.
     */
    private void enqueueBytes(byte[] data) {
        if (data == null) return;

        // When offer returns false the packet is dropped and only an error is logged.
        if (!packetQueue.offer(data)) {
            Timber.e("Unable to log mavlink packet. Queue is full!");
        }
    }

    private void closeFile() {
        if (currentFile == null) return;
        // A path with no open stream is left in place and nothing is closed.
        if (currentFile.second == null) return;

        BufferedOutputStream fileOut = currentFile.second;
        // Cleared before closing, so a writer that later takes a packet finds currentFile null and
        // leaves its loop.
        currentFile = null;
        try {
            fileOut.close();
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    private void openNewFile() {
        // A new path is chosen only while the channel is connected or connecting; otherwise
        // currentFile stays as it was.
        if (!boatChannel.isConnected() && !boatChannel.isConnecting()) {
            return;
        }
        // The file name is keyed by the current time; a null result skips logging setup.
        File logFile = TlogFiles.getTlogFile(context, System.currentTimeMillis());
        if (logFile == null) return;

        openFile(logFile.getAbsolutePath());
    }

    private void openFile(String filename) {
        // Only the path is replaced; a stream already open is carried over.
        BufferedOutputStream os = (currentFile != null) ? currentFile.second : null;
        currentFile = Pair.create(filename, os);
    }

    private final Runnable writerTask = new Runnable() {
        @Override
        public void run() {
            // One buffer is reused for every packet; clear resets its position so putLong writes
            // at index 0 each time.
            ByteBuffer timestampBuffer = ByteBuffer.allocate(8);
            timestampBuffer.order(ByteOrder.BIG_ENDIAN);

            try {
                // The connection is checked before each take, and take blocks the handler thread
                // until a packet arrives.
                while (boatChannel.isConnected()) {
                    byte[] data = packetQueue.take();
                    timestampBuffer.clear();
                    // microseconds since 1970, as a big endian 64 bit int.
                    timestampBuffer.putLong(System.currentTimeMillis() * 1000);

                    // Reached after stop has cleared currentFile; the packet just taken is not
                    // written.
                    if (currentFile == null) break;

                    String filename = currentFile.first;
                    try {
                        BufferedOutputStream fileOut = currentFile.second;
                        if (fileOut == null
                                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            // the file is not open yet; open it once write permission is granted.
                            fileOut = new BufferedOutputStream(new FileOutputStream(filename, true));
                            // The opened stream is stored so later packets reuse it instead of
                            // reopening the file.
                            currentFile = Pair.create(filename, fileOut);
                        }
                        // Without write permission the packet has already left the queue, so it is
                        // lost.
                        if (fileOut != null) {
                            fileOut.write(timestampBuffer.array());
                            fileOut.write(data);
                        }
                    } catch (IOException e) {
                        // A failed write is logged and the loop goes on with the next packet.
                        Timber.e(e, "IO Exception while writing to  %s", filename);
                    }
                }
            } catch (InterruptedException exception) {

                // An interrupt ends the loop; its message is logged only when one exists.
                String message = exception.getMessage();
                if (message != null) {
                    Timber.d(message);
                }
            } finally {
                // Closes whatever stream is current, however the loop ended. currentFile keeps
                // only its path, so the next writer opens it again.
                if (currentFile != null) {
                    String filename = currentFile.first;
                    try {
                        BufferedOutputStream fileOut = currentFile.second;
                        if (fileOut != null) {
                            // currentFile is reset before closing, so it keeps the path even if
                            // close throws.
                            currentFile = Pair.create(filename, null);
                            fileOut.close();
                        }
                    } catch (IOException e) {
                        Timber.e(e, "IO Exception while closing %s", filename);
                    }
                }
            }
        }
    };

    /**
     * Start the auto tlog service.
     */
    public void start(final MavlinkContracts.LinkListener listener) {
        this.listener = listener;

        // The forwarding listener is attached before disconnect, so link callbacks from then on
        // pass through it.
        boatChannel.setListener(forwardingListener);
        boatChannel.disconnect();

        // Open a new file prior to logging any packets.
        openNewFile();
    }


    /**
     * Stop the auto tlog service.
     */
    public void stop() {
        // Channel, then file, then listener: any later callback still queues packets but reaches
        // no caller listener.
        boatChannel.close();
        closeFile();
        listener = null;
    }

    /**
     * Both getters return injected fields, which are null until field injection has run.
     */
    public MavlinkContracts.MessageHandler getBoatMessageHandler(){
        return boatMessageHandler;
    }

    public MavlinkContracts.MavlinkLink getBoatChannel(){
        return boatChannel;
    }
}
