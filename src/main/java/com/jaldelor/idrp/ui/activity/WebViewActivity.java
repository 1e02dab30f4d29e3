package com.jaldelor.idrp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaldelor.idrp.ActivityTaskManager;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.api.ApiManager;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.databinding.ActivityWebviewBinding;
import com.jaldelor.idrp.event.LifeCycleEvent;
import com.jaldelor.idrp.http.PayRsp;
import com.jaldelor.idrp.model.IModel;
import com.jaldelor.idrp.pojo.PayBean;
import com.jaldelor.idrp.pojo.ShareBean;
import com.jaldelor.idrp.rx.CommonErrorConsumer;
import com.jaldelor.idrp.rx.ExceptionHandle;
import com.jaldelor.idrp.rx.RxHelper;
import com.jaldelor.idrp.ui.widget.HProgressBarLoading;
import com.jaldelor.idrp.util.DownLoadHelper;
import com.jaldelor.idrp.util.PayUtils;
import com.jaldelor.idrp.util.SPUtil;
import com.jaldelor.idrp.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding, IModel> {

    /**
     * Full-size layout params, used both to place the fullscreen view inside its holder and to
     * place the holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private static final String URL_KEY = "url_key";
    private static final String TITLE_KEY = "title_key";
    /**
     * The view the page is currently showing fullscreen. Non-null means fullscreen is active, and
     * showCustomView and hideCustomView both test it.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private String mUrl;
    private String mTitle;
    /**
     * Set once the bar starts its animated run to 100, so later progress callbacks at 80 or more
     * do not restart the animation. It is cleared when the animation ends.
     */
    private boolean isProgressFinishing = false;
    private DownLoadHelper downLoadHelper;
    /**
     * Guid from the page's latest download or openPdf call. The download listener reads it on
     * success to record which file finished.
     */
    String guid;
    /**
     * True while the photo view shows an image opened from the page. A tap hides the photo view
     * only when this is set.
     */
    boolean isPhotoShow = false;

    /**
     * Given to DownLoadHelper in init. On success it adds the current guid to the stored list
     * before reporting the result to the page.
     */
    private DownLoadHelper.DownloadListener downloadListener = new DownLoadHelper.DownloadListener() {
        @Override
        public void stateChange(boolean success, int newState) {
            if (success) {
                addDownLoadFile(guid);
            }
            // 成功回报1，失败(-1)回报0；下载中的进度不回报
            if (success || newState < 0) {
                // Builds a call such as downStateRpt('1') for success or downStateRpt('0') for a
                // negative state.
                String methodName = "downStateRpt('" + (success ? 1 : 0) + "')";
                // evaluateJavascript exists only from KitKat, so on older releases nothing is
                // reported to the page. The returned value is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mBinding.webView.evaluateJavascript(methodName, new ValueCallback<String>() {

                                @Override
                                public void onReceiveValue(String value) {

                                }
                            });
                }
            }
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Both extras come from newIntent. initView calls isEmpty on the title, so callers must
        // pass a non-null title; an empty one hides the title bar.
        mUrl = getIntent().getStringExtra(URL_KEY);
        mTitle = getIntent().getStringExtra(TITLE_KEY);
        // The helper must exist before initView registers the bridge, because the bridge's
        // download method uses it.
        downLoadHelper = new DownLoadHelper(this,downloadListener);
        initView();
    }

    /**
     * Registered on the WebView as "androidToJs", so only its annotated methods can be called from
     * page JavaScript. WebView calls them on its own thread rather than the UI thread, which is
     * why openImg and shareTo post their view work with runOnUiThread.
     */
    public class AndroidtoJs {
        @JavascriptInterface
        //被js调用的方法必须加入@JavascriptInterface注解为防止被JS注入攻击
        public void back() {
            finish();
        }

        /**
         * 同步检查文件是否存在
         * @param guid
         */
        @JavascriptInterface
        public boolean queryDownLoadFile(String guid) {
            // Rejects a null guid, or one such as "../x" that resolves outside the downloads
            // directory, before it is used in a file name.
            if (!isInDownloadDir(guid)) {
                return false;
            }
            // The stored value is a JSON array of guids, and "[]" stands in when nothing has been
            // saved yet.
            String jsonArray = SPUtil.getString("downloadfils", "[]");
            List<String> downloadFiles = gson.fromJson(jsonArray,stringListType);
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), guid + ".pdf");
            // A guid counts as downloaded only if it is in the stored list and "<guid>.pdf" still
            // exists. A listed guid whose file is gone is dropped from the list and saved back, so
            // later queries return false without a file check.
            if (downloadFiles.contains(guid)) {
                if (file.exists()) {
                    return true;
                }else{
                    downloadFiles.remove(guid);
                    SPUtil.put("downloadfils",gson.toJson(downloadFiles));
                    return false;
                }
            }
            return false;
        }

        @JavascriptInterface
        public void download(String guid, String url) {
            if (!isInDownloadDir(guid)) {
                return;
            }
            // Remembered so the download listener can record this guid when the download succeeds.
            WebViewActivity.this.guid = guid;
            downLoadHelper.download(url, WebViewActivity.this.guid);
        }

        /**
         * 打开pdf
         * @param guid
         */
        @JavascriptInterface
        public void openPdf(String guid) {
            if (!isInDownloadDir(guid)) {
                return;
            }
            WebViewActivity.this.guid = guid;
            PdfActivity.newInstance(WebViewActivity.this.guid);
        }

        @JavascriptInterface
        public void openImg(String url) {
            // Glide loading and visibility changes must run on the UI thread, and bridge calls do
            // not arrive there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Glide.with(WebViewActivity.this).load(url).into(mBinding.photoView);
                    isPhotoShow = true;
                    mBinding.photoView.setVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void shareTo(String shareJson) {
            // Parsing and building the share content happen on the bridge thread. The page's JSON
            // supplies the link, title, thumbnail URL and description.
            ShareBean shareBean = gson.fromJson(shareJson,ShareBean.class);
            Log.d("H5网页分享：", shareBean.getUrl());
            UMWeb web = new UMWeb(shareBean.getUrl());
            web.setTitle(shareBean.getTitle());//标题
            web.setThumb(new UMImage(WebViewActivity.this, shareBean.getImageUrl()));  //缩略图
            web.setDescription(shareBean.getContent());//描述
            // 分享面板是界面，须在主线程打开
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The panel is opened on the activity that ActivityTaskManager reports as
                    // current, with the WeChat session and timeline as its only targets, and
                    // results go to shareListener.
                    new ShareAction(ActivityTaskManager.INSTANCE.getCurActivity())
                            .withMedia(web)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener)
                            .open();
                }
            });
        }

        @JavascriptInterface
        public void login() {
            // Only when no user bean is set does it open the login screen and close this page;
            // otherwise the call does nothing.
            if(UserConfig.getInstance().getUserBean() == null){
                Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Turns each share outcome into a short toast; the start event is ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast("分享取消");
        }
    };

    /**
     * Sets up the photo overlay and the title bar, then the WebView settings and both clients,
     * loads the URL, and finally adds the bridge.
     */
    private void initView() {
        mBinding.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPhotoShow) {
                    mBinding.photoView.setVisibility(View.GONE);
                    isPhotoShow = false;
                }
            }
        });

        // An empty title collapses the title bar to zero height, and the back button listener is
        // set only when the bar is shown. The back key still works through onBackPressed.
        if (mTitle.isEmpty()) {
            ViewGroup.LayoutParams layoutParams = mBinding.rlTitle.getLayoutParams();
            layoutParams.height = 0;
            mBinding.rlTitle.setLayoutParams(layoutParams);
        } else {
            mBinding.tvTitle.setText(mTitle);
            mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }


        // JavaScript must be on for the bridge to work. LOAD_NO_CACHE makes every load fetch from
        // the network.
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 与打开的页面同一主机的http/https请求由本WebView加载，其它网站交给浏览器，不接触桥接对象
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Hosts are compared as exact strings, so a different subdomain counts as
                    // another site. Both branches return true, so the WebView never loads these
                    // URLs on its own.
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
                        mBinding.webView.loadUrl(url);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                } else if (url.startsWith("goback://")) {
                    finish();
                } else if (url.startsWith("startpayment")) {

                    // Order id and payment type come from the URL's query. getQueryParameter
                    // returns null for a missing one, and the request is still sent.
                    Uri uri = Uri.parse(url);
                    final String orderId = uri.getQueryParameter("orderId");
                    final String paymentType = uri.getQueryParameter("paymentType");

                    // Sends the order id, the logged-in user's id and the payment type. The
                    // response carries the parameters for the chosen provider.
                    ApiManager.getApiService().pay(new PayBean(orderId, UserConfig.getInstance().getUserId(), paymentType))
                            .compose(RxHelper.commonTransformer(mLifecycleSubject, LifeCycleEvent.DESTROY))
                            .subscribe(new Consumer<PayRsp>() {
                                @Override
                                public void accept(@NonNull PayRsp payRsp) throws Exception {
                                    // A payment type of "1" selects WeChat Pay; any other value,
                                    // including null, goes to Alipay.
                                    if("1".equals(paymentType)){     //微信
                                        PayUtils.wxPay(WebViewActivity.this,payRsp.getWxpayPara());
                                    }else{      //支付宝
                                        PayUtils.aliPay(WebViewActivity.this,payRsp.getAlipayPara());
                                    }
                                }
                            }, new CommonErrorConsumer() {
                                @Override
                                protected void dealFail(ExceptionHandle.ResponseThrowable throwable) {
                                    super.dealFail(throwable);
                                }
                            });

                    // Returning true stops the WebView from trying to load the startpayment URL
                    // itself.
                    return true;
                }
                return false;
            }
        };

        mBinding.webView.setWebViewClient(webViewClient);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Below 80 the bar follows the real progress. At 80 or more it animates to 100
                // over 700 and then fades out. For example, callbacks at 85 and then 100: the
                // first starts the run and sets the flag, and the second returns early.
                if (newProgress >= 80) {
                    if (isProgressFinishing) {
                        return;
                    }
                    mBinding.topProgress.setCurProgress(100, 700, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            // The flag is cleared only after the fade starts, so a later page load
                            // can run the animation again.
                            finishOperation();
                            isProgressFinishing = false;
                        }
                    });
                    isProgressFinishing = true;
                } else {
                    mBinding.topProgress.setNormalProgress(newProgress);
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        mBinding.webView.loadUrl(mUrl);
        //设置与Js交互的权限
        mBinding.webView.addJavascriptInterface(new AndroidtoJs(), "androidToJs");

    }

    /**
     * Runs when the progress bar's run to 100 ends: it fixes the bar at 100 and fades it out.
     */
    private void finishOperation() {
        mBinding.topProgress.setNormalProgress(100);
        hideProgressWithAnim();
    }

    private void hideProgressWithAnim() {
        // Fades the bar from full to zero opacity over 1000 ms, then makes it INVISIBLE so it
        // keeps its space in the layout.
        AnimationSet animationSet = getDismissAnim(this);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.topProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.topProgress.startAnimation(animationSet);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet animation = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        alphaAnimation.setDuration(1000);
        animation.addAnimation(alphaAnimation);
        return animation;
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Allows one fullscreen view at a time. A second request is declined at once by telling
        // its callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        // Fullscreen content goes over everything as a child of the window's decor view, which the
        // cast takes to be a FrameLayout.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        // Entering fullscreen hides the status bar and switches to landscape. The callback is kept
        // for hideCustomView.
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing to undo when no fullscreen view is showing.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView the custom view has been removed.
        customViewCallback.onCustomViewHidden();
        mBinding.webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask only that flag changes: 0 clears it and the flag itself
        // sets it. Orientation becomes portrait when leaving fullscreen and landscape when
        // entering it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(visible ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * Starts this screen with the given URL and title. The URL's host also decides which links
     * stay inside the WebView.
     */
    public static void newIntent(Context context, String url, String title) {
        Log.e("WEBVIEW",url);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    /**
     * Black backdrop for fullscreen video. onTouchEvent returns true, so touches the video does
     * not handle are consumed and never reach views beneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through WebView history first and leaves the screen only when there is none.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shared by the bridge and addDownLoadFile to convert the stored guid list to and from
     * ArrayList<String>.
     */
    Gson gson = new Gson();
    Type stringListType = new TypeToken<ArrayList<String>>(){}.getType();

    /**
     * Resolves the guid against the downloads directory, or the current directory when that is
     * unavailable. It accepts the guid only if the canonical path lies strictly inside that
     * directory: "abc" passes, and "../abc" fails. An IOException while resolving also rejects it.
     */
    private boolean isInDownloadDir(String guid) {
        if (guid == null) {
            return false;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        File base = dir != null ? dir : new File("").getAbsoluteFile();
        try {
            String basePath = base.getCanonicalPath();
            String path = new File(base, guid).getCanonicalPath();
            return path.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads, appends to and rewrites the whole stored list. The guid is added even if it is
     * already present.
     */
    private void addDownLoadFile(String guid) {
        String jsonArray = SPUtil.getString("downloadfils", "[]");
        List<String> downloadFiles = gson.fromJson(jsonArray,stringListType);
        downloadFiles.add(guid);
        String json = gson.toJson(downloadFiles);
        SPUtil.put("downloadfils", json);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed and the WebView destroyed after the base class handles
        // destruction.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

}
