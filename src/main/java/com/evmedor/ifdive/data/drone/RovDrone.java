/*
 * Sets up the ROV vehicle. After the base constructor runs, it replaces the inherited flight-mode
 * list with manual, stabilize and depth hold. It then registers seven shared manager instances as
 * listeners. getFlightModes returns that same list object.
 */
package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.bpsonar.BpSonarManager;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.dvl.DvlManager;
import com.evmedor.ifdive.data.map.MapManager;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.data.sonar.fishnet.FishNetManager;
import com.evmedor.ifdive.sort.shipinspection.ShipInspectionReportManager;

import java.util.List;

public class RovDrone extends AbstractDrone {

    public RovDrone(MavlinkLogger logger, Handler handler, DroneCallbacks.StringProvider sink) {
        super(logger, handler, sink);
        // Clearing first leaves exactly these three modes in this order, whatever the base
        // constructor added.
        flightModes.clear();
        flightModes.add(RovMode.ROV_MANUAL);
        flightModes.add(RovMode.ROV_STABILIZE);
        flightModes.add(RovMode.ROV_DEPTH_HOLD);

        // Every RovDrone registers these same shared instances.
        addListener(DroneBatteryManager.INSTANCE);
        addListener(BpSonarManager.INSTANCE);
        addListener(DvlManager.INSTANCE);
        addListener(FishNetManager.getInstance());
        addListener(MapManager.INSTANCE);
        addListener(ShipInspectionReportManager.getInstance());
        addListener(SonarDataManager.getInstance());
    }

    @Override
    public List<RovMode> getFlightModes() {
        return flightModes;
    }
}
