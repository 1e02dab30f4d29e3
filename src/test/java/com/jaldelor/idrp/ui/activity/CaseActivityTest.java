package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import server.StubServer;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** The case list: latest and hot order, search, paging, pull to refresh, my discussions, H5 page. */
public class CaseActivityTest extends AppTest {

    /** The title the list's top row shows once the list has settled. */
    static String firstTitle(RecyclerView list) {
        AppDriver.waitFor(() -> false, 300);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /** A finger pulls the list down from its top and lets go; the spinner then settles. */
    static void pullDown(SwipeRefreshLayout swipe) {
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 20; y <= 800; y += 20) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        assertTrue(swipe.isRefreshing());
        // Robolectric runs the spinner's view animation but never calls its view's onAnimationEnd,
        // which a drawn frame calls and which tells the layout's listener: call it as that frame.
        View spinner = null;
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) {
                spinner = swipe.getChildAt(i);
            }
        }
        View circle = spinner;
        assertTrue(AppDriver.waitFor(() -> circle.getAnimation() == null));
        try {
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(circle);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void addCase(StubServer server, int id, String title, String time) {
        JsonObject c = new JsonObject();
        c.addProperty("caseId", id);
        c.addProperty("userId", 2);
        c.addProperty("title", title);
        c.addProperty("createTime", time);
        server.state().getAsJsonArray("cases").add(c);
    }

    @Test
    public void listsCasesByOrderSearchesPagesRefreshesAndOpensTheH5Page() {
        for (int i = 0; i < 10; i++) {
            addCase(server, 100 + i, "旧病例" + i, "2023-01-0" + i);
        }
        for (int user = 1; user <= 4; user++) {
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", user);
            follow.addProperty("caseId", 105);
            server.state().getAsJsonArray("follows").add(follow);
        }
        CaseActivity activity = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CaseActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_data);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        assertEquals("发热伴咳嗽两周的青年患者", firstTitle(list));

        // paging: scrolled to its end, the list gets the next page
        AppDriver.scrollToEnd(list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 13));

        // hot order loads again from the first page
        activity.findViewById(R.id.tv_hot).performClick();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        assertEquals("旧病例5", firstTitle(list));

        // search
        ((TextView) activity.findViewById(R.id.et_search)).setText("尿路");
        activity.findViewById(R.id.tv_search).performClick();
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("反复尿路感染的老年女性", firstTitle(list));

        // pull to refresh shows what the server holds now (hot order: the new case comes second)
        addCase(server, 200, "新的尿路病例", "2025-01-01");
        pullDown(activity.findViewById(R.id.swipe_container));
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 2));

        // a tap opens the case's H5 page with the user's guid
        AppDriver.logIn(server);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent h5 = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        assertTrue(h5.getStringExtra("url_key"), h5.getStringExtra("url_key").endsWith(
                "casedetail?deviceType=android&userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01&CaseId=200"));
    }

    @Test
    public void myDiscussionsFromTheMineTabListOnlyTheUsersCases() {
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppDriver.logIn(server);
        RecyclerView menu = MainActivityTest.choose(main, R.id.rb_mine).getView().findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> menu.findViewHolderForAdapterPosition(5) != null));
        menu.findViewHolderForAdapterPosition(5).itemView.performClick(); // 我的讨论
        CaseActivity mine = AppDriver.start(AppDriver.nextStarted());
        RecyclerView list = mine.findViewById(R.id.rv_data);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() > 0));
        assertEquals("我的讨论", mine.mModel.mTitle.get());
        assertEquals(2, list.getAdapter().getItemCount()); // cases 1 and 2, which the user replied to
    }
}
