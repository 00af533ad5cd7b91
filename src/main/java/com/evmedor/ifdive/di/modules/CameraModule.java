/*
 * Declares two bindings qualified "camera": a Handler that runs on its own background thread, and
 * a socket Connection.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.network.NetworkConfig;
import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.SocketConnection;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class CameraModule {
    @Named("camera")
    @Provides
    public Handler createCameraHandler(){
        HandlerThread mHandlerThread=new HandlerThread("CameraHandlerThread");
        // The thread must be started before getLooper(), which returns null for a thread that is
        // not yet alive.
        mHandlerThread.start();
        return new Handler(mHandlerThread.getLooper());
    }


    @Named("camera")
    @Provides
    public Connection createCameraConnection(@Named("main") Handler handler){
        return new SocketConnection(handler, NetworkConfig.LOCAL_PORT_G,4096);
    }



}
