// Stand-in for blankj RxBus (com.blankj.rxbus.RxBus), which Maven does not serve. An event bus by
// tag and event type: post delivers an event to every subscriber of its tag whose Callback takes
// the event's type, on the posting thread; postSticky also keeps the event, and subscribeSticky
// first delivers the kept event of its tag and type.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps subscriptions and sticky events in one shared instance and calls matching callbacks
 * directly. Each callback's event type is read by reflection from its generic superclass, so an
 * anonymous Callback<String> receives only String events.
 */
public final class RxBus {

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final RxBus DEFAULT = new RxBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Map<String, Object> stickyEvents = new HashMap<>();

    private static final class Subscription {
        final String tag;
        final Class<?> eventType;
        final Callback<Object> callback;

        Subscription(String tag, Class<?> eventType, Callback<Object> callback) {
            this.tag = tag;
            this.eventType = eventType;
            this.callback = callback;
        }
    }

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event, String tag) {
        deliver(event, tag);
    }

    public void postSticky(Object event, String tag) {
        synchronized (this) {
            stickyEvents.put(stickyKey(event.getClass(), tag), event);
        }
        deliver(event, tag);
    }

    /**
     * The subscriber argument is ignored in this stub. The blankj library keeps subscriptions per
     * subscriber so that unregister can remove them.
     */
    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        add(tag, callback);
    }

    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        Subscription subscription = add(tag, callback);
        Object sticky = null;
        synchronized (this) {
            for (Map.Entry<String, Object> entry : stickyEvents.entrySet()) {
                Object event = entry.getValue();
                if (entry.getKey().equals(stickyKey(event.getClass(), tag))
                        && subscription.eventType.isInstance(event)) {
                    sticky = event;
                }
            }
        }
        if (sticky != null) {
            subscription.callback.onEvent(sticky);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized Subscription add(String tag, Callback<?> callback) {
        Subscription subscription = new Subscription(tag, eventTypeOf(callback), (Callback<Object>) callback);
        subscriptions.add(subscription);
        return subscription;
    }

    private void deliver(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription subscription : subscriptions) {
                if (subscription.tag.equals(tag) && subscription.eventType.isInstance(event)) {
                    targets.add(subscription);
                }
            }
        }
        for (Subscription subscription : targets) {
            subscription.callback.onEvent(event);
        }
    }

    private static String stickyKey(Class<?> type, String tag) {
        return type.getName() + "|" + tag;
    }

    /**
     * The T of the Callback subclass; Object when it is not declared.
     */
    private static Class<?> eventTypeOf(Callback<?> callback) {
        Class<?> cls = callback.getClass();
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == Callback.class) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (argument instanceof Class) {
                    return (Class<?>) argument;
                }
                if (argument instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) argument).getRawType();
                }
                return Object.class;
            }
            cls = cls.getSuperclass();
        }
        return Object.class;
    }
}
