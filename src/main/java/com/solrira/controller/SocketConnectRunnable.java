/*
 * Builds and connects a socket-based device for one Bluetooth device, on whatever thread runs
 * this. The type picks the device class, and each class wraps a SocketHolder around
 * HandJoyDevices.to00Device of the device. Failures are reported to the controller's device
 * listener with code 101.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;

import bluetooth.HandJoyDevices;

class SocketConnectRunnable implements Runnable{
    public final BluetoothController owner;
    public final int type;
    public final BluetoothDevice device;
    public final int clientId;

    public SocketConnectRunnable(BluetoothController bluetoothController, int type, BluetoothDevice device, int id) {
        this.owner = bluetoothController;
        this.type = type;
        this.device = device;
        this.clientId = id;
    }

    @Override
    public void run() {
        SppDevice sppDevice = null;
        try
        {
            // Type 2 builds a keyboard controller, 4 a draw pad that also receives the pad
            // listener and pad mode, 1 a mouse, and any other value the SppDeviceType3 class.
            if(type == 2)
            {
                sppDevice = new HandJoyKeyboardController(new SocketHolder(HandJoyDevices.to00Device(device)),device.getName(),clientId);
            }else if(type == 4)
            {
                sppDevice = new DrawPadDevice(new SocketHolder(HandJoyDevices.to00Device(device)),device.getName(),clientId)
                        .setCallback(BluetoothController.getPadListenerOf(owner))
                        .withPadType(BluetoothController.getPadModeOf(owner));
            }else if(type == 1)
            {
                sppDevice = new HandJoyMouseController(new SocketHolder(HandJoyDevices.to00Device(device)),device.getName(),clientId);
            }else{
                sppDevice = new SppDeviceType3(new SocketHolder(HandJoyDevices.to00Device(device)), device.getName(),clientId);
            }
            // The listener is attached before connect, so anything the device reports while
            // connecting already reaches it.
            sppDevice.setListener(BluetoothController.getDeviceListenerOf(owner));
            if(!sppDevice.connect())
            {
                BluetoothController.getDeviceListenerOf(owner).onConnectFailed(clientId,sppDevice.getAddress(),device.getName(),101,"");
            }
        }catch (NullPointerException exception)
        {
            exception.printStackTrace();
            // Uses device.getAddress because sppDevice may still be null if construction threw.
            // The message says the socket could not be obtained.
            BluetoothController.getDeviceListenerOf(owner).onConnectFailed(clientId,device.getAddress(),device.getName(),101,"连接失败:无法获取socket");
        }
    }
}
