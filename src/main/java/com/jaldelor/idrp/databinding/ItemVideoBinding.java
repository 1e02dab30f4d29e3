/*
 * Fills a video row with the item's image path, title and price, and keeps it current by observing
 * the VideoBean. setItem registers the bean as observable slot 0, so its property notifications
 * reach onFieldChange, which passes them to onChangeItem to set one dirty bit each.
 * executeBindings snapshots and clears the bits under the lock, reads only the properties whose
 * bits (or the item or invalidate-all bits) are set, and updates only the views those properties
 * feed. The price is shown as a formatted amount, or as the free-video string when it is exactly
 * zero.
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
import com.jaldelor.idrp.pojo.VideoBean;

public class ItemVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvPrice;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private VideoBean mItem;
    /**
     * Initialised to all ones so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Declares one observable slot, index 0, which setItem and onFieldChange use for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is part of every mask that executeBindings tests, so setting it alone
            // refreshes all three bound views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((VideoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable VideoBean Item) {
        // Registers this bean under slot 0 so its property notifications come back through
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public VideoBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registration, so the cast to VideoBean holds; any other slot
                // falls through to false.
                return onChangeItem((VideoBean) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property notification into a dirty bit. BR._all (whole object) marks everything
     * read from the item. BR.imagePath, BR.title and BR.price mark those fields. Any other id
     * returns false, so nothing is redrawn for it.
     */
    private boolean onChangeItem(VideoBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imagePath) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.price) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the same lock the setters use, so a change
            // flagged after the clear stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImagePath = null;
        com.jaldelor.idrp.pojo.VideoBean item = mItem;
        // These defaults stand when item is null. Price 0f then counts as zero, so a null item
        // shows the free-video text with no title and no image path.
        float itemPrice = 0f;
        java.lang.String itemTitle = null;
        boolean itemPriceZero = false;

        // 0x1f covers bits 0 to 4, so any property change, item change or full invalidation enters
        // the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is the item, imagePath or invalidate-all bit. The masks 0x15 and 0x19 below
            // swap imagePath for title and for price.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.imagePath
                        itemImagePath = item.getImagePath();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.price
                        itemPrice = item.getPrice();
                    }


                    // read item.price == 0
                    itemPriceZero = itemPrice == 0f;
                // Example: a price notification sets 0x8, and 0x19 matches, so the price is read.
                // A price of 12.5 is not zero, so 0x20 is set and the formatted price string is
                // built below, while the image and title are left alone.
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemPriceZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }

        java.lang.String priceText = null;
        java.lang.String priceStr = null;

        // Formatting runs only for a non-zero price, so R.string.price is not looked up when the
        // free text will be shown.
        if ((dirtyFlags & 0x20L) != 0) {

                // read tvPrice.resources.getString(R.string.price, item.price)
                priceStr = tvPrice.getResources().getString(R.string.price, itemPrice);
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // read item.price == 0 ? tvPrice.resources.getString(R.string.video_free) : priceStr
            priceText = ((itemPriceZero) ? (tvPrice.getResources().getString(R.string.video_free)) : (priceStr));
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setConferenceImg(this.ivImg, itemImagePath, 0, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.tvPrice, priceText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.item_video, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, null included, by throwing
        // RuntimeException.
        if (!"layout/item_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.imagePath
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.price
        flag 4 (0x10L): null
        flag 5 (0x20L): item.price != 0
        flag 6 (0x40L): item.price == 0
    flag mapping end*/
}
