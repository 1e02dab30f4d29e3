/*
 * Exercises the screen that hosts H5 pages, with the test playing the page's side. Each test opens
 * the activity through its own intent factory and reaches the WebView through Robolectric's
 * shadow. The shadow's client callbacks stand in for page navigation, and the object registered
 * under "androidToJs" stands in for page script calls. Effects are checked as started intents,
 * toasts, evaluated JavaScript, bus events and the fake server's recorded state. Payment tests
 * swap PayService's static answer and must restore it, because that field outlives a test.
 */
package com.jaldelor.idrp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldelor.idrp.AppDriver;
import com.jaldelor.idrp.AppTest;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.event.EventBusHelper;
import com.jaldelor.idrp.event.EventMsg;
import com.jaldelor.idrp.pojo.UserBean;
import com.jaldelor.idrp.stubs.pay.PayService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** H5 pages in WebViewActivity and what they call back; the page's part is played by the test. */
public class WebViewActivityTest extends AppTest {
    /**
     * The explicit port differs from the port-less links followed later, so the host match under
     * test cannot rely on the port.
     */
    private static final String PAGE = "https://h5.app.example:57111/news/detail?id=1";

    /**
     * Opens the screen the way callers do and returns the started instance.
     */
    static WebViewActivity open(String url, String title) {
        // newIntent's return value is dropped here; the test relies on the intent it launches from
        // a throwaway host activity.
        WebViewActivity.newIntent(Robolectric.buildActivity(Activity.class).setup().get(), url, title);
        // nextStarted yields that launched intent, and start drives it to a running
        // WebViewActivity.
        return AppDriver.start(AppDriver.nextStarted());
    }

