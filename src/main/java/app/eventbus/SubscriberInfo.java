/*
 * Contract describing one subscriber class: its handler methods, an optional parent info, and
 * whether superclasses are also searched.
 */
package app.eventbus;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

    boolean shouldCheckSuperclass();
}
