/*
 * Implements the preview component by wiring dependencies straight from the app component. The
 * builder requires an app component, and each method pulls what it needs from it on every call.
 * The injection methods set only the view's app field. presenter() builds a new presenter each
 * time, so nothing is scoped or cached here.
 */
package com.evmedor.ifdive.home.preview;

import dagger.internal.Preconditions;

import com.evmedor.ifdive.di.components.AppComponent;

public final class PreviewComponentImpl implements PreviewComponent {
  private final AppComponent appComponent;

  private PreviewComponentImpl(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private PreviewTextureView injectPreviewView(PreviewTextureView instance) {
    // Fails with a NullPointerException carrying this message if the app component returns null
    // for app.
    PreviewTextureView_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.app(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SecPreviewTextureView injectSecPreviewView(SecPreviewTextureView instance) {
    SecPreviewTextureView_MembersInjector.injectApp(instance, Preconditions.checkNotNull(appComponent.app(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public PreviewPresenter presenter() {
    // Each call constructs a fresh presenter from the camera repository and event bus, so a caller
    // that needs one instance must keep it.
    return new PreviewPresenter(Preconditions.checkNotNull(appComponent.cameraRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.eventBus(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void injectPreview(PreviewTextureView previewView) {
    injectPreviewView(previewView);
  }

  @Override
  public void injectSecPreview(SecPreviewTextureView previewView) {
    injectSecPreviewView(previewView);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PreviewComponent build() {
      // Throws IllegalStateException when setAppComponent was never called, so builder().build()
      // on its own fails.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new PreviewComponentImpl(appComponent);
    }
  }
}
