/*
 * Connects the activity_resource_list layout to a ResourceListModel. The constructor caches the
 * views; setModel or a change in an observed model field sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. The model's data list feeds the RecyclerView, isRefresh drives the SwipeRefresh,
 * keyword is bound both ways with the search EditText, and onClick handles taps on the search
 * text. The included title layout gets the same model and is rebound at the end of each pass.
 * Bits: 1 data, 2 title, 4 isRefresh, 8 keyword, 16 model, 32 everything.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ResourceListModel;
import com.jaldelor.idrp.pojo.ResourceBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityResourceListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSearchIc;
    @NonNull
    private final RelativeLayout mboundView1;
    @Nullable
    private ResourceListModel mModel;
    /**
     * One listener instance is created lazily and then reused on every pass, re-aimed at the
     * current model.
     */
    private ActivityResourceListBinding.OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    private InverseBindingListener etSearchandroidTextAttrChanged;
    /**
     * Bit set of pending work, read and reset under the object's lock; see the bit meanings above.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SwipeRefresh swipeContainer;
    @NonNull
    public final TextView tvSearch;

    public ActivityResourceListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of local observable slots, ids 0 to 3, that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4);
        // Two-way binding: pushes the search text back into the model's keyword
        this.etSearchandroidTextAttrChanged = new InverseBindingListener() {
            public void onChange() {
                String etSearchandroidTextGet = TextViewBindingAdapter.getTextString(ActivityResourceListBinding.this.etSearch);
                ResourceListModel model = ActivityResourceListBinding.this.mModel;
                if (model != null) {
                    ObservableField<String> modelKeyword = model.keyword;
                    if (modelKeyword != null) {
                        modelKeyword.set(etSearchandroidTextGet);
                    }
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 32.
        this.mDirtyFlags = -1L;
        // Fills a 9-slot array: 0 root SwipeRefresh, 1 to 4 bound views, 5 the included title
        // binding, 6 to 8 views found only by id.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        // Clears the tag that mapBindings used to find this view.
        this.etSearch.setTag(null);
        this.inTitle = (LayoutTitleBinding) bindings[5];
        this.setContainedBinding(this.inTitle);
        this.ivSearch = (ImageView) bindings[7];
        this.ivSearchIc = (ImageView) bindings[8];
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlSearch = (RelativeLayout) bindings[6];
        this.rvData = (RecyclerView) bindings[4];
        this.rvData.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        this.tvSearch = (TextView) bindings[3];
        this.tvSearch.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 matches every mask in executeBindings. The next pass therefore rebinds all
            // views and also installs the text watcher and layout manager, which only this bit
            // triggers.
            this.mDirtyFlags = 32L;
        }

        // The included title is invalidated too, so it rebinds along with this layout.
        this.inTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending if this binding has any dirty bit, or the included title still has work of its
        // own.
        if (this.inTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.model returns false to report it was not
        // handled.
        if (BR.model == variableId) {
            this.setModel((ResourceListModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable ResourceListModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 16 is part of every model mask. A new model, or null, therefore refreshes the
            // list, refresh flag, keyword, click listener and title.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public ResourceListModel getModel() {
        return this.mModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index given to updateRegistration: 0 data list, 1 title, 2
        // isRefresh, 3 keyword.
        switch (localFieldId) {
            case 0:
                return this.onChangeModelData((ObservableArrayList) object, fieldId);
            case 1:
                return this.onChangeInTitle((LayoutTitleBinding) object, fieldId);
            case 2:
                return this.onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeModelKeyword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelData(ObservableArrayList<ResourceBean> Data, int fieldId) {
        // Only a change reported as BR._all sets the bit; any other property id returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelIsRefresh(ObservableBoolean IsRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelKeyword(ObservableField<String> Keyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ResourceListModel model = this.mModel;
        ActivityResourceListBinding.OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        String modelKeywordGet = null;
        ObservableArrayList modelData = null;
        boolean modelIsRefreshGet = false;

        // 61 is 32|16|8|4|1, every bit that needs a model value read; a title-only change (bit 2)
        // skips all reads.
        if ((dirtyFlags & 61L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                modelData = model != null ? model.data : null;
                // Points slot 0 at the current list, so later list changes reach
                // onChangeModelData; a null list leaves nothing observed.
                this.updateRegistration(0, modelData);
            }

            if ((dirtyFlags & 48L) != 0L) {
                if (model != null) {
                    if (this.mModelOnClickAndroidViewViewOnClickListener == null) {
                        modelOnClickAndroidViewViewOnClickListener = new ActivityResourceListBinding.OnClickListenerImpl();
                        this.mModelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener;
                    } else {
                        modelOnClickAndroidViewViewOnClickListener = this.mModelOnClickAndroidViewViewOnClickListener;
                    }

                    modelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener.setValue(model);
                }
            }

            // Example: a keyword edit sets only bit 8, so dirtyFlags is 8. Since 8&52 is 0,
            // isRefresh is not read; since 8&56 is 8, the keyword is reread and set on etSearch.
            if ((dirtyFlags & 52L) != 0L) {
                ObservableBoolean modelIsRefresh = model != null ? model.isRefresh : null;
                this.updateRegistration(2, modelIsRefresh);
                if (modelIsRefresh != null) {
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }

            if ((dirtyFlags & 56L) != 0L) {
                ObservableField<String> modelKeyword = model != null ? model.keyword : null;
                this.updateRegistration(3, modelKeyword);
                if (modelKeyword != null) {
                    modelKeywordGet = modelKeyword.get();
                }
            }
        }

        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.etSearch, modelKeywordGet);
        }

        if ((dirtyFlags & 32L) != 0L) {
            // Attached only on a full invalidation, so the inverse listener is installed once
            // rather than on every keyword change.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etSearchandroidTextAttrChanged);
            BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }

        if ((dirtyFlags & 48L) != 0L) {
            this.inTitle.setIModel(model);
            // With a null model the local listener stays null, so tvSearch loses its click
            // handler.
            this.tvSearch.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 49L) != 0L) {
            // Rebinds the list with the item layout and the holder class named by string, passing
            // the model in both trailing arguments; runs when the list, the model or everything
            // changes.
            BindingAdapters.initRecyclerForMore(this.rvData, R.layout.item_resource_new, "com.jaldelor.idrp.holder.ResourceNewHolder", modelData, model, model);
        }

        if ((dirtyFlags & 52L) != 0L) {
            // isRefresh stays false when the model or its flag is null, so the refresh indicator
            // is set off.
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }

        // Runs the title binding's pending work in this same pass, after setIModel above has given
        // it the model.
        executeBindingsOn(this.inTitle);
    }

    @NonNull
    public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_resource_list, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_resource_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResourceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResourceListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view fails with a RuntimeException before
        // views are cast into fields.
        if (!"layout/activity_resource_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResourceListBinding(bindingComponent, view);
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 1 contains the layout_title include, whose binding is placed in slot
        // 5.
        sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{5}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.iv_search_ic, 8);
    }

    /**
     * Forwards clicks to the model's onClick. setValue returns null for a null model, so the same
     * call can clear the view's listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ResourceListModel value;

        public ActivityResourceListBinding.OnClickListenerImpl setValue(ResourceListModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
