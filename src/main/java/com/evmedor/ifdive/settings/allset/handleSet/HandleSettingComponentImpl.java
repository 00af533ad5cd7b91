/*
 * Builds HandleSettingComponent from an AppComponent and fills a HandleSettingFragment's fields
 * from that AppComponent's provision methods. A caller gets the builder, passes a non-null
 * AppComponent, then calls build before inject. Each inject call asks AppComponent afresh for all
 * three dependencies.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class HandleSettingComponentImpl implements HandleSettingComponent {
  private final AppComponent appComponent;

  private HandleSettingComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static HandleSettingComponentBuilder builder() {
    return new HandleSettingComponentBuilder();
  }

  @Override
  public void inject(HandleSettingFragment handleSettingFragment) {
    injectHandleSettingFragment(handleSettingFragment);
  }

  private HandleSettingFragment injectHandleSettingFragment(
      HandleSettingFragment instance) {
    // Each value is null-checked, so an AppComponent method returning null fails here with
    // NullPointerException instead of leaving a field empty; mavlinkDrone feeds the
    // droneRepository field.
    HandleSettingFragment_MembersInjector.injectDroneRepository(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    HandleSettingFragment_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    HandleSettingFragment_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class HandleSettingComponentBuilder {
    private AppComponent appComponent;

    private HandleSettingComponentBuilder() {
    }

    public HandleSettingComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HandleSettingComponent build() {
      // Throws IllegalStateException if appComponent was never set on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HandleSettingComponentImpl(appComponent);
    }
  }
}
