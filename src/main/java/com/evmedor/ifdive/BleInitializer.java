package com.evmedor.ifdive;

import android.app.Application;

import com.clj.fastble.BleManager;

/**
 * Sets up the BLE manager once the bluetooth permissions are granted.
 */
public class BleInitializer {
    public static final BleInitializer INSTANCE = new BleInitializer();

    public void init(Application application) {
        BleManager.getInstance().init(application);
        BleManager.getInstance().enableLog(true).setReConnectCount(7).setOperateTimeout(5000);
    }
}
