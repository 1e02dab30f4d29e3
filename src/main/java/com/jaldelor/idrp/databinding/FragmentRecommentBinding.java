/*
 * Keeps the recommend screen's views in step with a RecommendModel. setModel and invalidateAll set
 * dirty bits and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the model, and pushes the values to the RecyclerView and the SwipeRefresh. Only
 * model.isRefresh is observed: a change to it sets 0x1 and updates the spinner without rebuilding
 * the list. The inflate and bind paths all end in the constructor, which maps the three views and
 * marks everything dirty so the first pass does every step.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.RecommendModel;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;
import com.youth.banner.Banner;

/**
 * Binds fragment_recomment to a RecommendModel: a banner the model fills itself, and a load-more
 * list of conferences inside a SwipeRefresh. The bits are 0x1 for model.isRefresh, 0x2 when the
 * model was replaced and 0x4 for a full invalidation.
 */
public class FragmentRecommentBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views in this table are found by id rather than by tag, and the value is the slot the
        // view takes in the bindings array.
        sViewsWithIds = new SparseIntArray();
        // The banner has no expression; RecommendFragment hands it to the model.
        sViewsWithIds.put(R.id.banner, 2);
    }
    // views
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SwipeRefresh swipeContainer;
    // variables
    @Nullable
    private RecommendModel mModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentRecommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, for model.isRefresh.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root SwipeRefresh, 1 the RecyclerView, and 2 the banner found
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[2];
        this.rvData = (RecyclerView) bindings[1];
        // Each tag is reset to null once its view has been picked out of the bindings array.
        this.rvData.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the flags to 0x4, so the first executeBindings runs every step, including the
        // layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x4 alone already selects every
                // step and the earlier bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested and executeBindings has not yet cleared it.
            // The starting value -1L also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (BR.model == variableId) {
            setModel((RecommendModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new model, null included, sets 0x2. That rereads the list, re-inits the adapter and
     * re-registers isRefresh, but leaves the layout manager as it is.
     */
    public void setModel(@Nullable RecommendModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding's model property hear of the change before the views are
        // rebound.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public RecommendModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot falls through and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
        // Only BR._all counts here, the id an ObservableBoolean reports when its value is set.
        // Returning true asks for a rebind that carries bit 0x1.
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
        // The flags are read and cleared in one locked step, so a change made during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendModel model = mModel;
        ObservableArrayList<Conference> modelData = null;
        ObservableBoolean modelIsRefresh = null;
        boolean modelIsRefreshGet = false;

        // The mask 0x7 covers all three bits, so even a bare isRefresh change (0x1) enters this
        // block.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x6: the list is reread only for a new model or a full invalidation. Its own
            // changes reach the adapter through the list callback.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.data
                    modelData = model.data;
                }
            }
            // isRefresh is reread for every dirty bit, so a replaced model always brings its own
            // flag.
            if (model != null) {
                // read model.isRefresh
                modelIsRefresh = model.isRefresh;
            }
            // Moves the slot-0 listener onto the current isRefresh, or drops it when the model is
            // null.
            updateRegistration(0, modelIsRefresh);
            // With no model, modelIsRefreshGet stays false and the spinner is turned off.
            if (modelIsRefresh != null) {
                // read model.isRefresh.get()
                modelIsRefreshGet = modelIsRefresh.get();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Example: the 0x4 set at construction runs all three calls. A later setModel (0x2)
            // skips this call and keeps the existing layout manager.
            BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // modelData is null here whenever the model is null. The model itself fills both of
            // the last two parameters.
            BindingAdapters.initRecyclerForMore(this.rvData, R.layout.item_conference, "com.jaldelor.idrp.holder.ConferenceHolder", modelData, model, model);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any bit, so flag 0x1 alone only updates the refresh state.
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
    }

    @NonNull
    public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, into the parent when one is given, and returns the
        // binding for its root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_recomment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then binds the new root.
        return bind(inflater.inflate(R.layout.fragment_recomment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other tag, null included, throws a
        // RuntimeException.
        if (!"layout/fragment_recomment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecommentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isRefresh
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
