/*
 * Binds the case search results list to a CaseModel. setModel marks 0x1, and a full invalidation
 * marks 0x2. executeBindings then reads caseBeans and sets up the load-more adapter with the case
 * row layout and holder. Only a full invalidation also installs the linear layout manager. The
 * binding registers no observables, so nothing in the model triggers a rebind by itself; only
 * setModel and invalidateAll do.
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
import com.jaldelor.idrp.model.CaseModel;
import com.jaldelor.idrp.pojo.CaseBean;

/**
 * Binds fragment_search_case: one load-more RecyclerView of case rows fed from a CaseModel's
 * caseBeans. The list is an ObservableArrayList that the adapter follows by itself, so only the
 * model is tracked: 0x1 model set, 0x2 full invalidation.
 */
public class FragmentSearchCaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView is the only bound view, and it is found by its tag rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView rvData;
    // variables
    @Nullable
    private CaseModel mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentSearchCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange is never reached with a registered field.
        super(bindingComponent, root, 0);
        // One slot: index 0 is the RecyclerView, which is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rvData = (android.support.v7.widget.RecyclerView) bindings[0];
        this.rvData.setTag(null);
        setRootTag(root);
        // Writing 0x2 here makes the first pass set the layout manager as well as the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-invalidation bit alone selects every step, so it replaces any pending bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means setModel or invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than model is refused with false.
        if (BR.model == variableId) {
            setModel((CaseModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the model, including to null, marks 0x1. The next pass rebuilds the adapter with the
     * new caseBeans but keeps the layout manager.
     */
    public void setModel(@Nullable CaseModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new model before the rebind happens.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public CaseModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered in this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so changes made during the
            // pass cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<CaseBean> modelCaseBeans = null;
        CaseModel model = mModel;

        // The mask 0x3 matches either a new model or a full invalidation. Both reread caseBeans.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model, caseBeans stays null and is passed on as null.
            if (model != null) {
                // read model.caseBeans
                modelCaseBeans = model.caseBeans;
            }
        }
        // The layout manager is set only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The model fills both of the last two parameters, next to the item_case layout and
            // the holder class name given as a string.
            BindingAdapters.initRecyclerForMore(this.rvData, R.layout.item_case, "com.jaldelor.idrp.holder.CaseItemHolder", modelCaseBeans, model, model);
        }
    }

    @NonNull
    public static FragmentSearchCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search_case, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks and binds the root.
        return bind(inflater.inflate(R.layout.fragment_search_case, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Any other tag, null included,
        // throws a RuntimeException.
        if (!"layout/fragment_search_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchCaseBinding(bindingComponent, view);
    }
}
