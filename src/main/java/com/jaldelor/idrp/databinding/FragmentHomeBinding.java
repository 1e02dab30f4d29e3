/*
 * Binds the home fragment layout to a HomeModel: menu grid, refresh state, notice flipper, search
 * icon and a tabbed ViewPager. Setting the model or any change to the model's observable tabBeans,
 * menus or isRefresh fields ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views tied to them. The static inflate and
 * bind factories build the binding from the fragment_home layout and check the root's tag first.
 */
package com.jaldelor.idrp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.HomeModel;
import com.jaldelor.idrp.pojo.SetMenuBean;
import com.jaldelor.idrp.pojo.TabBean;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding
{
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Views with ids but no expressions fill slots 5 to 9, after the five expression-bound views
    // in slots 0 to 4.
    sViewsWithIds.put(R.id.scrolling_header, 5);
    sViewsWithIds.put(R.id.banner, 6);
    sViewsWithIds.put(R.id.iv_search_ic, 7);
    sViewsWithIds.put(R.id.v_line, 8);
    sViewsWithIds.put(R.id.tab_layout, 9);
  }

  @NonNull
  public final com.youth.banner.Banner banner;
  @NonNull
  public final android.widget.ImageView ivSearchHome;
  @NonNull
  public final android.widget.ImageView ivSearchIc;

  @Nullable
  private HomeModel mModel;
  /**
   * Reused on each rebind so a new model only changes the target of one shared listener.
   */
  private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
  @NonNull
  public final android.support.v7.widget.RecyclerView rvMenu;
  @NonNull
  public final android.widget.RelativeLayout scrollingHeader;
  @NonNull
  public final com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh swipeContainer;
  @NonNull
  public final XTabLayout tabLayout;
  @NonNull
  public final android.view.View vLine;
  @NonNull
  public final android.widget.ViewFlipper vfNotify;
  @NonNull
  public final android.support.v4.view.ViewPager viewPager;

  /**
   * All bits set at first, so the binding reports pending work until its first pass; the
   * constructor narrows this to 0x10.
   */
  private long mDirtyFlags = -1L;
  public FragmentHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three observable fields are watched: slot 0 is tabBeans, slot 1 is menus and slot 2 is
    // isRefresh.
    super(bindingComponent, root, 3);
    // The indices read below must match the 10 slots that mapBindings fills from tagged views and
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
    this.banner = (com.youth.banner.Banner) bindings[6];
    this.ivSearchHome = (android.widget.ImageView) bindings[1];
    this.ivSearchHome.setTag(null);
    this.ivSearchIc = (android.widget.ImageView) bindings[7];
    this.rvMenu = (android.support.v7.widget.RecyclerView) bindings[2];
    this.rvMenu.setTag(null);
    this.scrollingHeader = (android.widget.RelativeLayout) bindings[5];
    this.swipeContainer = (com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh) bindings[0];
    this.swipeContainer.setTag(null);
    this.tabLayout = (XTabLayout) bindings[9];
    this.vLine = (android.view.View) bindings[8];
    this.vfNotify = (android.widget.ViewFlipper) bindings[3];
    this.vfNotify.setTag(null);
    this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 forces a full pass and is the only bit that installs the grid layout manager.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the model variable is accepted; any other id leaves the binding unchanged and returns
    // false.
    boolean variableSet = true;
    // 48: model
    if (BR.model == variableId) {
      setModel((HomeModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setModel(@Nullable HomeModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x8 is in every sub-mask, so a new model rereads all of its fields and re-registers every
      // observer slot.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public HomeModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot numbers used with updateRegistration; an unknown slot reports no
    // change.
    switch (localFieldId) {
      case 0 :
        return onChangeModelTabBeans((android.databinding.ObservableArrayList<TabBean>) object, fieldId);
      case 1 :
        return onChangeModelMenus((android.databinding.ObservableArrayList<SetMenuBean>) object, fieldId);
      case 2 :
        return onChangeModelIsRefresh((android.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTabBeans(android.databinding.ObservableArrayList<TabBean> ModelTabBeans, int fieldId) {
    // Only whole-object notifications (BR._all) mark the tabs dirty; other field ids return false
    // and cause no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMenus(android.databinding.ObservableArrayList<SetMenuBean> ModelMenus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelIsRefresh(android.databinding.ObservableBoolean ModelIsRefresh, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Bit 0x4 is only in mask 0x1c, so a refresh toggle just updates the swipe container.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags atomically, so changes made while views update set new bits for
      // a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    XTabLayout modelTabLayout = null;
    boolean modelIsRefreshGet = false;
    android.databinding.ObservableBoolean modelIsRefresh = null;
    android.databinding.ObservableArrayList<SetMenuBean> modelMenus = null;
    android.databinding.ObservableArrayList<TabBean> modelTabBeans = null;
    java.util.List<android.support.v4.app.Fragment> modelTabFragments = null;
    OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
    HomeModel model = mModel;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x19 is 0x10|0x8|0x1. Menus (0x2) and isRefresh (0x4) changes leave the pager alone.
      if ((dirtyFlags & 0x19L) != 0) {
            if (model != null) {
                // read model.tabFragments
                modelTabFragments = model.tabFragments;
                // read model.tabBeans
                modelTabBeans = model.tabBeans;
                // read model.tabLayout
                modelTabLayout = model.tabLayout;
            }
        // Listens to the current tabBeans list. When the model is null, null is passed and the
        // previous list stops being observed.
        updateRegistration(0, modelTabBeans);
      }
      if ((dirtyFlags & 0x18L) != 0) {

            if (model != null) {
                // read model.onClick(android.view.View)
                if (mModelOnClickAndroidViewViewOnClickListener == null) {
                    mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Yields null when the model is null, which removes the click listeners set
                // further down.
                modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(model);
            }
      }
      if ((dirtyFlags & 0x1aL) != 0) {


            if (model != null) {
                // read model.menus
                modelMenus = model.menus;
            }
        // Re-registers slot 1 so later changes to the current menus list reach onChangeModelMenus.
        updateRegistration(1, modelMenus);
      }
      if ((dirtyFlags & 0x1cL) != 0) {


            if (model != null) {
                // read model.isRefresh
                modelIsRefresh = model.isRefresh;
            }
        updateRegistration(2, modelIsRefresh);


            // If the model or isRefresh is null, the value stays false and the refresh indicator
            // is turned off.
            if (modelIsRefresh != null) {
                // read model.isRefresh.get()
                modelIsRefreshGet = modelIsRefresh.get();
            }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The search icon and the notice flipper share one listener and both call the model's
      // onClick.
      this.ivSearchHome.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.vfNotify.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // A 4-column grid is set once per full refresh; model changes alone do not replace the
      // layout manager.
      BindingAdapters.setLayoutManager(this.rvMenu, LayoutManager.grid(4));
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      // Rebinds the menu list with item_home_menu rows; the holder class is given by name. Both
      // the list and the model are null when no model is set.
      BindingAdapters.setAdapter(this.rvMenu, R.layout.item_home_menu, "com.jaldelor.idrp.holder.HomeMenuHolder", modelMenus, model, 0);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

      // No fragment manager is passed here, unlike the data fragment binding.
      BindingAdapters.initViewPagerFragment(this.viewPager, modelTabFragments, modelTabBeans, modelTabLayout, (FragmentManager)null);
    }
  }
  // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jaldelor.idrp.model.HomeModel value;
        public OnClickListenerImpl(){}

        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.HomeModel value) {
            this.value = value;
            // A null model gives a null listener, so views are left without a click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // value is non-null here, since setValue hands out this listener only after a non-null
            // model is stored.
            value.onClick(arg0);
        }
    }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentHomeBinding)android.databinding.DataBindingUtil.<FragmentHomeBinding>inflate(inflater, com.jaldelor.idrp.R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then binds the root through the tag check in
    // bind.
    return bind(inflater.inflate(com.jaldelor.idrp.R.layout.fragment_home, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentHomeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any root whose tag is not the fragment_home layout tag, before the constructor casts
    // its child views.
    if (!"layout/fragment_home_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentHomeBinding(bindingComponent, view);
  }
}
