/*
 * Wires a SonarActivity with its drone connection, taken from an AppComponent supplied through the
 * builder. The builder must receive the component before build, and each inject call asks the
 * component for the drone again and passes it to SonarActivity_MembersInjector.
 */
package com.evmedor.ifdive.data.sonar;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSonarInjector implements SonarInjector {
  private final AppComponent component;

  private DaggerSonarInjector(AppComponent component) {
    this.component = component;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SonarActivity activity) {
    requireActivity(activity);
  }

  private SonarActivity requireActivity(SonarActivity instance) {
    SonarActivity_MembersInjector.injectDrone(instance, Preconditions.checkNotNull(component.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder appComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public SonarInjector build() {
      // Throws IllegalStateException when appComponent was never called, so a built injector
      // always holds a non-null component.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerSonarInjector(component);
    }
  }
}
