/*
 * notifyState posts one runnable per change to the handler, and that runnable calls each
 * registered listener with the state and the vehicle. The handler runs posts in order, so
 * listeners see changes in the order they were notified, on the handler's thread.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers the vehicle's state changes to its state listeners, in order, on the vehicle's handler.
 */
public class StateNotifier extends VehicleComponent {
    private final Handler handler;
    /**
     * Copy-on-write, so listeners can be added or removed, even from inside onStateChanged, while
     * a delivery loop goes through its own snapshot.
     */
    private final CopyOnWriteArrayList<DroneCallbacks.StateListener> listeners = new CopyOnWriteArrayList<>();

    public StateNotifier(DroneCallbacks.Vehicle vehicle, Handler handler) {
        super(vehicle);
        this.handler = handler;
    }

    public void notifyState(final ConnectionState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (DroneCallbacks.StateListener listener : listeners) {
                    listener.onStateChanged(state, vehicle);
                }
            }
        });
    }

    public void addStateListener(DroneCallbacks.StateListener listener) {
        if (listener != null) {
            // A null is skipped and a listener already present is not added twice, so each
            // listener hears every change once.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeStateListener(DroneCallbacks.StateListener listener) {
        listeners.remove(listener);
    }
}
