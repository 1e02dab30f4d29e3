/*
 * Binds the activity_info layout to an InfoModel: a SwipeRefresh driven by model.isRefresh, a
 * RecyclerView built from model.items using item_home_list rows and the HomeItemHolder class name,
 * and an included title binding sharing the model. Model replacement and observable changes only
 * set bits in mDirtyFlags and request a rebind; executeBindings swaps the bits out under the lock
 * and refreshes just the views those bits select. The bind factories validate the root tag, then
 * construct, which wires the views and starts fully invalidated.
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
import com.jaldelor.idrp.model.InfoModel;
import com.jaldelor.idrp.pojo.InfoBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized for four slots; the RelativeLayout in slot 1 contains the layout_title include, which
    // is stored in slot 3 and inflated from R.layout.layout_title.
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
  private InfoModel mModel;

  // Dirty flags of pending bindings
  private long mDirtyFlags = -1L;

  public ActivityInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 matches the observable slots used by onFieldChange: 0 title, 1 isRefresh, 2 items.
    super(bindingComponent, root, 3);
    // By the casts that follow, 0 is the SwipeRefresh root, 1 the RelativeLayout, 2 the
    // RecyclerView, 3 the included title binding.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.inTitle = (LayoutTitleBinding) bindings[3];
    // Makes this binding the container of the title binding.
    setContainedBinding(this.inTitle);
    this.mboundView1 = (RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.rvMenu = (RecyclerView) bindings[2];
    this.rvMenu.setTag(null);
    this.swipeContainer = (SwipeRefresh) bindings[0];
    this.swipeContainer.setTag(null);
    // Attaches this binding to the root view.
    setRootTag(root);
    // Full invalidation here makes the first executeBindings set up the layout manager, the
    // adapter and the refresh indicator.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites instead of ORing; bit 0x10 is inside all five masks executeBindings tests, so
        // everything rebinds, and the title is invalidated on its own just after.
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
    // Also true when only the included title has work, since executeBindings here runs it too.
    if (inTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids other than BR.model return false so the caller knows they are not
    // declared here.
    if (BR.model == variableId) {
      setModel((InfoModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable InfoModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 is contained in 0x1a, 0x1c and 0x18: a new model re-reads isRefresh and items,
      // re-points their listeners and is passed to the title, but does not touch the layout
      // manager, which only 0x10 reaches.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public InfoModel getModel() {
    return mModel;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match updateRegistration slots; an unknown id returns false and sets no bit.
    switch (localFieldId) {
      case 0 :
        return onChangeInTitle((LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeModelIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeModelItems((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.InfoBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
    // Notifications other than BR._all are ignored; true asks for a rebind.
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
  private boolean onChangeModelItems(ObservableArrayList<InfoBean> modelItems, int fieldId) {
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
    // Reading and zeroing the bits in one locked step means a change arriving during binding
    // leaves bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelIsRefreshGet = false;
    InfoModel model = mModel;
    ObservableArrayList<InfoBean> modelItems = null;

    // Example: 0x2 alone (isRefresh changed) passes 0x1e and 0x1a but not 0x1c or 0x18, so only
    // the refresh indicator is updated; 0x1 alone skips this block.
    if ((dirtyFlags & 0x1eL) != 0) {
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableBoolean modelIsRefresh = null;
            if (model != null) {
                modelIsRefresh = model.isRefresh;
            }
            // Slot 1 moves its listener to the current isRefresh object; with no model it listens
            // to nothing and the value stays false.
            updateRegistration(1, modelIsRefresh);
            if (modelIsRefresh != null) {
                modelIsRefreshGet = modelIsRefresh.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (model != null) {
                modelItems = model.items;
            }
            // With a null model the items slot is cleared and null reaches initRecyclerForMore.
            updateRegistration(2, modelItems);
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.inTitle.setIModel(model);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Gated by 0x10 only, so the linear layout manager is not set again on a model change.
        com.jaldelor.idrp.databinding.BindingAdapters.setLayoutManager(this.rvMenu, com.jaldelor.idrp.databinding.LayoutManager.linear());
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        // Gets the item_home_list layout, the HomeItemHolder class by its name, the items, and the
        // model in each of the final two positions.
        com.jaldelor.idrp.databinding.BindingAdapters.initRecyclerForMore(this.rvMenu, R.layout.item_home_list, "com.jaldelor.idrp.holder.HomeItemHolder", modelItems, model, model);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // With no model this passes false.
        com.jaldelor.idrp.databinding.BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
    }
    // The title's pending bindings run last.
    executeBindingsOn(inTitle);
  }
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return DataBindingUtil.<ActivityInfoBinding>inflate(inflater, R.layout.activity_info, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      // Inflates without a parent and hands the root to bind, which checks its tag.
      return bind(inflater.inflate(R.layout.activity_info, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      // A root without layout/activity_info_0 as its tag throws before any binding is created.
      if (!"layout/activity_info_0".equals(view.getTag())) {
          throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
      return new ActivityInfoBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): inTitle
      flag 1 (0x2L): model.isRefresh
      flag 2 (0x4L): model.items
      flag 3 (0x8L): model
      flag 4 (0x10L): null
    flag mapping end*/
}
