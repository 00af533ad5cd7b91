/*
 * Implements the sidebar settings component by reading every dependency from a parent
 * AppComponent. The parent is supplied once through ComponentBuilder, and each method call asks it
 * again for the values it needs.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class SidebarSettingComponentImpl implements SidebarSettingComponent {
  private final AppComponent appComponent;

  private SidebarSettingComponentImpl(AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
  }

  public static ComponentBuilder newBuilder() {
    return new ComponentBuilder();
  }

  @Override
  public SidebarSettingPresenter getPresenter() {
    // Builds a new presenter on every call. A null event bus from the parent throws
    // NullPointerException with the given message.
    return new SidebarSettingPresenter(Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectLayout(SidebarSettingLayout_2 layout) {
    injectLayout2(layout);
  }

  private SidebarSettingLayout_2 injectLayout2(SidebarSettingLayout_2 instance) {
    // The camera repository is set before the event bus. If the parent returns null for the bus,
    // NullPointerException is thrown after the first field has already been written.
    SidebarSettingLayout_2_MembersInjector.injectCameraManager(instance, Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    SidebarSettingLayout_2_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class ComponentBuilder {
    private AppComponent appComponent;

    private ComponentBuilder() {
    }

    public ComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects a null parent at once, so build() never sees a null that was passed in explicitly.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SidebarSettingComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called before build().
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new SidebarSettingComponentImpl(appComponent);
    }
  }
}
