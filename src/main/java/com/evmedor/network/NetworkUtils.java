package com.evmedor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Also final, so neither instances nor subclasses can be made.
 */
public final class NetworkUtils {

    /**
     * This constructor is private to prohibit the instantiation of objects.
     */
    private NetworkUtils() {
    }

    /**
     * True when the phone is connected to a Wi-Fi network (the device's own Wi-Fi counts too).
     */
    public static boolean isDeviceWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
