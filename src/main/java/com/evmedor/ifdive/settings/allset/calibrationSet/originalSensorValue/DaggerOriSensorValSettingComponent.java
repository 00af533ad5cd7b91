/*
 * Builds the dependency graph for the raw-sensor settings screen from an AppComponent and fills
 * that screen's three injected fields. A caller gets a Builder, supplies the AppComponent, calls
 * build, then calls inject. The component keeps only the AppComponent. On every inject call it
 * asks the AppComponent for each dependency again and passes the results to the static setters of
 * OriSensorValSettingFragment_MembersInjector.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet.originalSensorValue;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerOriSensorValSettingComponent implements OriSensorValSettingComponent {
  private final AppComponent appComponent;

  private DaggerOriSensorValSettingComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OriSensorValSettingFragment oriSensorValSettingFragment) {
    injectOriSensorValSettingFragment(oriSensorValSettingFragment);}

  private OriSensorValSettingFragment injectOriSensorValSettingFragment(OriSensorValSettingFragment instance) {
    // If any AppComponent provision method returns null, this throws NullPointerException with
    // this message before that field is assigned.
    OriSensorValSettingFragment_MembersInjector.injectDroneConnection(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    OriSensorValSettingFragment_MembersInjector.injectCameraRepository(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    OriSensorValSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OriSensorValSettingComponent build() {
      // build throws IllegalStateException if appComponent was never set. The appComponent setter
      // already rejects null, so here the field is either unset or non-null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOriSensorValSettingComponent(appComponent);
    }
  }
}
