/*
 * Tests the main screen's four tabs and its back handling. The tabs helper keeps only the four tab
 * fragment types from the fragment manager, because the home tab's pager adds its own pages there
 * too. The choose helper taps a tab and returns the single visible tab fragment. The tab test
 * checks that returning to a tab gives the same instance and that there are still four tab
 * fragments at the end. Back pressed twice in a row finishes the screen, and back pressed once
 * only shows a toast.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.ui.fragment.DataFragment;
import com.jaldelor.idrp.ui.fragment.HomeFragment;
import com.jaldelor.idrp.ui.fragment.MineFragment;
import com.jaldelor.idrp.ui.fragment.TeachFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The main screen: its four tabs and leaving it. */
public class MainActivityTest extends AppTest {

    private MainActivity main() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The fragments of the four tabs (the home tab's pager adds its pages beside them). */
    static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment || fragment instanceof TeachFragment
                    || fragment instanceof DataFragment || fragment instanceof MineFragment) {
                tabs.add(fragment);
            }
        }
        return tabs;
    }

    /** Chooses a tab and returns the one tab fragment then showing. */
    static Fragment choose(MainActivity main, int tabId) {
        // The click is followed by a 300 ms wait, so the fragment transaction has run before the
        // hidden flags are read.
        main.findViewById(tabId).performClick();
        AppDriver.waitFor(() -> false, 300);
        Fragment shown = null;
        for (Fragment fragment : tabs(main)) {
            if (!fragment.isHidden()) {
                // A second visible tab fragment fails this check, so exactly one tab may be
                // showing.
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void eachTabShowsItsFragmentCreatedOnceAndHidesTheOthers() {
        MainActivity main = main();
        Fragment home = choose(main, R.id.rb_home);
        assertTrue(home instanceof HomeFragment);
        Fragment teach = choose(main, R.id.rb_teach);
        assertTrue(teach instanceof TeachFragment);
        assertTrue(choose(main, R.id.rb_data) instanceof DataFragment);
        assertTrue(choose(main, R.id.rb_mine) instanceof MineFragment);
        // Coming back to a tab must return the same fragment instance. Together with the count of
        // four below, this shows that no tab is created twice.
        assertSame(teach, choose(main, R.id.rb_teach));
        assertSame(home, choose(main, R.id.rb_home));
        assertEquals(4, tabs(main).size());
    }

    @Test
    public void backOnceWarnsAndTwiceWithinTwoSecondsLeaves() {
        MainActivity main = main();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes at once, well inside the two-second window, so the screen
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
