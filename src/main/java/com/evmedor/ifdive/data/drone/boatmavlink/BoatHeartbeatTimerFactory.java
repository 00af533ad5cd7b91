/*
 * Builds BoatHeartbeatTimer instances for dependency injection, either from providers read on each
 * get call or, through newInstance, from values the caller passes directly.
 */
package com.evmedor.ifdive.data.drone.boatmavlink;

import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BoatHeartbeatTimerFactory implements Factory<BoatHeartbeatTimer> {
  private final Provider<MavlinkContracts.MavlinkLink> channelProvider;

  /**
   * The Integer is unboxed to the int constructor parameter, so a null from this provider throws
   * NullPointerException in get.
   */
  private final Provider<Integer> frequencyProvider;

  public BoatHeartbeatTimerFactory(
      Provider<MavlinkContracts.MavlinkLink> channelProvider, Provider<Integer> frequencyProvider) {
    this.channelProvider = channelProvider;
    this.frequencyProvider = frequencyProvider;
  }

  @Override
  public BoatHeartbeatTimer get() {
    // No caching: every call builds a new timer from fresh provider values.
    return new BoatHeartbeatTimer(channelProvider.get(), frequencyProvider.get());
  }

  public static BoatHeartbeatTimerFactory create(
      Provider<MavlinkContracts.MavlinkLink> channelProvider, Provider<Integer> frequencyProvider) {
    return new BoatHeartbeatTimerFactory(channelProvider, frequencyProvider);
  }

  public static BoatHeartbeatTimer newInstance(
      MavlinkContracts.MavlinkLink channel, int frequencyHz) {
    return new BoatHeartbeatTimer(channel, frequencyHz);
  }
}