    private static WebView view(WebViewActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    private static ShadowWebView web(WebViewActivity activity) {
        return shadowOf(view(activity));
    }

    /** What the page calls: the bridge as registered under the name the pages use. */
    private static WebViewActivity.AndroidtoJs bridge(WebViewActivity activity) {
        // The cast holds only while the activity registers an AndroidtoJs instance under exactly
        // this name; otherwise this returns null or throws.
        return (WebViewActivity.AndroidtoJs) web(activity).getJavascriptInterface("androidToJs");
    }

    /** The progress bar runs while the page reports progress and ends hidden. */
    public static void assertProgressRunsAndEndsHidden(WebView view, View bar) {
        ShadowWebView web = shadowOf(view);
        web.getWebChromeClient().onProgressChanged(view, 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        web.getWebChromeClient().onProgressChanged(view, 100);
        // Hiding can happen after the callback returns, so it is polled for up to 5000 ms rather
        // than asserted at once.
        assertTrue(AppDriver.waitFor(() -> bar.getVisibility() == View.INVISIBLE, 5000));
    }

    @Test
    public void aPageWithATitleLoadsFollowsLinksAndGoesBackBeforeLeaving() {
        WebViewActivity activity = open(PAGE, "资讯");
        ShadowWebView web = web(activity);
        assertEquals("资讯", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(PAGE, web.getLastLoadedUrl());
        assertProgressRunsAndEndsHidden(view(activity), activity.findViewById(R.id.top_progress));

        WebView view = view(activity);
        // The shadow's history changes only through explicit pushes, so the test builds a
        // two-entry history for the back button to walk.
        web.pushEntryToHistory(PAGE);
        // Same host, different port, no port in the link: this one is expected to load inside the
        // view.
        web.getWebViewClient().shouldOverrideUrlLoading(view, "https://h5.app.example/news/detail?id=2");
        web.pushEntryToHistory("https://h5.app.example/news/detail?id=2");
        assertEquals("https://h5.app.example/news/detail?id=2", web.getLastLoadedUrl());
        // another site opens in the browser, away from the page's bridge
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/page"));
        // The other-site link never reached the view, so the last loaded URL is still the second
        // news page.
        assertEquals("https://h5.app.example/news/detail?id=2", web.getLastLoadedUrl());
        Intent browser = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/page", browser.getDataString());

        activity.findViewById(R.id.iv_back).performClick();
        // With two history entries, the first back press goes back a page instead of closing.
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // The shadow's goBack pops the entry, leaving nothing to go back to, so this press
        // finishes the activity.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWithNoTitleHasNoTitleBarAndGobackClosesIt() {
        WebViewActivity activity = open(PAGE, "");
        // An empty title collapses the title bar to zero height rather than showing it blank.
        assertEquals(0, activity.findViewById(R.id.rl_title).getLayoutParams().height);
        ShadowWebView web = web(activity);
        web.getWebViewClient().shouldOverrideUrlLoading(view(activity), "goback://");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBridgeClosesAndSendsAGuestToLogin() {
        WebViewActivity activity = open(PAGE, "");
        bridge(activity).back();
        assertTrue(activity.isFinishing());

        // A fresh screen is needed because the first is already finishing.
        activity = open(PAGE, "");
        bridge(activity).login();
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theBridgeDownloadsAFileReportsItAndOpensItAsAPdf() {
        WebViewActivity activity = open(PAGE, "");
        WebViewActivity.AndroidtoJs bridge = bridge(activity);
        String guid = "3b2f6a10-5c4d-4e8f-9a01-000000000001";
        // Before the download, the bridge reports the guid as not yet downloaded.
        assertFalse(bridge.queryDownLoadFile(guid));
        bridge.download(guid, server.url() + "/files/book/" + guid + ".pdf");
        ShadowWebView web = web(activity);
        // The download runs off the test thread; completion is reported back to the page by
        // evaluating downStateRpt('1'), so that script is polled for.
        assertTrue(AppDriver.waitFor(() -> "downStateRpt('1')".equals(web.getLastEvaluatedJavascript())));
        assertTrue(bridge.queryDownLoadFile(guid));

        // A guid carrying a "../" prefix starts no PDF screen; only the plain guid opens one,
        // passed on as "fileGuid".
        bridge.openPdf("../" + guid);
        assertNull(AppDriver.nextStarted());
        bridge.openPdf(guid);
        Intent intent = AppDriver.nextStarted();
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(guid, intent.getStringExtra("fileGuid"));
    }

    @Test
    public void theBridgeShowsAnImageUntilTappedAndSharesThroughTheShareService() {
        WebViewActivity activity = open(PAGE, "");
        WebViewActivity.AndroidtoJs bridge = bridge(activity);
        View photo = activity.findViewById(R.id.photo_view);
        bridge.openImg(server.url() + "/files/img/news1.png");
        // The image is fetched from the fake server before the view turns visible, so visibility
        // is polled.
        assertTrue(AppDriver.waitFor(() -> photo.getVisibility() == View.VISIBLE));
        photo.performClick();
        assertEquals(View.GONE, photo.getVisibility());

        // The share payload is JSON with url, title, content and imageUrl; the share service stub
        // fails, so the failure toast is expected.
        bridge.shareTo("{\"url\":\"" + PAGE + "\",\"title\":\"资讯\",\"content\":\"内容\",\"imageUrl\":\""
                + server.url() + "/files/img/news1.png\"}");
        assertTrue(AppDriver.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Follows a "startpayment" link of the page as the seed user and returns the events posted. */
    private List<Integer> pay(String paymentType) {
        // The screen opens as a guest; the first seed user from the server state is logged in
        // afterwards, before the payment link is followed.
        WebViewActivity activity = open(PAGE, "");
        UserConfig.getInstance().saveUser(new Gson().fromJson(server.state().getAsJsonArray("users").get(0), UserBean.class));
        Events subscriber = new Events();
        // The subscriber is registered on the default bus, which other tests share; the finally
        // block below unregisters it even when an assertion fails.
        EventBus.getDefault().register(subscriber);
        try {
            ShadowWebView web = web(activity);
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view(activity),
                    "startpayment://pay?orderId=7&paymentType=" + paymentType));
            // Waits for either a toast or an event, whichever the payment outcome produces; the
            // result is not asserted, and the checks after it decide.
            AppDriver.waitFor(() -> ShadowToast.shownToastCount() > 0 || !subscriber.ids.isEmpty());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
        // Each call must have made exactly one payment request to the server, whatever the payment
        // outcome.
        assertEquals(1, server.state().getAsJsonArray("payments").size());
        return subscriber.ids;
    }

    public static class Events {
        final List<Integer> ids = new ArrayList<>();

        @Subscribe
        public void on(EventMsg msg) {
            ids.add(msg.getId());
        }
    }

    @Test
    public void aPaymentLinkStartsTheOrderAndTheUnpaidAnswerIsShown() {
        // Under PayService's default answer no event is posted, and the unpaid toast is shown
        // instead.
        assertTrue(pay("1").isEmpty());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidAlipayOrderPostsPaySuccess() {
        List<Object> orders = new ArrayList<>();
        // The stub records each call as "channel:order" so the test can check what reached the
        // payment SDK.
        PayService.answer = (activity, channel, order) -> orders.add(channel + ":" + order);
        try {
            assertEquals(Collections.singletonList(EventBusHelper.PAY_SUCCESS), pay("2"));
        } finally {
            // Restores the static default so later tests see an unpaid answer again.
            PayService.answer = PayService.UNPAID;
        }
        assertEquals(1, orders.size());
        // paymentType "2" goes through the "alipay" channel, and orderId=7 from the link becomes
        // out_trade_no=7 in the order string.
        assertTrue(orders.get(0).toString().startsWith("alipay:out_trade_no=7"));
    }
}
