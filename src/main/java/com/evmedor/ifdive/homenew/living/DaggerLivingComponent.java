/*
 * Dagger component that builds LivingPresenter from the EventBus exposed by an AppComponent. A
 * Builder must receive the AppComponent before build(), and getPresenter then creates a new
 * presenter on every call.
 */
package com.evmedor.ifdive.homenew.living;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class DaggerLivingComponent implements LivingComponent {
  private final AppComponent appComponent;

  private DaggerLivingComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public LivingPresenter getPresenter() {
    // Throws NullPointerException with this message if appComponent.eventBus() returns null.
    return new LivingPresenter(Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here, at the call, rather than later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LivingComponent build() {
      // Throws IllegalStateException if setAppComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLivingComponent(appComponent);
    }
  }
}
