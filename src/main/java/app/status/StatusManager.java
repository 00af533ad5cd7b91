package app.status;

import android.arch.lifecycle.MutableLiveData;

import com.evmedor.ifdive.data.ac.bean.AcStatus;

/**
 * The latest status of the AC power supply (battery compartment), for observers such as the live
 * screen, which hands each non-null value to DroneBatteryManager.
 */
public class StatusManager {

    public static final StatusManager INSTANCE = new StatusManager();

    private final MutableLiveData<AcStatus> acStatus = new MutableLiveData<>();

    private StatusManager() {
    }

    public MutableLiveData<AcStatus> getAcStatus() {
        return acStatus;
    }
}
