/*
 * Sets SortPresenter's public repository field from a CameraApi Provider, reading it once per
 * injectMembers() call. injectRepository() can also be called directly with a value.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.common.CameraApi;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SortPresenter_MembersInjector implements MembersInjector<SortPresenter> {
  private final Provider<CameraApi> repositoryProvider;

  public SortPresenter_MembersInjector(Provider<CameraApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SortPresenter> create(Provider<CameraApi> repositoryProvider) {
    return new SortPresenter_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SortPresenter instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(SortPresenter instance, CameraApi repository) {
    instance.repository = repository;
  }
}
