/*
 * Builds BoatMavlinkLogger instances for dependency injection in two steps: the constructor takes
 * the context and handler, then the boat message handler and boat channel are set on the new
 * object through BoatMavlinkLoggerMembersInjector. The static create wraps the four providers, and
 * newInstance does only the constructor step.
 */
package com.evmedor.ifdive.data.drone.boatmavlink;

import android.content.Context;
import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoatMavlinkLoggerFactory implements Factory<BoatMavlinkLogger> {
  private final Provider<Context> contextProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider;

  private final Provider<MavlinkContracts.MavlinkLink> boatChannelProvider;

  public BoatMavlinkLoggerFactory(
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider,
      Provider<MavlinkContracts.MavlinkLink> boatChannelProvider) {
    this.contextProvider = contextProvider;
    this.handlerProvider = handlerProvider;
    this.boatMessageHandlerProvider = boatMessageHandlerProvider;
    this.boatChannelProvider = boatChannelProvider;
  }

  @Override
  public BoatMavlinkLogger get() {
    // Field injection follows construction, so the constructor cannot use boatMessageHandler or
    // boatChannel.
    BoatMavlinkLogger instance = new BoatMavlinkLogger(contextProvider.get(), handlerProvider.get());
    // Each get reads all four providers again, so every call returns a new logger with fresh
    // dependencies.
    BoatMavlinkLoggerMembersInjector.injectBoatMessageHandler(instance, boatMessageHandlerProvider.get());
    BoatMavlinkLoggerMembersInjector.injectBoatChannel(instance, boatChannelProvider.get());
    return instance;
  }

  public static BoatMavlinkLoggerFactory create(
      Provider<Context> contextProvider,
      Provider<Handler> handlerProvider,
      Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider,
      Provider<MavlinkContracts.MavlinkLink> boatChannelProvider) {
    // Returns a new factory on each call; no instance is shared between callers.
    return new BoatMavlinkLoggerFactory(
        contextProvider, handlerProvider, boatMessageHandlerProvider, boatChannelProvider);
  }

  /**
   * Builds without field injection. The caller must set boatMessageHandler and boatChannel, or the
   * logger's channel calls throw NullPointerException.
   */
  public static BoatMavlinkLogger newInstance(Context context, Handler handler) {
    return new BoatMavlinkLogger(context, handler);
  }
}
