/*
 * Holds a shared suffix string for a UI-update action name.
 */
package net.obsalor;

public class JpushConfig {
    public static final String UPDATE_UI_ACTION_SUFFIX = ".Jpush.update.ui";
}
