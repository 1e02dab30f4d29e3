/*
 * Fills one item_case row from a CaseBean: title, creation time, hospital, section office, cover
 * image and the visibility of the official label. The item itself is observed, and each property
 * it reports changed sets its own bit. executeBindings then re-reads and re-sets only the views
 * that depend on that property. Replacing the item, or the initial pass, sets bits that fall
 * within every mask, so the whole row refreshes. The creation time has no property bit of its own
 * and refreshes only in those two cases.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.CaseBean;

public class ItemCaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFollowcount;
    @NonNull
    public final TextView tvOfficial;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private CaseBean mItem;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, for the item, which setItem registers directly.
        super(bindingComponent, root, 1);
        // All seven mapped views are tagged binding targets; there are no id-only views, so
        // sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivImg = (android.widget.ImageView) bindings[3];
        this.ivImg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDate = (TextView) bindings[6];
        this.tvDate.setTag(null);
        this.tvFollowcount = (TextView) bindings[4];
        this.tvFollowcount.setTag(null);
        this.tvOfficial = (TextView) bindings[1];
        this.tvOfficial.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 falls within every mask from 0x41 to 0x7f, so the first pass sets every view in
            // the row.
            mDirtyFlags = 0x40L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((CaseBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CaseBean Item) {
        // Registering before storing moves the change listener from the previous item to this one.
        // A null item clears it, so an old item no longer rebinds this row.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // 0x1 falls within every mask, so a new item refreshes all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public CaseBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeItem((CaseBean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeItem(CaseBean Item, int fieldId) {
        // A whole-object notification is treated like replacing the item and sets 0x1, which
        // refreshes every view.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.official) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.coverImageUrl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.hospital) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.sectionoffice) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSectionoffice = null;
        java.lang.String itemCreateTime = null;
        boolean itemOfficial = false;
        java.lang.String itemHospital = null;
        java.lang.String itemCoverImageUrl = null;
        int itemOfficialViewVISIBLEViewGONE = 0;
        com.jaldelor.idrp.pojo.CaseBean item = mItem;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x41 matches only the item bit or the initial bit, because createTime has no
            // property bit.
            if ((dirtyFlags & 0x41L) != 0) {

                    if (item != null) {
                        // read item.createTime
                        itemCreateTime = item.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x43L) != 0) {

                    // A null item leaves itemOfficial false, so the label is set to GONE rather
                    // than VISIBLE.
                    if (item != null) {
                        // read item.official
                        itemOfficial = item.isOfficial();
                    }
                if((dirtyFlags & 0x43L) != 0) {
                    if(itemOfficial) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.official ? View.VISIBLE : View.GONE
                    itemOfficialViewVISIBLEViewGONE = ((itemOfficial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                    if (item != null) {
                        // read item.coverImageUrl
                        itemCoverImageUrl = item.getCoverImageUrl();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (item != null) {
                        // read item.hospital
                        itemHospital = item.getHospital();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (item != null) {
                        // read item.sectionoffice
                        itemSectionoffice = item.getSectionoffice();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {

            // GONE hides the label and also removes it from layout, so neighbouring views can take
            // its space.
            this.tvOfficial.setVisibility(itemOfficialViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // This unnamed TextView receives the section office string and has no public field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemSectionoffice);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemCreateTime);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The cover URL is passed along with two zero arguments.
            BindingAdapters.setConferenceImg(this.ivImg, itemCoverImageUrl, 0, 0);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The view named tvFollowcount receives the hospital string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowcount, itemHospital);
        }
    }
    public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_case, root, attachToRoot, bindingComponent);
    }
    public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_case, null, false), bindingComponent);
    }
    public static ItemCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag matches this layout's tag is accepted; any other view throws
        // before a binding is built around it.
        if (!"layout/item_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.official
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.coverImageUrl
        flag 4 (0x10L): item.hospital
        flag 5 (0x20L): item.sectionoffice
        flag 6 (0x40L): null
    flag mapping end*/
}
