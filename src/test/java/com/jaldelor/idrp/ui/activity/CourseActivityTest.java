/*
 * Tests the course screen that is reached from the mine tab. User 1 gets eleven bought videos and
 * one collected video in the stub state. The first test goes from the menu row through the login
 * screen to the course screen, then checks paging on the bought tab and the video the collected
 * tab opens. The second test recreates the course screen and checks which row holder each list
 * fragment's model names. The list of the visible page is always found through the pager's adapter
 * and its current position.
 */
package com.jaldelor.idrp.ui.activity;

import static com.jaldelor.idrp.ui.fragment.TeachFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.FragmentListBinding;
import com.jaldelor.idrp.ui.fragment.CourseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** My courses, from the mine tab: the bought and the collected videos. */
public class CourseActivityTest extends AppTest {

    /**
     * The list is found through the adapter's item at the pager's current position. That
     * fragment's view must already exist, or getView() returns null here.
     */
    private static RecyclerView shownList(CourseActivity course) {
        ViewPager pager = course.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView().findViewById(R.id.rv_data);
    }

    /**
     * rel is the name of a state array, here "purchases" or "videoCollects". Each row it adds
     * links user 1 to one video.
     */
    private void relate(String rel, int videoId) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", 1);
        o.addProperty("videoId", videoId);
        server.state().getAsJsonArray(rel).add(o);
    }

    @Test
    public void listsTheUsersBoughtAndCollectedVideosPagedAndOpensOne() {
        // Eleven copies of video 0, with ids 100 to 110, are each bought by user 1. Eleven fills
        // one page of ten and leaves one row for the next page.
        for (int i = 0; i < 11; i++) {
            JsonObject v = server.state().getAsJsonArray("videos").get(0).getAsJsonObject().deepCopy();
            v.addProperty("videoId", 100 + i);
            server.state().getAsJsonArray("videos").add(v);
            relate("purchases", 100 + i);
        }
        relate("videoCollects", 3);
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab's menu is created after the tab is shown, so its list is waited for before
        // it is looked up.
        AppDriver.waitFor(() -> main.findViewById(R.id.recycler) != null, 2000);
        RecyclerView menu = main.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitFor(() -> rows(menu, R.id.tv_name).contains("我的课程")));
        // The row is chosen by its child index, which assumes that rows lists the titles in child
        // order.
        menu.getChildAt(rows(menu, R.id.tv_name).indexOf("我的课程")).performClick();
        // No one is logged in yet, so the first tap opens the login screen instead of the courses.
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = AppDriver.start(login);
        ((TextView) loginScreen.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) loginScreen.findViewById(R.id.et_pw)).setText("123456");
        loginScreen.findViewById(R.id.btn_login).performClick();
        // The login form is filled in and sent. The screen finishing shows that the login went
        // through.
        assertTrue(AppDriver.waitFor(loginScreen::isFinishing));
        menu.getChildAt(rows(menu, R.id.tv_name).indexOf("我的课程")).performClick();
        CourseActivity course = AppDriver.start(AppDriver.nextStarted());

        // The first child of the tab layout is the strip that holds one view per tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) course.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals("已购", ((TextView) strip.getChildAt(0)).getText().toString());
        assertTrue(AppDriver.waitFor(() -> shownList(course).getAdapter() != null && shownList(course).getAdapter().getItemCount() == 10));
        // Scrolling to position 9, the last row of the first page, loads the eleventh row.
        shownList(course).smoothScrollToPosition(9);
        assertTrue(AppDriver.waitFor(() -> shownList(course).getAdapter().getItemCount() == 11));

        // Tapping the second tab switches the pager, so shownList now reads the collected list.
        strip.getChildAt(1).performClick();
        assertEquals("收藏", ((TextView) strip.getChildAt(1)).getText().toString());
        assertTrue(AppDriver.waitFor(() -> shownList(course).getChildCount() == 1));
        shownList(course).getChildAt(0).performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The collected video opens its detail screen with its id as the int extra "id".
        assertEquals(3, video.getIntExtra("id", -1));
    }

    @Test
    public void aRecreatedScreenKeepsTheKindOfEachList() {
        AppDriver.logIn(server);
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class)).setup();
        try {
            // After recreate, the fragment manager holds four CourseFragments, two with each
            // holder kind. The holder field of each binding's model names the row holder class.
            controller.recreate();
            List<String> holders = new ArrayList<>();
            for (Fragment page : controller.get().getSupportFragmentManager().getFragments()) {
                if (page instanceof CourseFragment) {
                    holders.add(((FragmentListBinding) DataBindingUtil.getBinding(page.getView())).getModel().holder);
                }
            }
            assertEquals(4, holders.size());
            assertEquals(2, Collections.frequency(holders, "com.jaldelor.idrp.holder.BuyItemHolder"));
            assertEquals(2, Collections.frequency(holders, "com.jaldelor.idrp.holder.CollectItemHolder"));
        } finally {
            // The teardown runs in finally, so the recreated activity is stopped and destroyed
            // even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }
}
