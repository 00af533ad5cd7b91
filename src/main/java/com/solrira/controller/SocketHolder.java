package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * The classic bluetooth device of a pad and the RFCOMM sockets to its serial-port service.
 */
public class SocketHolder {

    /**
     * The serial-port profile.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;

    public SocketHolder(BluetoothDevice device) {
        this.device = device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    /**
     * Odd tries ask for a secure socket and even tries for an insecure one; null when the system
     * gives none.
     */
    public static BluetoothSocket createSocket(SocketHolder holder, int tryCount) {
        try {
            return tryCount % 2 == 1
                    ? holder.device.createRfcommSocketToServiceRecord(SPP_UUID)
                    : holder.device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
        } catch (IOException e) {
            bluetooth.Log2.debug("create socket failed, try " + tryCount + ": " + e.getMessage());
            return null;
        }
    }
}
