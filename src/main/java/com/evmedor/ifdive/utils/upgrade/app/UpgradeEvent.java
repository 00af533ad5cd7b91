/*
 * Holds two public string constants that other code can use to name upgrade events.
 */
package com.evmedor.ifdive.utils.upgrade.app;

public class UpgradeEvent {

  public static final String EVENT_INFO_QUERY_DONE = "com.skybornecn.ifdive.util.appupdate.event.info.query.done";
  public final static String EVENT_ACTION = "com.skybornecn.ifdive.util.appupdate.event";
}
