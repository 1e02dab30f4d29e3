/*
 * Drives a category header of item_resource_category from a ResourceBean: the title into tvTitle,
 * and vLine shown or removed according to isShowLine. tvSearch carries no expression, so it is
 * located by id and exposed for callers to wire up, while the other views are located by binding
 * tag. setItem marks bit 0x1 and requests a rebind, and the constructor queues a full pass.
 * executeBindings clears the flags under the lock, then writes the title and the line's visibility
 * from the current bean.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.ResourceBean;

/**
 * Binds a category header row (item_resource_category) to a ResourceBean: the separator line shown
 * only when showLine is true, and the category title. tvSearch ("more") gets its click listener
 * from ResourceCategoryHolder. Bit 0x1 marks item dirty, and 0x2 forces a full refresh.
 */
public class ItemResourceCategoryBinding extends ViewDataBinding {
    /**
     * No includes exist, so the include table is null, unlike the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_search has no expression; it is found by id in slot 3.
        sViewsWithIds.put(R.id.tv_search, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    // variables
    @Nullable
    private ResourceBean mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills root 0, vLine 1, tvTitle 2 and tvSearch 3. tvSearch keeps its tag because
     * it was matched by id, not by a binding tag.
     */
    public ItemResourceCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vLine = (View) bindings[1];
        this.vLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which executeBindings treats the same as an item
                // change.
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
        // Only BR.item is handled; other ids return false, and a value of the wrong type throws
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
     * The bean is read later, in executeBindings, so the title and showLine shown are the values
     * when that pass runs.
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
     * There are no observed fields, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags in the same locked step keeps any later setItem bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceBean item = mItem;
        String itemTitle = null;
        boolean itemShowLine = false;
        int itemShowLineViewVISIBLEViewGONE = 0;

        // Either bit reaches here, so each pass recomputes both the title and the line visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves showLine false, so the line is hidden and the title is null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.showLine
                    itemShowLine = item.isShowLine();
                }
                // read item.showLine ? View.VISIBLE : View.GONE
                itemShowLineViewVISIBLEViewGONE = itemShowLine ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            this.vLine.setVisibility(itemShowLineViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ItemResourceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResourceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_resource_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemResourceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemResourceCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_resource_category, null, false), bindingComponent);
    }
    @NonNull
    public static ItemResourceCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a view tagged with this layout's binding tag is accepted; any other throws
     * RuntimeException naming the found tag.
     */
    @NonNull
    public static ItemResourceCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_resource_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResourceCategoryBinding(bindingComponent, view);
    }
}
