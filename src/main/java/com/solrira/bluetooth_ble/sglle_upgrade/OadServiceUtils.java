/*
 * Defines three broadcast action names and recognizes one GATT service by comparing its UUID
 * string against a fixed UUID.
 */
package com.solrira.bluetooth_ble.sglle_upgrade;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGattService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class OadServiceUtils {
    public static final String VIEW_CLICKED_ACTION     = "com.example.ti.ble.ti.profiles.TIOADProfileTableRow.ACTION_VIEW_CLICKED";
    public static final String PREPARE_FOR_OAD_ACTION  = "com.example.ti.ble.ti.profiles.ACTION_PREPARE_FOR_OAD";
    public static final String RESTORE_AFTER_OAD_ACTION = "com.example.ti.ble.ti.profiles.ACTION_RESTORE_AFTER_OAD";

    private boolean active = false;

    public static boolean isOadService(BluetoothGattService service) {
        // compareTo returns 0 only for an identical string, so the match is exact and
        // case-sensitive. UUID.toString produces lower-case hex in the same form as the literal.
        if (service.getUuid().toString().compareTo("f000ffc0-0451-4000-b000-000000000000") == 0)
            return true;
        return false;
    }

}
