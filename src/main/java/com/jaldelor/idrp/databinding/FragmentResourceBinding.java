/*
 * Keeps the resource screen's list and refresh spinner in step with a ResourceModel. Setting the
 * model or invalidating marks bits, and executeBindings reads the model once per pass, hands the
 * list and the model to the sectioned adapter setup, and drives the SwipeRefresh. The model's
 * isRefresh is watched in observable slot 0, so toggling it alone only reaches the spinner. The
 * constructor is the end of every inflate and bind path, and it leaves every step dirty.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ResourceModel;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

/**
 * Binds fragment_resource, a sectioned load-more RecyclerView (category headers and their items)
 * inside a SwipeRefresh, to a ResourceModel. The bits are 0x1 for model.isRefresh, 0x2 when the
 * model was replaced and 0x4 for a full invalidation.
 */
public class FragmentResourceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; both bound views are located by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SwipeRefresh swipeContainer;
    // variables
    @Nullable
    private ResourceModel mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentResourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, for model.isRefresh.
        super(bindingComponent, root, 1);
        // Two slots: 0 is the root SwipeRefresh and 1 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rvData = (RecyclerView) bindings[1];
        this.rvData.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[0];
        // Each view's tag is reset to null after lookup.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        // The 0x4 written here makes the first pass read the list, set up the adapter and set the
        // spinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit replaces whatever was pending, since it already
                // selects every step.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setModel
            // or isRefresh change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than model, so callers can tell the variable was not
        // taken.
        if (BR.model == variableId) {
            setModel((ResourceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new model, or null, sets 0x2. The next pass then re-inits the adapter with that
     * model's list and moves the isRefresh listener onto it.
     */
    public void setModel(@Nullable ResourceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its model property changed, before the rebind runs.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public ResourceModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, model.isRefresh, is ever registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
        // An ObservableBoolean reports its changes as BR._all. Any other id is ignored and asks
        // for no rebind.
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
            // The pending bits are copied and zeroed under the lock, so a change arriving mid-pass
            // queues a new rebind rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ResourceModel model = mModel;
        ObservableArrayList<ResourceBean> modelData = null;
        ObservableBoolean modelIsRefresh = null;
        boolean modelIsRefreshGet = false;

        // Entered for any of the three bits, since isRefresh has to be read on each of them.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6: the list is reread only for a new model or a full invalidation. Its own
            // changes reach the adapter through the list callback.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.data
                    modelData = model.data;
                }
            }
            if (model != null) {
                // read model.isRefresh
                modelIsRefresh = model.isRefresh;
            }
            // Slot 0 follows whichever isRefresh the current model holds. A null model unregisters
            // it.
            updateRegistration(0, modelIsRefresh);
            if (modelIsRefresh != null) {
                // read model.isRefresh.get()
                modelIsRefreshGet = modelIsRefresh.get();
            }
        }
        // initSegRecyclerForMore sets its own two-column grid, so no layout manager is bound here.
        if ((dirtyFlags & 0x6L) != 0) {
            // With 0x1 alone this is skipped, so toggling refresh does not rebuild the sectioned
            // adapter. modelData is null whenever the model is null.
            BindingAdapters.initSegRecyclerForMore(this.rvData, modelData, model, model);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null model, modelIsRefreshGet is still false, so the spinner is switched off.
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil into the optional parent and returns the binding of the
        // inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the root.
        return bind(inflater.inflate(R.layout.fragment_resource, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentResourceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a view with no tag, causes a
        // RuntimeException.
        if (!"layout/fragment_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResourceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isRefresh
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
