package com.cyvidex.ne.new_project_demo.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the default EventBus.
 */
public class SDEventManager {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
