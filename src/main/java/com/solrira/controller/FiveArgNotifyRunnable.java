/*
 * A Runnable that carries one relative-move event so the touch listener can be called later on
 * whatever thread runs it. The listener is looked up when run executes, and the event is dropped
 * if none is set at that moment.
 */
package com.solrira.controller;

class FiveArgNotifyRunnable implements Runnable{
    public final BluetoothController.PadListener owner;
    public final int code;
    public final int dx;
    public final int dy;
    public final int keyCode;
    public final int action;

    public FiveArgNotifyRunnable(BluetoothController.PadListener listener, int code, int dx, int dy, int keyCode, int action) {
        this.owner = listener;
        this.code = code;
        this.dx = dx;
        this.dy = dy;
        this.keyCode = keyCode;
        this.action = action;
    }

    @Override
    public void run() {
        if(BluetoothController.getTouchListenerOf(owner.controller)!=null)
        {
            BluetoothController.getTouchListenerOf(owner.controller).onRelativeMove(code,dx,dy,keyCode,action);
        }
    }
}
