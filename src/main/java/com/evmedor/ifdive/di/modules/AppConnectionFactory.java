/*
 * Supplies a Connection for injection by handing a Handler to BoatModule.provideBoatConnection. On
 * every call, get() first resolves the Handler from its provider and then runs the static
 * provideConnection, which rejects a null result.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppConnectionFactory implements Factory<Connection> {
    private final BoatModule module;
    private final Provider<Handler> handlerProvider;

    public AppConnectionFactory(BoatModule appModule, Provider<Handler> provider) {
        this.module = appModule;
        this.handlerProvider = provider;
    }

    public static AppConnectionFactory create(BoatModule appModule, Provider<Handler> provider) {
        return new AppConnectionFactory(appModule, provider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message when the
     * module returns null, so callers never receive null here.
     */
    public static Connection provideConnection(BoatModule appModule, Handler handler) {
        return Preconditions.checkNotNull(appModule.provideBoatConnection(handler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Connection get() {
        return provideConnection(this.module, this.handlerProvider.get());
    }
}
