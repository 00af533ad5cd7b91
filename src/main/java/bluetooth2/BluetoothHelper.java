package bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Finds the phone's bluetooth adapter through the system service.
 */
public final class BluetoothHelper {

    private BluetoothHelper() {
    }

    /**
     * Returns null when the device has no bluetooth.
     */
    public static BluetoothAdapter getAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : BluetoothAdapter.getDefaultAdapter();
    }
}
