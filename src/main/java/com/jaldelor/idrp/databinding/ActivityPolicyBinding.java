/*
 * Binds a policy list screen: a SwipeRefresh root wrapping a RelativeLayout that holds an included
 * title bar and a RecyclerView. A NotifyModel supplies both the list (model.mData, an
 * ObservableArrayList) and the refresh state (model.isRefresh). executeBindings registers these as
 * local fields 1 and 2, so their changes return through onFieldChange as dirty bits. Each pass
 * passes the model to the title binding, sets the layout manager once, hands list and model to the
 * adapter helper, and updates the refresh indicator. It then runs the title binding's own pass.
 * invalidateAll and hasPendingBindings also cover the included title binding.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.model.NotifyModel;
import com.jaldelor.idrp.pojo.PolicyBean;

import java.util.ArrayList;

public class ActivityPolicyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four binding slots. The view at slot 1 (the RelativeLayout) includes layout_title, whose
        // binding goes in slot 3. There are no id-only views, so the id table is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sViewsWithIds = null;
        sIncludes.setIncludes(1, new String[]{"layout_title"},
                new int[]{3}, new int[]{com.jaldelor.idrp.R.layout.layout_title});
    }

    private final android.widget.RelativeLayout mboundView1;
    private final android.support.v7.widget.RecyclerView mboundView2;
    /**
     * Bit meanings: 0x1 title binding, 0x2 model.mData, 0x4 model.isRefresh, 0x8 new model, 0x20
     * full invalidation. setData sets no bit.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh swipeContainer;
    @Nullable
    public final LayoutTitleBinding inTitle;
    @Nullable
    private ArrayList mData;
    @Nullable
    private NotifyModel mModel;

    public ActivityPolicyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // onFieldChange handles three local ids: 0 for the title binding, 1 for model.mData and 2
        // for model.isRefresh.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inTitle = ((LayoutTitleBinding) (bindings[3]));
        // Registers the included title binding as contained in this one; its pass is run from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.inTitle);
        this.mboundView1 = ((android.widget.RelativeLayout) (bindings[1]));
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.support.v7.widget.RecyclerView) (bindings[2]));
        this.mboundView2.setTag(null);
        this.swipeContainer = ((com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh) (bindings[0]));
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full refresh also rebinds the title.
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.NotifyModel) variable);
        } else if (BR.data == variableId) {
            // Unchecked cast: any ArrayList is accepted whatever its element type, and a value
            // that is not an ArrayList throws ClassCastException.
            setData((java.util.ArrayList<com.jaldelor.idrp.pojo.PolicyBean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jaldelor.idrp.model.NotifyModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x8 is in masks 0x2a, 0x2c and 0x28, so a new model re-reads the list and refresh
            // state and is passed to the title. The layout manager is tied to 0x20 only, so it is
            // not reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jaldelor.idrp.model.NotifyModel getModel() {
        return mModel;
    }

    /**
     * Stores the list only. It sets no dirty bit and requests no rebind, and executeBindings takes
     * its list from model.mData.
     */
    public void setData(@Nullable ArrayList<PolicyBean> Data) {
        this.mData = Data;
    }

    @Nullable
    public ArrayList<PolicyBean> getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInTitle((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeModelMData((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.PolicyBean>) object, fieldId);
            case 2:
                return onChangeModelIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInTitle(LayoutTitleBinding inTitle, int fieldId) {
        // Only a whole-object notification from the title binding sets bit 0x1. That bit is in
        // none of the masks in executeBindings, so the resulting pass only runs the title's own
        // bindings.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMData(android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.PolicyBean> MModelMData, int fieldId) {
        // A whole-object change to the list sets 0x2, which the 0x2a mask turns into a fresh
        // setAdapter call.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIsRefresh(android.databinding.ObservableBoolean MModelIsRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            // Copying and clearing the flags in one locked step means changes that arrive mid-pass
            // set new bits for a later pass.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.PolicyBean> modelMData = null;
        android.databinding.ObservableBoolean modelIsRefresh = null;
        // model
        NotifyModel model = mModel;
        boolean modelIsRefreshGet = false;


        // Worked example: model.isRefresh.set(true) leaves the flags at 0x4. 0x4 & 0x2e and 0x4 &
        // 0x2c are nonzero, but 0x4 & 0x2a is zero. So only the refresh state is read, and
        // setRefresh(swipeContainer, true) is the single view update apart from the title pass.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {

                if (model != null) {
                    // read model.mData
                    modelMData = model.mData;
                }
                // Re-registering under id 1 moves the watch to the current model's list. With no
                // model, null is registered and modelMData stays null for the adapter call.
                updateRegistration(1, modelMData);
            }

            if ((dirtyFlags & 0x2cL) != 0) {

                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                updateRegistration(2, modelIsRefresh);


                // With no model or no isRefresh field, the indicator is set to false.
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on a new model or a full invalidation; a null model is passed through as it is.
            this.inTitle.setIModel(model);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on full invalidation, so the linear layout manager is installed once, on
            // the first pass.
            BindingAdapters.setLayoutManager(this.mboundView2, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Passes the item_policy row layout, the holder class by name, the list and the model.
            // It runs again whenever the list notifies or a new model is set.
            BindingAdapters.setAdapter(this.mboundView2, com.jaldelor.idrp.R.layout.item_policy, "com.jaldelor.idrp.holder.PolicyItemHolder", modelMData, model, 0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
        // Runs on every pass, after this binding's own views, so the title binding's pending
        // changes are applied in the same pass.
        executeBindingsOn(inTitle);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPolicyBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_policy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_policy, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Requires the tag of the activity_policy root. Any other tag, or none, throws
        // RuntimeException.
        if (!"layout/activity_policy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPolicyBinding(bindingComponent, view);
    }
}
