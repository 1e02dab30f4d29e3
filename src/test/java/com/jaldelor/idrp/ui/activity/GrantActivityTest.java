/*
 * Twelve grants arrive as a first page of ten and a second page of two, and a row tap opens the
 * grant's H5 page.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The grants screen. */
public class GrantActivityTest extends AppTest {

    @Test
    public void grantsComeAPageAtATimeAndOpenTheGrantPage() {
        JsonArray grants = server.state().getAsJsonArray("grants");
        // Nine copies of grant 0 get projectIds 10 to 18. Together with the grants already in the
        // state, the expected counts are ten, then twelve after paging.
        for (int i = 0; i < 9; i++) {
            JsonObject grant = grants.get(0).getAsJsonObject().deepCopy();
            grant.addProperty("projectId", 10 + i);
            grants.add(grant);
        }
        GrantActivity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), GrantActivity.class));
        RecyclerView list = screen.findViewById(R.id.rv_menu);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 10));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The row at position 1 is grant 2. No one is logged in, so userGuid is empty.
        assertTrue(AppDriver.h5Url(AppDriver.nextStarted()).endsWith("/project/grantdetail?deviceType=android&userGuid=&grantId=2"));
        AppDriver.scrollToEnd(list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 12));
    }
}
