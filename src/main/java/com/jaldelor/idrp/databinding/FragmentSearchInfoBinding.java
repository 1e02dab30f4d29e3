/*
 * Connects the fragment_search_info layout, whose one bound view is a RecyclerView, to an
 * InfoModel. Setting the model, or a change reported by the model's items list, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears those bits and hands
 * the items to BindingAdapters. The layout manager is set only on the first pass or after
 * invalidateAll. The list setup runs on every pass.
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

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.InfoModel;
import com.jaldelor.idrp.pojo.InfoBean;

public class FragmentSearchInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvMenu;
    // variables
    @Nullable
    private InfoModel mModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSearchInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Only one slot is mapped and there are no included layouts or id-only views, so slot 0 is
        // the RecyclerView that the constructor keeps.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rvMenu = (android.support.v7.widget.RecyclerView) bindings[0];
        // The tag only marked the view for mapping; clearing it leaves the RecyclerView's tag
        // unset once binding is set up.
        this.rvMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing still forces a full pass, because 0x4 alone passes both
            // the 0x7 test and the 0x4 test in executeBindings.
            mDirtyFlags = 0x4L;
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

    /**
     * Any id other than BR.model returns false, which tells callers that this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((InfoModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable InfoModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // The model bit passes the 0x7 test but not the 0x4 test. A new model therefore
            // re-reads items and re-runs the list setup without resetting the layout manager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public InfoModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that executeBindings fills with updateRegistration(0, modelItems).
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((android.databinding.ObservableArrayList<InfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(android.databinding.ObservableArrayList<InfoBean> ModelItems, int fieldId) {
        // Only a whole-object notification marks the list dirty; any other field id returns false
        // and schedules nothing.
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
            // The mask is read and cleared in one locked step. A change that arrives during the
            // pass sets a fresh bit for the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<InfoBean> modelItems = null;
        com.jaldelor.idrp.model.InfoModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



            // With a null model, modelItems stays null, and the registration below drops any
            // listener left on a previous list.
            if (model != null) {
                // read Model.items
                modelItems = model.items;
            }
            // Re-registering slot 0 moves the change listener to the current list, so after a
            // model swap the old list no longer triggers rebinds.
            updateRegistration(0, modelItems);

            if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.setLayoutManager(this.rvMenu, LayoutManager.linear());
            }
            if ((dirtyFlags & 0x7L) != 0) {

                // The item layout and the holder class name are fixed strings, and the model is
                // passed in both trailing positions.
                BindingAdapters.initRecyclerForMore(this.rvMenu, R.layout.item_home_list, "com.jaldelor.idrp.holder.HomeItemHolder", modelItems, model, model);
            }
        }
    }
    public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes straight through the tag check in bind, unlike the
        // parent-aware overload, which goes through DataBindingUtil.
        return bind(inflater.inflate(R.layout.fragment_search_info, null, false), bindingComponent);
    }
    public static FragmentSearchInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from this layout carries this exact root tag, so a view from any other
        // layout fails here instead of being wired up wrongly.
        if (!"layout/fragment_search_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
