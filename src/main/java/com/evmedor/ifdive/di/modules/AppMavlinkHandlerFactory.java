/*
 * Supplies a MessageHandler by passing a Handler, pulled from its provider on each get() call,
 * into BoatModule.provideBoatMavlinkHandler.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts.MessageHandler;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppMavlinkHandlerFactory implements Factory<MessageHandler> {
    private final BoatModule module;
    /**
     * Which Handler arrives here is decided by whatever provider the constructor receives.
     */
    private final Provider<Handler> handlerProvider;

    public AppMavlinkHandlerFactory(BoatModule appModule, Provider<Handler> provider) {
        this.module = appModule;
        this.handlerProvider = provider;
    }

    public static AppMavlinkHandlerFactory create(BoatModule appModule, Provider<Handler> provider) {
        return new AppMavlinkHandlerFactory(appModule, provider);
    }

    /**
     * Static, so a caller holding a module and a Handler can get the value without a factory; a
     * null result throws NullPointerException.
     */
    public static MessageHandler provideMavlinkHandler(BoatModule appModule, Handler handler) {
        return Preconditions.checkNotNull(appModule.provideBoatMavlinkHandler(handler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public MessageHandler get() {
        return provideMavlinkHandler(this.module, this.handlerProvider.get());
    }
}
