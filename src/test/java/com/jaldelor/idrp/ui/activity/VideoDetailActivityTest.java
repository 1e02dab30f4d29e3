/*
 * Logs in, opens video 1's detail and checks its title, the paged comment list, the collect toggle
 * and the three buttons that open web pages. It then opens video 2 to see the test button hidden.
 * Eleven copies of the third seeded comment are added first, so the list shows ten comments on its
 * first page and twelve after scrolling. Two helpers are shared with other tests. collected scans
 * a server relation for user 1 and an item id, and clickedUrl clicks a button and returns the
 * url_key extra of the WebViewActivity it starts.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


import server.StubServer;

/** A video's detail for a logged-in user: the video, its comments, collect, play, test and buy. */
public class VideoDetailActivityTest extends AppTest {

    /**
     * Scans the named relation array and returns true when a row has userId 1 and the given id
     * under key. The user id is fixed, so it only answers for user 1.
     */
    static boolean collected(StubServer server, String rel, String key, int id) {
        for (com.google.gson.JsonElement e : server.state().getAsJsonArray(rel)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() == 1 && o.get(key).getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fails unless the click starts WebViewActivity, then returns the page URL passed to it.
     */
    static String clickedUrl(Activity activity, int button) {
        activity.findViewById(button).performClick();
        Intent intent = AppDriver.nextStarted();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url_key");
    }

    @Test
    public void theVideoShowsWithCommentsAndCanBeCollectedPlayedTestedAndBought() {
        JsonArray comments = server.state().getAsJsonArray("comments");
        for (int id = 101; id <= 111; id++) {
            JsonObject comment = comments.get(2).getAsJsonObject().deepCopy();
            comment.addProperty("commentId", id);
            comment.addProperty("content", "评论" + id);
            comments.add(comment);
        }
        AppDriver.logIn(server);
        VideoDetailActivity video = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 1));
        View root = video.getWindow().getDecorView();
        RecyclerView list = video.findViewById(R.id.rv_pl);
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("抗菌药物合理应用") && list.getAdapter().getItemCount() == 10));
        // Comment 111, the last one added, is already on the first page, so that page is not the
        // first ten in insertion order.
        assertTrue(AppDriver.texts(list).contains("评论111"));
        AppDriver.scrollToEnd(list);
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 12));
        assertTrue(AppDriver.texts(root).contains("陈教授"));

        TextView collect = video.findViewById(R.id.btn_sup);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        // Each click flips both the label and the server's videoCollects row for user 1 and video
        // 1.
        assertTrue(AppDriver.waitFor(() -> collect.getText().toString().equals("已收藏")));
        assertTrue(collected(server, "videoCollects", "videoId", 1));
        collect.performClick();
        assertTrue(AppDriver.waitFor(() -> collect.getText().toString().equals("收藏")));
        assertTrue(!collected(server, "videoCollects", "videoId", 1));

        // Every page URL must carry the logged-in user's guid.
        String guid = "userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01";
        String play = clickedUrl(video, R.id.btn_play);
        assertTrue(play, play.contains("/video/datavideo?") && play.contains(guid) && play.contains("videoId=1"));
        // The test button is visible for video 1, while video 2 below hides it.
        assertEquals(View.VISIBLE, video.findViewById(R.id.btn_test).getVisibility());
        String test = clickedUrl(video, R.id.btn_test);
        assertTrue(test, test.contains("/exam/start?") && test.contains(guid) && test.contains("examId=11") && test.contains("documentId=1"));
        String buy = clickedUrl(video, R.id.btn_pay);
        assertTrue(buy, buy.contains("/order/submit?") && buy.contains(guid) && buy.contains("productId=1"));

        // A second video's detail, started while the first is still open, must hide its test
        // button.
        VideoDetailActivity unfinished = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("id", 2));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(unfinished.getWindow().getDecorView()).contains("发热待查的诊断思路")));
        assertEquals(View.GONE, unfinished.findViewById(R.id.btn_test).getVisibility());
    }
}
