/*
 * Copies three AppComponent values into a SortActivity through SortActivity_MembersInjector's
 * static setters: the event bus, the camera repository and the camera API. The Builder must be
 * given an AppComponent before build(), and each inject() call reads the values from it again.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class SortActivityComponentImpl implements SortActivityComponent {
  private final AppComponent appComponent;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(SortActivity sortActivity) {
    injectSortActivity(sortActivity);
  }

  private SortActivity injectSortActivity(SortActivity instance) {
    // checkNotNull throws when AppComponent returns null. Because the calls run in order, a
    // failure here leaves the later fields unset.
    SortActivity_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    SortActivity_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    SortActivity_MembersInjector.injectRepository(instance, Preconditions.checkNotNull(appComponent.cameraApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SortActivityComponentImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dependencies(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SortActivityComponent build() {
      // Throws if dependencies() was skipped, since the component cannot work without
      // AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SortActivityComponentImpl(appComponent);
    }
  }
}
