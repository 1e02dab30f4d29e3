/*
 * Fills the three text views of the item_grant layout from one GrantBean: the title as it is, and
 * the type and source each passed through a formatted string resource. The static inflate and bind
 * methods build the instance, and the constructor collects the views and calls invalidateAll so a
 * first pass is queued. setItem records bit 0x1 and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, reads the bean's getters once, formats the two labels and
 * writes all three views. The view texts depend only on the bean set last, read at the time the
 * pass runs.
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
import com.jaldelor.idrp.pojo.GrantBean;

/**
 * Binds a GrantBean's title, type and source to the item_grant layout. Bit 0x1 marks item dirty,
 * and 0x2 forces a full refresh.
 */
public class ItemGrantBinding extends ViewDataBinding {
    /**
     * No includes and no id-only views exist here, so both lookup tables stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvType;
    // variables
    @Nullable
    private GrantBean mItem;
    // dirty flags: 0x1 item, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills four slots: root LinearLayout 0, tvTitle 1, tvType 2, tvSource 3. Clearing
     * each tag afterwards frees the view tags that were used only for this lookup.
     */
    public ItemGrantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSource = (TextView) bindings[3];
        this.tvSource.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvType = (TextView) bindings[2];
        this.tvType.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones flags into the single full-refresh bit and queues the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, so this is true from construction until executeBindings
        // has run once.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.item is recognised; any other id returns false and leaves the state unchanged. A
        // non-GrantBean value fails at the cast with ClassCastException.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((GrantBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock before requesting a rebind, so the scheduled pass always sees
     * the new bit. Getters are read later in executeBindings, not here, so changes made to the
     * bean before that pass still show.
     */
    public void setItem(@Nullable GrantBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public GrantBean getItem() {
        return mItem;
    }

    /**
     * Returns false because no observable field is registered; the 0 passed to the base
     * constructor means there are none to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setItem racing with this pass sets new
        // bits and requests a later pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GrantBean item = mItem;
        String itemTitle = null;
        String itemTypeName = null;
        String itemSource = null;
        String tvTypeAndroidStringProTypeItemTypeName = null;
        String tvSourceAndroidStringProSourceItemSource = null;

        // Either bit (0x1 item, 0x2 full) is enough to recompute all three texts, since each
        // depends only on the item.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.typeName
                    itemTypeName = item.getTypeName();
                    // read item.source
                    itemSource = item.getSource();
                }
                // read @string/pro_type(item.typeName)
                tvTypeAndroidStringProTypeItemTypeName = tvType.getResources().getString(R.string.pro_type, itemTypeName);
                // read @string/pro_source(item.source)
                tvSourceAndroidStringProSourceItemSource = tvSource.getResources().getString(R.string.pro_source, itemSource);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text and skips the write
            // when nothing changed, so repeated passes with the same bean do not reset the views.
            TextViewBindingAdapter.setText(this.tvSource, tvSourceAndroidStringProSourceItemSource);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            TextViewBindingAdapter.setText(this.tvType, tvTypeAndroidStringProTypeItemTypeName);
        }
    }
    @NonNull
    public static ItemGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_grant, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGrantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflating with a null parent and then calling bind keeps the binding-tag check in one place
     * for both inflate paths.
     */
    @NonNull
    public static ItemGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_grant, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGrantBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's binding tag, throwing RuntimeException with
     * the tag that was found.
     */
    @NonNull
    public static ItemGrantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_grant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGrantBinding(bindingComponent, view);
    }
}
