/*
 * Fills one comment row from a CommentBean: a round avatar from the icon path, plus the name, time
 * and content text views. setItem marks 0x1 and invalidateAll marks 0x2. executeBindings reads the
 * four getters in one go and writes all four views whenever either bit is set. No observables are
 * registered, so a bean that changes after setItem is not shown until setItem or invalidateAll is
 * called again.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.CommentBean;

/**
 * Binds a CommentBean's avatar, user name, time and content to item_comment. Bit 0x1 marks item
 * dirty, and 0x2 forces a full refresh.
 */
public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view is located by its tag, so there is no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivHead;
    /**
     * The root layout is kept private; only the four child views are exposed.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private CommentBean mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The bean is not observable, so no field is watched.
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root RelativeLayout, 1 the avatar, 2 the name, 3 the date and 4 the
        // content.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Tags are reset to null once each view has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view.
        setRootTag(root);
        // Marks 0x2 so the first pass writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, since 0x2 already covers every step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, and after each setItem, until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            // Returns false for any id but item, so a caller setting an unknown variable can tell
            // it was not used.
            setItem((CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any new item, null included, sets 0x1. The views are refreshed only on the next pass, not
     * here.
     */
    public void setItem(@Nullable CommentBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the item change before the views update.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public CommentBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically, so a setItem during the pass requests a
            // further rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentBean item = mItem;
        String itemIconPath = null;
        String itemUserName = null;
        String itemCreateTime = null;
        String itemContent = null;

        // Either bit, item or full invalidation, rereads all four fields; no field is read on its
        // own.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null; the avatar then shows the default head.
                if (item != null) {
                    // read item.iconPath
                    itemIconPath = item.getIconPath();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.content
                    itemContent = item.getContent();
                }
        }
        // Same mask as above, so reads and writes always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is set through the app's circle-image adapter with whatever path was
            // read, possibly null.
            BindingAdapters.setSrcCircle(this.ivHead, itemIconPath);
            // Null strings are passed straight to the text adapter for each of the three text
            // views.
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            TextViewBindingAdapter.setText(this.tvDate, itemCreateTime);
            TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
