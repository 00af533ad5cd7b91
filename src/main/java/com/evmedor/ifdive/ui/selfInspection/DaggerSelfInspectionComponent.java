/*
 * Builds a SelfInspectionComponent from an AppComponent and uses it to fill a
 * SelfInspectionActivity's drone connection, event bus and camera repository fields. Callers go
 * through newBuilder, setAppComponent and build, in that order, and build fails if no AppComponent
 * was set. Each inject call asks the AppComponent for the three values, rejects nulls, and hands
 * them to the members injector's static setters.
 */
package com.evmedor.ifdive.ui.selfInspection;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSelfInspectionComponent implements SelfInspectionComponent {
  /**
   * Fixed at construction, so every inject call on this component reads from the same parent
   * component.
   */
  private final AppComponent appComponent;

  private DaggerSelfInspectionComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(SelfInspectionActivity selfInspectionActivity) {
    injectSelfInspectionActivity(selfInspectionActivity);
  }

  private SelfInspectionActivity injectSelfInspectionActivity(SelfInspectionActivity instance) {
    // A null from the parent throws NullPointerException with this message, and fields assigned on
    // earlier lines stay assigned.
    SelfInspectionActivity_MembersInjector.injectDroneManager(instance,Preconditions.checkNotNull(appComponent.mavlinkDrone(),"Cannot return null from a non-@Nullable component method"));
    SelfInspectionActivity_MembersInjector.injectEventBus(instance,Preconditions.checkNotNull(appComponent.eventBus(),"Cannot return null from a non-@Nullable component method"));
    SelfInspectionActivity_MembersInjector.injectCameraManager(instance,Preconditions.checkNotNull(appComponent.cameraRepository(),"Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // Rejects null at once, so a bad argument fails here rather than later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SelfInspectionComponent build() {
      // Throws IllegalStateException when setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelfInspectionComponent(appComponent);
    }
  }
}
