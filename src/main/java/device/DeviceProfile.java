package device;

/**
 * The profile of the phone or controller the app runs on: 0 a phone, 1 a controller with its own
 * screen, which has no rotation vector sensor and no on-screen sticks.
 */
public class DeviceProfile {

    public static final DeviceProfile INSTANCE = new DeviceProfile();

    private volatile int type;

    private DeviceProfile() {
    }

    public int getType() {
        return type;
    }
}
