package com.solrira.controller;

class SixArgNotifyRunnable implements Runnable{
    public final BluetoothController.PadListener owner;
    public final int code;
    public final float valueX;
    public final float valueY;
    public final int extra1;
    public final int extra2;
    public final int extra3;

    public SixArgNotifyRunnable(BluetoothController.PadListener listener, int code, float valueX,float valueY,int extra1, int extra2, int extra3) {
        this.owner = listener;
        this.code = code;
        this.valueX = valueX;
        this.valueY = valueY;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public void run() {
        if(BluetoothController.getTouchListenerOf(owner.controller)!=null)
        {
            BluetoothController.getTouchListenerOf(owner.controller).onAbsoluteMove(code,valueX,valueY,extra1,extra2,extra3);
        }
    }
}
