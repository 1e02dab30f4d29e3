/*
 * Hosts DataResultFragment in a bare FragmentActivity and checks that it loads five news rows from
 * the fake server.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** DataResultFragment, which no screen of the app hosts yet. */
public class DataResultFragmentTest extends AppTest {

    @Test
    public void hostedItShowsTheNews() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DataResultFragment fragment = new DataResultFragment();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's root view is itself the RecyclerView.
        RecyclerView news = (RecyclerView) fragment.getView();
        assertTrue(AppDriver.waitFor(() -> news.getAdapter().getItemCount() == 5));
        // Tears the host down so the fragment's lifecycle ends within the test.
        host.pause().stop().destroy();
    }
}
