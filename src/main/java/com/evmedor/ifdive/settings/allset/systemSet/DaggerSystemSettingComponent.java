/*
 * Builds the injector that fills a SystemSettingFragment's drone, camera and event-bus fields from
 * an AppComponent. The Builder must receive an AppComponent before build(). Each inject() call
 * then asks that AppComponent for every dependency again and rejects null results.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSystemSettingComponent implements SystemSettingComponent {
  private final AppComponent appComponent;

  private DaggerSystemSettingComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Writes the values straight into the fragment through the static helpers of
   * SystemSettingFragment_MembersInjector. A null from any provision method throws
   * NullPointerException, and fields set before the failure stay set.
   */
  private SystemSettingFragment injectFragment(SystemSettingFragment instance) {
    SystemSettingFragment_MembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    SystemSettingFragment_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    SystemSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(SystemSettingFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SystemSettingComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSystemSettingComponent(appComponent);
    }
  }
}
