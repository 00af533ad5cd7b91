/*
 * Tracks outgoing COMMAND_INT and COMMAND_LONG requests and reports each outcome to a callback
 * once a COMMAND_ACK arrives or ten seconds pass. send records a RequestKey in pendingByRequestId
 * and a ResponseTimeoutTask in timeoutTasks, both keyed by command number, and posts the task with
 * a delay on the given handler. handleAck finds the key by the acknowledged command, cancels the
 * delayed task, stores the result and posts the task at once. Either way, the task's run clears
 * both maps and calls one callback method, and every ack is also published on the EventBus.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import android.os.Handler;

import com.evmedor.ifdive.sort.galleryFrag.ValueHolder;
import com.evmedor.ifdive.utils.AppConfig;

import com.evmedor.mavlink.MavMessage;

import app.mavlink.CommandAck;
import app.mavlink.CommandIntMessage;
import app.mavlink.CommandLongMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ConcurrentHashMap;

public class CommandRouter implements MavlinkContracts.MessageHandler {

    private static final long TIMEOUT_MS = 10*1000;

    private final Handler handler;

    /**
     * Keyed by command number, so a second request for the same command replaces the first key
     * here while both are outstanding.
     */
    private final ConcurrentHashMap<Integer, RequestKey> pendingByRequestId = new ConcurrentHashMap<>();

    /**
     * RequestKey equality uses only the id, so lookups here match any key with the same command
     * number.
     */
    private final ConcurrentHashMap<RequestKey, ResponseTimeoutTask> timeoutTasks = new ConcurrentHashMap<>();

    public CommandRouter(Handler handler) {
        this.handler = handler;
    }

    /**
     * Same as trackCommand, for COMMAND_INT.
     */
    private void trackOperation(CommandIntMessage command, MavlinkContracts.CommandCallback callback) {
        final int requestId = command.command;
        RequestKey<CommandAck> requestKey = new RequestKey<CommandAck>(requestId) {
            @Override
            public int extractId(CommandAck ack) {
                return ack.result;
            }
        };
        final ResponseTimeoutTask task = new ResponseTimeoutTask(callback, requestId);
        pendingByRequestId.put(requestId, requestKey);
        timeoutTasks.put(requestKey, task);
        // If no ack comes within TIMEOUT_MS, the task runs with its result still pending and
        // reports onTimeout.
        handler.postDelayed(task, TIMEOUT_MS);
    }

    private void trackCommand(CommandLongMessage command, MavlinkContracts.CommandCallback callback) {
        final int requestId = command.command;
        RequestKey<CommandAck> requestKey = new RequestKey<CommandAck>(requestId) {
            @Override
            public int extractId(CommandAck ack) {
                return ack.result;
            }
        };
        final ResponseTimeoutTask task = new ResponseTimeoutTask(callback, requestId);
        pendingByRequestId.put(requestId, requestKey);
        timeoutTasks.put(requestKey, task);
        handler.postDelayed(task, TIMEOUT_MS);
    }

    @Override
    public void send(MavMessage message, MavlinkContracts.CommandCallback callback) {
        // A null message or callback is ignored; message types other than the two command classes
        // are not tracked.
        if (message == null || callback == null) {
            return;
        }

        if (message instanceof CommandIntMessage) {
            trackOperation((CommandIntMessage) message, callback);
        } else if (message instanceof CommandLongMessage) {
            trackCommand((CommandLongMessage) message, callback);
        }
    }

    @Override
    public void onMessage(int messageType, Object message) {
        switch (messageType) {
            // Type 77 is routed to handleAck; all other types are ignored here.
            case 77:
                handleAck((CommandAck) message);
                break;
        }
    }

    private void handleAck(CommandAck ack) {
        ValueHolder valueHolder = new ValueHolder();
        valueHolder.setType(1000);
        valueHolder.setPayload(ack);
        // The event post and commandAckCount++ happen for every reply, including replies that match no
        // pending request.
        AppConfig.commandAckCount++;
        EventBus.getDefault().post(valueHolder);

        // The lookup uses the acknowledged command, while the reported result comes from the ack's
        // result through extractId.
        RequestKey key = pendingByRequestId.get(ack.command);
        if (key == null) {
            return;
        }
        // Removing the task claims it, so a second ack for the same command before the task runs
        // finds no task and reports nothing.
        ResponseTimeoutTask task = timeoutTasks.remove(key);
        if (task != null) {
            handler.removeCallbacks(task);
            // A result of 0 leads to onSuccess; a result of 4, for example, leads to onError(4).
            task.setResult(key.extractId(ack));
            handler.post(task);
        }
    }

    /**
     * Runnable that delivers one request's outcome. Its result stays RESULT_PENDING (-1) unless an
     * ack sets it, which is how run tells a timeout from a reply.
     */
    public class ResponseTimeoutTask implements Runnable {

        private static final int RESULT_PENDING = -1;

        private static final int RESULT_SUCCESS = 0;

        private final MavlinkContracts.CommandCallback callback;

        private final int requestId;

        private int result = RESULT_PENDING;

        public ResponseTimeoutTask(MavlinkContracts.CommandCallback callback, int requestId) {
            this.callback = callback;
            this.requestId = requestId;
        }

        public void setResult(int result) {
            this.result = result;
        }

        @Override
        public void run() {
            if (callback == null) {
                return;
            }
            // Removing by command number keeps finished requests out of both maps.
            RequestKey key = pendingByRequestId.remove(requestId);
            if (key != null) {
                timeoutTasks.remove(key);
            }

            switch (result) {
                case RESULT_PENDING:
                    callback.onTimeout();
                    break;
                case RESULT_SUCCESS:
                    callback.onSuccess();
                    break;
                default:
                    callback.onError(result);
                    break;
            }
        }
    }

    /**
     * Map key for a pending request: equals and hashCode use only the id, and each subclass says
     * through extractId how to read a value from a reply.
     */
    public abstract static class RequestKey<T> {
        private final int id;

        public RequestKey(int id) {
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof RequestKey)) {
                return false;
            }

            //noinspection unchecked
            RequestKey<T> other = (RequestKey<T>) o;
            return id == other.id;
        }

        @Override
        public int hashCode() {
            return id;
        }

        public abstract int extractId(T message);
    }

}
