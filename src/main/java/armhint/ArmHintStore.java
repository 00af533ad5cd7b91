package armhint;

import app.storage.KeyValueStore;

/**
 * Remembers that the user ticked "don't show again" on the hint shown when the robot arm is
 * switched on.
 */
public class ArmHintStore {

    public static final ArmHintStore INSTANCE = new ArmHintStore();

    private static final String KEY_HINT_DISABLED = "is_arm_hint_disabled";

    private ArmHintStore() {
    }

    public boolean isHintDisabled() {
        return KeyValueStore.getInstance().getBoolean(KEY_HINT_DISABLED, false);
    }

    public void disableHint() {
        KeyValueStore.getInstance().putBoolean(KEY_HINT_DISABLED, true);
    }
}
