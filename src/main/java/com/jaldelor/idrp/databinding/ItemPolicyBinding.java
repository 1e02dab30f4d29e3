/*
 * Binds one policy row: a PolicyBean supplies the title, send time and abstract shown in three
 * text views. setItem stores the bean, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the bits, reads all three getters and writes all three texts. It does
 * this when either the item bit or the invalidate-all bit 0x2 is set. The image view is exposed to
 * callers but no binding writes to it.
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
import com.jaldelor.idrp.pojo.PolicyBean;

public class ItemPolicyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // iv_img has no binding expression, so it is found by id into slot 4. Its tag is left as
        // it is and nothing below writes to it.
        sViewsWithIds.put(R.id.iv_img, 4);
    }
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private PolicyBean mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPolicyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 the root, 1 the title, 2 the date, 3 the content and 4 the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes all three texts even before setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own is enough, because the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.item returns false. A non-PolicyBean value throws
        // ClassCastException.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((PolicyBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PolicyBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Re-setting the same bean still marks the row dirty, because there is no equality
            // check.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This only schedules the pass; the texts change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public PolicyBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a concurrent setItem sets a
            // fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PolicyBean item = mItem;
        String itemTitle = null;
        String itemSendTime = null;
        String itemAbs = null;

        // Example: right after construction the bits are 0x2, and 0x2 & 0x3 is not zero, so all
        // three texts are written even with no item set.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three strings null, and they are still written below.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.sendTime
                    itemSendTime = item.getSendTime();
                    // read item.abs
                    itemAbs = item.getAbs();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvContent, itemAbs);
            // sendTime is shown exactly as the bean returns it; no date formatting happens here.
            TextViewBindingAdapter.setText(this.tvDate, itemSendTime);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_policy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_policy, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPolicyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_policy is accepted. The constructor clears that tag, so a
        // direct second bind on the same view throws.
        if (!"layout/item_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPolicyBinding(bindingComponent, view);
    }
}
