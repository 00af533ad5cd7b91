/*
 * Sits between the MAVLink connection and an outside LinkListener, passing every event on while
 * recording received packets to a tlog file. start installs the forwarder on the connection, has
 * it reconnect and chooses a file path. When the link comes up, a daemon thread drains packetQueue
 * and writes each packet behind an eight-byte timestamp. currentFile pairs the path with its
 * stream and is shared between threads under this object's lock; the writer opens the stream
 * lazily, and only when storage write permission is granted.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.util.Pair;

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

public class MavlinkLogger {

    @Inject
    public MavlinkContracts.MessageHandler messageHandler;

    @Inject
    public MavlinkContracts.MavlinkLink connection;

    private Context context;

    private MavlinkContracts.LinkListener listener;

    private Handler workHandler;

    private Thread writerThread;

    /**
     * Created without a capacity bound; the connection's callback thread fills it, and the writer
     * thread empties it, blocking in take until a packet arrives.
     */
    private final LinkedBlockingQueue<byte[]> packetQueue = new LinkedBlockingQueue<>();

    /**
     * The stream half stays null until the writer opens it, and the whole pair is null when no
     * file is chosen.
     */
    private volatile Pair<String, BufferedOutputStream> currentFile = null;

    private MavlinkContracts.LinkListener forwarder = new MavlinkContracts.LinkListener() {
        @Override
        public void onStatusText(String message) {
            if (listener != null) {
                listener.onStatusText(message);
            }
        }

        @Override
        public void onLinkUp() {
            // The writer starts before the outside listener hears of the link, and only if a file
            // path has already been chosen.
            startWriter();
            if (listener != null) {
                listener.onLinkUp();
            }
        }

        @Override
        public void onLinkDown() {
            if (listener != null) {
                listener.onLinkDown();
            }
        }

        @Override
        public void onPacket(MavlinkMessage packet) {
            // Packets are queued only while a tlog file is chosen, so the queue cannot grow
            // without a writer.
            if (currentFile != null) {
                enqueueMessage(packet);
            }
            if (listener != null) {
                listener.onPacket(packet);
            }
        }

        @Override
        public void onLinkLost() {
            if (listener != null) {
                listener.onLinkLost();
            }
        }
    };

    @Inject
    public MavlinkLogger(Context context, @Named("mavlink") Handler workHandler) {
        this.context = context;
        this.workHandler = workHandler;
    }

    private void enqueueMessage(MavlinkMessage message) {
        if (message == null) {
            return;
        }

        // The parsed message is encoded back to bytes, so the queue and the file hold raw packets.
        enqueueBytes(message.encodePacket());
    }

    private void enqueueBytes(byte[] packet) {
        if (packet == null) {
            return;
        }
        if (!packetQueue.offer(packet)) {
            Timber.e("Unable to log mavlink packet. Queue is full!");
        }
    }

    private synchronized void closeWriter() {
        // With no file chosen or no stream opened yet, nothing is closed and currentFile is left
        // as it is.
        if (currentFile == null) {
            return;
        }
        BufferedOutputStream writer = currentFile.second;
        if (writer == null) {
            return;
        }
        // currentFile is cleared before the close, so the writer thread sees no file at its next
        // check and stops.
        currentFile = null;
        try {
            writer.close();
        } catch (IOException e) {
            Timber.e(e);
        }
    }


    /**
     * Chooses the tlog file while the link is connected or connecting.
     */
    private void openLogFile() {
        if (!connection.isConnected() && !connection.isConnecting()) {
            return;
        }
        // The file is chosen from the current time; a null result leaves logging off.
        final File file = TlogFiles.getTlogFile(context, System.currentTimeMillis());
        if (file == null) {
            return;
        }
        openWriter(file.getAbsolutePath());
    }

    private synchronized void openWriter(String filename) {
        // Any stream already open is kept and paired with the new path; a stream for the path
        // itself is opened only by the writer, when none is held.
        BufferedOutputStream writer = currentFile != null ? currentFile.second : null;
        currentFile = Pair.create(filename, writer);
    }


    public void start(MavlinkContracts.LinkListener listener) {
        this.listener = listener;

        // Watch the connection state
        connection.setListener(forwarder);

        // disconnect reopens the link and reports onLinkLost through the forwarder just installed,
        // so it must follow setListener.
        connection.disconnect();

        // Runs last, so a file is chosen only if the connection reports connected or connecting at
        // this point.
        openLogFile();
    }

    public void stop() {
        connection.close();

        synchronized (this) {
            if (writerThread != null) {
                // Interrupting wakes the writer if it is blocked in take, which sends it to its
                // finally block.
                writerThread.interrupt();
            }
        }

        closeWriter();

        this.listener = null;
    }


    /**
     * Starts the tlog writer once the link is up; it ends by itself when the link goes down.
     */
    private synchronized void startWriter() {
        // Returns when no file is chosen or a writer is still alive, so at most one writer runs at
        // a time.
        if (currentFile == null || writerThread != null && writerThread.isAlive()) {
            return;
        }
        writerThread = new Thread(writerTask, "MavlinkLogger");
        // Daemon, so a writer still waiting for packets does not keep the process alive.
        writerThread.setDaemon(true);
        writerThread.start();
    }

    public MavlinkContracts.MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public MavlinkContracts.MavlinkLink getConnection() {
        return connection;
    }

    private final Runnable writerTask = new Runnable() {
        @Override
        public void run() {
            // Eight bytes for one long, written big-endian ahead of each packet.
            ByteBuffer timestamp = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
            timestamp.order(ByteOrder.BIG_ENDIAN);
            try {
                while (connection.isConnected()) {
                    final byte[] buffer = packetQueue.take();

                    timestamp.clear();
                    // Milliseconds times 1000 gives microseconds; for example, 1,700 ms becomes
                    // 1,700,000.
                    timestamp.putLong(System.currentTimeMillis() * 1000);
                    final Pair<String, BufferedOutputStream> file = currentFile;
                    if (file == null) {
                        return;
                    }
                    final String filename = file.first;
                    try {
                        BufferedOutputStream writer;
                        // Checked again under the lock, because stop or closeWriter may have
                        // cleared currentFile since it was read above.
                        synchronized (MavlinkLogger.this) {
                            if (currentFile == null) {
                                return;
                            }
                            writer = currentFile.second;
                            if (writer == null && ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                // Opened in append mode, so a path used again keeps its earlier
                                // records.
                                writer = new BufferedOutputStream(new FileOutputStream(filename, true));
                                currentFile = Pair.create(filename, writer);
                            }
                        }
                        // Without permission the stream stays null, and a packet already taken
                        // from the queue is dropped.
                        if (writer != null) {
                            writer.write(timestamp.array());
                            writer.write(buffer);
                        }
                    } catch (IOException e) {
                        Timber.e(e, "IO Exception while writing to  %s", filename);
                    }
                }
            } catch (InterruptedException e) {
                String message = e.getMessage();
                if (message != null) {
                    Timber.d(message);
                }
            } finally {
                // The stream is closed however the loop ends, and currentFile keeps only its path
                // so the next writer opens it again.
                synchronized (MavlinkLogger.this) {
                    if (currentFile != null) {
                        final String filename = currentFile.first;
                        try {
                            BufferedOutputStream writer = currentFile.second;
                            if (writer != null) {
                                currentFile = Pair.<String, BufferedOutputStream>create(filename, null);
                                writer.close();
                            }
                        } catch (IOException e) {
                            Timber.e(e, "IO Exception while closing %s", filename);
                        }
                    }
                }
            }
        }
    };
}
