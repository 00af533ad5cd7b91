/*
 * Builds a DeviceInfoComponent from an AppComponent and uses it to fill the CameraApi field of a
 * DeviceInfoLayout. Callers go through builder(), then setComponent, then build, then inject.
 * setComponent throws on a null argument, and build throws if setComponent was never called.
 */
package com.evmedor.ifdive.home.deviceInfo;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DeviceInfoComponentImpl implements DeviceInfoComponent {
  private final AppComponent appComponent;

  private DeviceInfoComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(DeviceInfoLayout target) {
    injectDeviceInfoLayout(target);
  }

  private DeviceInfoLayout injectDeviceInfoLayout(DeviceInfoLayout instance) {
    // cameraApi() supplies the CameraApi. A null from it throws here instead of leaving api unset.
    DeviceInfoLayout_MembersInjector.injectWifiService(instance, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    /**
     * Stays null until setComponent is called, and build checks it before creating the component.
     */
    private AppComponent component;

    private Builder() {
    }

    public Builder setComponent(AppComponent appComponent) {
      this.component = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DeviceInfoComponent build() {
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DeviceInfoComponentImpl(component);
    }
  }
}
