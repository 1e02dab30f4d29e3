/*
 * Keeps one conference list row in step with a VideoBean: an image and a name line. setItem stores
 * the bean, subscribes to it and flags a refresh, while onFieldChange flags image path notices on
 * their own bit. executeBindings takes and clears the flags under the lock and updates only the
 * views they cover. The static inflate and bind methods build the instance from the
 * item_video_conference layout.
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

public class ItemVideoConferenceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivImg;

    private final RelativeLayout mboundView0;
    public final TextView tvTitle;

    private VideoBean mItem;

    /**
     * Bits: 0x1 means the item was replaced or all of it changed, 0x2 imagePath and 0x4 a full
     * refresh. It starts at -1 and is set to 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public ItemVideoConferenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views with the root at index 0; one observable slot, local id 0, is
        // reserved for the bean.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((VideoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable VideoBean Item) {
        // Moves the listener in slot 0 onto the new bean so that its notices reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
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
        // Other notices, such as title or videoName changes, return false and schedule nothing, so
        // the name line changes only via setItem or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock; bits set during the update survive
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final VideoBean item = mItem;
        java.lang.String itemImagePath = null;
        java.lang.String itemVideoName = null;

        // Mask 0x7 covers every bit, so the image path is reread on any change; it is left null
        // when the item is null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    // read item.imagePath
                    itemImagePath = item.getImagePath();
                }
                // Mask 0x5 is 0x1 | 0x4, so an imagePath notice alone (0x2) skips rereading the
                // name.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (item != null) {
                            // read item.videoName
                            itemVideoName = item.getVideoName();
                        }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The path, possibly null, goes to BindingAdapters.setConferenceImg with the two
            // further arguments fixed at 0.
            BindingAdapters.setConferenceImg(this.ivImg, itemImagePath, 0, 0);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // For example, after only an imagePath notice dirtyFlags is 0x2, so the image is reset
            // and the name text is left as it was.
            TextViewBindingAdapter.setText(this.tvTitle, itemVideoName);
        }
    }

    @NonNull
    public static ItemVideoConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_video_conference, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_video_conference, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoConferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoConferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must read layout/item_video_conference_0; otherwise a RuntimeException
        // naming the tag is thrown.
        if (!"layout/item_video_conference_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoConferenceBinding(bindingComponent, view);
    }
}
