/*
 * Drives one category's list after eleven copies of the first seeded video are added, giving ten
 * rows on the first page and thirteen once scrolling nears the end. A keyword search narrows the
 * list to one row, and tapping it starts VideoDetailActivity with that video's id. Finally a bean
 * is inserted straight into the view model's data ahead of that row. The test checks that the row,
 * now pushed down to position 1, still opens id 2 and not whatever now sits at its old position.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ResourceBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One category's list: paged, searched, and a tap opens the detail. */
public class ResourceListActivityTest extends AppTest {

    @Test
    public void aCategoryListsItsVideosPagedWithSearchAndDetails() {
        JsonArray videos = server.state().getAsJsonArray("videos");
        for (int id = 11; id <= 21; id++) {
            JsonObject video = videos.get(0).getAsJsonObject().deepCopy();
            video.addProperty("videoId", id);
            video.addProperty("title", "讲座" + id);
            videos.add(video);
        }
        ResourceListActivity list = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ResourceListActivity.class)
                .putExtra("columnId", 1).putExtra("mType", 0).putExtra("title", "名家讲堂"));
        assertEquals("名家讲堂", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.rv_data);
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 10));
        // Scrolling to the last loaded row triggers the request for the next page.
        rows.smoothScrollToPosition(9);
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 13));

        ((TextView) list.findViewById(R.id.et_search)).setText("发热");
        list.findViewById(R.id.tv_search).performClick();
        assertTrue(AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // Lets pending layout run, so row 0 is bound to the filtered item before it is read.
        AppDriver.waitFor(() -> false, 300);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("发热待查的诊断思路", first.getText().toString());
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // a row moved down by one inserted above it still opens its own item
        ResourceBean inserted = new ResourceBean();
        inserted.setId(99);
        // Inserting at index 0 moves the searched video to position 1 without any server call.
        list.mModel.data.add(0, inserted);
        AppDriver.waitFor(() -> false, 300);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, AppDriver.nextStarted().getIntExtra("id", 0));
    }
}
