/*
 * Implements AddWaterMarkActivityComponent by reading the CameraRepository from an AppComponent.
 * inject writes that repository into the activity's camera field through the members injector.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerAddWaterMarkComponent implements AddWaterMarkActivityComponent {

  private final AppComponent appComponent;

  private DaggerAddWaterMarkComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddWaterMarkActivity activity) {
    injectActivityChecked(activity);
  }

  private AddWaterMarkActivity injectActivityChecked(AddWaterMarkActivity instance) {
    // A null cameraRepository() result throws NullPointerException with the given message instead
    // of injecting null.
    AddWaterMarkActivity_MembersInjector.injectCamera(
        instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null component is rejected here, at once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public AddWaterMarkActivityComponent build() {
      // build throws IllegalStateException if appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAddWaterMarkComponent(appComponent);
    }
  }
}
