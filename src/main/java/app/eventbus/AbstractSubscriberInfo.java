/*
 * Base class for index entries that describe a subscriber class's event handler methods to
 * greenrobot EventBus. It keeps the subscriber class, an optional parent info class and whether
 * superclasses are also searched. It builds SubscriberMethod objects by looking up each named
 * method reflectively, with the event type as its only parameter. Subclasses supply
 * getSubscriberMethods and use the create helpers here to build its result.
 */
package app.eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.SubscriberMethod;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    private final Class subscriberClass;
    private final Class<? extends SubscriberInfo> superInfoClass;
    private final boolean checkSuperclass;

    public AbstractSubscriberInfo(Class subscriberClass,
                                  Class<? extends SubscriberInfo> superInfoClass,
                                  boolean checkSuperclass) {
        this.subscriberClass = subscriberClass;
        this.superInfoClass = superInfoClass;
        this.checkSuperclass = checkSuperclass;
    }

    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        // A null class means there is no parent info. Otherwise a new instance is made on every
        // call, which requires an accessible no-argument constructor.
        if (superInfoClass == null) {
            return null;
        }
        try {
            return superInfoClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            // Reflection failures are rethrown wrapped in an unchecked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public boolean shouldCheckSuperclass() {
        return checkSuperclass;
    }

    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }

    public SubscriberMethod createSubscriberMethod(
            String methodName, Class<?> eventType) {
        // Uses the defaults: POSTING thread mode, priority 0, not sticky.
        return createSubscriberMethodWithOptions(methodName, eventType, ThreadMode.POSTING, 0,
                false);
    }

    public SubscriberMethod createSubscriberMethodWithMode(
            String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethodWithOptions(methodName, eventType, threadMode, 0,
                false);
    }

    public SubscriberMethod createSubscriberMethodWithOptions(
            String methodName,
            Class<?> eventType,
            ThreadMode threadMode,
            int priority,
            boolean sticky) {
        try {
            // getDeclaredMethod finds methods declared on subscriberClass itself, of any
            // visibility, but not inherited ones. The method must take exactly one parameter of
            // eventType.
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            // A missing method, for example after a rename or code shrinking, surfaces as an
            // EventBusException that names the class.
            throw new EventBusException("Could not find subscriber method in " +
                    subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }
}
