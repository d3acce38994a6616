package com.cyvidex.ne.new_project_demo.app;

import com.cyvidex.ne.new_project_demo.Backend;
import com.cyvidex.ne.new_project_demo.http.AppHttpUtil;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

/**
 * Robolectric makes this instead of App in tests ("Test" + the manifest's name), one for each test: the
 * replacement runs before the app does, and what the app keeps for its process (the tab fragments' single
 * instances, ButterKnife's click lock, turned off again by a task the previous test's looper never ran, the
 * time of the last accepted tap)
 * starts anew, as in a new process, and so do the settings (system properties mss.*): those an earlier test gave
 * go, those given to the run (the start harness's -D) stay; the replacement's NE tables are as seeded, so that no
 * test sees what another changed, whatever order they run in. A
 * test ends when the answers to its requests are in, so that none reaches the next test's screens.
 */
public class TestApp extends App {

    private static final String[] SINGLE_FRAGMENTS = {"DynamicFragment", "FollowFragment", "FoundFragment", "HomeFragment",
            "MessageDynamicFragment", "MessageFragment", "MineFragment", "NavigationFragment", "PrivateMessageFragment",
            "RecommendFragment", "SystemMessageFragment"};

    /** The settings given to the run, before any test. */
    private static final java.util.Properties GIVEN = new java.util.Properties();

    /** The replacement's NE tables before any test. */
    private static final JsonObject SEEDED;

    static {
        Backend.SERVER.url();
        SEEDED = Backend.SERVER.store().ne().deepCopy();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("mss.")) {
                GIVEN.setProperty(name, System.getProperty(name));
            }
        }
    }

    @Override
    public void onCreate() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("mss.") && !name.equals("mss.server.url")) {
                System.clearProperty(name);
            }
        }
        for (String name : GIVEN.stringPropertyNames()) {
            if (!name.equals("mss.server.url")) {
                System.setProperty(name, GIVEN.getProperty(name));
            }
        }
        JsonObject ne = Backend.SERVER.store().ne();
        ne.keySet().retainAll(SEEDED.keySet());
        for (String table : SEEDED.keySet()) {
            ne.add(table, SEEDED.get(table).deepCopy());
        }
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
        Backend.pauseBetweenTaps();
        // the device's own position (LocationManager), where the AMap stand-in puts it
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLatitude(Double.parseDouble(System.getProperty("mss.location.lat", "30.2590")));
        here.setLongitude(Double.parseDouble(System.getProperty("mss.location.lng", "120.1388")));
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) getSystemService(LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        AppHttpUtil http = AppHttpUtil.getInstance();
        for (int i = 0; i < 1000 && http.inFlight() > 0; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        super.onTerminate();
    }
}
