/*
 * Drives BookDetailActivity against the stub server as a logged-in user and checks both the screen
 * and the server state. One test covers a book: its comments, an ignored empty comment, collecting
 * and uncollecting, and the buy address. The other covers unbought courseware: the comment
 * refusal, a stubbed successful payment, downloading, opening the reader, reopening, and a
 * download whose record cannot reach the server. PayService.answer is static, so the After method
 * resets it to unpaid after each test.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.stubs.pay.PayService;
import com.jaldelor.idrp.util.PayUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

/** A book's or courseware's detail for a logged-in user. */
public class BookDetailActivityTest extends AppTest {

    /**
     * Logs in before starting the screen, then waits up to ten seconds for the name to appear
     * among the visible texts, so callers begin with the detail loaded.
     */
    private BookDetailActivity open(int id, boolean isBook, String name) {
        AppDriver.logIn(server);
        BookDetailActivity book = AppDriver.start(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("id", id).putExtra("isBook", isBook));
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(book.getWindow().getDecorView()).contains(name)));
        return book;
    }

    /**
     * Counts comment records in the server state whose bookId equals the given id; records with no
     * bookId field are skipped rather than read.
     */
    private int comments(int bookId) {
        int n = 0;
        for (JsonElement e : server.state().getAsJsonArray("comments")) {
            n += e.getAsJsonObject().has("bookId") && e.getAsJsonObject().get("bookId").getAsInt() == bookId ? 1 : 0;
        }
        return n;
    }

    private static void comment(BookDetailActivity book, String text) {
        EditText input = book.findViewById(R.id.et_comment);
        input.setText(text);
        // Submits the text the way the keyboard's done key does.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @After
    public void unpaid() {
        // The answer is static and outlives a test, so it is put back after each one.
        PayService.answer = PayService.UNPAID;
    }

    @Test
    public void theBookShowsWithCommentsTakesOneAndCanBeCollectedAndBought() {
        BookDetailActivity book = open(1, true, "感染病学实践指南");
        View root = book.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(root).contains("内容实用，推荐阅读。")));

        // The empty comment must not be posted. After half a second of looper time the book still
        // has only its one seeded comment.
        comment(book, "");
        // A condition that never holds just runs the main looper for the whole timeout.
        AppDriver.waitFor(() -> false, 500);
        assertEquals(1, comments(1));
        comment(book, "案例丰富");
        View list = book.findViewById(R.id.rv_pl);
        // The new comment is awaited in the list before the count is read, because the post and
        // the list reload both complete on the looper.
        assertTrue(AppDriver.waitFor(() -> AppDriver.texts(list).contains("案例丰富")));
        assertEquals(2, comments(1));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // A successful comment also empties the input.
        assertEquals("", ((EditText) book.findViewById(R.id.et_comment)).getText().toString());

        TextView collect = book.findViewById(R.id.btn_sup);
        // Each click toggles collecting, and the button label and the server record flip together.
        collect.performClick();
        assertTrue(AppDriver.waitFor(() -> collect.getText().toString().equals("已收藏")));
        assertTrue(VideoDetailActivityTest.collected(server, "bookCollects", "bookId", 1));
        collect.performClick();
        assertTrue(AppDriver.waitFor(() -> collect.getText().toString().equals("收藏")));
        assertFalse(VideoDetailActivityTest.collected(server, "bookCollects", "bookId", 1));

        // clickedUrl lives in VideoDetailActivityTest. The order address must carry the logged-in
        // user's guid, the expected category and the product id.
        String buy = VideoDetailActivityTest.clickedUrl(book, R.id.btn_pay);
        assertTrue(buy, buy.contains("/order/submit?") && buy.contains("userGuid=8a1d5c3e-0b7f-4e21-9a55-3f2c6d7e8a01")
                && buy.contains("category=5005") && buy.contains("productId=1"));
    }

    @Test
    public void coursewareOnceBoughtDownloadsAndReads() throws Exception {
        BookDetailActivity book = open(4, false, "医院感染防控培训课件");
        // Unbought courseware shows the pay button, hides download, and refuses comments with a
        // toast.
        View pay = book.findViewById(R.id.btn_pay), down = book.findViewById(R.id.btn_down), read = book.findViewById(R.id.btn_play);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals(View.GONE, down.getVisibility());
        comment(book, "想看");
        assertEquals("请购买后再评论", ShadowToast.getTextOfLatestToast());

        // the payment succeeds: the server holds the purchase, and the pay path reports it
        JsonObject purchase = new JsonObject();
        purchase.addProperty("userId", 1);
        purchase.addProperty("bookId", 4);
        // The purchase is put into the server state before success is reported, so anything the
        // screen asks for after the event already includes it.
        server.state().getAsJsonArray("purchases").add(purchase);
        // The payment channel is stubbed to succeed here; the After method restores it.
        PayService.answer = (activity, channel, order) -> true;
        // Goes through PayUtils itself, which posts PAY_SUCCESS because the stub answers true.
        PayUtils.aliPay(book, "order");
        assertTrue(AppDriver.waitFor(() -> pay.getVisibility() == View.GONE && down.getVisibility() == View.VISIBLE));
        // Reading stays hidden until the file has been downloaded.
        assertEquals(View.GONE, read.getVisibility());

        down.performClick();
        assertTrue(AppDriver.waitFor(() -> read.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, down.getVisibility());
        String guid = "3b2f6a10-5c4d-4e8f-9a01-000000000004";
        // The file lands in the app's external downloads folder, named by the file guid plus .pdf,
        // and must start with the PDF signature.
        File file = new File(book.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), guid + ".pdf");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII).startsWith("%PDF"));
        // The download record reaches the server separately from the file, so it is awaited rather
        // than read at once.
        assertTrue(AppDriver.waitFor(() -> server.state().getAsJsonArray("downloads").size() == 1));
        assertEquals(guid, server.state().getAsJsonArray("downloads").get(0).getAsJsonObject().get("fileGuid").getAsString());

        read.performClick();
        // Only the requested intent is checked; the reader itself is not started, and it must
        // carry the same guid.
        Intent intent = AppDriver.nextStarted();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(guid, intent.getStringExtra("fileGuid"));

        // the download is recorded: the courseware opened again offers reading at once
        BookDetailActivity again = AppDriver.start(new Intent(book.getIntent()));
        assertTrue(AppDriver.waitFor(() -> again.findViewById(R.id.btn_play).getVisibility() == View.VISIBLE));

        // a download whose record the server can't take is no crash
        List<Throwable> uncaught = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber reach this handler, so collecting them
        // shows whether any escaped.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            // Nothing listens on this port, so the record request fails. The finally block
            // restores only the error handler; AppDriver.server sets this property again before
            // the next test.
            System.setProperty("idrp.server", "http://127.0.0.1:1");
            again.findViewById(R.id.btn_down).performClick();
            // Waits at most one second for an escaped error; an empty list afterwards means the
            // app handled the failure itself.
            AppDriver.waitFor(() -> !uncaught.isEmpty(), 1000);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), uncaught);
    }
}
