/*
 * Drives the main screen's mine tab through AppDriver. mineTab starts MainActivity, switches to
 * the tab and returns the MineFragment it hosts. The first test checks the header before and after
 * a login started from it. The second checks that each menu item sends a logged-out user to
 * LoginActivity and, after a login, opens its own screen or web page. Started screens are checked
 * through the intents AppDriver.nextStarted returns, read in the same order as the clicks that
 * caused them.
 */
package com.jaldelor.idrp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.ui.activity.CaseActivity;
import com.jaldelor.idrp.ui.activity.CourseActivity;
import com.jaldelor.idrp.ui.activity.LoginActivity;
import com.jaldelor.idrp.ui.activity.LoginActivityTest;
import com.jaldelor.idrp.ui.activity.MainActivity;
import com.jaldelor.idrp.ui.activity.NotifyActivity;
import com.jaldelor.idrp.ui.activity.SetActivity;
import com.jaldelor.idrp.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mine tab: the user's header and the menu. */
public class MineFragmentTest extends AppTest {

    /** Starts the main screen and chooses the mine tab. */
    public static MineFragment mineTab() {
        // The Intent targets MainActivity explicitly, so no other activity can be picked.
        MainActivity main = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_mine).performClick();
        // The condition is always false, so this waits the whole 300 budget and its result is
        // ignored. It gives the tab switch time to settle before the fragments are searched.
        AppDriver.waitFor(() -> false, 300);
        // Returns the first MineFragment the manager holds. If there is none, the loop ends and
        // the AssertionError below fails the test.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                return (MineFragment) fragment;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** The main screen goes into the background and comes back, as under and after another screen. */
    public static void backAndForth(Activity activity) {
        // Pause must come before resume. The first test calls this after logging in and only then
        // waits for the user's name, so the header is expected to update on resume.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    public static String text(Fragment fragment, int id) {
        // Throws if the fragment has no view yet, or if the id is not a TextView in it.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Scrolls the list to the item and clicks it. */
    public static void clickItem(RecyclerView list, int position) {
        // RecyclerView only binds holders for laid-out positions. Without the scroll,
        // findViewHolderForAdapterPosition stays null for rows off screen and the click below
        // would throw.
        list.scrollToPosition(position);
        assertTrue(AppDriver.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String startedClass() {
        // Throws if the next started intent has no component.
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    @Test
    public void loggedOutItShowsNotLoggedInAndAfterLoggingInFromTheHeaderItShowsTheUser() {
        MineFragment mine = mineTab();
        // While logged out, the header name shows the not-logged-in label.
        assertEquals("未登录", text(mine, R.id.tv_name));
        mine.getView().findViewById(R.id.rl_user).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = AppDriver.start(next);
        LoginActivityTest.login(login, "13800000000", "123456");
        // A finishing login screen is the sign that the login went through.
        assertTrue(AppDriver.waitFor(login::isFinishing));

        ImageView head = mine.getView().findViewById(R.id.iv_head);
        // The current drawable is kept so that the check below can tell whether a new bitmap
        // replaced it, not just that one is present.
        Drawable noHead = head.getDrawable();
        backAndForth(mine.getActivity());
        assertTrue(AppDriver.waitFor(() -> "张明".equals(text(mine, R.id.tv_name))));
        assertEquals("市第一人民医院 主治医师", text(mine, R.id.tv_description));
        assertTrue(AppDriver.waitFor(() -> head.getDrawable() instanceof BitmapDrawable && head.getDrawable() != noHead));
    }

    @Test
    public void eachMenuItemAsksForALoginFirstThenOpensItsPage() {
        MineFragment mine = mineTab();
        RecyclerView menu = mine.getView().findViewById(R.id.recycler);
        // Labels in adapter order; index i is the menu position clicked in each round.
        String[] names = {"我的下载", "我的课件", "我的课程", "我的学分", "我的项目", "我的讨论", "系统通知", "设置"};
        for (int i = 0; i < names.length; i++) {
            clickItem(menu, i);
            // Read after the click, because clickItem has just made sure position i is bound.
            assertEquals(names[i], ((TextView) menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText());
            // While logged out, every item, settings included, starts LoginActivity instead of its
            // own screen.
            assertEquals(LoginActivity.class.getName(), startedClass());
        }
        // Logs in on a login screen started directly, not through a menu item.
        LoginActivityTest.login(AppDriver.start(new Intent(mine.getActivity(), LoginActivity.class)), "13800000000", "123456");
        assertTrue(AppDriver.waitFor(() -> UserConfig.getInstance().getUserBean() != null));
        // Reads and drops one started intent, so that the reads in the loop below line up with the
        // menu clicks.
        AppDriver.nextStarted();
        // Every web page of the menu must end with this query part carrying the logged-in user's
        // guid.
        String guid = "userGuid=" + UserConfig.getInstance().getGuid();
        // Indexed by menu position. The null at 2 skips the course item, which opens a native
        // screen instead of a web page; positions 0, 1, 3 and 4 are checked here.
        String[] pages = {"MyDownload", "MyDocument", null, "creditlist", "joiningpro"};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) {
                clickItem(menu, i);
                Intent web = AppDriver.nextStarted();
                assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
                String url = web.getStringExtra("url_key");
                // The url is the assertion message, so a failure shows which address was built.
                assertTrue(url, url.contains(pages[i]) && url.endsWith(guid));
            }
        }
        clickItem(menu, 2);
        assertEquals(CourseActivity.class.getName(), startedClass());
        clickItem(menu, 5);
        Intent cases = AppDriver.nextStarted();
        assertEquals(CaseActivity.class.getName(), cases.getComponent().getClassName());
        // The project item opens the case list with the boolean extra mine set; a missing extra
        // reads as false and fails.
        assertTrue(cases.getBooleanExtra("mine", false));
        clickItem(menu, 6);
        assertEquals(NotifyActivity.class.getName(), startedClass());
        clickItem(menu, 7);
        assertEquals(SetActivity.class.getName(), startedClass());
    }
}
