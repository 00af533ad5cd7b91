/*
 * Builds an injector for GalleryExtendActivity that depends on the application's AppComponent.
 * setComponent rejects null at once, and build throws if setComponent was never called. The
 * required order is therefore builder().setComponent(...).build() before inject.
 */
package com.evmedor.ifdive.sort.galleryFrag.gallertextend;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.internal.Preconditions;

public final class DaggerGalleryExtendActivityComponent implements GalleryExtendActivityInjector {
  private DaggerGalleryExtendActivityComponent(AppComponent component) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GalleryExtendActivity galleryExtendActivity) {
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {
    }

    public Builder setComponent(AppComponent component) {
      // A null component fails here, at the call that passed it, rather than later in build.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public GalleryExtendActivityInjector build() {
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new DaggerGalleryExtendActivityComponent(component);
    }
  }
}
