/*
 * Stops the controller's connecting when a shutdown broadcast arrives from another process. The
 * sender's id travels in the pid extra and is compared with this controller's process name, so a
 * process ignores its own broadcast.
 */
package com.solrira.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bluetooth.Log2;

class ShutdownReceiver extends BroadcastReceiver
{
    public final BluetoothController controller;

    public ShutdownReceiver(BluetoothController bluetoothController) {
        this.controller = bluetoothController;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        String sourcePid = intent.getStringExtra("pid");
        String curPid = BluetoothController.getProcessNameOf(controller);
        Log2.warn("onreceive:" + "-" + "-receive pid:" + sourcePid + "   --curPid:" + curPid);
        // TextUtils.equals treats two nulls as equal, so a broadcast with no pid extra is ignored
        // when the process name is also null.
        if ("com.solrira.controller.controllerservice.shutdown".equals(action) && !TextUtils.equals(sourcePid,curPid))
        {
            controller.stopConnect();
        }
    }
}
