/*
 * Wires the drone data path: a stub StringProvider, a CommandRouter as the message handler, and a
 * MavlinkConnection that joins a SocketConnection to a MavlinkClient. Only the MavlinkClient
 * binding is @Singleton. Each other object-returning binding creates a new instance per request,
 * including the "mavlink" Handler, which starts its own thread. The "Hz" binding is the constant
 * 1.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.ifdive.data.drone.DroneCallbacks.StringProvider;
import com.evmedor.ifdive.data.drone.mavlink.CommandRouter;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkConnection;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MavlinkLink;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MessageHandler;
import com.evmedor.mavlink.MavlinkClient;
import com.evmedor.network.NetworkConfig;
import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.SocketConnection;
import com.evmedor.ifdive.data.drone.StubDrone;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class DroneModule {

    @Provides
    public StringProvider provideDroneData() {
        return new StubDrone();
    }

    @Provides
    public MessageHandler provideMavlinkHandler(@Named("main") Handler handler) {
        return new CommandRouter(handler);
    }

    @Provides
    public MavlinkLink provideMavlinkConnection(Connection connection, MavlinkClient mavlinkProcessor) {
        return new MavlinkConnection(connection, mavlinkProcessor);
    }

    @Provides
    public Connection provideMainConnection(@Named("main") Handler handler) {
        return new SocketConnection(handler, NetworkConfig.LOCAL_PORT_N,4096);
    }

    @Provides
    @Singleton
    public MavlinkClient provideMavlinkProcessor() {
        return new MavlinkClient();
    }

    @Provides
    @Named("mavlink")
    public Handler provideDroneHandler(){
        HandlerThread mHandlerThread=new HandlerThread("DroneHandlerThread");
        // The thread is started before getLooper(), which would otherwise return null.
        mHandlerThread.start();
        return new Handler(mHandlerThread.getLooper());
    }

    @Provides
    @Named("Hz")
    public int provideHz(){
        return 1;
    }



}
