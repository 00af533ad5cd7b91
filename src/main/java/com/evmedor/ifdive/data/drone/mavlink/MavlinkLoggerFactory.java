/*
 * Dagger factory that builds a MavlinkLogger in two steps. The constructor gets the context and
 * work handler, then the message handler and connection are set on its public fields. Each get
 * draws values from all four providers and returns a new logger. The field step must finish before
 * the logger is started, since start and stop use the connection field.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import android.content.Context;
import android.os.Handler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MavlinkLoggerFactory implements Factory<MavlinkLogger> {
    private final Provider<Context> contextProvider;
    private final Provider<Handler> workHandlerProvider;
    private final Provider<MavlinkContracts.MessageHandler> messageHandlerProvider;
    private final Provider<MavlinkContracts.MavlinkLink> connectionProvider;

    public MavlinkLoggerFactory(Provider<Context> contextProvider, Provider<Handler> workHandlerProvider, Provider<MavlinkContracts.MessageHandler> messageHandlerProvider, Provider<MavlinkContracts.MavlinkLink> connectionProvider) {
        this.contextProvider = contextProvider;
        this.workHandlerProvider = workHandlerProvider;
        this.messageHandlerProvider = messageHandlerProvider;
        this.connectionProvider = connectionProvider;
    }

    public static MavlinkLoggerFactory create(Provider<Context> contextProvider, Provider<Handler> workHandlerProvider, Provider<MavlinkContracts.MessageHandler> messageHandlerProvider, Provider<MavlinkContracts.MavlinkLink> connectionProvider) {
        return new MavlinkLoggerFactory(contextProvider, workHandlerProvider, messageHandlerProvider, connectionProvider);
    }

    public static MavlinkLogger newInstance(Context context, Handler workHandler) {
        return new MavlinkLogger(context, workHandler);
    }

    @Override
    public MavlinkLogger get() {
        // Constructor first, fields after; a logger made by newInstance alone has a null
        // connection until it is injected.
        MavlinkLogger instance = newInstance(this.contextProvider.get(), this.workHandlerProvider.get());
        // Uses the members injector's static setters directly, so no injector object is built per
        // call.
        MavlinkLoggerMembersInjector.injectMessageHandler(instance, this.messageHandlerProvider.get());
        MavlinkLoggerMembersInjector.injectConnection(instance, this.connectionProvider.get());
        return instance;
    }
}
