/*
 * Supplies "mount"-qualified bindings: a MountConnection that runs on the main handler, and a
 * Handler on a newly started HandlerThread. Neither method is scoped, so each call makes a new
 * object.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.network.connection.Connection;
import com.evmedor.network.connection.MountConnection;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

@Module
public class MountModule {
    @Named("mount")
    @Provides
    public Connection provideMountConnection(@Named("main") Handler handler) {
        return new MountConnection(handler, "192.168.1.88", 9999);
    }


    @Named("mount")
    @Provides
    public Handler provideMountHandler() {
        // A new thread is started on every call; getLooper() waits until that thread's looper is
        // ready before the Handler is built.
        HandlerThread handlerThread = new HandlerThread("MountThread");
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
