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
            if(type == 2)
            {
                sppDevice = new HandJoyKeyboardController(new ControllerManager(HandJoyDevices.createSocket(device)),device.getName(),clientId);
            }else if(type == 4)
            {
                sppDevice = new DrawPadDevice(new ControllerManager(HandJoyDevices.createSocket(device)),device.getName(),clientId)
                        .setListener(BluetoothController.getPadListenerOf(owner))
                        .setPadIndex(BluetoothController.getPadModeOf(owner));
            }else if(type == 1)
            {
                sppDevice = new HandJoyMouseController(new ControllerManager(HandJoyDevices.createSocket(device)),device.getName(),clientId);
            }else{
                sppDevice = new SppDeviceType3(new ControllerManager(HandJoyDevices.createSocket(device)), device.getName(),clientId);
            }
            sppDevice.setDeviceListener(BluetoothController.getDeviceListenerOf(owner));
            if(!sppDevice.connect())
            {
                BluetoothController.getDeviceListenerOf(owner).onConnectResult(clientId,sppDevice.getAddress(),device.getName(),101,"");
            }
        }catch (NullPointerException exception)
        {
            exception.printStackTrace();
            BluetoothController.getDeviceListenerOf(owner).onConnectResult(clientId,device.getAddress(),device.getName(),101,"连接失败:无法获取socket");
        }
    }
}
