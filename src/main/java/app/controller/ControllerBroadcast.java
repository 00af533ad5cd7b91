/*
 * String constants for controller connection events (connecting, connected, disconnected, error)
 * that share one custom prefix, plus the standard Android configuration-changed intent action.
 */
package app.controller;

/**
 * 手柄对象常量
 */
public final class ControllerBroadcast {
    public static final String ACTION_CONNECTING = "com.solrira.controller.ACTION_CONNECTING";

    public static final String ACTION_CONNECTED = "com.solrira.controller.ACTION_CONNECTED";

    public static final String ACTION_DISCONNECTED = "com.solrira.controller.ACTION_DISCONNECTED";
    public static final String ACTION_ERROR = "com.solrira.controller.ACTION_ERROR";

    public static final String ACTION_CONFIGURATION_CHANGED = "android.intent.action.CONFIGURATION_CHANGED";
}
