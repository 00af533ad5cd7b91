/*
 * Injects four dependencies into a GalleryFragment2 as a Dagger members injector. Each dependency
 * comes from its own provider. injectMembers calls every provider's get() once per call, in a
 * fixed order: drone connection, event bus, camera repository, then the LRU cache. The four static
 * inject methods each set a single fragment field, so a field can also be set without a provider.
 * The fragment field names differ from the provider names: cameraManager, droneConnection,
 * eventBus and thumbCache.
 */
package com.evmedor.ifdive.sort.galleryFrag;

import android.util.LruCache;

import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.drone.DroneConnection;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryFragment2_MembersInjector implements MembersInjector<GalleryFragment2> {
  private final Provider<DroneConnection> droneRepositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CameraRepository> cameraRepositoryProvider;

  private final Provider<LruCache<String, CacheEntry>> infoLruCacheProvider;

  public GalleryFragment2_MembersInjector(
      Provider<DroneConnection> droneRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<LruCache<String, CacheEntry>> infoLruCacheProvider) {
    this.droneRepositoryProvider = droneRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.infoLruCacheProvider = infoLruCacheProvider;
  }

  public static MembersInjector<GalleryFragment2> create(
      Provider<DroneConnection> droneRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<LruCache<String, CacheEntry>> infoCacheProvider) {
    return new GalleryFragment2_MembersInjector(
        droneRepositoryProvider,
        eventBusProvider,
        cameraRepositoryProvider,
        infoCacheProvider);
  }

  /**
   * The camera repository is stored in the fragment's cameraManager field, not in a field named
   * after the repository.
   */
  public static void injectCameraRepository(GalleryFragment2 instance, CameraRepository cameraReposGlideUrl) {
    instance.cameraManager = cameraReposGlideUrl;
  }


  public static void injectDroneRepository(GalleryFragment2 instance, DroneConnection droneRepository) {
    instance.droneConnection = droneRepository;
  }


  public static void injectEventBus(GalleryFragment2 instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }


  /**
   * The string-keyed cache of CacheEntry values becomes the fragment's thumbCache.
   */
  public static void injectInfoLruCache(GalleryFragment2 instance, LruCache<String, CacheEntry> infoCache) {
    instance.thumbCache = infoCache;
  }

  @Override
  public void injectMembers(GalleryFragment2 instance) {
    // A fresh get() runs on every injection, so a provider that is not scoped hands each fragment
    // its own instance.
    injectDroneRepository(instance, droneRepositoryProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectCameraRepository(instance, cameraRepositoryProvider.get());
    injectInfoLruCache(instance, infoLruCacheProvider.get());
  }
}
