/*
 * Binds the activity_grant layout to a GrantModel: a SwipeRefresh whose indicator follows
 * model.isRefresh, a RecyclerView filled from model.items with item_grant rows, and an included
 * title binding that gets the same model. Setting the model, or a change in one of its
 * observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views the bits reach. The bind factories
 * check the root tag before they call the constructor, which maps the views and marks everything
 * dirty.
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
import com.jaldelor.idrp.model.GrantModel;
import com.jaldelor.idrp.pojo.GrantBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityGrantBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four binding slots; slot 1 (the RelativeLayout) holds one include tagged layout_title, which
    // lands in slot 3 and is inflated from R.layout.layout_title.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(1, 
        new String[] {"layout_title"},
        new int[] {3},
        new int[] {R.layout.layout_title});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final RecyclerView rvMenu;
  @NonNull
  public final SwipeRefresh swipeContainer;
  @Nullable
  public final LayoutTitleBinding inTitle;
  @NonNull
  private final RelativeLayout mboundView1;
  // variables
  @Nullable
  private GrantModel mModel;

  // Dirty flags of pending bindings
  private long mDirtyFlags = -1L;

  public ActivityGrantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of observable slots this binding tracks, the local field ids 0 to 2 that
    // onFieldChange handles.
    super(bindingComponent, root, 3);
    // Going by the casts below, slot 0 is the root SwipeRefresh, 1 the RelativeLayout, 2 the
    // RecyclerView and 3 the included title binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.inTitle = (LayoutTitleBinding) bindings[3];
    // Makes this binding the container of the included title binding.
    setContainedBinding(this.inTitle);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rvMenu = (RecyclerView) bindings[2];
    this.rvMenu.setTag(null);
    this.swipeContainer = (SwipeRefresh) bindings[0];
    this.swipeContainer.setTag(null);
    // Attaches this binding to the root view so it can be found from that view later.
    setRootTag(root);
    // Starts fully dirty, so the first executeBindings sets the layout manager, the adapter and
    // the refresh state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x10 alone matches every mask tested in executeBindings (0x1e,
        // 0x1a, 0x1c, 0x18, 0x10), so it forces a full pass; the title binding is invalidated
        // separately below.
        mDirtyFlags = 0x10L;
    }
    inTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title counts as well, because executeBindings here also runs
    // it.
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.model returns false, telling the caller this layout
    // does not declare it.
    if (BR.model == variableId) {
      setModel((GrantModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable GrantModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 falls inside masks 0x1a, 0x1c and 0x18, so a new model makes the next pass re-read
      // isRefresh and items, move their listeners and hand the model to the title; the layout
      // manager, gated by 0x10 alone, is left as it is.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public GrantModel getModel() {
    return mModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 1 for isRefresh, 2 for items, 0 for
    // the title; any other id returns false and marks nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeModelIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeModelItems((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.GrantBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
    // Only a BR._all notification sets the bit, and returning true reports that a rebind is
    // needed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelIsRefresh(ObservableBoolean modelIsRefresh, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelItems(ObservableArrayList<GrantBean> modelItems, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits in one locked step, so a change that arrives while binding sets
    // fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelIsRefreshGet = false;
    GrantModel model = mModel;
    ObservableArrayList<GrantBean> modelItems = null;

    // Example: flags 0x4 (items only) pass 0x1e and 0x1c but not 0x1a, so items are re-registered
    // and the recycler is set up again, while the refresh state and the title are untouched; 0x1
    // alone skips this block.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean modelIsRefresh = null;
            if (model != null) {
                modelIsRefresh = model.isRefresh;
            }
            // Slot 1 now listens to the current isRefresh object, or to nothing when the model is
            // null; modelIsRefreshGet then stays false.
            updateRegistration(1, modelIsRefresh);
            if (modelIsRefresh != null) {
                modelIsRefreshGet = modelIsRefresh.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                modelItems = model.items;
            }
            // Slot 2 follows the current items list; with no model, modelItems stays null and is
            // passed on as null.
            updateRegistration(2, modelItems);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.inTitle.setIModel(model);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only under 0x10, so the linear layout manager is set once per invalidateAll and not
        // on each model change.
        com.jaldelor.idrp.databinding.BindingAdapters.setLayoutManager(this.rvMenu, com.jaldelor.idrp.databinding.LayoutManager.linear());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Passes the row layout, the holder class by its name, the items and the model in each of
        // the last two positions.
        com.jaldelor.idrp.databinding.BindingAdapters.initRecyclerForMore(this.rvMenu, R.layout.item_grant, "com.jaldelor.idrp.holder.GrantItemHolder", modelItems, model, model);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // With no model, false is passed here.
        com.jaldelor.idrp.databinding.BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
    }
    // The title's own pending bindings run after this layout's.
    executeBindingsOn(inTitle);
  }
  @NonNull
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ActivityGrantBinding>inflate(inflater, R.layout.activity_grant, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrantBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates with no parent, so bind can check the root tag before the constructor runs.
      return bind(inflater.inflate(R.layout.activity_grant, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityGrantBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityGrantBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // Any root without this exact tag, a view from another layout for example, throws before a
      // binding is built.
      if (!"layout/activity_grant_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityGrantBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): model.isRefresh
      flag 2 (0x4L): model.items
      flag 3 (0x8L): model
      flag 4 (0x10L): null
    flag mapping end*/
}
