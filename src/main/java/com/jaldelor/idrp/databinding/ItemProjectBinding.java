/*
 * Binds one project row: a ProjectBean supplies a title, shown as is, plus a type, a source, and a
 * user name with a unit. The type, source and user name with unit are each formatted through a
 * string resource before being shown. setItem sets dirty bit 0x1 and requests a rebind, and
 * executeBindings rewrites all four texts when that bit or the invalidate-all bit 0x4 is set. A
 * hasImg value can be stored through setVariable, but it never takes part in binding. The static
 * factories inflate or wrap a root after checking its tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ProjectBean;

public class ItemProjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUser;
    // variables
    @Nullable
    private ProjectBean mItem;
    /**
     * Kept only for setVariable and getHasImg; no view reads it.
     */
    @Nullable
    private Boolean mHasImg;
    // dirty flags: 0x1 item, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 the root, 1 the title, 2 the user, 3 the type and 4 the source.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSource = (TextView) bindings[4];
        this.tvSource.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvType = (TextView) bindings[3];
        this.tvType.setTag(null);
        this.tvUser = (TextView) bindings[2];
        this.tvUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasImg never sets a bit, so the only bits in use are 0x1 and 0x4, and the mask
                // below is 0x5.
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
        // Both BR.item and BR.hasImg are accepted and return true. Other ids return false, and a
        // value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((ProjectBean) variable);
        }
        // hasImg
        else if (BR.hasImg == variableId) {
            setHasImg((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ProjectBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Re-setting the same bean still triggers a full rewrite of all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ProjectBean getItem() {
        return mItem;
    }
    public void setHasImg(@Nullable Boolean HasImg) {
        // Only stores the value: there is no dirty bit, no property notification and no rebind, so
        // setting hasImg never changes the views.
        this.mHasImg = HasImg;
    }
    @Nullable
    public Boolean getHasImg() {
        return mHasImg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshot and cleared under the lock, so a setItem call made during
            // binding schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectBean item = mItem;
        String itemSource = null;
        String itemTitle = null;
        String tvTypeAndroidStringProTypeTypeName = null;
        String itemUserName = null;
        String itemUnit = null;
        String itemTypeName = null;
        String tvSourceAndroidStringProSourceItemSource = null;
        String tvUserAndroidStringProUserItemUserNameItemUnit = null;

        // 0x5 covers the item bit and invalidate-all; for example, the 0x4 left by the constructor
        // passes this test.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item every field stays null, but the three strings below are still
                // formatted, using null arguments.
                if (item != null) {
                    // read item.source
                    itemSource = item.getSource();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.unit
                    itemUnit = item.getUnit();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                }


                // read @string/pro_type(item.typeName)
                tvTypeAndroidStringProTypeTypeName = tvType.getResources().getString(R.string.pro_type, itemTypeName);
                // read @string/pro_source(item.source)
                tvSourceAndroidStringProSourceItemSource = tvSource.getResources().getString(R.string.pro_source, itemSource);
                // read @string/pro_user(item.userName, item.unit)
                tvUserAndroidStringProUserItemUserNameItemUnit = tvUser.getResources().getString(R.string.pro_user, itemUserName, itemUnit);
        }
        // Every string is built before any view is written, so a failing getter or format call
        // leaves the row unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvSource, tvSourceAndroidStringProSourceItemSource);
            // Only the title is shown raw; the other three texts go through string resources.
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringProTypeTypeName);
            TextViewBindingAdapter.setText(this.tvUser, tvUserAndroidStringProUserItemUserNameItemUnit);
        }
    }
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_project, null, false), bindingComponent);
    }
    @NonNull
    public static ItemProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_project passes. The constructor clears that tag, so binding
        // the same view directly a second time throws.
        if (!"layout/item_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProjectBinding(bindingComponent, view);
    }
}
