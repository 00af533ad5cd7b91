/*
 * Sets the two injected fields of BoatMavlinkLogger, the boat message handler and boat channel,
 * either from stored providers in injectMembers or from given values through the static inject
 * methods, which BoatMavlinkLoggerFactory calls right after construction.
 */
package com.evmedor.ifdive.data.drone.boatmavlink;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BoatMavlinkLoggerMembersInjector implements MembersInjector<BoatMavlinkLogger> {
  private final Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider;

  private final Provider<MavlinkContracts.MavlinkLink> boatChannelProvider;

  public BoatMavlinkLoggerMembersInjector(
      Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider,
      Provider<MavlinkContracts.MavlinkLink> boatChannelProvider) {
    this.boatMessageHandlerProvider = boatMessageHandlerProvider;
    this.boatChannelProvider = boatChannelProvider;
  }

  @Override
  public void injectMembers(BoatMavlinkLogger instance) {
    // Both providers are read on every call, so injecting the same logger twice replaces both
    // fields with fresh values.
    injectBoatMessageHandler(instance, boatMessageHandlerProvider.get());
    injectBoatChannel(instance, boatChannelProvider.get());
  }

  public static MembersInjector<BoatMavlinkLogger> create(
      Provider<MavlinkContracts.MessageHandler> boatMessageHandlerProvider,
      Provider<MavlinkContracts.MavlinkLink> boatChannelProvider) {
    return new BoatMavlinkLoggerMembersInjector(boatMessageHandlerProvider, boatChannelProvider);
  }

  /**
   * Writes straight to the public field and so overwrites any value set earlier, including null.
   */
  public static void injectBoatMessageHandler(BoatMavlinkLogger instance,
      MavlinkContracts.MessageHandler boatMessageHandler) {
    instance.boatMessageHandler = boatMessageHandler;
  }

  /**
   * Same direct write for the channel, which start, stop and writerTask use.
   */
  public static void injectBoatChannel(BoatMavlinkLogger instance,
      MavlinkContracts.MavlinkLink boatChannel) {
    instance.boatChannel = boatChannel;
  }
}
