/*
 * Sets PictureBeautifyActivity's cameraDataSource field to a CameraRepository. injectMembers asks
 * the provider for a value on every call. The static injectCamera lets a caller pass a repository
 * it already holds, as PictureBeautifyComponentImpl does.
 */
package com.evmedor.ifdive.ui.pictureBeautify;

import javax.inject.Provider;

import com.evmedor.ifdive.data.camera.CameraRepository;

import dagger.MembersInjector;

public final class PictureBeautifyActivity_MembersInjector implements MembersInjector<PictureBeautifyActivity> {
    private final Provider<CameraRepository> cameraProvider;

    public PictureBeautifyActivity_MembersInjector(Provider<CameraRepository> cameraProvider) {
        this.cameraProvider = cameraProvider;
    }

    public static MembersInjector<PictureBeautifyActivity> create(Provider<CameraRepository> cameraProvider) {
        return new PictureBeautifyActivity_MembersInjector(cameraProvider);
    }

    public static void injectCamera(PictureBeautifyActivity instance, CameraRepository camera) {
        instance.cameraDataSource = camera;
    }

    @Override
    public void injectMembers(PictureBeautifyActivity instance) {
        injectCamera(instance, cameraProvider.get());
    }
}
