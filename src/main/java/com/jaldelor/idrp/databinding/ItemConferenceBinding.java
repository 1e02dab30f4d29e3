/*
 * Fills one conference row from a Conference item. The row shows its image, its name, a date line
 * built from the start and end time through the conference_time string resource, and its address.
 * setItem marks 0x1 and invalidateAll marks 0x2, and either one makes executeBindings reread every
 * getter and write all four views. No observable fields are registered, so edits to a Conference
 * after setItem show only on the next setItem or invalidateAll.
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
import com.jaldelor.idrp.pojo.Conference;

/**
 * Binds one item_conference row to a Conference: image, name, start and end time, and address.
 * Bit 0x1 marks item dirty, and 0x2 forces a full refresh.
 */
public class ItemConferenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups; all five views are matched by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivImg;
    /**
     * The root layout is bound but not exposed.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private Conference mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * Zero observable slots are reserved, so onFieldChange has nothing to receive.
     */
    public ItemConferenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The item is read on each setItem; its property changes are not watched.
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 the image, 2 the title, 3 the date and 4 the address.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[4];
        this.tvAddress.setTag(null);
        this.tvDate = (TextView) bindings[3];
        this.tvDate.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 already selects every step, so any earlier bits are dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, and after each setItem, until executeBindings zeroes the
            // flags.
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
            // Only the item variable is accepted; anything else returns false.
            setItem((Conference) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Any new item, null included, sets 0x1, and the row is redrawn on the next pass.
     */
    public void setItem(@Nullable Conference Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the change before the views are rebound.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public Conference getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding watches no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setItem during the pass leads
        // to another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Conference item = mItem;
        String itemImagePath = null;
        String itemConferenceName = null;
        String itemStartTime = null;
        String itemEndTime = null;
        String itemAddress = null;
        String tvDateAndroidStringConferenceTime = null;

        // Either bit rereads all five fields and rebuilds the date line together.
        if ((dirtyFlags & 0x3L) != 0) {

                // The string resource is formatted even when the item is null, with both time
                // arguments then null.
                if (item != null) {
                    // read item.imagePath
                    itemImagePath = item.getImagePath();
                    // read item.conferenceName
                    itemConferenceName = item.getConferenceName();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.endTime
                    itemEndTime = item.getEndTime();
                    // read item.address
                    itemAddress = item.getAddress();
                }
                // read @string/conference_time(item.startTime, item.endTime)
                tvDateAndroidStringConferenceTime = tvDate.getResources().getString(R.string.conference_time, itemStartTime, itemEndTime);
        }
        // All four views are written in every pass that read the item, never one at a time.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image path goes to the app's conference image adapter together with the two
            // literal zero arguments.
            BindingAdapters.setConferenceImg(this.ivImg, itemImagePath, 0, 0);
            TextViewBindingAdapter.setText(this.tvAddress, itemAddress);
            // The date line is the formatted conference_time resource built above, not a raw time
            // field.
            TextViewBindingAdapter.setText(this.tvDate, tvDateAndroidStringConferenceTime);
            TextViewBindingAdapter.setText(this.tvTitle, itemConferenceName);
        }
    }
    @NonNull
    public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row into the optional parent and returns the binding for
        // its root.
        return DataBindingUtil.inflate(inflater, R.layout.item_conference, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the root after checking its tag.
        return bind(inflater.inflate(R.layout.item_conference, null, false), bindingComponent);
    }
    @NonNull
    public static ItemConferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConferenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with no tag at all, is rejected with a
        // RuntimeException.
        if (!"layout/item_conference_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConferenceBinding(bindingComponent, view);
    }
}
