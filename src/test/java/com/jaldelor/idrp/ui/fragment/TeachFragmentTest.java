/*
 * Checks the teach tab of the main screen. Its two tabs each show a conference list in a ViewPager
 * page, loaded from the conference array of server.state(). The tests grow or edit that array
 * before or between loads, then read the rows through rows and shownList. The tests cover paging
 * on scroll, the search keyword, pull to refresh, switching tabs, and a login asked for before a
 * highlight's detail. shownList must be called again after each change, because the shown page
 * changes with the tab.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.ui.activity.ConferenceDetailActivity;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The teach tab: its two conference lists, the search box, paging, refresh and a tap. */
public class TeachFragmentTest extends AppTest {

    /** The texts of the views with this id in the list's rows, top to bottom. */
    public static List<String> rows(RecyclerView list, int textId) {
        // Walks the child views, not the adapter, so only rows currently laid out are listed. For
        // a long list that is the visible part, not every item.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The list of the page the teach tab's pager shows. */
    private static RecyclerView shownList(TeachFragment teach) {
        ViewPager pager = teach.getView().findViewById(R.id.view_pager);
        // Relies on getItem returning the fragment already in the pager. A fresh fragment would
        // have no view, and getView would throw.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())
                .getView().findViewById(R.id.rv_data);
    }

    /** Chooses the teach tab of the main screen, as a user does. */
    static TeachFragment teach(MainActivity main) {
        main.findViewById(R.id.rb_teach).performClick();
        // Waits up to 2000 for a TeachFragment with a view; the result is ignored. If none
        // appears, get below throws NoSuchElementException.
        AppDriver.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof TeachFragment && f.getView() != null), 2000);
        return (TeachFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeachFragment).findFirst().get();
    }

    private static void addConferences(JsonObject state, int n) {
        for (int i = 0; i < n; i++) {
            // Each copy is a deep copy of the first conference, so editing it leaves the original
            // alone.
            JsonObject c = state.getAsJsonArray("conferences").get(0).getAsJsonObject().deepCopy();
            // Ids and names count from 100. For example, n = 11 appends ids 100 to 110.
            c.addProperty("conferenceId", 100 + i);
            c.addProperty("conferenceName", "会议" + (100 + i));
            state.getAsJsonArray("conferences").add(c);
        }
    }

    @Test
    public void listsTheConferencesOfEachTabPagedAndNarrowedByTheKeywordAndOpensOne() {
        // Adds eleven conferences, enough for more than one page of the first list.
        addConferences(server.state(), 11);
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TeachFragment teach = teach(main);
        // Child 0 of the tab layout is its strip; the strip's children are the tab texts in page
        // order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) teach.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals("即将召开", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("精彩集锦", ((TextView) strip.getChildAt(1)).getText().toString());
        // The adapter stays null until the first load. The first page holds 10 items.
        assertTrue(AppDriver.waitFor(() -> shownList(teach).getAdapter() != null && shownList(teach).getAdapter().getItemCount() == 10));
        assertEquals("感染性疾病诊疗进展研讨会", rows(shownList(teach), R.id.tv_title).get(0));
        // Scrolling to position 9, the last of the first page, loads the next page, and the count
        // grows to 13.
        shownList(teach).smoothScrollToPosition(9);
        assertTrue(AppDriver.waitFor(() -> shownList(teach).getAdapter().getItemCount() == 13));

        strip.getChildAt(1).performClick();
        // The second tab lists only the one highlight.
        assertTrue(AppDriver.waitFor(() -> rows(shownList(teach), R.id.tv_title).equals(Arrays.asList("呼吸道感染年会"))));
        assertTrue(strip.getChildAt(1).isSelected());
        // Goes back to the first tab, so that the search below narrows the upcoming list.
        strip.getChildAt(0).performClick();

        ((TextView) teach.getView().findViewById(R.id.et_search)).setText("抗菌");
        teach.getView().findViewById(R.id.tv_search).performClick();
        // The keyword narrows the list to the single matching conference.
        assertTrue(AppDriver.waitFor(() -> rows(shownList(teach), R.id.tv_title).equals(Arrays.asList("抗菌药物合理应用论坛"))));
        // Renames the conference at index 1 in the server data. The pull below still shows one
        // row, now with the new name, so the refresh keeps the keyword.
        server.state().getAsJsonArray("conferences").get(1).getAsJsonObject().addProperty("conferenceName", "抗菌药物论坛");
        // The list's parent is the page's SwipeRefreshLayout.
        AppDriver.pull((android.support.v4.widget.SwipeRefreshLayout) shownList(teach).getParent());
        assertTrue(AppDriver.waitFor(() -> rows(shownList(teach), R.id.tv_title).equals(Arrays.asList("抗菌药物论坛"))));

        shownList(teach).getChildAt(0).performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(ConferenceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the tapped conference's id; -1 would mean the extra is
        // missing.
        assertEquals(2, detail.getIntExtra("conferenceId", -1));
    }

    @Test
    public void highlightsAskForALoginBeforeADetailAndTheListsLoadAgainAfterIt() {
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TeachFragment teach = teach(main);
        ViewGroup strip = (ViewGroup) ((ViewGroup) teach.getView().findViewById(R.id.tab_layout)).getChildAt(0);
        strip.getChildAt(1).performClick();
        assertTrue(AppDriver.waitFor(() -> rows(shownList(teach), R.id.tv_title).equals(Arrays.asList("呼吸道感染年会"))));
        addConferences(server.state(), 1);
        // Sets status 1 on the conference at index 3 only after the highlights have loaded, so the
        // change shows only when the lists load again.
        server.state().getAsJsonArray("conferences").get(3).getAsJsonObject().addProperty("status", 1);

        shownList(teach).getChildAt(0).performClick();
        Intent login = AppDriver.nextStarted();
        // A logged-out tap on a highlight starts LoginActivity, not the detail screen.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity loginScreen = AppDriver.start(login);
        ((TextView) loginScreen.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) loginScreen.findViewById(R.id.et_pw)).setText("123456");
        loginScreen.findViewById(R.id.btn_login).performClick();
        // After the login the highlights load again and now also list the conference added above.
        assertTrue(AppDriver.waitFor(() -> rows(shownList(teach), R.id.tv_title).equals(Arrays.asList("呼吸道感染年会", "会议100"))));

        shownList(teach).getChildAt(0).performClick();
        // Now logged in, the same tap opens the detail with id 3.
        assertEquals(3, AppDriver.nextStarted().getIntExtra("conferenceId", -1));
    }
}
