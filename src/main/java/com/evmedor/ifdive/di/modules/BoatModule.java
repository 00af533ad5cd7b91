/*
 * Offers "boat"-qualified bindings for a drone-style link: a StubDrone listener, a CommandRouter
 * on the main handler, a MavlinkConnection over a Connection and MavlinkClient, a
 * SocketConnection, a Handler on its own thread, and a rate of 1. None of these methods is scoped,
 * so each call builds a new object.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.CommandRouter;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkConnection;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.SocketConnection;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class BoatModule {

    @Named("boat")
    @Provides
    public DroneCallbacks.StringProvider provideBoatDroneListener() {
        return new com.evmedor.ifdive.data.drone.StubDrone();
    }

    @Named("boat")
    @Provides
    public MavlinkContracts.MessageHandler provideBoatMavlinkHandler(@Named("main") Handler handler) {
        return new CommandRouter(handler);
    }


    @Named("boat")
    @Provides
    public MavlinkContracts.MavlinkLink provideBoatMavlinkConnection(Connection connection, MavlinkClient mavlinkClient) {
        return new MavlinkConnection(connection, mavlinkClient);
    }

    @Named("boat")
    @Provides
    public Connection provideBoatConnection(@Named("main") Handler handler) {
        // Each call opens a new SocketConnection on the main handler; the two numeric arguments
        // are passed through unchanged.
        return new SocketConnection(handler, 14560, 4096);
    }


    @Named("boat-mavlink")
    @Provides
    public Handler provideBoatMavlinkThread() {
        // Each call starts a new thread. HandlerThread.getLooper() waits until that thread has
        // prepared its looper, so the Handler returned is always bound to a live looper.
        HandlerThread handlerThread = new HandlerThread("BoatDroneHandlerThread");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    @Named("boat-Hz")
    @Provides
    public int provideBoatHz() {
        // Always returns 1 for the "boat-Hz" binding.
        return 1;
    }


}
