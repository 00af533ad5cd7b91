/*
 * Builds a component that fills a SidebarFragment_3's camera repository and event bus from an
 * AppComponent. Callers get a Builder from newBuilder, pass the AppComponent and call build. Each
 * inject call then reads both objects from that AppComponent and hands them to
 * SidebarFragment3MembersInjector's static setters.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.viewpager;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerSidebarFragment3Component implements SidebarFragment3Component {
  private final AppComponent appComponent;

  private DaggerSidebarFragment3Component(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public void inject(SidebarFragment_3 fragment) {
    injectSidebarFragment_3(fragment);
  }

  private SidebarFragment_3 injectSidebarFragment_3(SidebarFragment_3 instance) {
    // Both objects are requested from the AppComponent again on every inject call, and a null
    // result throws here instead of leaving the field unset.
    SidebarFragment3MembersInjector.injectCamera(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    SidebarFragment3MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SidebarFragment3Component build() {
      // Throws IllegalStateException if appComponent was never given to the Builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSidebarFragment3Component(appComponent);
    }
  }
}
