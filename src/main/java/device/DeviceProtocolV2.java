package device;

/**
 * Marks the drivers that speak the second frame protocol; BluetoothController counts them.
 */
public interface DeviceProtocolV2 {
}
