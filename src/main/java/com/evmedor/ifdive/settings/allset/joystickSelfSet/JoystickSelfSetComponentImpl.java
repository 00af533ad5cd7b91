/*
 * Implements JoystickSelfSetComponent by taking the drone connection and the event bus from a
 * supplied AppComponent and writing them into the activity. The Builder requires an AppComponent
 * before build. Each inject call asks the AppComponent again for both values.
 */
package com.evmedor.ifdive.settings.allset.joystickSelfSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class JoystickSelfSetComponentImpl implements JoystickSelfSetComponent {
  private final AppComponent appComponent;

  private JoystickSelfSetComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(JoystickSelfSetActivity joystickSelfSetActivity) {
    injectMembers(joystickSelfSetActivity);
  }

  private JoystickSelfSetActivity injectMembers(JoystickSelfSetActivity instance) {
    // The drone is set before the event bus; a null from mavlinkDrone or eventBus throws
    // NullPointerException with the quoted message.
    JoystickSelfSetActivity_MembersInjector.injectDrone(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    JoystickSelfSetActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, when it is passed, rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public JoystickSelfSetComponent build() {
      // Throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new JoystickSelfSetComponentImpl(appComponent);
    }
  }
}
