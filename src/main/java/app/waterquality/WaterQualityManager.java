package app.waterquality;

import android.arch.lifecycle.MutableLiveData;

import waterquality.WaterQualitySamplerManager;
import waterquality.WaterQualitySensorManager;

/**
 * The live screen's side of the water-quality peripherals. Enabling it marks the water-quality
 * sensor mounted, so that its readings reach the screen; the sample state is the sampler's status
 * (1 ready, 2 and 3 sampling, 4 full) and the water state tells the pilot about entering (1) or
 * leaving (3) the water, or a reading to look at (2).
 */
public class WaterQualityManager {

    public static final WaterQualityManager INSTANCE = new WaterQualityManager();

    private final MutableLiveData<Integer> waterState = new MutableLiveData<>();

    private WaterQualityManager() {
    }

    public void setEnabled(boolean enabled) {
        WaterQualitySensorManager.INSTANCE.setMounted(enabled);
    }

    public MutableLiveData<Integer> getSampleState() {
        return WaterQualitySamplerManager.INSTANCE.getSamplerState();
    }

    public MutableLiveData<Integer> getWaterState() {
        return waterState;
    }
}
