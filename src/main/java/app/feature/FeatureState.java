/*
 * Holds process-wide feature flags in one eagerly created instance. refreshMachineLife reloads the
 * machine-life flag from the app config on each call, while the override flag is set and read on
 * its own and is not consulted by the refresh.
 */
package app.feature;

import com.evmedor.ifdive.utils.AppConfigLoader;
import com.facebook.FacebookSdk;

import java.util.Properties;

public class FeatureState {
    private static FeatureState instance = new FeatureState();
    private boolean machineLifeEnabled;
    private boolean machineLifeOverride = false;

    public static FeatureState getInstance() {
        return instance;
    }

    private FeatureState() {
    }

    public boolean refreshMachineLife(){
        Properties properties = AppConfigLoader.loadAppConfig(FacebookSdk.getApplicationContext());
        // parseBoolean yields true only for "true" in any letter case, so a missing key (null)
        // gives false.
        machineLifeEnabled = Boolean.parseBoolean(properties.getProperty("fetures_machinelife"));
        return machineLifeEnabled;
    }

    public boolean getMachineLifeOverride(){
        return machineLifeOverride;
    }

    public void setMachineLifeOverride(boolean override) {
        this.machineLifeOverride = override;
    }
}
