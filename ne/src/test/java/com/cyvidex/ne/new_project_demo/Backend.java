package com.cyvidex.ne.new_project_demo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** The backend replacement, started in-process once, and a wait for the app's answers from it. */
public final class Backend {

    public static final StubServer SERVER = StubServer.shared();

    static {
        // before the app's Urls class reads it
        System.setProperty("mss.server.url", SERVER.url());
    }

    private Backend() {
    }

    /**
     * Lets the screen run frames for a while: Robolectric lays views out but draws none, and
     * animations such as the drawer's slide move on only as the view is drawn.
     */
    public static void frames(View root, long millis) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Runs the services the app started (Robolectric only records them): an IntentService handles its intent. */
    public static void runServices() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Class<?> cls = Class.forName(i.getComponent().getClassName());
                if (android.app.IntentService.class.isAssignableFrom(cls)) {
                    org.robolectric.Robolectric.buildIntentService(cls.asSubclass(android.app.IntentService.class), i).create().handleIntent().destroy();
                } else {
                    org.robolectric.Robolectric.buildService(cls.asSubclass(android.app.Service.class), i).create().startCommand(0, 1);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As if the user paused between taps: Utils.isFastClick() counts taps within 500 ms of real time as one. */
    public static void pauseBetweenTaps() {
        try {
            Field last = Class.forName("com.cyvidex.ne.new_project_demo.utils.Utils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the picture Glide loads into the view has come (its load is complete: no placeholder, no failure). */
    public static boolean showsPicture(ImageView view) {
        return view.getTag() instanceof Request && ((Request) view.getTag()).isComplete();
    }

    /** Waits until the app's requests (AppHttpUtil's) are answered and their answers delivered on the main thread. */
    public static void answered() {
        await(() -> com.cyvidex.ne.new_project_demo.http.AppHttpUtil.getInstance().inFlight() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // what the last answer posted
    }

    /** Runs the main looper, its clock going on, until the condition holds (the app's requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            runServices();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
