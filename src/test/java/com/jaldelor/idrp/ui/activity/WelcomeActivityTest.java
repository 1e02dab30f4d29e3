package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the version check, then the main screen with the home tab. */
public class WelcomeActivityTest extends AppTest {

    private Activity launch() {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    private static void assertHomeTabShowing(Activity activity) {
        assertTrue(activity instanceof MainActivity);
        Fragment shown = null;
        for (Fragment fragment : MainActivityTest.tabs((MainActivity) activity)) {
            if (!fragment.isHidden()) {
                shown = fragment;
            }
        }
        assertTrue(shown instanceof HomeFragment);
    }

    @Test
    public void startReachesTheMainScreenWithTheHomeTab() {
        assertHomeTabShowing(AppDriver.follow(launch(), 3000));
    }

    @Test
    public void startReachesTheMainScreenWhenTheVersionCheckFails() {
        System.setProperty("idrp.server", "http://127.0.0.1:1");
        assertHomeTabShowing(AppDriver.follow(launch(), 3000));
    }

    private AlertDialog updateDialogFor(String isUpdate) {
        JsonObject version = server.state().getAsJsonObject("version");
        version.addProperty("newVersion", "2.0");
        version.addProperty("newVersionCode", 2);
        version.addProperty("isUpdate", isUpdate);
        launch();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aForcedNewerVersionAsksForTheUpdateWithNoWayAround() {
        AlertDialog dialog = updateDialogFor("Force");
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        AppDriver.waitFor(() -> false, 500);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void anOptionalNewerVersionCanBeCancelledToTheMainScreen() {
        AlertDialog dialog = updateDialogFor("Normal");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertHomeTabShowing(AppDriver.follow(null, 3000));
    }
}
