/*
 * Hosts RecommendFragment and the two conference fragments in a bare FragmentActivity and checks
 * what they show. host adds a fragment with commitNow, so its view exists as soon as host returns.
 */
package com.jaldelor.idrp.ui.fragment;

import static com.jaldelor.idrp.ui.fragment.TeachFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Fragments no screen hosts yet, hosted in a plain activity. */
public class RecommendFragmentTest extends AppTest {

    private static <F extends Fragment> F host(F fragment) {
        // setup runs the activity through create, start and resume, so the transaction below
        // commits on a live activity.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsTheRecommendedConferencesAndTheirBannerAndLoadsThemAgainOnAPull() {
        RecommendFragment recommend = host(new RecommendFragment());
        RecyclerView list = recommend.getView().findViewById(R.id.rv_data);
        // The first load shows two conferences, checked only among the rows laid out.
        assertTrue(AppDriver.waitFor(() -> rows(list, R.id.tv_title).equals(Arrays.asList("感染性疾病诊疗进展研讨会", "呼吸道感染年会"))));
        Banner banner = recommend.getView().findViewById(R.id.banner);
        // The banner holds one page per recommended conference.
        assertEquals(2, banner.getAdapter().getCount());
        // Changes the conference data the server answers with, so the pull below must fetch again
        // to show three rows.
        server.state().getAsJsonArray("conferences").get(1).getAsJsonObject().addProperty("credit", 1);
        // The fragment's root view is the SwipeRefreshLayout.
        AppDriver.pull((SwipeRefreshLayout) recommend.getView());
        assertTrue(AppDriver.waitFor(() -> rows(list, R.id.tv_title).size() == 3));
        // After the reload the refresh spinner must be off again.
        assertFalse(((SwipeRefreshLayout) recommend.getView()).isRefreshing());
    }

    @Test
    public void conferenceFragmentsShowTheirLayoutWhenHosted() {
        // Only checks that each layout inflates with a view pager; no data is awaited.
        assertTrue(host(new ExconferenceFragment()).getView().findViewById(R.id.view_pager) != null);
        assertTrue(host(new LatestconferenceFragment()).getView().findViewById(R.id.view_pager) != null);
    }
}
