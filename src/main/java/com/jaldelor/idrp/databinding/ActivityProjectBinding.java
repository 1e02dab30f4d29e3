/*
 * Binds a ProjectModel to the activity_project layout: a swipe-refresh container holding a title
 * include, a search text view, a grid menu list and a project list. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and pushes only the affected values into the views through BindingAdapters. The model's
 * projectBeans, menus and isRefresh are watched as local observable fields 1 to 3, and the
 * included title binding as field 0, so their changes also mark bits. Instances come from the
 * inflate and bind factories, which check the root view's tag first.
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
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ProjectModel;
import com.jaldelor.idrp.pojo.ProjectBean;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityProjectBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 to 4 are tagged views, 5 is the included title binding hung under slot 1,
        // and 6 is tv_title.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_title"},
                new int[]{5},
                new int[]{R.layout.layout_title});
        // tv_title carries no binding tag, so it is located by id and mapped to slot 6;
        // executeBindings never touches it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final RecyclerView rvProject;
    @NonNull
    public final SwipeRefresh swipeContainer;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTitle;
    /**
     * Kept across passes so the click listener is allocated once, then re-pointed at the current
     * model whenever the model bit is dirty.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 title include, 0x2 projectBeans, 0x4 menus, 0x8 isRefresh, 0x10 model, 0x20 full
     * refresh. Read and written only under the lock on this; the constructor replaces the initial
     * all-ones value through invalidateAll.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ProjectModel mModel;
    @NonNull
    private final RelativeLayout mboundView1;

    public ActivityProjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of observed local fields, ids 0 to 3, as dispatched in onFieldChange.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.inTitle = (LayoutTitleBinding) bindings[5];
        setContainedBinding(this.inTitle);
        this.mboundView1 = (RelativeLayout) bindings[1];
        // The tags were only needed to locate views in mapBindings, so they are cleared once each
        // view is held in a field.
        this.mboundView1.setTag(null);
        this.rvMenu = (RecyclerView) bindings[2];
        this.rvMenu.setTag(null);
        this.rvProject = (RecyclerView) bindings[4];
        this.rvProject.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        this.tvSearch = (TextView) bindings[3];
        this.tvSearch.setTag(null);
        this.tvTitle = (TextView) bindings[6];
        setRootTag(root);
        // Makes the first pass fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
        // 0x20 alone is enough, because every mask tested in executeBindings includes it; all
        // branches then run, including the one-time layout manager setup.
        mDirtyFlags = 0x20L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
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
        // Pending work in the title include also counts, even when this binding's own flags are
        // clear.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model is the only id accepted, the one setModel also reports; any other id returns
        // false.
        if (BR.model == variableId) {
            setModel((ProjectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every value mask in executeBindings, so a new model re-reads and re-registers
     * all three observable fields and refreshes the click listener and title; the layout managers
     * depend on 0x20 alone and are kept.
     */
    public void setModel(@Nullable ProjectModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
                return onChangeModelMenus((ObservableArrayList<SetMenuBean>) object, fieldId);
            case 3 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all by setting one bit; other ids return false. Bit 0x1 is
     * in no mask in executeBindings, so a title change only causes a pass in which
     * executeBindingsOn refreshes the include.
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
    private boolean onChangeModelMenus(ObservableArrayList<SetMenuBean> ModelMenus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // runs on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProjectModel model = mModel;
        android.databinding.ObservableArrayList<ProjectBean> modelProjectBeans = null;
        boolean modelIsRefreshGet = false;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean modelIsRefresh = null;
        android.databinding.ObservableArrayList<SetMenuBean> modelMenus = null;

        // 0x3e covers every bit except the title bit 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {

            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.projectBeans
                    modelProjectBeans = model.projectBeans;
                }
                // Registers the list under local id 1 in place of the previous list; with a null
                // model nothing is watched.
                updateRegistration(1, modelProjectBeans);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (model != null) {
                    // read model.menus
                    modelMenus = model.menus;
                }
                updateRegistration(2, modelMenus);
            }
            // For example, an isRefresh change sets 0x8: 0x38 matches but 0x32 and 0x34 do not, so
            // only the refresh state is re-read and both lists are left alone.
            if ((dirtyFlags & 0x38L) != 0) {
                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                updateRegistration(3, modelIsRefresh);

                // With no model or no isRefresh, the refresh flag stays false.
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null model the listener stays null, so tvSearch ends up with no click
                // listener.
                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.inTitle.setIModel(model);
            this.tvSearch.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only on a full refresh: the menu gets a 4-column grid and the project list a linear
            // layout.
            BindingAdapters.setLayoutManager(this.rvMenu, LayoutManager.grid(4));
            BindingAdapters.setLayoutManager(this.rvProject, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Rebound when menus or the model change; the holder class is passed by name as a
            // string.
            BindingAdapters.setAdapter(this.rvMenu, R.layout.item_home_menu, "com.jaldelor.idrp.holder.HomeMenuHolder", modelMenus, model, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The model is passed twice here; the project list is rebound when projectBeans or the
            // model change.
            BindingAdapters.initRecyclerForMore(this.rvProject, R.layout.item_project, "com.jaldelor.idrp.holder.ProjectItemHolder", modelProjectBeans, model, model);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
        // Runs after setIModel, so the include's pass sees the current model.
        executeBindingsOn(inTitle);
    }
    @NonNull
    public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityProjectBinding>inflate(inflater, R.layout.activity_project, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_project, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProjectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProjectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, or none, throws.
        if (!"layout/activity_project_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProjectBinding(bindingComponent, view);
    }

    /**
     * Forwards tvSearch clicks to the held model's onClick. setValue returns null for a null model
     * so no listener is installed; onClick relies on a non-null value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProjectModel value;
        public OnClickListenerImpl setValue(ProjectModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
}
