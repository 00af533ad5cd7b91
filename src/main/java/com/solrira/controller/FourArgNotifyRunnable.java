package com.solrira.controller;

class FourArgNotifyRunnable implements Runnable{
    public final BluetoothController.PadListener owner;
    public final int code;
    public final int extra1;
    public final int extra2;
    public final int extra3;

    public FourArgNotifyRunnable(BluetoothController.PadListener listener, int code, int extra1, int extra2, int extra3) {
        this.owner = listener;
        this.code = code;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public void run() {
        if(BluetoothController.getTouchListenerOf(owner.controller)!=null)
        {
            BluetoothController.getTouchListenerOf(owner.controller).onTouchState(code,extra1,extra2,extra3);
        }
    }
}
