/*
 * Boolean holder whose volatile field makes one thread's write visible to others, as when
 * AutoConnectTask reads its connected flag.
 */
package com.solrira.bluetooth_ble.utils;

public class MutableBoolean {
    public volatile boolean value;

    public MutableBoolean(boolean value) {
        this.value = value;
    }
}
