/*
 * Exercises the reply detail screen, reached by opening a case and tapping its older reply. Ten
 * comments are added to reply 1 before anything starts, so the list shows ten on its first page
 * and twelve after scrolling. Praise is checked logged out first, which routes to login, and then
 * turned on and off; the server's praises array grows and shrinks along with the label. Last, the
 * comment sheet is opened twice and the same dialog is reused. An empty submit gets the failure
 * toast and stores nothing, while a written one closes the sheet, puts the comment at the top and
 * raises the count.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A reply with its comments: paging, praise and its undo, the comment sheet. */
public class ReplyDetailActivityTest extends AppTest {

    private static String text(ReplyDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The comment count beside the comment box. */
    private static String commentCount(ReplyDetailActivity activity) {
        // The count has no id here, so it is read as the second child of the comment box's parent.
        // Any change to that layout breaks this helper.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.et_comment).getParent()).getChildAt(1)).getText().toString();
    }

    private static String firstComment(RecyclerView comments) {
        RecyclerView.ViewHolder top = comments.findViewHolderForAdapterPosition(0);
        // Returns null while row 0 is not laid out, which lets a waitFor poll until it is.
        return top == null ? null : ((TextView) top.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void showsTheReplyAndItsCommentsPagedPraisesAndTakesAComment() {
        for (int i = 0; i < 10; i++) { // reply 1 then has 12 comments: two pages
            JsonObject comment = new JsonObject();
            comment.addProperty("commentId", 100 + i);
            comment.addProperty("replyId", 1);
            comment.addProperty("userId", 2);
            comment.addProperty("content", "评论" + i);
            server.state().getAsJsonArray("comments").add(comment);
        }
        CaseDetailActivity detail = CaseDetailActivityTest.openCase(() -> { });
        RecyclerView replies = detail.findViewById(R.id.rv_case);
        assertTrue(AppDriver.waitFor(() -> replies.findViewHolderForAdapterPosition(1) != null));
        replies.findViewHolderForAdapterPosition(1).itemView.performClick(); // reply 1, the older one
        ReplyDetailActivity reply = AppDriver.start(AppDriver.nextStarted());
        RecyclerView comments = reply.findViewById(R.id.recycler);
        // One wait covers both the first page of ten and the praise label, since both fill in
        // asynchronously.
        assertTrue(AppDriver.waitFor(() -> comments.getAdapter().getItemCount() == 10 && text(reply, R.id.tv_praise).equals("1赞同")));
        assertEquals("建议完善胸部CT及病原学检查。", reply.mBinding.tvContent.getText().toString());
        assertEquals("12评论", commentCount(reply));
        AppDriver.scrollToEnd(comments);
        assertTrue(AppDriver.waitFor(() -> comments.getAdapter().getItemCount() == 12));

        // praise asks for a login first, then praises and takes it back
        reply.findViewById(R.id.tv_praise).performClick();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // AppDriver.logIn signs a user in, so the next praise click is accepted.
        AppDriver.logIn(server);
        // The icon adds the praise here and the label takes it back below; both toggle the same
        // praise.
        reply.findViewById(R.id.iv_praise).performClick();
        assertTrue(AppDriver.waitFor(() -> text(reply, R.id.tv_praise).equals("2赞同")));
        // The label started at one, so the array goes from 1 to 2 and back.
        assertEquals(2, server.state().getAsJsonArray("praises").size());
        reply.findViewById(R.id.tv_praise).performClick();
        assertTrue(AppDriver.waitFor(() -> text(reply, R.id.tv_praise).equals("1赞同")));
        assertEquals(1, server.state().getAsJsonArray("praises").size());

        // the comment sheet: an empty comment does not show, a written one does
        int held = server.state().getAsJsonArray("comments").size();
        reply.findViewById(R.id.et_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Waiting on a condition that never holds only lets time pass, 200 ms here, so the sheet
        // can finish showing.
        AppDriver.waitFor(() -> false, 200);
        assertTrue(sheet.isShowing());
        // Nothing has been typed, so the submit fails with a toast and the server's comment count
        // stays the same.
        sheet.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppDriver.waitFor(() -> "评论失败".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(held, server.state().getAsJsonArray("comments").size());
        reply.findViewById(R.id.et_comment).performClick();
        AppDriver.waitFor(() -> false, 200);
        ((TextView) sheet.findViewById(R.id.et_search)).setText("复查后再讨论");
        sheet.findViewById(R.id.tv_commit).performClick();
        // The sheet is checked straight after the click, so a successful submit must close it at
        // once.
        assertFalse(sheet.isShowing());
        // The new comment lands at the top of the list.
        assertTrue(AppDriver.waitFor(() -> "复查后再讨论".equals(firstComment(comments))));
        assertEquals("13评论", commentCount(reply));
        assertEquals(held + 1, server.state().getAsJsonArray("comments").size());
    }
}
