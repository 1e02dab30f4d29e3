/*
 * Checks the home tab of the main screen against the fake server's seed data and the banner kept
 * in preferences. The first test starts with the server unreachable, so only the kept banner
 * shows, then points back to the server and refreshes. After the refresh it walks the menu,
 * notices and news tabs, both as a guest and after saving the first seed user. Refreshing again
 * after server edits checks that the lists are replaced, not appended. The second test shows that
 * a failed refresh leaves the banner at its loaded count.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.ui.activity.CaseActivity;
import com.jaldelor.idrp.ui.activity.InfoActivity;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.MainActivity;
import com.jaldelor.idrp.ui.activity.NotifyActivity;
import com.jaldelor.idrp.ui.activity.ProjectActivity;
import com.jaldelor.idrp.ui.activity.SearchActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab: banner, menu, notices, news tabs, refresh and search. */
public class HomeFragmentTest extends AppTest {

    /**
     * Base of the H5 page URLs, which carry deviceType and the user's guid (empty for a guest) as
     * query parameters.
     */
    private static final String H5 = "https://h5.app.example:57111/";

    private static void tap(RecyclerView list, int position) {
        // Throws if the row at that position is not laid out, so it is used only for rows on
        // screen.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String started() {
        // Consumes the next started intent and gives its target class name.
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    private static String text(ViewFlipper flipper, int page, int id) {
        // Each flipper page holds two notice lines, one and two.
        return ((TextView) flipper.getChildAt(page).findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void homeShowsTheKeptBannerThenTheServersMenuNoticesAndNewsTabs() {
        // Seeds one kept banner whose mapId 7 must come back as carFigureId=7 in the tapped page's
        // URL.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("banner", "[{\"mapId\":7,\"imgUrl\":\"" + server.url() + "/files/img/banner7.png\"}]").commit();
        // With the server unreachable, the kept banner is all the home tab can show.
        System.setProperty("idrp.server", "http://127.0.0.1:1");
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Banner banner = main.findViewById(R.id.banner);
        assertTrue(AppDriver.waitFor(() -> banner.getChildCount() == 1 && ((ImageView) banner.getChildAt(0)).getDrawable() != null));
        banner.getChildAt(0).performClick();
        assertEquals(H5 + "Information/carfiguredetail?deviceType=android&userGuid=&carFigureId=7",
                AppDriver.h5Url(AppDriver.nextStarted()));

        // Points back to the fake server; the pull-to-refresh must then replace the kept banner
        // with the server's three.
        System.setProperty("idrp.server", server.url());
        SwipeRefreshLayout home = main.findViewById(R.id.swipe_container);
        AppDriver.pull(home);
        ViewPager tabs = main.findViewById(R.id.view_pager);
        assertTrue(AppDriver.waitFor(() -> banner.getAdapter().getCount() == 3 && tabs.getAdapter() != null && !home.isRefreshing()));

        RecyclerView menu = main.findViewById(R.id.rv_menu);
        assertEquals(8, menu.getAdapter().getItemCount());
        tap(menu, 0);
        assertEquals(InfoActivity.class.getName(), started());
        tap(menu, 2);
        // As a guest, menu item 2 leads to login instead of its screen.
        assertEquals(LoginActivity.class.getName(), started());
        tap(menu, 7);
        assertEquals(H5 + "medicalservice/medservice?deviceType=android&userGuid=", AppDriver.h5Url(AppDriver.nextStarted()));
        // Logs in the first seed user; from here menu items and H5 links carry that user's guid.
        UserConfig.getInstance().saveUser(new Gson().fromJson(server.state().getAsJsonArray("users").get(0), UserBean.class));
        tap(menu, 1);
        assertEquals(CaseActivity.class.getName(), started());
        tap(menu, 2);
        assertEquals(ProjectActivity.class.getName(), started());
        tap(menu, 3);
        assertEquals(H5 + "professional/list?deviceType=android&userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01",
                AppDriver.h5Url(AppDriver.nextStarted()));

        ViewFlipper notices = main.findViewById(R.id.vf_notify);
        // Three notices split two per page into two pages: 1 and 2, then 3.
        assertEquals(2, notices.getChildCount());
        assertEquals("通知1:关于开展抗菌药物临床应用专项整治的通知", text(notices, 0, R.id.one));
        assertEquals("通知2:感染性疾病诊疗规范（2024年版）发布", text(notices, 0, R.id.two));
        assertEquals("通知3:继续医学教育学分管理办法", text(notices, 1, R.id.one));
        notices.performClick();
        assertEquals(NotifyActivity.class.getName(), started());

        assertEquals(3, tabs.getAdapter().getCount());
        assertEquals("学术热点", tabs.getAdapter().getPageTitle(1));
        Fragment first = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(0);
        RecyclerView news = (RecyclerView) first.getView();
        assertEquals(2, news.getAdapter().getItemCount());
        // Row 1 of the first news tab is info 102, so its detail link carries infoId=102.
        tap(news, 1);
        assertEquals(H5 + "Information/infodetail?deviceType=android&userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01&infoId=102",
                AppDriver.h5Url(AppDriver.nextStarted()));

        main.findViewById(R.id.iv_search_home).performClick();
        assertEquals(SearchActivity.class.getName(), started());

        // Dropping the third notice leaves two, which fit on one flipper page; the first info's
        // title is replaced too.
        server.state().getAsJsonArray("policies").remove(2);
        server.state().getAsJsonArray("infos").get(0).getAsJsonObject().addProperty("title", "耐药菌监测网络覆盖全省");
        AppDriver.pull(home);
        assertTrue(AppDriver.waitFor(() -> notices.getChildCount() == 1));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(tabs).contains("耐药菌监测网络覆盖全省")));
        // The old title must be gone, so the refresh replaced the news rows rather than appending.
        assertFalse(AppDriver.texts(tabs).contains("多地启动耐药菌监测网络建设"));
    }

    @Test
    public void aRefreshWithoutTheServerShowsTheKeptBannerOnce() {
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Banner banner = main.findViewById(R.id.banner);
        // The first load from the server gives three banners.
        assertTrue(AppDriver.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3));
        System.setProperty("idrp.server", "http://127.0.0.1:1");
        AppDriver.pull(main.findViewById(R.id.swipe_container));
        // A refresh with the server unreachable falls back to the kept banner without adding to
        // the three already shown.
        assertEquals(3, banner.getAdapter().getCount());
    }
}
