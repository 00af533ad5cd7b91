/*
 * Receives the profile proxy requested in BleUtils.getConnectedDevices and passes it, with the
 * adapter and exchanger this listener carries, to a ProfileConnectTask on the shared executor, so
 * the blocking exchange runs off the callback thread. Disconnection is ignored.
 */
package com.solrira.bluetooth_ble.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

import java.util.concurrent.Exchanger;

final class ProfileServiceListener implements BluetoothProfile.ServiceListener {
    public final BluetoothAdapter adapter;
    public final Exchanger exchanger;

    public ProfileServiceListener(Exchanger exchanger, BluetoothAdapter adapter) {
        this.exchanger = exchanger;
        this.adapter = adapter;
    }

    @Override
    public void onServiceConnected(int profileType, BluetoothProfile profile) {
        BleUtils.getExecutor().execute(new ProfileConnectTask(this, profile, profileType));
    }

    @Override
    public void onServiceDisconnected(int profileType) {
    }
}
