/*
 * Logs the seed user in through the login screen, opens settings from the mine tab's menu and
 * checks its three actions. Clearing the cache shows a toast, the about page's URL must end with
 * the app's version name, and quitting finishes the screen and clears the stored user.
 * backAndForth runs after each login change, and the tab's shown name is then checked against the
 * login state.
 */
package com.jaldelor.idrp.ui.activity;

import static com.jaldelor.idrp.ui.fragment.MineFragmentTest.clickItem;
import static com.jaldelor.idrp.ui.fragment.MineFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.ui.fragment.MineFragment;
import com.jaldelor.idrp.ui.fragment.MineFragmentTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings: clearing the cache, about us, and quitting. */
public class SetActivityTest extends AppTest {

    @Test
    public void clearCacheAboutUsAndQuitWhichForgetsTheUser() throws Exception {
        MineFragment mine = MineFragmentTest.mineTab();
        LoginActivityTest.login(AppDriver.start(new Intent(mine.getActivity(), LoginActivity.class)), "13800000000", "123456");
        assertTrue(AppDriver.waitFor(() -> UserConfig.getInstance().getUserBean() != null));
        MineFragmentTest.backAndForth(mine.getActivity());
        assertTrue(AppDriver.waitFor(() -> "张明".equals(text(mine, R.id.tv_name))));
        // Item 7 of the mine menu is the one that starts SetActivity.
        clickItem(mine.getView().findViewById(R.id.recycler), 7);
        SetActivity set = AppDriver.start(AppDriver.nextStarted());

        RecyclerView menu = set.mBinding.recycler;
        clickItem(menu, 0);
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        clickItem(menu, 1);
        Intent about = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        // The expected version is read from the package manager, so the check holds for any build.
        String version = set.getPackageManager().getPackageInfo(set.getPackageName(), 0).versionName;
        assertTrue(about.getStringExtra("url_key").endsWith("aboutus?deviceType=android&version=" + version));

        set.findViewById(R.id.btn_quit).performClick();
        // Both checks run straight after the click with no wait, so quitting must finish the
        // screen and forget the user synchronously.
        assertTrue(set.isFinishing());
        assertNull(UserConfig.getInstance().getUserBean());
        MineFragmentTest.backAndForth(mine.getActivity());
        assertTrue(AppDriver.waitFor(() -> "未登录".equals(text(mine, R.id.tv_name))));
    }
}
