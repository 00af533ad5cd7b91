/*
 * Builds a MediaComponent from a required AppComponent: appComponent() rejects null at once, and
 * build() fails if it was never called. The component stores nothing, and its inject method leaves
 * the activity unchanged.
 */
package com.evmedor.ifdive.download.media;

import com.evmedor.ifdive.di.components.AppComponent;
import dagger.internal.Preconditions;

public final class DaggerMediaComponent implements MediaComponent {
  private DaggerMediaComponent(AppComponent appComponent) {
  }

  public static DaggerMediaComponentBuilder builder() {
    return new DaggerMediaComponentBuilder();
  }

  @Override
  public void inject(ImagePagerActivity imagePagerActivity) {
  }

  public static final class DaggerMediaComponentBuilder {
    private AppComponent appComponent;

    private DaggerMediaComponentBuilder() {
    }

    public DaggerMediaComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MediaComponent build() {
      // Throws when appComponent() was skipped, since the builder field is then still null.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMediaComponent(appComponent);
    }
  }
}
