/*
 * Checks the projects screen and the all-projects screen it leads to, using server state that is
 * widened before the screen starts. Ten copies of the third seeded project are added. The selected
 * list stays at two, while the all-projects list shows ten on its first page and thirteen after
 * scrolling. Menu taps are tried first while logged out, which routes them to login. They are
 * tried again after a user is saved straight into UserConfig, which lets them through, and the H5
 * URLs then carry that user's guid.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.pojo.UserBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The projects screen, all projects, and its menu. */
public class ProjectActivityTest extends AppTest {

    /**
     * Clicks the row's view holder. The position must already be laid out, otherwise
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Takes the next intent the app started and gives the class it targets.
     */
    private static String started() {
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    @Test
    public void selectedProjectsTheMenuAndAllProjectsOpenTheirPages() {
        // The server state is changed before the activity starts, so its first load already sees
        // the copies.
        JsonArray projects = server.state().getAsJsonArray("projects");
        for (int i = 0; i < 10; i++) {
            JsonObject project = projects.get(2).getAsJsonObject().deepCopy();
            project.addProperty("projectId", 10 + i);
            projects.add(project);
        }
        ProjectActivity screen = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ProjectActivity.class));
        RecyclerView selected = screen.findViewById(R.id.rv_project);
        RecyclerView menu = screen.findViewById(R.id.rv_menu);
        assertTrue(AppDriver.waitFor(() -> selected.getAdapter().getItemCount() == 2));
        assertEquals(4, menu.getAdapter().getItemCount());
        tap(selected, 1);
        assertEquals("https://h5.app.example:57111/project/projectdetail?deviceType=android&userGuid=&projectId=2",
                AppDriver.h5Url(AppDriver.nextStarted()));
        // Menu entries 1 and 2 both need a login, so while logged out each opens LoginActivity.
        tap(menu, 1);
        assertEquals(LoginActivity.class.getName(), started());
        tap(menu, 2);
        assertEquals(LoginActivity.class.getName(), started());
        // Saves the first seeded user directly into UserConfig, skipping the login screen, so the
        // same menu taps now pass the login check.
        UserConfig.getInstance().saveUser(new Gson().fromJson(server.state().getAsJsonArray("users").get(0), UserBean.class));
        tap(menu, 2);
        assertEquals(GrantActivity.class.getName(), started());
        tap(menu, 1);
        assertEquals("https://h5.app.example:57111/project/coopproject?deviceType=android&userGuid="
                + "8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01", AppDriver.h5Url(AppDriver.nextStarted()));

        screen.findViewById(R.id.tv_search).performClick();
        // The search control's intent is recorded rather than run, so ProjectMoreActivity is
        // started by hand from it.
        ProjectMoreActivity more = AppDriver.start(AppDriver.nextStarted());
        RecyclerView all = more.findViewById(R.id.rv_project);
        assertTrue(AppDriver.waitFor(() -> all.getAdapter().getItemCount() == 10));
        tap(all, 2);
        assertEquals("https://h5.app.example:57111/project/projectdetail?deviceType=android&userGuid="
                + "8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01&projectId=3", AppDriver.h5Url(AppDriver.nextStarted()));
        // Reaching the end requests the next page, which brings the count from ten to thirteen.
        AppDriver.scrollToEnd(all);
        assertTrue(AppDriver.waitFor(() -> all.getAdapter().getItemCount() == 13));
    }
}
