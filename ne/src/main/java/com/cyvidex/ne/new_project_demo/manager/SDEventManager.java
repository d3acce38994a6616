package com.cyvidex.ne.new_project_demo.manager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Posts app events on the default EventBus.
 */
public class SDEventManager {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Lets a screen receive the events of its @Subscribe methods; one without any is left out.
     */
    public static void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (EventBusException e) {
            // no @Subscribe method: nothing to receive
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
