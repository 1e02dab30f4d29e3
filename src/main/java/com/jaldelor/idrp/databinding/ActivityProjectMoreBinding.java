/*
 * Binds a ProjectModel to the activity_project_more layout: a swipe-refresh container around a
 * title include and a single project list. It uses the same deferred scheme as
 * ActivityProjectBinding. setModel and observable callbacks set bits in mDirtyFlags, and
 * executeBindings applies only what those bits cover. The model's projectBeans and isRefresh are
 * watched as local fields 1 and 2, the title include as field 0. The inflate and bind factories
 * check the root view's tag before construction.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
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
import android.widget.RelativeLayout;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ProjectModel;
import com.jaldelor.idrp.pojo.ProjectBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityProjectMoreBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 swipe container, 1 the RelativeLayout holding the include, 2 the project
        // list, 3 the layout_title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[]{"layout_title"},
                new int[]{3},
                new int[]{R.layout.layout_title});
        // Every mapped view here carries a binding tag, so none needs to be found by id.
        sViewsWithIds = null;
    }

    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final RecyclerView rvProject;
    @NonNull
    public final SwipeRefresh swipeContainer;
    /**
     * Bits: 0x1 title include, 0x2 projectBeans, 0x4 isRefresh, 0x8 model, 0x10 full refresh. With
     * no menu list these values sit one bit lower than in ActivityProjectBinding.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ProjectModel mModel;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityProjectMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 observed local fields, ids 0 to 2.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.inTitle = (LayoutTitleBinding) bindings[3];
        setContainedBinding(this.inTitle);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvProject = (RecyclerView) bindings[2];
        this.rvProject.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x10 is part of every mask in executeBindings, so this single bit replays the whole
        // pass, including the layout manager setup.
        mDirtyFlags = 0x10L;
        }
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
        // Pending work in the included title binding counts as well.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model sets the model; other ids return false.
        if (BR.model == variableId) {
            setModel((ProjectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in masks 0x1e, 0x1a, 0x1c and 0x18, so a new model re-reads and re-registers both
     * observable fields and updates the title, while the layout manager, tied to 0x10 only, is
     * kept.
     */
    public void setModel(@Nullable ProjectModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public ProjectModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelProjectBeans((ObservableArrayList<ProjectBean>) object, fieldId);
            case 2 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all sets a bit. Bit 0x1 is in no mask below, so a title change just triggers a pass
     * that ends in executeBindingsOn for the include.
     */
    private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProjectBeans(ObservableArrayList<ProjectBean> ModelProjectBeans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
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
        // Taking and clearing the flags under the lock lets changes made during the pass queue up
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsRefreshGet = false;
        com.jaldelor.idrp.model.ProjectModel model = mModel;
        android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.ProjectBean> modelProjectBeans = null;
        android.databinding.ObservableBoolean modelIsRefresh = null;

        // Example: a projectBeans change sets 0x2; 0x1e and 0x1a match and 0x1c does not, so the
        // list is re-read and rebound while the refresh state is untouched.
        if ((dirtyFlags & 0x1eL) != 0) {

            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.projectBeans
                    modelProjectBeans = model.projectBeans;
                }
                // Moves the change listener to the current list; when the model is null nothing is
                // watched.
                updateRegistration(1, modelProjectBeans);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                updateRegistration(2, modelIsRefresh);

                // Without a model or an isRefresh field the refresh flag stays false.
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The title receives the model even when it is null.
            this.inTitle.setIModel(model);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set up only on a full refresh, never on later model or list changes.
            BindingAdapters.setLayoutManager(this.rvProject, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The model is passed twice; runs when projectBeans or the model change.
            BindingAdapters.initRecyclerForMore(this.rvProject, R.layout.item_project, "com.jaldelor.idrp.holder.ProjectItemHolder", modelProjectBeans, model, model);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
        // Runs after setIModel, so the include sees the current model.
        executeBindingsOn(inTitle);
    }
    @NonNull
    public static ActivityProjectMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProjectMoreBinding>inflate(inflater, R.layout.activity_project_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProjectMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Going through bind keeps the root tag check for views inflated here.
        return bind(inflater.inflate(R.layout.activity_project_more, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProjectMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's tagged root is accepted; any other tag, or none, throws.
        if (!"layout/activity_project_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectMoreBinding(bindingComponent, view);
    }
}
