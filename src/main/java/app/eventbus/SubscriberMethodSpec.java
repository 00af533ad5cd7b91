package app.eventbus;

import org.greenrobot.eventbus.ThreadMode;

/**
 * One subscriber method of a {@link SubscriberIndex}: its name, event type and delivery options.
 */
public class SubscriberMethodSpec {
    final String methodName;
    final Class<?> eventType;
    final ThreadMode threadMode;
    final int priority;
    final boolean sticky;

    public SubscriberMethodSpec(String methodName, Class<?> eventType, ThreadMode threadMode,
                                int priority, boolean sticky) {
        this.methodName = methodName;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
