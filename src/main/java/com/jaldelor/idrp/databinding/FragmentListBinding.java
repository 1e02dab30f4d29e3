/*
 * Binds a ListModel to a SwipeRefresh container and the RecyclerView inside it, using a four-bit
 * dirty mask: 0x1 for the data list, 0x2 for the isRefresh flag, 0x4 for the model and 0x8 for a
 * full invalidate. setModel, or a change on either observed field, sets its bit and requests a
 * rebind. executeBindings takes and clears the mask and uses two combined masks so that only the
 * parts fed by the changed values are refreshed. The list path (0xd) re-registers model.data and
 * re-initialises the RecyclerView with the item layout, holder and data. The refresh path (0xe)
 * re-registers model.isRefresh and pushes its value to the SwipeRefresh.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;

public class FragmentListBinding extends ViewDataBinding {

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
    public final android.support.v7.widget.RecyclerView rvData;
    @NonNull
    public final com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh swipeContainer;
    // variables
    @Nullable
    private com.jaldelor.idrp.model.ListModel mModel;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: slot 0 holds model.data and slot 1 holds model.isRefresh.
        // These numbers must match the switch in onFieldChange.
        super(bindingComponent, root, 2);
        // Two tagged views are collected: index 0 is the SwipeRefresh root and index 1 is the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvData = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rvData.setTag(null);
        this.swipeContainer = (com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside 0xf, 0xd, 0xe and the layout-manager test, so the pass after
                // this runs every binding.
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
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.ListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.jaldelor.idrp.model.ListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in 0xd and 0xe but not in the 0x8 test. A new model re-reads data,
            // holder, item layout and isRefresh, but the layout manager stays as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.jaldelor.idrp.model.ListModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((android.databinding.ObservableArrayList<Object>) object, fieldId);
            case 1 :
                return onChangeModelIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelData(android.databinding.ObservableArrayList<Object> ModelData, int fieldId) {
        // Only BR._all sets bit 0x1. Returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(android.databinding.ObservableBoolean ModelIsRefresh, int fieldId) {
        // Only BR._all sets bit 0x2, which later reaches just the refresh path, not the list path.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so changes made during the pass set
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHolder = null;
        android.databinding.ObservableArrayList modelData = null;
        com.jaldelor.idrp.model.ListModel model = mModel;
        // These defaults stand when the model is null: no holder, no data, item layout 0 and
        // refresh false.
        int modelItemlayout = 0;
        boolean modelIsRefreshGet = false;
        android.databinding.ObservableBoolean modelIsRefresh = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x8 | 0x4 | 0x1. For example, if only isRefresh toggles, the mask is 0x2, and
            // 0x2 & 0xd is 0, so the list is not rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {


                if (model != null) {
                    // read model.data
                    modelData = model.data;
                    // read model.holder
                    modelHolder = model.holder;
                    // read model.itemlayout
                    modelItemlayout = model.itemlayout;
                }
                // A null model passes null here, which drops the listener on any earlier data
                // list.
                updateRegistration(0, modelData);
            }
            // 0xe is 0x8 | 0x4 | 0x2, so a data-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                updateRegistration(1, modelIsRefresh);


                // If the model or its isRefresh field is null, modelIsRefreshGet stays false.
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only bit 0x8 resets the layout manager, so neither setModel nor field changes
            // replace it.
            BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The model is passed as both of the last two arguments. The holder and item layout
            // come from the same read as the data.
            BindingAdapters.initRecyclerForMore(this.rvData, modelItemlayout, modelHolder, modelData, model, model);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Receives false whenever the model or isRefresh is null.
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
    }

    @NonNull
    public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentListBinding>inflate(inflater, R.layout.fragment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the layout tag is still checked.
        return bind(inflater.inflate(R.layout.fragment_list, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag names another layout throws here instead of being bound.
        if (!"layout/fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.data
        flag 1 (0x2L): model.isRefresh
        flag 2 (0x4L): model
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
