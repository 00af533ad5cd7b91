package com.evmedor.ifdive.utils.upgrade.app;

/**
 * Preference keys used for auto update.
 */
public class UpgradePrefKeys {

  private final static String PREF_PREFIX = "com.skybornecn.ifdive.util.appupdate";

  /**
   * Id of app download.
   */
  public final static String DOWNLOAD_ID_KEY =  PREF_PREFIX + ".pref.downloadId";
}
