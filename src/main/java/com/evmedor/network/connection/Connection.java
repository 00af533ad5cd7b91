/*
 * Base for the app's socket links: connect() starts a daemon thread that runs the subclass's
 * runLink, while send() queues writes on one sender thread so they leave in call order. The
 * volatile status moves from disconnected to connecting on connect, to connected through
 * notifyConnected, and back through notifyDisconnected or notifyError, which subclasses call from
 * their link thread. Events are posted to the handler, or run inline when it is null, and each
 * event reads the listener when it runs, so a listener swapped later still gets events already
 * queued.
 */
package com.evmedor.network.connection;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A socket link that runs its I/O on its own threads and reports to one {@link ConnectionListener}
 * on the given handler.
 */
public abstract class Connection {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    /** send() errors */
    public static final int ERROR_NOT_CONNECTED = 1;
    public static final int ERROR_IO = 2;

    protected final Handler handler;
    protected final int bufferSize;
    protected volatile int status = STATE_DISCONNECTED;
    protected volatile ConnectionListener listener;
    protected final ExecutorService sender = Executors.newSingleThreadExecutor();

    protected Connection(Handler handler, int bufferSize) {
        this.handler = handler;
        this.bufferSize = bufferSize;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the link. A non-null listener replaces the one set before.
     */
    public void connect(ConnectionListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
        // A link already connecting or connected is left running; only its listener was swapped
        // above.
        if (status != STATE_DISCONNECTED) {
            return;
        }
        status = STATE_CONNECTING;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runLink();
            }
        }, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Resets a closed link so that connect() can open it again.
     */
    public void prepare(Object unused) {
    }

    public abstract void disconnect();

    /** Opens the socket, reports onIpConnected, then reads until the link ends. */
    protected abstract void runLink();

    /** Writes len bytes of data on the sender thread. */
    protected abstract void write(byte[] data, int len) throws Exception;

    public void send(final byte[] data, final int len, final SendCallback callback) {
        // Checked on the caller's thread; the write itself runs later, so the link can still drop
        // before it and the send then ends in ERROR_IO.
        if (status != STATE_CONNECTED) {
            if (callback != null) {
                callback.onError(ERROR_NOT_CONNECTED);
            }
            return;
        }
        // Callbacks run on the sender thread, not on the handler. A SocketTimeoutException maps to
        // onTimeout and any other failure to ERROR_IO.
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    write(data, len);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } catch (java.net.SocketTimeoutException e) {
                    if (callback != null) {
                        callback.onTimeout();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onError(ERROR_IO);
                    }
                }
            }
        });
    }

    public void sendPacket(byte[] data, int len, SendCallback callback) {
        send(data, len, callback);
    }

    public void sendBuffer(byte[] data, int len, SendCallback callback) {
        send(data, len, callback);
    }

    public void openConnection(ConnectionListener listener) {
        connect(listener);
    }

    public void closeConnection() {
        disconnect();
    }

    public void close() {
        disconnect();
    }

    public boolean isConnected() {
        return status == STATE_CONNECTED;
    }

    public int getStatus() {
        return status;
    }

    public int getConnectionStatus() {
        return status;
    }

    public int connectionState() {
        return status;
    }

    /**
     * With no handler, events run on whichever thread raised them.
     */
    protected void post(Runnable event) {
        if (handler != null) {
            handler.post(event);
        } else {
            event.run();
        }
    }

    protected void notifyConnected() {
        // Status is set before the event is posted, so isConnected() is already true when the
        // listener hears onIpConnected and send() works from inside it.
        status = STATE_CONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener l = listener;
                if (l != null) {
                    l.onIpConnected();
                }
            }
        });
    }

    protected void notifyDisconnected() {
        status = STATE_DISCONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener l = listener;
                if (l != null) {
                    l.onIpDisconnected();
                }
            }
        });
    }

    protected void notifyError(final String message) {
        // An error also leaves the link disconnected, so a later connect() can start it again.
        status = STATE_DISCONNECTED;
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener l = listener;
                if (l != null) {
                    l.onConnectError(message);
                }
            }
        });
    }

    protected void notifyPacket(byte[] buffer, final int size) {
        // The link thread reuses its read buffer, so the first size bytes are copied before
        // posting; for example a 12-byte read into a 4096-byte buffer posts a 12-byte array.
        final byte[] data = new byte[size];
        System.arraycopy(buffer, 0, data, 0, size);
        post(new Runnable() {
            @Override
            public void run() {
                ConnectionListener l = listener;
                if (l != null) {
                    l.onPacketReceived(data, size);
                }
            }
        });
    }
}
