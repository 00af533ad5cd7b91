/*
 * Concrete index entry built from an array of method specs, with no parent info class. Each call
 * to getSubscriberMethods turns every spec into a SubscriberMethod by reflective lookup, in array
 * order.
 */
package app.eventbus;

import org.greenrobot.eventbus.SubscriberMethod;

public class SubscriberIndex extends AbstractSubscriberInfo {
    private final SubscriberMethodSpec[] subscriberInfos;

    public SubscriberIndex(
            Class subscriberClass,
            boolean checkSuperclass,
            SubscriberMethodSpec[] subscriberInfos) {
        super(subscriberClass, null, checkSuperclass);
        this.subscriberInfos = subscriberInfos;
    }

    @Override
    public synchronized SubscriberMethod[] getSubscriberMethods() {
        // A new array is built on every call instead of being cached, so its length always equals
        // the number of specs; an empty spec array gives an empty result. Because the method is
        // synchronized, concurrent calls on one index run one at a time.
        int length = subscriberInfos.length;
        SubscriberMethod[] methods = new SubscriberMethod[length];
        for (int i = 0; i < length; i++) {
            SubscriberMethodSpec info = subscriberInfos[i];
            methods[i] = createSubscriberMethodWithOptions(info.methodName,
                                                           info.eventType,
                                                           info.threadMode,
                                                           info.priority,
                                                           info.sticky);
        }
        return methods;
    }
}
