/*
 * Dagger factory for LocalGalleryDataSource. get() and create() both construct a new source, with
 * its fresh two-entry list, on every call, and the shared INSTANCE holds no state.
 */
package com.evmedor.ifdive.data.gallery;

import dagger.internal.Factory;

public final class LocalGalleryDataSourceFactory implements Factory<LocalGalleryDataSource> {
  private static final LocalGalleryDataSourceFactory INSTANCE = new LocalGalleryDataSourceFactory();

  public static LocalGalleryDataSourceFactory getInstance(){
    return INSTANCE;
  }

  public static LocalGalleryDataSource create() {
    return new LocalGalleryDataSource();
  }

  @Override
  public LocalGalleryDataSource get() {
    return new LocalGalleryDataSource();
  }
}
