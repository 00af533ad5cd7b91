/*
 * Sets the camera field of AddWaterMarkActivity from a CameraRepository provider. injectMembers
 * asks the provider for a value on every call, and the static injectCamera does the plain
 * assignment.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import com.evmedor.ifdive.data.camera.CameraRepository;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AddWaterMarkActivity_MembersInjector implements MembersInjector<AddWaterMarkActivity> {

  private final Provider<CameraRepository> cameraProvider;

  public AddWaterMarkActivity_MembersInjector(Provider<CameraRepository> cameraProvider) {
    this.cameraProvider = cameraProvider;
  }

  @Override
  public void injectMembers(AddWaterMarkActivity instance) {
    injectCamera(instance, cameraProvider.get());
  }

  public static MembersInjector<AddWaterMarkActivity> create(
      Provider<CameraRepository> cameraProvider) {
    return new AddWaterMarkActivity_MembersInjector(cameraProvider);
  }

  /**
   * Writes the field directly, so camera must stay visible to this package in
   * AddWaterMarkActivity.
   */
  public static void injectCamera(
      AddWaterMarkActivity instance, CameraRepository camera) {
    instance.camera = camera;
  }
}
