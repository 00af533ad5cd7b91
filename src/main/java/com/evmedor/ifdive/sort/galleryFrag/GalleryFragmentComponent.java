/*
 * Dagger component that injects GalleryFragment2 from an AppComponent. The builder must be given
 * an AppComponent before build. Each injectMembers call then requests four dependencies from it:
 * the drone repository, the event bus, the camera repository and the LRU cache. Each one is passed
 * to the generated members injector. Injection throws as soon as any of these dependencies comes
 * back null.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.internal.Preconditions;

public final class GalleryFragmentComponent implements GalleryFragmentInjector {

    private final AppComponent component;

  private GalleryFragmentComponent(AppComponent component) {
    this.component = component;
  }

  public static GalleryFragmentComponentBuilder builder() {
    return new GalleryFragmentComponentBuilder();
  }

  private GalleryFragment2 injectFragment(GalleryFragment2 instance) {
    // Each dependency is requested from the app component on every injection. A null result throws
    // NullPointerException with this message.
    GalleryFragment2_MembersInjector.injectDroneRepository(instance, Preconditions.checkNotNull(component.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    GalleryFragment2_MembersInjector.injectEventBus(instance, Preconditions.checkNotNull(component.eventBus(), "Cannot return null from a non-@Nullable component method"));
    GalleryFragment2_MembersInjector.injectCameraRepository(instance, Preconditions.checkNotNull(component.cameraRepository(), "Cannot return null from a non-@Nullable component method"));
    GalleryFragment2_MembersInjector.injectInfoLruCache(instance, Preconditions.checkNotNull(component.lruCache(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectMembers(GalleryFragment2 fragment) {
    injectFragment(fragment);
  }

  public static final class GalleryFragmentComponentBuilder {
    private AppComponent component;

    private GalleryFragmentComponentBuilder() {
    }

    public GalleryFragmentComponentBuilder appComponent(AppComponent component) {
      // A null argument is rejected here, at the call, not later at build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public GalleryFragmentInjector build() {

      // Throws IllegalStateException if appComponent was never called on this builder.
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new GalleryFragmentComponent(component);
    }
  }
}
