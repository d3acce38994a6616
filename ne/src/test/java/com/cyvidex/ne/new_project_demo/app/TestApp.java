package com.cyvidex.ne.new_project_demo.app;

import com.cyvidex.ne.new_project_demo.Backend;

import java.lang.reflect.Field;

/**
 * Robolectric makes this instead of App in tests ("Test" + the manifest's name), one for each test: the
 * replacement runs before the app does, and what the app keeps for its process (the tab fragments' single
 * instances, ButterKnife's click lock, turned off again by a task the previous test's looper never ran)
 * starts anew, as in a new process.
 */
public class TestApp extends App {

    private static final String[] SINGLE_FRAGMENTS = {"DynamicFragment", "FollowFragment", "FoundFragment", "HomeFragment",
            "MessageDynamicFragment", "MessageFragment", "MineFragment", "NavigationFragment", "PrivateMessageFragment",
            "RecommendFragment", "SystemMessageFragment"};

    static {
        Backend.SERVER.url();
    }

    @Override
    public void onCreate() {
        try {
            for (String name : SINGLE_FRAGMENTS) {
                Field f = Class.forName("com.cyvidex.ne.new_project_demo.fragment." + name).getDeclaredField("fragment");
                f.setAccessible(true);
                f.set(null, null);
            }
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
