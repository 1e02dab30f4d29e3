/*
 * Checks the main screen's data tab against the fake server's seed data. The tab holds a ViewPager
 * whose three child fragments each show a RecyclerView. In each list, category header rows are
 * followed by their items. Tapping a header's "more" opens a resource list, and tapping an item
 * opens its detail screen. A keyword typed into the tab's search box filters all three lists at
 * once. The two static helpers wait for a list's row count and read each row's title, and the test
 * reuses them.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.ui.activity.BookDetailActivity;
import com.jaldelor.idrp.ui.activity.MainActivity;
import com.jaldelor.idrp.ui.activity.ResourceListActivity;
import com.jaldelor.idrp.ui.activity.VideoDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The data tab: videos, books and courseware by category, their search, "more" and items. */
public class DataFragmentTest extends AppTest {

    /** The titles the list shows, row by row. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // A RecyclerView binds only rows near the viewport, so each position is scrolled to and
        // given 100 ms to lay out before its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppDriver.waitFor(() -> false, 100);
            // findViewHolderForAdapterPosition returns null for an unbound row, which would throw
            // here.
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    static RecyclerView rowsOnceLoaded(RecyclerView list, int count) {
        // Waits for both an adapter and an exact row count; a load that yields a different count
        // times out and fails.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        return list;
    }

    @Test
    public void theTabsShowCategoriesWithItemsSearchMoreAndDetails() {
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The tab's fragments are added after the click, so the test waits before looking them up.
        main.findViewById(R.id.rb_data).performClick();
        AppDriver.waitFor(() -> false, 300);
        DataFragment data = null;
        // Picks the DataFragment out of the activity's fragments; if there are several, the last
        // wins.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DataFragment) {
                data = (DataFragment) fragment;
            }
        }
        ViewPager pager = data.getView().findViewById(R.id.view_pager);
        List<RecyclerView> tabs = new ArrayList<>();
        for (Fragment page : data.getChildFragmentManager().getFragments()) {
            tabs.add(page.getView().findViewById(R.id.rv_data));
        }
        // One child fragment per page, in page order: videos, books, courseware.
        assertEquals(3, tabs.size());
        RecyclerView videos = rowsOnceLoaded(tabs.get(0), 6);
        // Six rows: two category headers, each followed by its two videos.
        assertEquals(List.of("名家讲堂", "抗菌药物合理应用", "发热待查的诊断思路", "临床技能", "血培养规范采集", "手卫生操作规范"), titles(videos));
        pager.setCurrentItem(1);
        assertEquals(List.of("感染病学", "感染病学实践指南", "病原微生物检验", "临床药学", "抗菌药物临床手册"), titles(rowsOnceLoaded(tabs.get(1), 5)));
        pager.setCurrentItem(2);
        assertEquals(List.of("培训课件", "医院感染防控培训课件"), titles(rowsOnceLoaded(tabs.get(2), 2)));

        // a category's "more" and an item open their screens
        tabs.get(2).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search).performClick();
        Intent more = AppDriver.nextStarted();
        assertEquals(ResourceListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(13, more.getIntExtra("columnId", 0));
        assertEquals(2, more.getIntExtra("mType", 0));
        assertEquals("培训课件", more.getStringExtra("title"));
        tabs.get(2).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent book = AppDriver.nextStarted();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(4, book.getIntExtra("id", 0));
        // The default of true means only an explicit false passes: courseware items open the book
        // screen in non-book mode.
        assertEquals(false, book.getBooleanExtra("isBook", true));
        pager.setCurrentItem(0);
        AppDriver.waitFor(() -> false, 300);
        videos.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent video = AppDriver.nextStarted();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("id", 0));
        // a row moved down by one inserted above it still opens its own item
        ((ResourceFragment) data.getChildFragmentManager().getFragments().get(0)).mModel.data.add(0, new ResourceBean());
        AppDriver.waitFor(() -> false, 300);
        videos.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(2, AppDriver.nextStarted().getIntExtra("id", 0));

        // the search box shows the matching items of each tab
        TextView keyword = data.getView().findViewById(R.id.et_search);
        // "抗菌" matches one book and one video title and nothing in courseware.
        keyword.setText("抗菌");
        data.getView().findViewById(R.id.tv_search).performClick();
        rowsOnceLoaded(tabs.get(1), 1);
        assertEquals(List.of("抗菌药物临床手册"), titles(tabs.get(1)));
        assertEquals(List.of("抗菌药物合理应用"), titles(rowsOnceLoaded(tabs.get(0), 1)));
        // Zero rows in courseware: headers with no matching items disappear too.
        rowsOnceLoaded(tabs.get(2), 0);
    }
}
