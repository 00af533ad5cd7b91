/*
 * Detector that reports clicks as key events on a ConnectionListener, using code 525 for a single
 * click and 526 for a double click. Each event carries the device id and click coordinates stored
 * in its fields, which bind or onActionAt sets before actions arrive. It also holds at most one
 * pending gesture event. That event is forwarded to the PadListener only from onReset, which the
 * base class calls when a lone click times out.
 */
package com.solrira.controller.dclick;

import java.util.concurrent.LinkedBlockingQueue;

import callback.ConnectionListener;
import callback.PadListener;

public class DoubleClickDispatcher extends DoubleClickDetector {
    @Override
    public void onReset() {
        super.onReset();
        // poll removes the event even when no handler is set, so the event is dropped rather than
        // kept for later.
        final GestureEvent gestureEvent = pendingEvents.poll();
        if (this.gestureHandler != null && gestureEvent != null) {
            gestureEvent.dispatchTo(this.gestureHandler);
        }
    }

    @Override
    public void onAction(int action) {
        super.onAction(action);
    }

    @Override
    public void onDouble(int action) {
        if (this.listener != null) {
            // action is 1 for the press and 0 for the release, so each double click produces two
            // key events.
            this.listener.onKeyEvent(this.deviceId, action, 526, clickX, clickY);
            new StringBuilder().append("onDouble: action:").append(action);
        }
    }

    @Override
    public void onSingle(int action) {
        if (this.listener != null) {
            this.listener.onKeyEvent(this.deviceId, action, 525, clickX, clickY);
            new StringBuilder().append("onSingle: action:").append(action);
        }
    }

    /**
     * A non-static inner class, so each event holds a reference to its dispatcher. It stores the
     * arguments of one absolute-move call for later delivery.
     */
    public class GestureEvent {
        public int action;
        public int button;
        public int flags;
        public int modifiers;
        public float x;
        public float y;

        public GestureEvent(final int action, final float x, final float y, final int button, final int flags, final int modifiers) {
            super();
            this.action = action;
            this.x = x;
            this.y = y;
            this.button = button;
            this.flags = flags;
            this.modifiers = modifiers;
        }

        public void dispatchTo(final PadListener padListener) {
            padListener.onAbsoluteMove(this.action, this.x, this.y, this.button, this.flags, this.modifiers);
        }
    }

    public ConnectionListener listener;
    public int deviceId;
    public int clickX;
    public int clickY;
    public PadListener gestureHandler;
    public LinkedBlockingQueue<GestureEvent> pendingEvents;
    public boolean active;

    public DoubleClickDispatcher() {
        active = true;
        // The capacity of one is what limits the pending gestures to a single event.
        pendingEvents = new LinkedBlockingQueue<GestureEvent>(1);
    }

    /**
     * Returns this so it can be chained. The values set here are used by every callback until they
     * are overwritten.
     */
    public DoubleClickDispatcher bind(ConnectionListener listener, int deviceId, int clickX, int clickY) {
        this.listener = listener;
        this.deviceId = deviceId;
        this.clickX = clickX;
        this.clickY = clickY;
        return this;
    }

    // 队列只保留最近的一个手势事件
    public void enqueue(final int action, final float x, final float y, final int button, final int flags, final int modifiers) {
        final GestureEvent gestureEvent = new GestureEvent(action, x, y, button, flags, modifiers);
        // Removing first makes room, because offer on a full capacity-one queue would reject the
        // new event.
        pendingEvents.poll();
        pendingEvents.offer(gestureEvent);
    }

    /**
     * The coordinates are stored before dispatching so that callbacks fired during this call use
     * them. Callbacks fired later by the timer use whatever values were stored last.
     */
    public void onActionAt(final int deviceId, final int action, final int clickX, final int clickY) {
        this.deviceId = deviceId;
        this.clickX = clickX;
        this.clickY = clickY;
        super.onAction(action);
    }

    @Override
    public void release() {
        super.release();
        this.active = false;
    }

    public void setGestureHandler(final PadListener gestureHandler) {
        this.gestureHandler = gestureHandler;
    }
}
