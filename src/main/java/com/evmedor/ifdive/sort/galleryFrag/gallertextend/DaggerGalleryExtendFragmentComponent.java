/*
 * Builds an injector for GalleryExtendFragment from an AppComponent. The builder demands a
 * non-null AppComponent. Each inject call asks that component for mavlinkDrone() and stores the
 * result in the fragment's droneDataSource through GalleryExtendFragmentMembersInjector.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerGalleryExtendFragmentComponent implements GalleryExtendFragmentInjector {
  private final AppComponent component;

  private DaggerGalleryExtendFragmentComponent(AppComponent component) {
    this.component = component;
  }

  public static Builder builder() {
    return new Builder();
  }

  private GalleryExtendFragment injectFragment(GalleryExtendFragment instance) {
    // The drone source is fetched again on every inject. A null return throws NullPointerException
    // with the quoted message instead of leaving the field null.
    GalleryExtendFragmentMembersInjector.injectDroneDataSource(instance, Preconditions.checkNotNull(component.mavlinkDrone(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(GalleryExtendFragment galleryExtendFragment) {
    injectFragment(galleryExtendFragment);
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder setComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public GalleryExtendFragmentInjector build() {
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerGalleryExtendFragmentComponent(component);
    }
  }
}
