/*
 * Builds two event key strings by appending suffixes to one shared prefix, so changing the prefix
 * changes both.
 */
package app.motion;

public class MotionEventKeys {

    public static final String EVENT_PREFIX = "com.evmedor.ifdive.data.onmotionevent";

    //按键消息
    public static final String ONMOTION_EVENT = EVENT_PREFIX + ".onmotion.event";

    public static final String ALL_KEY_AND_ONMOTION_EVENT = EVENT_PREFIX + ".all.key.and.onmotion.event";
}
