/*
 * Turns one ResourceBean into a grid cell of item_resource: the image URL goes to
 * BindingAdapters.setConferenceImg, the title to tvTitle, and the price to tvPrice as either a
 * free label or a formatted price. Building happens through the static inflate and bind methods,
 * and the constructor queues a first full pass. setItem flags bit 0x1 and requests a rebind.
 * executeBindings clears the flags under the lock, reads the bean, chooses the price text and
 * writes all three views in one pass.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ResourceBean;

/**
 * Binds a ResourceBean to one grid cell of the resource overview (item_resource): image, title and a price text, "free" for a price of 0. Bit
 * 0x1 marks item dirty, and 0x2 forces a full refresh.
 */
public class ItemResourceBinding extends ViewDataBinding {
    /**
     * Nulls here mean the layout has no includes and no views located by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private ResourceBean mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Slots from mapBindings: root 0, ivImg 1, tvTitle 2, tvPrice 3. Each view's lookup tag is
     * cleared once it is found.
     */
    public ItemResourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-refresh bit and asks for a pass that
                // rewrites every view.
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
        // Anything other than BR.item returns false; a value that is not a ResourceBean throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((ResourceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the reference is kept. The bean's getters run in executeBindings, so the price and
     * title shown are the values at the time of that pass.
     */
    public void setItem(@Nullable ResourceBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ResourceBean getItem() {
        return mItem;
    }

    /**
     * Nothing is observed here, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock keeps setter bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceBean item = mItem;
        String itemImgUrl = null;
        String itemTitle = null;
        float itemPrice = 0f;
        String priceText = null;

        // 0x3 matches both bits, so every pass recomputes the image URL, title and price text.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the price stays 0f, so the free label is shown and the URL and
                // title are null.
                if (item != null) {
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.price
                    itemPrice = item.getPrice();
                }
                // read item.price == 0 ? @string/video_free : @string/price(item.price)
                priceText = itemPrice == 0f ? tvPrice.getResources().getString(R.string.video_free) : tvPrice.getResources().getString(R.string.price, itemPrice);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two 0 arguments are passed to setConferenceImg unchanged, as in the conference
            // card.
            BindingAdapters.setConferenceImg(this.ivImg, itemImgUrl, 0, 0);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    @NonNull
    public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_resource, null, false), bindingComponent);
    }
    @NonNull
    public static ItemResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view without this layout's binding tag, throwing RuntimeException that shows the
     * tag found.
     */
    @NonNull
    public static ItemResourceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResourceBinding(bindingComponent, view);
    }
}
