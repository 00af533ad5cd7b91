/*
 * Fills a DroneSettingFragment's fields from an AppComponent. builder() gives a Builder,
 * appComponent(...) stores the required non-null dependency, build() creates the component, and
 * inject() runs injectFragment. Each inject asks the AppComponent again for mavlinkDrone(), the
 * camera repository, the event bus and the camera API. It passes them straight to
 * DroneSettingFragmentMembersInjector's static setters, bypassing that class's Providers.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerDroneSettingComponent implements DroneSettingComponent {
  private final AppComponent appComponent;

  /**
   * Returns a new {@link Builder} for {@code DaggerDroneSettingComponent}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injects the dependencies of {@code fragment}.
   */
  private DroneSettingFragment injectFragment(DroneSettingFragment fragment) {
    // A null from any AppComponent method throws NullPointerException here, leaving the later
    // fields of the fragment unset.
    DroneSettingFragmentMembersInjector.injectDroneManager(fragment, Preconditions.checkNotNull(
        appComponent.mavlinkDrone(),
        "Cannot return null from a non-@Nullable component method"));
    DroneSettingFragmentMembersInjector.injectCameraManager(fragment, Preconditions.checkNotNull(
        appComponent.cameraRepository(),
        "Cannot return null from a non-@Nullable component method"));
    DroneSettingFragmentMembersInjector.injectEventBus(fragment, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    // The camera API goes through injectSettings, which stores it in the fragment's networkClient
    // field.
    DroneSettingFragmentMembersInjector.injectSettings(fragment, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  @Override
  public void inject(DroneSettingFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerDroneSettingComponent(AppComponent appComponent) {
    this.appComponent = appComponent;

  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DroneSettingComponent build() {
      // Rejects a build made before appComponent(...) was set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDroneSettingComponent(appComponent);
    }
  }
}
