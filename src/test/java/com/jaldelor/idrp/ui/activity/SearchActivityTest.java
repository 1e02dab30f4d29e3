/*
 * Checks that the search screen refuses an empty keyword and that one keyword fills four result
 * tabs, each a different fragment with its own list. The tab helper finds a tab's list by fragment
 * class among the fragments the manager holds, and fails the test when that class is absent.
 * Before the screen starts, the second seeded case gets an abstract containing the keyword, so
 * that case can match. Each tab must reach exactly one row, and that row's title is checked.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.ui.fragment.CaseResultFragment;
import com.jaldelor.idrp.ui.fragment.InfoResultFragment;
import com.jaldelor.idrp.ui.fragment.MyConferrenceFragment;
import com.jaldelor.idrp.ui.fragment.ResourceFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Search: the four result tabs. */
public class SearchActivityTest extends AppTest {

    /**
     * Returns the list from the first fragment of the given class. The fragment's view must
     * already exist, so the tab has to be created before this is called.
     */
    private static RecyclerView tab(SearchActivity screen, Class<? extends Fragment> type, int listId) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(listId);
            }
        }
        // Putting the class in the error names the tab that was not found.
        throw new AssertionError(type);
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAKeywordFillsTheFourTabsWithItsMatches() {
        // Added before the screen starts, so the search request sees it.
        server.state().getAsJsonArray("cases").get(1).getAsJsonObject().addProperty("abstract", "抗菌治疗效果不佳。");
        SearchActivity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        screen.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.et_search)).setText("抗菌");
        screen.findViewById(R.id.tv_search).performClick();
        // The news tab's list uses rv_menu, while the other three tabs use rv_data.
        RecyclerView news = tab(screen, InfoResultFragment.class, R.id.rv_menu);
        RecyclerView conferences = tab(screen, MyConferrenceFragment.class, R.id.rv_data);
        RecyclerView cases = tab(screen, CaseResultFragment.class, R.id.rv_data);
        RecyclerView library = tab(screen, ResourceFragment.class, R.id.rv_data);
        // The four tabs load independently, so one poll waits for every count at once.
        assertTrue(AppDriver.waitFor(() -> news.getAdapter().getItemCount() == 1 && conferences.getAdapter().getItemCount() == 1
                && cases.getAdapter().getItemCount() == 1 && library.getAdapter().getItemCount() == 1));
        assertEquals("专家谈：如何合理使用抗菌药物", title(news, 0));
        assertEquals("抗菌药物合理应用论坛", title(conferences, 0));
        assertEquals("反复尿路感染的老年女性", title(cases, 0));
        assertEquals("抗菌药物合理应用", title(library, 0));
    }
}
