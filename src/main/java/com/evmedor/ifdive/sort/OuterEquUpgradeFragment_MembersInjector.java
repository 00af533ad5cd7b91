/*
 * Gives OuterEquUpgradeFragment its CameraRepository. It does so either from the stored Provider
 * via injectMembers(), or directly via the static setter that OuterEquUpgradeComponentImpl uses.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.data.camera.CameraRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OuterEquUpgradeFragment_MembersInjector implements MembersInjector<OuterEquUpgradeFragment> {
  private final Provider<CameraRepository> cameraManagerProvider;

  public OuterEquUpgradeFragment_MembersInjector(
      Provider<CameraRepository> cameraManagerProvider) {
    this.cameraManagerProvider = cameraManagerProvider;
  }

  public static MembersInjector<OuterEquUpgradeFragment> create(
      Provider<CameraRepository> cameraManagerProvider) {
    return new OuterEquUpgradeFragment_MembersInjector(cameraManagerProvider);
  }

  @Override
  public void injectMembers(OuterEquUpgradeFragment instance) {
    injectCameraManager(instance, cameraManagerProvider.get());
  }

  /**
   * The repository goes into the fragment's upgradeApi field.
   */
  public static void injectCameraManager(OuterEquUpgradeFragment instance,
      CameraRepository cameraManager) {
    instance.upgradeApi = cameraManager;
  }
}
