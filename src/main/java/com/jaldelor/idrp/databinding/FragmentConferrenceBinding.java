/*
 * Binds a list screen to a ConferenceModel. model.data feeds a RecyclerView inside a SwipeRefresh
 * container, model.isRefresh drives that container's refresh state, and an ImageView shown for an
 * empty list sends clicks to the model's onClick. Model changes and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock and updates just the views they cover. Local observable id 0 tracks model.data and id 1
 * tracks model.isRefresh.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ConferenceModel;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class FragmentConferrenceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivNothing;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SwipeRefresh swipeContainer;
    // variables
    @Nullable
    private ConferenceModel mModel;
    /**
     * A single click listener is created on first need and then pointed at each new model.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passing 2 reserves local observable ids 0 and 1. mapBindings returns the layout's 4 views by
     * index, and the casts below depend on that order.
     */
    public FragmentConferrenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivNothing = (ImageView) bindings[3];
        this.ivNothing.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvData = (RecyclerView) bindings[2];
        this.rvData.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[1];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 data list changed, 0x2 isRefresh changed, 0x4 new model, 0x8 full rebind.
     * Assigning 0x8 hits every mask in executeBindings, and only this bit installs the layout
     * manager.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the lone 0x8 left by invalidateAll.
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
        switch (variableId) {
        
            // Only BR.model is accepted. Others return false and change nothing.
            case BR.model:
                setModel((ConferenceModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 falls in the masks for list and visibility (0xd), the click listener (0xc) and the
     * refresh state (0xe), but not in the layout-manager bit 0x8.
     */
    public void setModel(@Nullable ConferenceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public ConferenceModel getModel() {
        return mModel;
    }

    /**
     * Maps registered observables back to dirty bits: id 0 is model.data and id 1 is
     * model.isRefresh, as registered in executeBindings. Returning true makes the base class
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelData((ObservableArrayList<Conference>) object, fieldId);
            case 1 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks 0x1 only for BR._all; any other field id returns false.
     */
    private boolean onChangeModelData(ObservableArrayList<Conference> ModelData, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x2 only for BR._all. Since 0x2 lies only in mask 0xe, a flip of isRefresh updates
     * just the refresh state.
     */
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets changes made during this pass set bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // empty view visibility: GONE if ((model.data.size()) > (0)), else VISIBLE
        int modelDataSizeViewInt0ViewGONEViewVISIBLE = 0;
        // list visibility: VISIBLE if ((model.data.size()) > (0)), else GONE
        int modelDataSizeViewInt0ViewVISIBLEViewGONE = 0;
        // model.isRefresh.get()
        boolean modelIsRefreshGet = false;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        // model.data
        ObservableArrayList<Conference> modelData = null;
        // model
        ConferenceModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.data
                    modelData = model.data;
                }
                // Registering id 0 on each pass keeps the listener on the current model.data; a
                // null list leaves nothing registered under that id.
                updateRegistration(0, modelData);
                // read (model.data.size()) > (0)
                boolean modelDataSizeViewInt0 = (modelData != null ? modelData.size() : 0) > (0);
                if(modelDataSizeViewInt0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                // Example: with 3 items the test is true, so swipeContainer gets VISIBLE and
                // ivNothing GONE. An empty or null list, counted as size 0, gives the reverse.
                modelDataSizeViewInt0ViewVISIBLEViewGONE = ((modelDataSizeViewInt0) ? (View.VISIBLE) : (View.GONE));
                modelDataSizeViewInt0ViewGONEViewVISIBLE = ((modelDataSizeViewInt0) ? (View.GONE) : (View.VISIBLE));
            }
            // A data or refresh change alone (0x1 or 0x2) leaves the listener untouched, since 0xc
            // covers only a new model or a full rebind.
            if ((dirtyFlags & 0xcL) != 0 && model != null) {
                modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean modelIsRefresh = null;
                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                // Registering id 1 follows the current model.isRefresh; with no model the refresh
                // value stays false.
                updateRegistration(1, modelIsRefresh);
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }
        // A null model leaves the listener local null, which removes the click handler from
        // ivNothing.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ivNothing.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.ivNothing.setVisibility(modelDataSizeViewInt0ViewGONEViewVISIBLE);
            // The item layout, a holder class name, the list and the model (in two argument
            // positions) are passed to BindingAdapters.initRecyclerForMore on every list or model
            // change.
            BindingAdapters.initRecyclerForMore(this.rvData, R.layout.item_conference, "com.jaldelor.idrp.holder.ConferenceHolder", modelData, model, model);
            this.swipeContainer.setVisibility(modelDataSizeViewInt0ViewVISIBLEViewGONE);
        }
        // The layout manager is set only on a full rebind, so a new model or list keeps the
        // existing one.
        if ((dirtyFlags & 0x8L) != 0) {
                BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
    }

    @NonNull
    public static FragmentConferrenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConferrenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentConferrenceBinding)android.databinding.DataBindingUtil.<FragmentConferrenceBinding>inflate(inflater, R.layout.fragment_conferrence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentConferrenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConferrenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_conferrence, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentConferrenceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentConferrenceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; otherwise the RuntimeException
        // reports the tag it found.
        if (!"layout/fragment_conferrence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentConferrenceBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ConferenceModel value;

        /**
         * Returns null for a null model, so the caller clears the click handler.
         */
        public OnClickListenerImpl setValue(ConferenceModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
