package settings;

import app.storage.KeyValueStore;

/**
 * Remembers that the user ticked "don't show again" on the notice shown when the right wheel is
 * switched to the water sampler.
 */
public class WaterQualityTipStore {

    public static final WaterQualityTipStore INSTANCE = new WaterQualityTipStore();

    private static final String KEY_TIP_HIDDEN = "is_water_quality_tip_hidden";

    private WaterQualityTipStore() {
    }

    public boolean isTipHidden() {
        return KeyValueStore.getInstance().getBoolean(KEY_TIP_HIDDEN, false);
    }

    public void hideTip() {
        KeyValueStore.getInstance().putBoolean(KEY_TIP_HIDDEN, true);
    }
}
