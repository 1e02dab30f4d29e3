/*
 * Tests the news list with thirteen items in the stub state: paging, a row's H5 link, and pull to
 * refresh after one item is removed. The refresh must reload from the first page, and paging
 * afterwards must start again from page two.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The news screen. */
public class InfoActivityTest extends AppTest {

    @Test
    public void newsComesAPageAtATimeRefreshesAndOpensTheNewsPage() {
        JsonArray infos = server.state().getAsJsonArray("infos");
        // The eight copies get infoIds 200 to 207 as strings. The expected counts are ten, then
        // thirteen after paging.
        for (int i = 0; i < 8; i++) {
            JsonObject info = infos.get(0).getAsJsonObject().deepCopy();
            info.addProperty("infoId", String.valueOf(200 + i));
            infos.add(info);
        }
        InfoActivity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_menu);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent h5 = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), h5.getComponent().getClassName());
        // Row 1 is info 102, and the link has an empty userGuid because no one is logged in.
        assertEquals("https://h5.app.example:57111/Information/infodetail?deviceType=android&userGuid=&infoId=102",
                AppDriver.h5Url(h5));

        AppDriver.scrollToEnd(list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 13));

        // One item is removed, so the state holds twelve. The refresh must show ten, and paging
        // from page two then gives twelve, not thirteen plus more.
        infos.remove(0);
        // The screen's root view is the swipe layout that holds the list.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        AppDriver.pull(swipe);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10 && !swipe.isRefreshing()));
        AppDriver.scrollToEnd(list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 12));
        // Paging after a refresh must not turn the refresh spinner back on.
        assertFalse(swipe.isRefreshing());
    }
}
