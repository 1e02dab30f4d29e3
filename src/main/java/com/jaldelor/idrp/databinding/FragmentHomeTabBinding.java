/*
 * Binds a HomeTabModel to a layout whose only bound view is a RecyclerView, recording what changed
 * in a three-bit dirty mask: 0x1 for the items list, 0x2 for the model and 0x4 for a full
 * invalidate. setModel, or a change reported by the registered model.items list, sets a bit and
 * asks for a rebind. executeBindings then takes and clears the mask, moves the list listener to
 * the current model.items and passes the items and the model to BindingAdapters for the
 * RecyclerView. Every inflate and bind factory ends in the constructor, which maps the root view
 * and calls invalidateAll so that the first pass applies every binding.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;

public class FragmentHomeTabBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMenu;
    // variables
    @Nullable
    private com.jaldelor.idrp.model.HomeTabModel mModel;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentHomeTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which executeBindings fills with model.items
        // through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Collects one tagged view. With no included layouts and no id-only views, index 0 is the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rvMenu = (android.support.v7.widget.RecyclerView) bindings[0];
        this.rvMenu.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 only, so the first executeBindings applies both the layout manager and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of ORing into it. Bit 0x4 lies inside both the 0x4
                // test and the 0x7 test, so the next pass runs every binding.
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
        // BR.model is the only variable id accepted. Any other id returns false and leaves the
        // model unchanged.
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.HomeTabModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.jaldelor.idrp.model.HomeTabModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 matches only the 0x7 tests. A new model therefore re-reads items and resets
            // the adapter but keeps the existing layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.jaldelor.idrp.model.HomeTabModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled with model.items by updateRegistration in
                // executeBindings.
                return onChangeModelItems((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.InfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.InfoBean> ModelItems, int fieldId) {
        // Only the whole-object id BR._all sets bit 0x1. Returning true lets the base class
        // schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock. A change that arrives while bindings
            // run sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldelor.idrp.model.HomeTabModel model = mModel;
        android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.InfoBean> modelItems = null;

        // 0x7 covers all three bits. For example, after setModel the mask is 0x2, and 0x2 & 0x7 is
        // nonzero, so items are re-read.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.items
                modelItems = model.items;
            }
            // With a null model this passes null, which drops any listener on an earlier list.
            // Otherwise the listener moves to the current list.
            updateRegistration(0, modelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only for bit 0x4, that is, on the first pass or after an explicit
            // invalidateAll.
            BindingAdapters.setLayoutManager(this.rvMenu, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so both a model swap and an items change reach the adapter
            // helper. Items is null when the model is null.
            BindingAdapters.setAdapter(this.rvMenu, R.layout.item_home_list, "com.jaldelor.idrp.holder.HomeItemHolder", modelItems, model, 0);
        }
    }

    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentHomeTabBinding>inflate(inflater, R.layout.fragment_home_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTabBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so that the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_home_tab, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeTabBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from. A view from any other layout throws,
        // and the message includes the tag that was found.
        if (!"layout/fragment_home_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTabBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
