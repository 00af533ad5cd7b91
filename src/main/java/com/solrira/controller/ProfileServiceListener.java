/*
 * Scans a profile's connected devices once the proxy connects. Each recognized device is connected
 * through the BluetoothController with argument 3. A whitelisted device that is not recognized
 * turns on HID forwarding if forwarding is still off. The proxy is closed right after the scan,
 * whether or not any device was found.
 */
package com.solrira.controller;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import bluetooth.HandJoyDevices;
import bluetooth.Log2;

class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothController manager;
    public final Context context;
    public final BluetoothAdapter adapter;

    public ProfileServiceListener(BluetoothController controller, Context context, BluetoothAdapter adapter) {
        this.manager = controller;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    @TargetApi(18)
    public void onServiceConnected(int profileId, BluetoothProfile profile) {
        List connectedDevices = profile.getConnectedDevices();
        if (connectedDevices != null) {
            Log2.info("连接的个数：" + connectedDevices.size());
            Iterator iterator = connectedDevices.iterator();

            while(iterator.hasNext()) {
                BluetoothDevice device = (BluetoothDevice)iterator.next();
                Log2.info("name:" + device.getName() + "  mac:" + device.getAddress());
                // A recognized device takes the connect path even if it is also whitelisted. HID
                // is enabled only by devices that fail this check.
                if (HandJoyDevices.isKnownDevice(device)) {
                    this.manager.connect(this.context, device, 3);
                } else if (!BluetoothController.getHidServiceOf(this.manager).getHidEnabled() && HandJoyDevices.isWhiteListed(device.getName(), this.context)) {
                    BluetoothController.getHidServiceOf(this.manager).setHidEnabled(true);
                }
            }
        } else {
            Log2.warn("no device connected");
        }

        this.adapter.closeProfileProxy(profileId, profile);
    }

    @Override
    public void onServiceDisconnected(int profileId) {
        (new StringBuilder()).append("onServiceDisconnected:i:").append(profileId);
    }
}
