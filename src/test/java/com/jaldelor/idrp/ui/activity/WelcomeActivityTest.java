/*
 * Drives the app from its welcome screen through the version check to the main screen. Each test
 * changes the fake server's "version" state or the "idrp.server" property, launches the welcome
 * activity, and follows the started screens with AppDriver. An offered update shows a dialog.
 * Confirming it hands a request to the platform DownloadManager, whose shadow the test then plays:
 * it copies the file, sets status and progress, and notifies the download's content URI. The
 * activity observes that URI and reacts with a progress update, an install intent or a failure
 * toast. Whether the download service is enabled decides between downloading and sending the user
 * to its settings.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The start: the version check, then the main screen with the home tab. */
public class WelcomeActivityTest extends AppTest {

    private Activity launch() {
        // Starts the welcome screen as the launcher would, with an explicit intent.
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
    }

    /**
     * Passes only for a MainActivity whose visible tab fragment is a HomeFragment.
     */
    private static void assertHomeTabShowing(Activity activity) {
        assertTrue(activity instanceof MainActivity);
        Fragment shown = null;
        for (Fragment fragment : MainActivityTest.tabs((MainActivity) activity)) {
            // If several tab fragments are unhidden, the last one in the list is the one checked.
            if (!fragment.isHidden()) {
                shown = fragment;
            }
        }
        // A null result, meaning no visible tab, also fails here, since instanceof is false for
        // null.
        assertTrue(shown instanceof HomeFragment);
    }

    @Test
    public void startReachesTheMainScreenWithTheHomeTab() {
        // follow keeps driving started screens for up to 3000 ms and returns where the app
        // settles.
        assertHomeTabShowing(AppDriver.follow(launch(), 3000));
    }

    @Test
    public void startReachesTheMainScreenWhenTheVersionCheckFails() {
        // Points the app at a local port nothing is expected to listen on, so the version request
        // fails and the start must carry on regardless.
        System.setProperty("idrp.server", "http://127.0.0.1:1");
        assertHomeTabShowing(AppDriver.follow(launch(), 3000));
    }

    /**
     * Raises the server's version to 2.0 (code 2) so an update is offered; isUpdate picks the
     * kind, as "Force" or "Normal".
     */
    private AlertDialog updateDialogFor(String isUpdate) {
        JsonObject version = server.state().getAsJsonObject("version");
        version.addProperty("newVersion", "2.0");
        version.addProperty("newVersionCode", 2);
        version.addProperty("isUpdate", isUpdate);
        launch();
        // The check answers off the test thread, so the dialog is polled for before being read.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void aForcedNewerVersionAsksForTheUpdateWithNoWayAround() {
        AlertDialog dialog = updateDialogFor("Force");
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        // A forced update hides the negative button, leaving no way to cancel.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Waits 500 ms regardless, then checks that the dialog still blocks any move to another
        // screen.
        AppDriver.waitFor(() -> false, 500);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void anOptionalNewerVersionCanBeCancelledToTheMainScreen() {
        AlertDialog dialog = updateDialogFor("Normal");
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // With null, follow starts from the next started intent, the one the cancel produced.
        assertHomeTabShowing(AppDriver.follow(null, 3000));
    }

    /** The platform's download service, enabled or not, as the device has it. */
    private static void downloadService(int enabledSetting) {
        // Installs a package under the platform download provider's name, so the enabled check
        // finds it and sees the given setting.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.android.providers.downloads";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).installPackage(info);
        // The last argument is the flags value, 0 here.
        pm.setApplicationEnabledSetting(info.packageName, enabledSetting, 0);
    }

    /** Confirms the update, which the download service is asked to fetch; the download's request. */
    private ShadowDownloadManager.ShadowRequest confirmUpdate() {
        // DEFAULT counts as enabled, so confirming leads to an actual download request.
        downloadService(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT);
        updateDialogFor("Normal").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A ProgressDialog replaces the update dialog once the request is queued.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        DownloadManager downloads = RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class);
        // The activity's downloadId is the id DownloadManager returned, which selects this request
        // in the shadow.
        return shadowOf(shadowOf(downloads).getRequest(welcome().downloadId));
    }

    private static WelcomeActivity welcome() {
        // Returns the screen ActivityTaskManager holds as current, which the test expects to be
        // the welcome screen.
        return (WelcomeActivity) ActivityTaskManager.INSTANCE.getCurActivity();
    }

    @Test
    public void aConfirmedUpdateIsDownloadedByTheDownloadManagerThenInstalled() throws Exception {
        // A stale file is left at the download target; the test expects it to be deleted before
        // the new download.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "idsc.apk");
        Files.write(apk.toPath(), new byte[]{1});
        ShadowDownloadManager.ShadowRequest request = confirmUpdate();
        assertTrue(AppDriver.waitFor(() -> !apk.exists()));

        // the download service's part: it fetches the server's URL, telling its progress
        WelcomeActivity welcome = welcome();
        assertEquals(server.url() + "/files/app/update.apk", request.getUri().toString());
        // Plays the download service: fetches the fake server's file and writes it to the
        // request's destination.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, new File(request.getDestination().getPath()).toPath());
        }
        // The activity observes this URI; notifyChange makes it re-read the request's status and
        // sizes.
        Uri download = Uri.parse("content://downloads/my_downloads/" + welcome.downloadId);
        request.setTotalSize(apk.length());
        // Half of the total bytes must appear as 50 on the progress dialog, for example 10 of 20
        // bytes.
        request.setBytesSoFar(apk.length() / 2);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        welcome.getContentResolver().notifyChange(download, null);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.waitFor(() -> progress.getProgress() == 50));

        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        welcome.getContentResolver().notifyChange(download, null);
        Intent[] install = new Intent[1];
        // The install intent is stored into the one-slot array from inside the polled lambda so it
        // can be checked afterward.
        assertTrue(AppDriver.waitFor(() -> (install[0] = AppDriver.nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The APK is handed over through the app's FileProvider URI for the downloads path, not as
        // a file path.
        assertEquals("content://com.idsc.fileprovider/downloads/idsc.apk", install[0].getData().toString());
        assertTrue(welcome.isFinishing());
        assertFalse(progress.isShowing());
        // a later change of the finished download starts no second install
        welcome.getContentResolver().notifyChange(download, null);
        // Waits 300 ms unconditionally to let any late observer call run before checking that
        // nothing started.
        AppDriver.waitFor(() -> false, 300);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void aFailedUpdateDownloadIsToldAndClosesTheProgress() {
        ShadowDownloadManager.ShadowRequest request = confirmUpdate();
        WelcomeActivity welcome = welcome();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // A failed status ends the flow: the welcome screen finishes, the progress closes and the
        // failure toast shows.
        request.setStatus(DownloadManager.STATUS_FAILED);
        welcome.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + welcome.downloadId), null);
        assertTrue(AppDriver.waitFor(welcome::isFinishing));
        assertFalse(progress.isShowing());
        assertEquals("更新下载失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDisabledDownloadServiceSendsTheUserToItsSettings() {
        // With the provider disabled by the user, confirming opens the provider's app details
        // settings instead.
        downloadService(PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER);
        updateDialogFor("Force").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (started[0] = AppDriver.nextStarted()) != null));
        Intent settings = started[0];
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.android.providers.downloads", settings.getDataString());
        assertEquals("请启用下载功能", ShadowToast.getTextOfLatestToast());
        // Zero requests in the shadow proves nothing was queued while the service was off.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class)).getRequestCount());
    }
}
