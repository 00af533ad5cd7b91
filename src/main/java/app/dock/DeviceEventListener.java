package app.dock;

import com.evmedor.docking_station.PeriphType;

import nullability.NonNull;

/**
 * Device change callbacks; each names the peripheral type and id, and some also carry the new
 * value.
 */
public interface DeviceEventListener {
    void onValueChanged(@NonNull PeriphType type, int id, int value);

    void onStateChanged(@NonNull PeriphType type, int id);

    void onRangeChanged(@NonNull PeriphType type, int id);

    void onModeChanged(@NonNull PeriphType type, int id, int mode);

    void onSpeedChanged(@NonNull PeriphType type, int id);

    void onChannelChanged(@NonNull PeriphType type, int id);

    void onAlarmChanged(@NonNull PeriphType type, int id);

    void onPortChanged(@NonNull PeriphType type, int id);

    void onLevelChanged(@NonNull PeriphType type, int id, int level);
}
