/*
 * Decodes two packed version numbers into display strings and keeps a capability flags word. It
 * registers itself as a state listener so that a connection or first heartbeat sends a version
 * request through VersionMessages, and a disconnect clears the firmware version and flags while
 * the separate version field is kept. The values themselves arrive through the setters.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.messages.VersionMessages;
import java.util.Locale;

public class FirmwareVersion2 extends VehicleComponent implements DroneCallbacks.StateListener {
    // release types
    private static final short RELEASE_DEV_START = 0;
    /**
     * The low byte of the firmware version falls into ranges: 0 to 63 Dev, 64 to 127 Alpha, 128 to
     * 191 Beta, 192 to 254 RC, and 255 gets no type label.
     */
    private static final short RELEASE_ALPHA_START = 64;
    private static final short RELEASE_BETA_START = 128;
    private static final short RELEASE_RC_START = 192;
    private static final short RELEASE_MARK = 255;
    private static final short RELEASE_LIMIT = 256;

    private long version;
    private long firmwareVersion = 0;
    private long flags = 0;

    public FirmwareVersion2(DroneCallbacks.Vehicle vehicle) {
        super(vehicle);
        vehicle.addStateListener(this);
    }

    public String getFirmwareVersion() {
        // Zero means not received yet or cleared on disconnect, and yields null rather than 0.0.0.
        if (firmwareVersion == 0) {
            return null;
        }
        // Bytes from high to low are major, minor, patch and release; for 0x04020382 that is 4, 2,
        // 3 and release 130 in the Beta range, giving "4.2.3 Beta 2".
        short major = (short) ((firmwareVersion >> 24) & 0xFF);
        short minor = (short) ((firmwareVersion >> 16) & 0xFF);
        short patch = (short) ((firmwareVersion >> 8) & 0xFF);
        short release = (short) (firmwareVersion & 0xFF);
        String version = String.format(Locale.ENGLISH, "%d.%d.%d", major, minor, patch);
        String type;

        if (release >= RELEASE_DEV_START && release < RELEASE_ALPHA_START) {
            type = "Dev";
        } else if (release >= RELEASE_ALPHA_START && release < RELEASE_BETA_START) {
            type = "Alpha";
            release -= RELEASE_ALPHA_START;
        } else if (release >= RELEASE_BETA_START && release < RELEASE_RC_START) {
            type = "Beta";
            release -= RELEASE_BETA_START;
        } else if (release >= RELEASE_RC_START && release < RELEASE_MARK) {
            type = "RC";
            release -= RELEASE_RC_START;
        } else {
            type = "";
            release = 0;
        }

        if (!"".equals(type)) {
            type = " " + type;
        }

        // A suffix appears only for a non-zero offset inside its range, so 0x04020380 (Beta 0) and
        // 0x040203FF (release 255) both give plain "4.2.3".
        if (!"".equals(type) && release != 0) {
            version += type + " " + String.format(Locale.ENGLISH, "%d", release);
        }
        return version;
    }

    @Override
    public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle vehicle) {
        switch (state) {
            case CONNECTED:
            case HEARTBEAT_FIRST:
                // A request goes out for each of these two events.
                VersionMessages.request(vehicle);
                break;
            case DISCONNECTED:
                // The version field is not cleared, so getVersion keeps returning the last value
                // after a disconnect.
                firmwareVersion = 0;
                flags = 0;
                break;
        }
    }

    public String getVersion() {
        if (version == 0) {
            return "0";
        }
        // Uses a different layout from the firmware version: bits 24 to 31, 8 to 15 and 0 to 7,
        // with bits 16 to 23 ignored; 0x01000203 gives "1.2.3", and zero gives "0".
        short major = (short) ((version >> 24) & 0xFF);
        short minor = (short) ((version >> 8) & 0xFF);
        short patch = (short) (version & 0xFF);
        return String.format(Locale.ENGLISH, "%d.%d.%d", major, minor, patch);
    }

    public boolean isCompassCalibrationSupported() {
        // Tests bit 12 alone, so any flags word with 0x1000 set reports support.
        return (flags & 0x1000) == 4096;
    }

    public void setFlags(long flags) {
        this.flags = flags;
    }

    public void setFirmwareVersion(long firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
