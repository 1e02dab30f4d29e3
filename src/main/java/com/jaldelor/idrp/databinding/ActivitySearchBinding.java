/*
 * Connects the activity_search layout to a SearchModel and a FragmentManager. Setters and observed
 * field changes set bits in mDirtyFlags and request a rebind; executeBindings reads and clears the
 * bits and updates only the affected views. The model's keyword is bound both ways with the search
 * EditText, and its onClick and onBack handle taps on the search text and the back icon. Its tab
 * list, tab fragments and tab layout, together with the fragment manager, set up the ViewPager.
 * Bits: 1 tabBeans, 2 keyword, 4 fragmentManager, 8 model, 16 everything.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.SearchModel;
import com.jaldelor.idrp.pojo.TabBean;

import java.util.List;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSearchIc;
    @Nullable
    private FragmentManager mFragmentManager;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private SearchModel mModel;
    /**
     * Both click listeners are created lazily and reused on later passes, re-aimed at the current
     * model.
     */
    private ActivitySearchBinding.OnClickListenerImpl1 mModelOnBackAndroidViewViewOnClickListener;
    private ActivitySearchBinding.OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // Two-way binding: pushes the search text back into the model's keyword
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String etSearchandroidTextGet = TextViewBindingAdapter.getTextString(ActivitySearchBinding.this.etSearch);
            SearchModel model = ActivitySearchBinding.this.mModel;
            if (model != null) {
                ObservableField<String> modelKeyword = model.keyword;
                if (modelKeyword != null) {
                    modelKeyword.set(etSearchandroidTextGet);
                }
            }
        }
    };
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final XTabLayout tabLayout;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final ViewPager viewPager;

    public ActivitySearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable slots: 0 tabBeans, 1 keyword.
        super(bindingComponent, root, 2);

        // Fills a 9-slot array: 0 root, 1 to 4 bound views, 5 to 8 views placed only by id through
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        etSearch = (EditText) bindings[2];
        etSearch.setTag(null);
        ivBack = (ImageView) bindings[1];
        ivBack.setTag(null);
        ivSearch = (ImageView) bindings[6];
        ivSearchIc = (ImageView) bindings[7];
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        rlTitle = (RelativeLayout) bindings[5];
        tabLayout = (XTabLayout) bindings[8];
        tvSearch = (TextView) bindings[3];
        tvSearch.setTag(null);
        viewPager = (ViewPager) bindings[4];
        viewPager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 matches every mask in executeBindings and alone installs the text watcher.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // There is no included binding, so only this binding's own bits count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.fragmentManager and BR.model are accepted and report true; any other id returns
        // false.
        if (BR.fragmentManager == variableId) {
            this.setFragmentManager((FragmentManager) variable);
        } else {
            if (BR.model != variableId) {
                return false;
            }
            this.setModel((SearchModel) variable);
        }

        return variableSet;
    }

    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized (this) {
            // Bit 4 is only in the tab mask 29, so a new fragment manager rebuilds the ViewPager
            // and touches nothing else.
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }

    @Nullable
    public FragmentManager getFragmentManager() {
        return this.mFragmentManager;
    }

    public void setModel(@Nullable SearchModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 8 is in all three model masks (29, 24, 26), so a new model rereads tabs,
            // listeners and keyword.
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public SearchModel getModel() {
        return this.mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot index given to updateRegistration: 0 tab list, 1 keyword.
        switch (localFieldId) {
            case 0:
                return this.onChangeModelTabBeans((ObservableArrayList) object, fieldId);
            case 1:
                return this.onChangeModelKeyword((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelTabBeans(ObservableArrayList<TabBean> TabBeans, int fieldId) {
        // Only a change reported as BR._all sets the bit; other property ids return false and
        // schedule no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelKeyword(ObservableField<String> Keyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during this pass
            // waits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FragmentManager fragmentManager = this.mFragmentManager;
        SearchModel model = this.mModel;
        XTabLayout modelTabLayout = null;
        String modelKeywordGet = null;
        ObservableArrayList modelTabBeans = null;
        ActivitySearchBinding.OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        ActivitySearchBinding.OnClickListenerImpl1 modelOnBackAndroidViewViewOnClickListener = null;
        List<Fragment> modelTabFragments = null;

        // 29 is 16|8|4|1: a full invalidation, a new model, a new fragment manager or a tab list
        // change all rebuild the pager. Example: setFragmentManager alone gives dirtyFlags 4. Then
        // 4&29 is 4, so tabs are reread, while 4&24 and 4&26 are 0, so listeners and text stay.
        long tabCondition = dirtyFlags & 29L;

        // 31 covers all five bits, so the read block runs on any change.
        if ((dirtyFlags & 31L) != 0L) {
            if (tabCondition != 0L) {
                // With a null model all three tab values stay null and are still passed to
                // initViewPagerFragment below.
                if (model != null) {
                    modelTabLayout = model.tabLayout;
                    modelTabBeans = model.tabBeans;
                    modelTabFragments = model.tabFragments;
                }

                // Points slot 0 at the current tab list, so later changes reach
                // onChangeModelTabBeans.
                this.updateRegistration(0, modelTabBeans);
            }

            if ((dirtyFlags & 24L) != 0L) {
                if (model != null) {
                    if (this.mModelOnClickAndroidViewViewOnClickListener == null) {
                        modelOnClickAndroidViewViewOnClickListener = new ActivitySearchBinding.OnClickListenerImpl();
                        this.mModelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener;
                    } else {
                        modelOnClickAndroidViewViewOnClickListener = this.mModelOnClickAndroidViewViewOnClickListener;
                    }

                    modelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener.setValue(model);
                    if (this.mModelOnBackAndroidViewViewOnClickListener == null) {
                        modelOnBackAndroidViewViewOnClickListener = new ActivitySearchBinding.OnClickListenerImpl1();
                        this.mModelOnBackAndroidViewViewOnClickListener = modelOnBackAndroidViewViewOnClickListener;
                    } else {
                        modelOnBackAndroidViewViewOnClickListener = this.mModelOnBackAndroidViewViewOnClickListener;
                    }

                    modelOnBackAndroidViewViewOnClickListener = modelOnBackAndroidViewViewOnClickListener.setValue(model);
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField<String> modelKeyword = model != null ? model.keyword : null;
                // Points slot 1 at the current keyword field; its changes set bit 2, which the 26
                // mask picks up.
                this.updateRegistration(1, modelKeyword);
                if (modelKeyword != null) {
                    modelKeywordGet = modelKeyword.get();
                }
            }
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.etSearch, modelKeywordGet);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // Installed only on a full invalidation, so the inverse listener is attached once.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.etSearchandroidTextAttrChanged);
        }

        if ((dirtyFlags & 24L) != 0L) {
            // With a null model both locals stay null, so both views lose their click handlers.
            this.ivBack.setOnClickListener(modelOnBackAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }

        if (tabCondition != 0L) {
            // Uses the fragment manager read at the start of the pass, together with the model's
            // tab data.
            BindingAdapters.initViewPagerFragment(this.viewPager, modelTabFragments, modelTabBeans, modelTabLayout, fragmentManager);
        }

    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_search, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view fails with a RuntimeException before
        // its children are cast.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bound expressions get slots 5 to 8.
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.iv_search_ic, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
    }

    /**
     * Forwards search clicks to the model's onClick; setValue returns null for a null model so the
     * view's listener is cleared.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SearchModel value;

        public ActivitySearchBinding.OnClickListenerImpl setValue(SearchModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }

    /**
     * Forwards back-icon clicks to the model's onBack; setValue returns null for a null model.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SearchModel value;

        public ActivitySearchBinding.OnClickListenerImpl1 setValue(SearchModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBack(arg0);
        }
    }
}
