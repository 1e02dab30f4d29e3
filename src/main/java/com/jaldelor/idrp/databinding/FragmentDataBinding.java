/*
 * Binds the search-and-tabs fragment layout to a DataModel and an optional FragmentManager,
 * keeping the views in step with the model. Each setter and observable-change callback ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views that depend on them. Edits typed into etSearch flow back into
 * model.keyword through an inverse listener, so the keyword is two-way bound. The static inflate
 * and bind factories are the entry points and build the binding from the fragment_data layout.
 */
package com.jaldelor.idrp.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.DataModel;
import com.jaldelor.idrp.pojo.TabBean;

public class FragmentDataBinding extends android.databinding.ViewDataBinding
{
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Views that carry an id but no binding expression are mapped to fixed slots 4 to 8, after the
    // expression-bound views in slots 0 to 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.v_line, 5);
    sViewsWithIds.put(R.id.rl_search, 6);
    sViewsWithIds.put(R.id.iv_search, 7);
    sViewsWithIds.put(R.id.iv_search_ic, 8);
  }

  @NonNull
  public final android.widget.EditText etSearch;
  @NonNull
  public final android.widget.ImageView ivSearch;
  @NonNull
  public final android.widget.ImageView ivSearchIc;

  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @Nullable
  private FragmentManager mFragmentManager;
  @Nullable
  private DataModel mModel;
  /**
   * Reused across rebinds so that a model change retargets one listener object instead of
   * allocating a new one.
   */
  private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
  @NonNull
  public final android.widget.RelativeLayout rlSearch;
  @NonNull
  public final XTabLayout tabLayout;
  @NonNull
  public final android.widget.TextView tvSearch;
  @NonNull
  public final android.view.View vLine;
  @NonNull
  public final android.support.v4.view.ViewPager viewPager;
  // Inverse Binding Event Handlers

  private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
    // Runs when etSearch's text changes and copies that text into model.keyword. If the model or
    // its keyword field is null the text is dropped and nothing is written.
    @Override
    public void onChange() {
      // Inverse of model.keyword.get()
      java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
      // localize variables for thread safety
      // model.keyword != null
      boolean modelKeywordJavaLangObjectNull = false;
      // model
      DataModel model = mModel;
      // model.keyword
      android.databinding.ObservableField<java.lang.String> modelKeyword = null;
      // model != null
      boolean modelJavaLangObjectNull = false;



      modelJavaLangObjectNull = (model) != (null);
      if (modelJavaLangObjectNull) {


        modelKeyword = model.keyword;

        modelKeywordJavaLangObjectNull = (modelKeyword) != (null);
        if (modelKeywordJavaLangObjectNull) {




          // Setting the field notifies its observers, which include this binding through slot 1.
          // The text is already on screen, so the rebind that follows only rewrites matching text.
          modelKeyword.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Starts with all bits set so hasPendingBindings reports true even before the constructor's
   * invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;
  public FragmentDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of observable fields this binding watches: slot 0 is model.tabBeans and
    // slot 1 is model.keyword, matching onFieldChange.
    super(bindingComponent, root, 2);
    // Fills a 9-entry array from the root's tagged views and the sViewsWithIds table. The indices
    // used below must match those slots.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.etSearch = (android.widget.EditText) bindings[1];
    // Clears the binding tag that mapBindings used to locate this view, so it no longer holds a
    // tag.
    this.etSearch.setTag(null);
    this.ivSearch = (android.widget.ImageView) bindings[7];
    this.ivSearchIc = (android.widget.ImageView) bindings[8];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rlSearch = (android.widget.RelativeLayout) bindings[6];
    this.tabLayout = (XTabLayout) bindings[4];
    this.tvSearch = (android.widget.TextView) bindings[2];
    this.tvSearch.setTag(null);
    this.vLine = (android.view.View) bindings[5];
    this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
    this.viewPager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-refresh bit and is included in every mask tested in executeBindings, so
      // the next pass rebinds everything, including the one-time text watcher.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, such as a model set but not yet applied, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids other than fragmentManager and model, so callers can tell the variable
    // did not belong to this layout.
    boolean variableSet = true;
    // 33: fragmentManager
    if (BR.fragmentManager == variableId) {
      setFragmentManager((FragmentManager) variable);
    }
    // 48: model
    else if (BR.model == variableId) {
      setModel((DataModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      // Bit 0x4 is only in mask 0x1d, so a new FragmentManager only re-runs the ViewPager setup.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragmentManager);
    super.requestRebind();
  }
  @Nullable
  public FragmentManager getFragmentManager() {
    return mFragmentManager;
  }
  public void setModel(@Nullable DataModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x8 is in every sub-mask, so a new model refreshes the pager, the click listener and
      // the search text.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public DataModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Maps the slot ids given to updateRegistration back to the matching handler; any other slot
    // is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeModelTabBeans((android.databinding.ObservableArrayList<TabBean>) object, fieldId);
      case 1 :
        return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelTabBeans(android.databinding.ObservableArrayList<TabBean> ModelTabBeans, int fieldId) {
    // Only a whole-object change (BR._all) marks the tabs dirty, by setting 0x1. The true result
    // tells the base class the change affects this binding.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
    // Any whole-object change of model.keyword sets bit 0x2, which is only in mask 0x1a, so only
    // the search text is refreshed.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change arriving during this pass sets
    // fresh bits and schedules another rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelKeywordGet = null;
    XTabLayout modelTabLayout = null;
    android.databinding.ObservableField<java.lang.String> modelKeyword = null;
    FragmentManager fragmentManager = mFragmentManager;
    java.util.List<android.support.v4.app.Fragment> modelTabFragments = null;
    OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
    DataModel model = mModel;
    android.databinding.ObservableArrayList<TabBean> modelTabBeans = null;

    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x1d is 0x10|0x8|0x4|0x1. For example, if only keyword changed (0x2), this block is
      // skipped and the pager is not rebuilt.
      if ((dirtyFlags & 0x1dL) != 0) {
            if (model != null) {
                // read model.tabFragments
                modelTabFragments = model.tabFragments;
                // read model.tabBeans
                modelTabBeans = model.tabBeans;
                // read model.tabLayout
                modelTabLayout = model.tabLayout;
            }
        // Moves the slot-0 listener to the current tabBeans list. Passing null when there is no
        // model drops the old registration.
        updateRegistration(0, modelTabBeans);
      }
      if ((dirtyFlags & 0x18L) != 0) {

            if (model != null) {
                // read model.onClick(android.view.View)
                if (mModelOnClickAndroidViewViewOnClickListener == null) {
                    mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null for a null model, so tvSearch ends up with no click
                // listener in that case.
                modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(model);
            }
      }
      if ((dirtyFlags & 0x1aL) != 0) {


            if (model != null) {
                // read model.keyword
                modelKeyword = model.keyword;
            }
        // Re-registers slot 1 before reading, so later changes to the current keyword field reach
        // onChangeModelKeyword.
        updateRegistration(1, modelKeyword);


            if (modelKeyword != null) {
                // read model.keyword.get()
                modelKeywordGet = modelKeyword.get();
            }
      }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelKeywordGet);
    }
    if ((dirtyFlags & 0x10L) != 0) {

      // Attached only on a full refresh, because the same listener instance stays valid across
      // rebinds and only needs installing once.
      android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      this.tvSearch.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x1dL) != 0) {

      // Runs when the model, the fragment manager or the tab list changes, and passes the fields
      // read above; these are null when there is no model.
      BindingAdapters.initViewPagerFragment(this.viewPager, modelTabFragments, modelTabBeans, modelTabLayout, fragmentManager);
    }
  }
  // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jaldelor.idrp.model.DataModel value;
        public OnClickListenerImpl(){}

        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.DataModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            // value is non-null here, since a listener is only handed out by setValue when value
            // is set.
            value.onClick(arg0);
        }
    }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (FragmentDataBinding)android.databinding.DataBindingUtil.<FragmentDataBinding>inflate(inflater, com.jaldelor.idrp.R.layout.fragment_data, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentDataBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDataBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then binds the resulting root view.
    return bind(inflater.inflate(com.jaldelor.idrp.R.layout.fragment_data, null, false), bindingComponent);
  }
  @NonNull
  public static FragmentDataBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentDataBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the layout tag of fragment_data; a view from any other layout is
    // rejected before any casts in the constructor.
    if (!"layout/fragment_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentDataBinding(bindingComponent, view);
  }
}
