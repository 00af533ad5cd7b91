/*
 * Carries one absolute-move event (code, float x and y, pressure, action, extra) to the
 * controller's touch listener for later execution. The listener is fetched inside run rather than
 * at construction, so one set or cleared after posting is honoured, and a null listener drops the
 * event.
 */
package com.solrira.controller;

class SixArgNotifyRunnable implements Runnable{
    public final BluetoothController.PadListener owner;
    public final int code;
    public final float valueX;
    public final float valueY;
    public final int pressure;
    public final int action;
    public final int extra;

    public SixArgNotifyRunnable(BluetoothController.PadListener listener, int code, float valueX,float valueY,int pressure, int action, int extra) {
        this.owner = listener;
        this.code = code;
        this.valueX = valueX;
        this.valueY = valueY;
        this.pressure = pressure;
        this.action = action;
        this.extra = extra;
    }

    @Override
    public void run() {
        if(BluetoothController.getTouchListenerOf(owner.controller)!=null)
        {
            BluetoothController.getTouchListenerOf(owner.controller).onAbsoluteMove(code,valueX,valueY,pressure,action,extra);
        }
    }
}
