package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ReplyBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A case with its replies: paging, follow and unfollow, the reply sheet, opening a reply. */
public class CaseDetailActivityTest extends AppTest {

    /** Opens the first case of the case list (case 1) as CaseDetailActivity.newInstance does;
     *  meanwhile runs between the list's load and the opening. */
    static CaseDetailActivity openCase(Runnable meanwhile) {
        CaseActivity cases = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), CaseActivity.class));
        assertTrue(AppDriver.waitFor(() -> cases.mModel.caseBeans.size() > 0));
        meanwhile.run();
        CaseDetailActivity.newInstance(cases.mModel.caseBeans.get(0));
        return AppDriver.start(AppDriver.nextStarted());
    }

    private void follow(int userId, int caseId) {
        JsonObject follow = new JsonObject();
        follow.addProperty("userId", userId);
        follow.addProperty("caseId", caseId);
        server.state().getAsJsonArray("follows").add(follow);
    }

    private boolean follows(int userId, int caseId) {
        for (JsonElement f : server.state().getAsJsonArray("follows")) {
            if (f.getAsJsonObject().get("userId").getAsInt() == userId && f.getAsJsonObject().get("caseId").getAsInt() == caseId) {
                return true;
            }
        }
        return false;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCaseFollowsTakesARepliesPagedAndOpensAReply() {
        for (int i = 0; i < 10; i++) { // case 1 then has 12 replies: two pages (13 with the one sent below)
            JsonObject reply = new JsonObject();
            reply.addProperty("replyId", 100 + i);
            reply.addProperty("caseId", 1);
            reply.addProperty("userId", 2);
            reply.addProperty("content", "回复" + i);
            server.state().getAsJsonArray("replies").add(reply);
        }
        // someone follows the case after the list showed it: the detail shows the case as it is now
        CaseDetailActivity detail = openCase(() -> follow(3, 1));
        RecyclerView replies = detail.findViewById(R.id.rv_case);
        assertTrue(AppDriver.waitFor(() -> replies.getAdapter().getItemCount() == 10 && text(detail, R.id.tv_followcount).equals("2人关注")));
        assertEquals("发热伴咳嗽两周的青年患者", detail.mBinding.tvTitle.getText().toString());

        // follow asks for a login first, then follows and unfollows
        detail.findViewById(R.id.btn_follow).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.logIn(server);
        detail.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppDriver.waitFor(() -> text(detail, R.id.btn_follow).equals("取消关注")));
        assertEquals("3人关注", text(detail, R.id.tv_followcount));
        assertTrue(follows(1, 1));
        detail.findViewById(R.id.btn_follow).performClick();
        assertTrue(AppDriver.waitFor(() -> text(detail, R.id.btn_follow).equals("关注")));
        assertFalse(follows(1, 1));

        // the reply sheet: an empty reply is not sent, cancel closes, commit sends and lists it
        detail.findViewById(R.id.btn_reply).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppDriver.waitFor(() -> false, 200);
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写回答内容", ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_cancel).performClick();
        assertFalse(sheet.isShowing());
        detail.findViewById(R.id.btn_reply).performClick();
        AppDriver.waitFor(() -> false, 200);
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.et_search)).setText("建议复查血常规");
        sheet.findViewById(R.id.tv_commit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(AppDriver.waitFor(() -> replies.findViewHolderForAdapterPosition(0) != null
                && ((TextView) replies.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString().equals("建议复查血常规")));
        assertEquals(14, server.state().getAsJsonArray("replies").size());

        // the replies come in pages as the screen scrolls
        AppDriver.scrollToEnd(replies);
        assertTrue(AppDriver.waitFor(() -> replies.getAdapter().getItemCount() == 13));

        // a reply opens its detail
        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = AppDriver.nextStarted();
        assertEquals(ReplyDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("建议复查血常规", ((ReplyBean) open.getSerializableExtra("reply")).getContent());
    }
}
