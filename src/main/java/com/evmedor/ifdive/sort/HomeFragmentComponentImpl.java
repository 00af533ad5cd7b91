/*
 * Builds a HomeFragmentComponent from a required AppComponent. inject() fetches four objects from
 * that AppComponent and writes them into the fragment through HomeFragment_MembersInjector's
 * static setters. The AppComponent is asked again on every inject() call.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class HomeFragmentComponentImpl implements HomeFragmentComponent {
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // Each checkNotNull throws NullPointerException when AppComponent returns null, so injection
    // stops at that field. Note the pairing: cameraRepository() feeds injectCameraManager, and
    // cameraApi() feeds injectRepository.
    HomeFragment_MembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    HomeFragment_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private HomeFragmentComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dependencies(AppComponent appComponent) {
      // A null argument fails here at once rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeFragmentComponent build() {
      // Throws if dependencies() was never called, because every injection reads from
      // appComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponentImpl(appComponent);
    }
  }
}
