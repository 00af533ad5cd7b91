/*
 * Runs on the BleUtils executor once a profile proxy connects: it logs every connected device,
 * hands the list to the thread waiting in BleUtils.getConnectedDevices through the listener's
 * Exchanger, and then closes the proxy.
 */
package com.solrira.bluetooth_ble.utils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import bluetooth.Log2;

import java.util.Iterator;
import java.util.List;

class ProfileConnectTask implements Runnable {
    public final ProfileServiceListener owner;
    public final BluetoothProfile profile;
    public final int profileType;

    public ProfileConnectTask(ProfileServiceListener owner, BluetoothProfile profile, int profileType) {
        this.owner = owner;
        this.profile = profile;
        this.profileType = profileType;
    }

    @Override
    public void run() {
        try {
            List connectedDevices = this.profile.getConnectedDevices();
            Iterator iterator = connectedDevices.iterator();

            while (iterator.hasNext()) {
                BluetoothDevice device = (BluetoothDevice) iterator.next();
                Log2.d(BleUtils.TAG, "# " + device.getName() + "|" + device.getAddress() + "|" + device.getType() + "|" + device.getBondState() + "|" + Thread.currentThread().getId() + "|" + Thread.currentThread().getName());
            }

            // This exchange has no timeout, so the thread waits until a partner calls exchange on
            // the same exchanger.
            this.owner.exchanger.exchange(connectedDevices);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the proxy even when listing or exchanging throws.
            this.owner.adapter.closeProfileProxy(this.profileType, this.profile);
        }

    }
}
