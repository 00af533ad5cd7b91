/*
 * Writes a CameraApi into the api field of DeviceInfoLayout. injectMembers asks the provider for a
 * value on each call. The static injectWifiService takes the value directly and is the path the
 * component uses.
 */
package com.evmedor.ifdive.home.deviceInfo;

import javax.inject.Provider;

import dagger.MembersInjector;
import com.evmedor.ifdive.common.CameraApi;

public final class DeviceInfoLayout_MembersInjector implements MembersInjector<DeviceInfoLayout> {
  private final Provider<CameraApi> wifiServiceProvider;

  public DeviceInfoLayout_MembersInjector(Provider<CameraApi> wifiServiceProvider) {
    this.wifiServiceProvider = wifiServiceProvider;
  }

  public static MembersInjector<DeviceInfoLayout> create(
      Provider<CameraApi> wifiServiceProvider) {
    return new DeviceInfoLayout_MembersInjector(wifiServiceProvider);
  }

  @Override
  public void injectMembers(DeviceInfoLayout instance) {
    injectWifiService(instance, wifiServiceProvider.get());
  }

  public static void injectWifiService(DeviceInfoLayout instance, CameraApi wifiService) {
    instance.api = wifiService;
  }
}
