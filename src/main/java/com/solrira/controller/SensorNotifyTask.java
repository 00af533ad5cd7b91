/*
 * Forwards one motion sample, float and int value arrays with a key code and action, to the
 * connection listener registered for the listener's owner, skipping it when none is registered.
 */
package com.solrira.controller;

class SensorNotifyTask implements Runnable {

    public final BluetoothController.DeviceListener listener;
    public final int controllerId;
    public final float[] values;
    public final int[] intValues;
    public final int keyCode;
    public final int action;

    public SensorNotifyTask(BluetoothController.DeviceListener listener, int controllerId, float[] values, int[] intValues, int keyCode, int action) {
        this.listener = listener;
        this.controllerId = controllerId;
        // Both arrays are kept by reference, so changes made to them before the task runs show up
        // in the delivered event.
        this.values = values;
        this.intValues = intValues;
        this.keyCode = keyCode;
        this.action = action;
    }

    @Override
    public void run() {
        if (BluetoothController.getConnectionListenerOf(listener.owner) != null) {
            BluetoothController.getConnectionListenerOf(listener.owner).onMotion(controllerId, values, intValues, keyCode, action);
        }
    }
}
