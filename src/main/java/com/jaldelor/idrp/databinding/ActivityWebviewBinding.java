/*
 * Captures activity_webview's views into public fields for other code to drive directly. With no
 * variables, expressions or observed slots, its binding pass only clears the single dirty flag.
 * Every view is found by id, so no view other than the root needs a binding tag.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.R;
import com.jaldelor.idrp.ui.widget.HProgressBarLoading;

/**
 * Holds the views of activity_webview: a title bar, the web view with its top progress bar, and a
 * full-screen image view for pictures opened from the page. The layout has no variables and no
 * expressions; WebViewActivity and WebFragment drive every view themselves.
 */
public class ActivityWebviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is found by id, in slots 1 to 6. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.top_progress, 5);
        sViewsWithIds.put(R.id.photo_view, 6);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final HProgressBarLoading topProgress;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final WebView webView;
    // dirty flag: 0x1 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityWebviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in the layout is observed.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear. The views found by id are kept as they
        // are.
        this.mboundView0.setTag(null);
        this.photoView = (ImageView) bindings[6];
        this.rlTitle = (RelativeLayout) bindings[1];
        this.topProgress = (HProgressBarLoading) bindings[5];
        this.tvTitle = (TextView) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        // Sets the flag, so hasPendingBindings reports work until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it marks a full invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidate until the next pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists, so every id is rejected and the value ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change can concern this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no bound values to write.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_webview and obtains this class through
        // DataBinderMapper's reflective bind call.
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_webview, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_webview root carries this tag. Any other view throws before the slots
        // are read.
        if (!"layout/activity_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebviewBinding(bindingComponent, view);
    }
}
