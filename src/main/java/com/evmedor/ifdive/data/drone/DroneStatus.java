package com.evmedor.ifdive.data.drone;

import android.arch.lifecycle.MutableLiveData;

/**
 * State of the link to the drone's surface power supply (SPSS) that the live screen's hint
 * follows: the link state (1 while linked), whether a hint is waiting to be shown, and whether it
 * has been shown.
 */
public class DroneStatus {

    public static final DroneStatus INSTANCE = new DroneStatus();

    private volatile int linkState;

    private volatile boolean spssPending;

    private final MutableLiveData<Boolean> spssShown = new MutableLiveData<>();

    private DroneStatus() {
    }

    public int getLinkState() {
        return linkState;
    }

    public void setSpssPending(boolean spssPending) {
        this.spssPending = spssPending;
    }

    public MutableLiveData<Boolean> getSpssShown() {
        return spssShown;
    }
}
