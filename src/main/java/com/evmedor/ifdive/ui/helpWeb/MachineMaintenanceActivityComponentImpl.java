/*
 * Performs injection for the machine maintenance activity. newBuilder returns a Builder that must
 * receive an AppComponent before build is called. Each inject call then takes the drone connection
 * and the event bus from that AppComponent and stores them in the activity through
 * MachineMaintenanceActivityMembersInjector's static setters.
 */
package com.evmedor.ifdive.ui.helpWeb;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class MachineMaintenanceActivityComponentImpl implements MachineMaintenanceActivityComponent {
  private final AppComponent appComponent;

  public static Builder newBuilder() {
    return new Builder();
  }

  private MachineMaintenanceActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  private MachineMaintenanceActivity injectMachineMaintenanceActivity(MachineMaintenanceActivity instance) {
    // Values are fetched fresh on each inject call; a null from AppComponent throws here rather
    // than reaching the activity.
    MachineMaintenanceActivityMembersInjector.injectDroneRepository(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    MachineMaintenanceActivityMembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(MachineMaintenanceActivity Activity) {
    injectMachineMaintenanceActivity(Activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MachineMaintenanceActivityComponent build() {
      // build throws IllegalStateException if appComponent was never set. The setter above already
      // rejects null, so the field is either unset or non-null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new MachineMaintenanceActivityComponentImpl(appComponent);
    }
  }
}
