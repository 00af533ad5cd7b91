/*
 * Defers one touch-state event, calling onTouchState with the stored code, type, action and extra.
 * The touch listener is fetched when run executes, so if it is null at that moment the event is
 * dropped.
 */
package com.solrira.controller;

class FourArgNotifyRunnable implements Runnable{
    public final BluetoothController.PadListener owner;
    public final int code;
    public final int type;
    public final int action;
    public final int extra;

    public FourArgNotifyRunnable(BluetoothController.PadListener listener, int code, int type, int action, int extra) {
        this.owner = listener;
        this.code = code;
        this.type = type;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public void run() {
        if(BluetoothController.getTouchListenerOf(owner.controller)!=null)
        {
            BluetoothController.getTouchListenerOf(owner.controller).onTouchState(code,type,action,extra);
        }
    }
}
