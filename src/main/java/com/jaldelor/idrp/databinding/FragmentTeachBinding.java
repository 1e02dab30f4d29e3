/*
 * Connects the fragment_teach layout to a TeachModel and a FragmentManager. The model's keyword
 * field is bound both ways: its value is pushed into the search EditText, and edits typed there
 * are written back through an inverse listener. Setters and change callbacks set bits in
 * mDirtyFlags. executeBindings tests each view's group of bits, so a view is touched only when one
 * of its inputs changed. The tab layout, the search container and the two search images are only
 * looked up by id, and no binding writes to them.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.TeachModel;
import com.jaldelor.idrp.pojo.TabBean;

import java.util.List;

public class FragmentTeachBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.rl_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.iv_search_ic, 7);
    }

    // views
    @NonNull
    public final android.widget.EditText etSearch;
    @NonNull
    public final android.widget.ImageView ivSearch;
    @NonNull
    public final android.widget.ImageView ivSearchIc;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final com.androidkun.xtablayout.XTabLayout tabLayout;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private TeachModel mModel;
    @Nullable
    private android.support.v4.app.FragmentManager mFragmentManager;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener etSearchandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes. The text is written into model.keyword only when
        // both the model and keyword are non-null; otherwise the edit stays in the view alone.
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            //         is model.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // model
            TeachModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.keyword != null
            boolean modelKeywordJavaLangObjectNull = false;
            // model.keyword
            android.databinding.ObservableField<java.lang.String> modelKeyword = null;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelKeyword = model.keyword;

                modelKeywordJavaLangObjectNull = (modelKeyword) != (null);
                if (modelKeywordJavaLangObjectNull) {




                    // Setting the field notifies its observers. Through slot 1, that sets bit 0x2,
                    // so the next pass reads keyword again and sets the text.
                    modelKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTeachBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: slot 0 for the tabBeans list and slot 1 for the
        // keyword field, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        // Eight slots are mapped: 0 to 3 for the root, EditText, TextView and ViewPager, and 4 to
        // 7 for the id-only views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);
        // The id-only views are left with their tags untouched, because they were found by id
        // rather than by a binding tag.
        this.ivSearch = (android.widget.ImageView) bindings[6];
        this.ivSearchIc = (android.widget.ImageView) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearch = (android.widget.RelativeLayout) bindings[5];
        this.tabLayout = (com.androidkun.xtablayout.XTabLayout) bindings[4];
        this.tvSearch = (TextView) bindings[2];
        this.tvSearch.setTag(null);
        this.viewPager = (ViewPager) bindings[3];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings (0x1f, 0x1d, 0x1a, 0x18 and 0x10). The
            // pass after this therefore runs every block, including the text-watcher setup that
            // runs on no other bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Recognises the two variable ids and returns false for any other.
        if (BR.fragmentManager == variableId) {
            setFragmentManager((android.support.v4.app.FragmentManager) variable);
        } else if (BR.model == variableId) {
            setModel((TeachModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragmentManager(@Nullable android.support.v4.app.FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized (this) {
            // 0x4 falls only within the 0x1d mask. A new FragmentManager re-runs the ViewPager
            // setup but leaves the keyword text and the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }

    @Nullable
    public android.support.v4.app.FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void setModel(@Nullable TeachModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x8 falls within the 0x1d, 0x1a and 0x18 masks, so a new model refreshes the pager,
            // the search text and the click listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public TeachModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 for tabBeans and 1 for keyword.
        switch (localFieldId) {
            case 0: {
                return onChangeModelTabBeans((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.TabBean>) object, fieldId);
            }
            case 1: {
                return onChangeModelKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModelTabBeans(android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.TabBean> ModelTabBeans, int fieldId) {
        // Only a whole-object notification on the list counts; it sets 0x1, which triggers only
        // the 0x1d pager block.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelKeyword(android.databinding.ObservableField<java.lang.String> ModelKeyword, int fieldId) {
        // A whole-object notification on keyword sets 0x2, which falls only within the 0x1a mask.
        // The text is pushed to the EditText again, and nothing else is touched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelKeywordGet = null;
        android.databinding.ObservableArrayList<TabBean> modelTabBeans = null;
        List<Fragment> modelTabFragments = null;
        com.jaldelor.idrp.model.TeachModel model = mModel;
        com.androidkun.xtablayout.XTabLayout modelTabLayout = null;
        android.support.v4.app.FragmentManager fragmentManager = mFragmentManager;
        android.databinding.ObservableField<java.lang.String> modelKeyword = null;

        // 0x1f covers every bit, so this block is skipped only when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d matches tabBeans, fragmentManager, model or the initial pass. A new
            // FragmentManager alone also re-reads the three model fields so the pager call below
            // gets a full set of values.
            if ((dirtyFlags & 0x1dL) != 0) {
                if (model != null) {
                    // read Model.tabBeans
                    modelTabBeans = model.tabBeans;
                    // read Model.tabFragments
                    modelTabFragments = model.tabFragments;
                    // read Model.tabLayout
                    modelTabLayout = model.tabLayout;
                }
                // Only tabBeans is observed. tabFragments and tabLayout are read here but never
                // registered, so changing them alone does not rebind.
                updateRegistration(0, modelTabBeans);


            }

            if ((dirtyFlags & 0x1aL) != 0) {


                if (model != null) {
                    // read Model.keyword
                    modelKeyword = model.keyword;
                }
                // Moves slot 1's listener to the current keyword field. A null field clears it,
                // and a swapped model's old field stops notifying this binding.
                updateRegistration(1, modelKeyword);


                // A null keyword leaves the text null, and that null is what setText receives
                // below.
                if (modelKeyword != null) {
                    // read Model.keyword.get()
                    modelKeywordGet = modelKeyword.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null model the click listener is removed. Otherwise a single
            // OnClickListenerImpl is created lazily, reused and pointed at the current model, so
            // clicks reach model.onClick.
            this.tvSearch.setOnClickListener(((model == null) ? null : (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model))));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, modelKeywordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the inverse listener is installed, and only on the initial pass, because the
            // listener field never changes afterwards.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // With a null model, all three model values passed here are null, and only the
            // fragmentManager argument comes from this binding itself.
            BindingAdapters.initViewPagerFragment(this.viewPager, modelTabFragments, modelTabBeans, modelTabLayout, fragmentManager);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        // value
        private TeachModel value;

        /**
         * Returning null for a null model lets the caller pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(TeachModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_teach, root, attachToRoot, bindingComponent);
    }

    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTeachBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_teach, null, false), bindingComponent);
    }

    public static FragmentTeachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTeachBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from any other layout fail here because their root tag does not match this
        // layout's tag.
        if (!"layout/fragment_teach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeachBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.tabBeans
        flag 1 (0x2L): model.keyword
        flag 2 (0x4L): fragmentManager
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
