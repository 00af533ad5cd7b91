/*
 * Callback contract for peripheral events, each identified by a PeriphType and an integer id. The
 * value, range and speed callbacks also pass an int value, while the others report only which
 * peripheral changed.
 */
package app.dock;

import com.evmedor.docking_station.PeriphType;

import android.support.annotation.NonNull;

public interface DeviceEventListener {
    void onValueChanged(@NonNull PeriphType type, int id, int value);

    void onStateChanged(@NonNull PeriphType type, int id);

    void onRangeChanged(@NonNull PeriphType type, int id, int value);

    void onModeChanged(@NonNull PeriphType type, int id);

    void onSpeedChanged(@NonNull PeriphType type, int id, int value);

    void onChannelChanged(@NonNull PeriphType type, int id);

    void onAlarmChanged(@NonNull PeriphType type, int id);

    void onPeriphEvent(@NonNull PeriphType type, int id);

    void onLevelChanged(@NonNull PeriphType type, int id);
}
