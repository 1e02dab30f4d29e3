/*
 * Shows a url in a WebView with a progress bar along the top. The url is kept in the arguments and
 * restored in init. Every link loads inside the same view. Below 80 the bar follows the load
 * progress directly. From 80 on it runs once to 100, then fades out and is hidden. onDestroy
 * releases the WebView.
 */
package com.jaldelor.idrp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.databinding.ActivityWebviewBinding;
import com.jaldelor.idrp.model.ConferenceModel;
import com.jaldelor.idrp.ui.widget.HProgressBarLoading;

public class WebFragment extends BaseFragment<ActivityWebviewBinding,ConferenceModel> {
    private String mUrl;
    /**
     * True while the bar is running to 100; it blocks new starts until its end listener clears it.
     */
    private boolean isProgressFinishing = false;

    public static WebFragment newInstance(String url){
        WebFragment fragment=new WebFragment();
        fragment.setUrl(url);
        return fragment;
    }

    public void setUrl(String url) {
        this.mUrl = url;
        arguments().putString("url", url);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The arguments, unlike the fields, outlive a recreation of this fragment.
        mUrl = arguments().getString("url");
        initView();
    }


    private void initView() {
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is loaded in this same view, and returning true stops the default
                // handling.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Cached content is used when present, even if it is stale, and the network is used only
        // when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        mBinding.webView.loadUrl(mUrl);

        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // From 80 on, the bar animates to 100 once. isProgressFinishing blocks further
                // starts while that animation runs and is cleared when it ends.
                if (newProgress >= 80) {
                    if (isProgressFinishing) {
                        return;
                    }
                    // Example: 30 and 60 are shown as they arrive; 85 starts the run to 100
                    // (duration argument 700); a 100 that arrives while it runs is ignored.
                    mBinding.topProgress.setCurProgress(100, 700, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            finishOperation();
                            isProgressFinishing = false;
                        }
                    });
                    isProgressFinishing = true;
                } else {
                    mBinding.topProgress.setNormalProgress(newProgress);
                }
            }
        });
    }

    private void finishOperation() {
        // Pins the bar at 100 before the fade starts.
        mBinding.topProgress.setNormalProgress(100);
        hideProgressWithAnim();
    }

    private void hideProgressWithAnim() {
        AnimationSet animationSet = getDismissAnim(getContext());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The fade alone does not keep the bar hidden after it ends, so its visibility is
                // set here.
                mBinding.topProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mBinding.topProgress.startAnimation(animationSet);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        // Fades from fully opaque to transparent over 1000 ms.
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000);
        set.addAnimation(alpha);
        return set;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The base onDestroy runs first, then the WebView's child views are removed and the view
        // is destroyed.
        mBinding.webView.removeAllViews();
        mBinding.webView.destroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }
}
