/*
 * Dagger component built from an AppComponent. It injects BoxMCUManagerService by calling
 * droneRepository() twice and boatConnection() once and passing the results to the
 * MembersInjector's static setters. The Builder must receive the AppComponent before build.
 */
package com.evmedor.ifdive.service;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerBoxMCUManagerComponent implements BoxMCUManagerComponent {
  private final AppComponent appComponent;

  private DaggerBoxMCUManagerComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(BoxMCUManagerService boxMCUManagerService) {
    injectBoxMCUManagerService(boxMCUManagerService);
  }

  private BoxMCUManagerService injectBoxMCUManagerService(BoxMCUManagerService instance) {
    // Each provision is null-checked, and rovManager and aircraftManager each get their own
    // droneRepository() call.
    BoxMCUManagerService_MembersInjector.injectDroneManager(instance, Preconditions.checkNotNull(appComponent.droneRepository(), "Cannot return null from a non-@Nullable component method"));
    BoxMCUManagerService_MembersInjector.injectBoatConnectionManager(instance, Preconditions.checkNotNull(appComponent.boatConnection(), "Cannot return null from a non-@Nullable component method"));
    BoxMCUManagerService_MembersInjector.injectRovManager(instance, Preconditions.checkNotNull(appComponent.droneRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, before build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BoxMCUManagerComponent build() {
      // Throws if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBoxMCUManagerComponent(appComponent);
    }
  }
}
