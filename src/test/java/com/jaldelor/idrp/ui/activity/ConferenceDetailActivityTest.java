/*
 * Drives the conference detail screen against the stub server's state. Conference 3 gets ten extra
 * videos so that its video list needs two pages. The test then checks the first page, the paging,
 * the conference title, the link a video tap opens and what a share attempt hands over. Conference
 * 1 is then opened to check its links and its enrol button. That button goes to login until a user
 * is saved, and after that it opens the enrol page with that user's guid.
 */
package com.jaldelor.idrp.ui.activity;

import static com.jaldelor.idrp.ui.fragment.TeachFragmentTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.pojo.UserBean;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A conference's detail: the conference, its videos and links, a video, enrolling and sharing. */
public class ConferenceDetailActivityTest extends AppTest {

    /**
     * Every screen under test is started this way, with the conference id as an int extra named
     * "conferenceId".
     */
    private static ConferenceDetailActivity detail(int conferenceId) {
        return AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), ConferenceDetailActivity.class)
                .putExtra("conferenceId", conferenceId));
    }

    @Test
    public void showsTheConferenceItsVideosAndLinksOpensAVideoEnrolsAfterALoginAndShares() {
        // Each copy is a deep copy of element 1, so changing its id and name leaves the original
        // as it was. Every other field, the conference included, is kept.
        JsonArray all = server.state().getAsJsonArray("conferenceVideos");
        for (int i = 1; i <= 10; i++) {
            // The copies get videoIds 303 to 312 and names numbered 1 to 10. For example, i = 1
            // gives videoId 303. With these ten added, the expected counts are ten rows on the
            // first page and twelve after paging.
            JsonObject video = all.get(1).getAsJsonObject().deepCopy();
            video.addProperty("videoId", 302 + i);
            video.addProperty("videoName", "病例分享" + i);
            all.add(video);
        }
        ConferenceDetailActivity held = detail(3);
        RecyclerView videos = held.findViewById(R.id.rv_video);
        assertTrue(AppDriver.waitFor(() -> rows(videos, R.id.tv_title).size() == 10));
        assertEquals(Arrays.asList("开幕致辞", "重症肺炎的诊治"), rows(videos, R.id.tv_title).subList(0, 2));
        // Once the first page has loaded, the model's refresh flag must be back to false.
        assertFalse(held.mModel.isRefresh.get());
        // Scrolling to the end asks for the second page. Its last two rows are the last two
        // copies, in the order they were added.
        AppDriver.scrollToEnd(videos);
        assertTrue(AppDriver.waitFor(() -> rows(videos, R.id.tv_title).size() == 12));
        assertEquals(Arrays.asList("病例分享9", "病例分享10"), rows(videos, R.id.tv_title).subList(10, 12));
        assertTrue(AppDriver.texts(held.getWindow().getDecorView()).contains("呼吸道感染年会"));
        // The first row is video 301, so the H5 link it opens ends with videoId=301.
        videos.getChildAt(0).performClick();
        assertEquals("https://h5.app.example:57111/video/conferencevideo?deviceType=android&videoId=301",
                AppDriver.nextStarted().getStringExtra("url_key"));

        // The share attempt ends in the failure toast. The checks that follow read the title,
        // thumbnail and link from ShareAction.opened.
        held.findViewById(R.id.iv_share).performClick();
        assertTrue(AppDriver.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("呼吸道感染年会", ShareAction.opened.getTitle());
        assertEquals(server.url() + "/files/img/conference3.png", ShareAction.opened.getThumbImage().toUrl());
        // No user has been saved yet at this point, so userGuid is empty in the share link.
        assertEquals("https://h5.app.example:57111/share/conference?deviceType=android&userGuid=&ConferenceId=3",
                ShareAction.opened.toUrl());

        ConferenceDetailActivity soon = detail(1);
        RecyclerView links = soon.findViewById(R.id.rv_friendlink);
        assertTrue(AppDriver.waitFor(() -> rows(links, R.id.tv_title).equals(Arrays.asList("抗菌药物合理应用论坛", "呼吸道感染年会"))));
        assertEquals(View.VISIBLE, soon.findViewById(R.id.tv_enroll).getVisibility());
        soon.findViewById(R.id.tv_enroll).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The user is saved straight into UserConfig instead of going through the login screen.
        // The next enrol tap then sees a logged-in user.
        UserConfig.getInstance().saveUser(new Gson().fromJson(
                "{\"userId\": 1, \"userGuid\": \"8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01\"}", UserBean.class));
        soon.findViewById(R.id.tv_enroll).performClick();
        assertEquals("https://h5.app.example:57111/conference/enroll?deviceType=android&userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01&ConferenceId=1",
                AppDriver.nextStarted().getStringExtra("url_key"));
    }
}
