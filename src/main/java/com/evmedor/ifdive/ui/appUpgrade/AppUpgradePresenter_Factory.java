/*
 * Dagger factory for AppUpgradePresenter. It shares one stateless factory instance, and get and
 * newInstance each return a new presenter.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import dagger.internal.Factory;

public final class AppUpgradePresenter_Factory implements Factory<AppUpgradePresenter> {
  private static final AppUpgradePresenter_Factory INSTANCE = new AppUpgradePresenter_Factory();

  @Override
  public AppUpgradePresenter get() {
    return new AppUpgradePresenter();
  }

  public static AppUpgradePresenter_Factory create() {
    return INSTANCE;
  }

  public static AppUpgradePresenter newInstance() {
    return new AppUpgradePresenter();
  }
}
