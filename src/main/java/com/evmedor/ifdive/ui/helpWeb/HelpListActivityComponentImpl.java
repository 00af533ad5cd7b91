/*
 * Builds and runs the help list activity's injection. The nested Builder takes one required
 * AppComponent, and build wraps it in this class. Each inject call then asks that AppComponent for
 * the drone connection and the camera repository and writes them into the activity through the
 * static setters of HelpListActivityMembersInjector.
 */
package com.evmedor.ifdive.ui.helpWeb;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class HelpListActivityComponentImpl implements HelpListActivityComponent {
  private final AppComponent appComponent;

  public static Builder newBuilder() {
    return new Builder();
  }

  private HelpListActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  private HelpListActivity injectHelpListActivity(HelpListActivity instance) {
    // Both values are fetched again from AppComponent on every inject call, drone connection
    // first. A null result throws NullPointerException with this message instead of leaving the
    // field empty.
    HelpListActivityMembersInjector.injectDroneRepository(instance, Preconditions.checkNotNull(appComponent.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    HelpListActivityMembersInjector.injectCameraRepository(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(HelpListActivity Activity) {
    injectHelpListActivity(Activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HelpListActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HelpListActivityComponentImpl(appComponent);
    }
  }
}
