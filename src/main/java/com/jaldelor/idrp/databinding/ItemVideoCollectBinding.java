/*
 * Keeps one list row in step with a VideoBean: an image, a title, a price line and a buy button.
 * setItem stores the bean, subscribes to its property changes and sets bits in mDirtyFlags.
 * onFieldChange maps later imagePath and title notices to bits of their own. executeBindings takes
 * and clears those bits under the lock, then refreshes only the views whose bits are set. The
 * static inflate and bind methods build the instance from the item_video_collect layout.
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

public class ItemVideoCollectBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView btnBuy;
    public final ImageView ivImg;

    private final RelativeLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView3;

    private VideoBean mItem;

    /**
     * Bit set of pending work: 0x1 means the item was replaced or all of it changed, 0x2
     * imagePath, 0x4 title and 0x8 a full refresh. It starts at -1 with every bit on and is reset
     * by the constructor's invalidateAll; reads and writes happen under the lock on this.
     */
    private long mDirtyFlags = -1;
    public ItemVideoCollectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Finds the five tagged views, with the root at index 0; the 1 passed to super reserves
        // the single observable slot, local id 0, that setItem uses.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnBuy = (TextView) bindings[4];
        this.btnBuy.setTag(null);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first pass of executeBindings fills every view, even
        // before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        // Only the item variable is accepted; any other id leaves state untouched and returns
        // false so the caller can tell it was not handled.
        if (BR.item == variableId) {
            setItem((VideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable VideoBean Item) {
        // Moves the change listener in slot 0 onto the new bean, so its property notices arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 lies in all three masks 0xb, 0xd and 0x9, so a new item refreshes every view
            // on the next pass.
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
            case 0 :
                return onChangeItem((VideoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(VideoBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // imagePath changed
        else if (fieldId == BR.imagePath) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title changed
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Notices for any other property, videoPrice included, are ignored, so the price line and
        // buy button change only through setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change flagged while views are
            // being written sets fresh bits and is handled on the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final VideoBean item = mItem;
        java.lang.String itemImagePath = null;
        java.lang.String itemTitle = null;
        float itemVideoPrice = 0f;
        boolean itemVideoPriceEquals0F = false;
        int btnBuyVisibility = 0;
        java.lang.String priceText = null;
        java.lang.String mboundView3Text = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // Mask 0xb is 0x1 | 0x2 | 0x8: the image path is reread on a new item, an
                // imagePath notice or a full refresh. It stays null when the item is null.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (item != null) {
                            // read item.imagePath
                            itemImagePath = item.getImagePath();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.title
                            itemTitle = item.getTitle();
                        }
                }
                // Mask 0x9 is 0x1 | 0x8. With a null item the price stays 0f, so the row is shown
                // as free.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (item != null) {
                            // read item.videoPrice
                            itemVideoPrice = item.getVideoPrice();
                        }


                        // read (item.videoPrice) == (0f)
                        itemVideoPriceEquals0F = itemVideoPrice == 0f;
                    if((dirtyFlags & 0x9L) != 0) {
                        if(itemVideoPriceEquals0F) {
                                // 0x20 and 0x80 mark the free branch and 0x10 and 0x40 the priced
                                // branch; only 0x40 is tested later, to decide whether to format
                                // the price string.
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // Only a price of exactly 0f hides the buy button with GONE; any other value,
                    // negative included, shows it.
                    btnBuyVisibility = itemVideoPriceEquals0F ? View.GONE : View.VISIBLE;
                }
        }
        // @string/price is formatted only on the priced branch; for example, a price of 9.5 is
        // passed in as Float 9.5.
        if ((dirtyFlags & 0x40L) != 0) {

                        // read @string/price
                        priceText = mboundView3.getResources().getString(R.string.price, Float.valueOf(itemVideoPrice));
        }
        // Visibility and price text are written together, only when the price was reread. A price
        // of 0 gives the video_free text and a GONE button; 9.5 gives the formatted price and a
        // VISIBLE button.
        if ((dirtyFlags & 0x9L) != 0) {

                        // read (item.videoPrice) == (0f) ? @string/video_free : @string/price
                        mboundView3Text = itemVideoPriceEquals0F ? mboundView3.getResources().getString(R.string.video_free) : priceText;

            this.btnBuy.setVisibility(btnBuyVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3Text);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setCourseImg(this.ivImg, itemImagePath);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
        }
    }

    @NonNull
    public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video_collect, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_video_collect, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoCollectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoCollectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_video_collect_0; a view with any other tag fails
        // with a RuntimeException that names the tag.
        if (!"layout/item_video_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoCollectBinding(bindingComponent, view);
    }
}
