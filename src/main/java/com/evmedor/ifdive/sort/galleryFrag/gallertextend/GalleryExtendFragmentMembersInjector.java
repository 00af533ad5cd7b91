/*
 * Sets a GalleryExtendFragment's droneDataSource to a DroneConnection. The value comes either from
 * a Provider via injectMembers or is passed directly to the static injectDroneDataSource.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.data.drone.DroneConnection;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryExtendFragmentMembersInjector implements MembersInjector<GalleryExtendFragment> {
  private final Provider<DroneConnection> repositoryProvider;

  public GalleryExtendFragmentMembersInjector(Provider<DroneConnection> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GalleryExtendFragment> create(Provider<DroneConnection> repositoryProvider) {
    return new GalleryExtendFragmentMembersInjector(repositoryProvider);
  }

  public static void injectDroneDataSource(GalleryExtendFragment instance, DroneConnection droneDataSource) {
    // Writes the field directly, so droneDataSource must stay accessible from this package.
    instance.droneDataSource = droneDataSource;
  }

  @Override
  public void injectMembers(GalleryExtendFragment instance) {
    // Calls get() on every injection; whether each call yields the same instance depends on the
    // provider.
    injectDroneDataSource(instance, repositoryProvider.get());
  }
}
