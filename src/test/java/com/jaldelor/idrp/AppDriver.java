package com.jaldelor.idrp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in Robolectric as a user's device would: runs the main looper while the app's
 * background requests answer, and starts the activities the app asks for.
 */
public final class AppDriver {
    private static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    private AppDriver() {
    }

    /** The server stand-in, started once on a free port, with the app pointed at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("idrp.server", server.url());
        return server;
    }

    /** Between tests: destroys the activities a test started (the app's statics outlive a test)
     *  and puts the server stand-in back to its seed. */
    public static void reset() {
        for (ActivityController<?> controller : started) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // a screen that failed to start has nothing to end
            }
        }
        started.clear();
        ActivityTaskManager.INSTANCE.popAll();
        server().reset();
    }

    /** Runs the main looper, 100 ms of its clock a step, until the condition holds or time is up. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity of an intent the app sent, as the system would, for a user who has
     *  granted the permissions the app asks for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE);
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
            started.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Follows the activities the app starts, one after another, and returns the last one. */
    public static Activity follow(Activity activity, long timeoutMs) {
        Intent[] next = new Intent[1];
        while (waitFor(() -> (next[0] = nextStarted()) != null, timeoutMs)) {
            if (next[0].getComponent() != null) {
                activity = start(next[0]);
            } else {
                System.out.println("Not started (outside the app): " + next[0]);
            }
        }
        return activity;
    }

    /** Pulls a list down to refresh it, as the user's swipe would (the layout's refresh listener). */
    public static void pull(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the item at the position shows on the screen. */
    private static boolean shows(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        return item != null && item.getGlobalVisibleRect(new Rect());
    }

    /** A finger drags the screen up on the list (on the screen while the list is out of sight),
     *  again and again, till the list's last item shows. */
    public static void scrollToEnd(RecyclerView list) {
        View root = list.getRootView();
        int last = list.getAdapter().getItemCount() - 1;
        for (int i = 0; i < 30 && !shows(list, last); i++) {
            Rect seen = new Rect();
            boolean onList = list.getGlobalVisibleRect(seen) && seen.height() > 40;
            float x = onList ? seen.centerX() : root.getWidth() / 2f;
            int y = onList ? seen.bottom - 5 : root.getHeight() - 100;
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int step = 1; step <= 25; step++) {
                root.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, y - step * 10, 0));
            }
            t += 750; // holds still before letting go, so the list does not fling on
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y - 250, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y - 250, 0));
            waitFor(() -> false, 100);
        }
    }

    /** The H5 address of a WebViewActivity intent the app started. */
    public static String h5Url(Intent intent) {
        return intent.getStringExtra("url_key");
    }

    /** Logs in the seed user (phone 13800000000) as the login does, over the main screen when no
     *  screen is open. */
    public static void logIn(StubServer server) {
        if (ActivityTaskManager.INSTANCE.getCurActivity() == null) {
            start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        }
        UserConfig.getInstance().saveUser(new Gson().fromJson(server.state().getAsJsonArray("users").get(0), UserBean.class));
    }

    /** The texts of the visible text views under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
