/*
 * Hosts WebFragment in a bare FragmentActivity and checks that it loads the URL given to
 * newInstance and shows, then hides, its top progress bar.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.ui.activity.WebViewActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** WebFragment, hosted by a plain screen (none of the app's hosts it yet). */
public class WebFragmentTest extends AppTest {

    @Test
    public void whenHostedItLoadsItsUrlWithTheProgressBar() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = "https://h5.app.example:57111/conference/detail?id=1";
        WebFragment fragment = WebFragment.newInstance(url);
        // commitNow makes the fragment's view exist before the lookups below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView view = fragment.getView().findViewById(R.id.web_view);
        // The Robolectric shadow records the last URL the WebView was asked to load.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        WebViewActivityTest.assertProgressRunsAndEndsHidden(view, fragment.getView().findViewById(R.id.top_progress));
    }
}
