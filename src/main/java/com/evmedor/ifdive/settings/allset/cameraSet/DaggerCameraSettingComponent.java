/*
 * Supplies a CameraSettingFragment with its drone connection, camera repository, event bus and
 * camera API, all taken from an AppComponent. A caller gets a Builder from builder(), passes a
 * non-null AppComponent, calls build(), then calls inject() with the fragment. On every call,
 * inject() asks the AppComponent for each dependency again and writes it through
 * CameraSettingFragment_MembersInjector, caching nothing here.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerCameraSettingComponent implements CameraSettingComponent {
  private final AppComponent appComponent;

  /**
   * Returns a new {@link Builder} for {@code DaggerCameraSettingComponent}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Injects the dependencies of {@code fragment}.
   */
  private CameraSettingFragment injectFragment(CameraSettingFragment fragment) {
    // The four setters run in this order. If the AppComponent returns null for one of them,
    // checkNotNull throws NullPointerException with this message, and the fields after it stay
    // unset.
    CameraSettingFragment_MembersInjector.injectDroneRepository(fragment, Preconditions.checkNotNull(
        appComponent.mavlinkDrone(),
        "Cannot return null from a non-@Nullable component method"));
    CameraSettingFragment_MembersInjector.injectCameraRepository(fragment, Preconditions.checkNotNull(
        appComponent.cameraRepository(),
        "Cannot return null from a non-@Nullable component method"));
    CameraSettingFragment_MembersInjector.injectEventBus(fragment, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    CameraSettingFragment_MembersInjector.injectCameraConnector(fragment, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
    return fragment;
  }

  @Override
  public void inject(CameraSettingFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerCameraSettingComponent(AppComponent appComponent) {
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

    public CameraSettingComponent build() {
      // Throws when appComponent(...) was never called, because the field is still null at this
      // point.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCameraSettingComponent(appComponent);
    }
  }
}
