/*
 * Reacts to system Bluetooth broadcasts on behalf of a BluetoothController: link (ACL) connects
 * and disconnects, input-profile connection-state changes, and bond-state changes. A known device
 * is connected by one of two routes. If its name is not a supported name, it is connected on the
 * ACL link with mode 1. If its name is supported, it is connected with mode 2 once the input
 * profile reports it connected. An unknown device instead switches on the controller's HID service
 * if it is whitelisted, and any whitelisted device is reported to the controller listener on
 * connect and disconnect.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import bluetooth.HandJoyDevices;
import bluetooth.Log2;

class BluetoothStateReceiver extends BroadcastReceiver{
    public final BluetoothController controller;

    public BluetoothStateReceiver(BluetoothController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log2.info(device.getName()+" ACTION_ACL_CONNECTED  address:" + device.getAddress() );
            if(HandJoyDevices.isKnownDevice(device)){
                if(!HandJoyDevices.isSupportedName(device.getName()))
                {
                    controller.connect(context,device, 1);
                }
            }else{
                // An unknown but whitelisted device turns HID on only while it is off, so a
                // repeated connect does not set it again.
                if(!BluetoothController.getHidServiceOf(controller).getHidEnabled() && HandJoyDevices.isWhiteListed(device.getName(),context))
                {
                    BluetoothController.getHidServiceOf(controller).setHidEnabled(true);
                }
            }
            // The listener is notified for any whitelisted device, whether or not that device was
            // also handed to connect above.
            if (BluetoothController.getControllerListenerOf(controller) != null && HandJoyDevices.isWhiteListed(device.getName(),context)) {
                BluetoothController.getControllerListenerOf(controller).onDeviceConnected(device);
            }
        }else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log2.info(device.getName()+" ACTION_ACL_DISCONNECTED  address:" + device.getAddress() );
            if(HandJoyDevices.isKnownDevice(device)&&BluetoothController.containsDevice(controller,device))
            {
                // The loop body is empty, so disconnectDevice does all the work and is called
                // again each time it returns true.
                while(controller.disconnectDevice(context,device)){}
            }
            if(BluetoothController.getControllerListenerOf(controller)!=null&&HandJoyDevices.isWhiteListed(device.getName(),context)) {
                BluetoothController.getControllerListenerOf(controller).onDeviceDisconnected(device);
            }
        } else if ("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
            // A missing state extra defaults to 0, which is BluetoothProfile.STATE_DISCONNECTED,
            // so such an intent falls through the check below.
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            Log2.verbose("state=" + state + ",device=" + device+",name="+device.getName());
            if (state == BluetoothProfile.STATE_CONNECTED) {
                if(HandJoyDevices.isSupportedName(device.getName()))
                {
                    controller.connect(context, device, 2);
                }

            }
        }
        // 绑定状态改变
        if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
            BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String btDeviceName = btDevice.getName();
            switch (intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                case BluetoothDevice.BOND_NONE:
                    Log2.info("" + btDevice);
                    break;
                case BluetoothDevice.BOND_BONDING:
                    // 配对中...
                    Log2.info("" + btDevice);
                    break;
                case BluetoothDevice.BOND_BONDED:
                    // 配对成功
                    Log2.info("" + btDevice);
                    break;

                default:
                    break;
            }
        }
    }
}
