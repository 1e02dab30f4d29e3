/*
 * Keeps activity_case's views in step with a CaseModel through dirty bits. setModel and the
 * observable callbacks set bits under the object lock and request a rebind; executeBindings then
 * takes and clears all bits at once and pushes only the values those bits cover. Two observables
 * of the model are watched through slots, and the search box writes back through an inverse
 * listener. The included title binding is invalidated, checked and executed along with this one.
 */
package com.jaldelor.idrp.databinding;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.CaseModel;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

/**
 * Binds activity_case to a CaseModel: an included title bar, "latest" and "hot" tabs coloured by
 * model.isNew, a search box written back into model.keyword, and a load-more case list inside a
 * SwipeRefresh. Bit meanings are in the flag mapping at the end of the class.
 */
public class ActivityCaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The layout_title include lives under the root (slot 0) and its binding is
        // stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {7},
            new int[] {R.layout.layout_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final EditText etSearch;
    /**
     * Binding of the included title bar. It receives the same model through setIModel and is
     * executed at the end of each pass.
     */
    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final SwipeRefresh swipeContainer;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private CaseModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Copies the search box's text into model.keyword on every edit. Nothing is stored while no
     * model is set.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.keyword.get()
            String etSearchandroidTextGet = TextViewBindingAdapter.getTextString(etSearch);
            CaseModel model = mModel;
            // keyword has no observable slot here, so this write marks nothing dirty and the box
            // is not rewritten.
            if (model != null && model.keyword != null) {
                model.keyword.set(etSearchandroidTextGet);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityCaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 is model.isNew and 1 is model.isRefresh.
        super(bindingComponent, root, 2);
        // Collects the root, the tagged views and the include into eight slots, which the
        // assignments below read by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[3];
        // Clears the binding tag that located this view once the view is captured.
        this.etSearch.setTag(null);
        this.inTitle = (LayoutTitleBinding) bindings[7];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.inTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvData = (RecyclerView) bindings[6];
        this.rvData.setTag(null);
        this.swipeContainer = (SwipeRefresh) bindings[5];
        this.swipeContainer.setTag(null);
        this.tvHot = (TextView) bindings[2];
        this.tvHot.setTag(null);
        this.tvNew = (TextView) bindings[1];
        this.tvNew.setTag(null);
        this.tvSearch = (TextView) bindings[4];
        this.tvSearch.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x8 alone passes every mask in
                // executeBindings (0x8 & 0xd, 0x8 & 0xe and 0x8 & 0xc are all nonzero), so all
                // views are rewritten.
                mDirtyFlags = 0x8L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when any own bit is set or the title binding has its own work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false, and a value that is not a
        // CaseModel fails the cast.
        if (BR.model == variableId) {
            setModel((CaseModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable CaseModel Model) {
        // The reference is stored before the bit is set, so the pass that sees 0x4 reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its model variable changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public CaseModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isNew and 1 for isRefresh. A
        // true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsNew((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsNew(ObservableBoolean ModelIsNew, int fieldId) {
        // ObservableBoolean reports a set with BR._all, so only whole-value changes mark the tabs
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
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
        // Bits are taken and cleared under the lock before any view is touched. A change during
        // the pass therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once, so a setModel racing with the pass cannot mix two models.
        CaseModel model = mModel;
        ObservableBoolean modelIsNew = null;
        boolean modelIsNewGet = false;
        int tvNewTextColor = 0;
        int tvHotTextColor = 0;
        ObservableBoolean modelIsRefresh = null;
        boolean modelIsRefreshGet = false;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        ObservableArrayList<CaseBean> modelCaseBeans = null;
        ObservableField<String> modelKeyword = null;
        String modelKeywordGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = isNew 0x1 | model 0x4 | invalidate 0x8.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.isNew
                    modelIsNew = model.isNew;
                }
                // Points slot 0 at the current isNew, which drops the old model's observable on a
                // swap. With no model the value is null and the slot is cleared.
                updateRegistration(0, modelIsNew);
                if (modelIsNew != null) {
                    // read model.isNew.get()
                    modelIsNewGet = modelIsNew.get();
                }
                // read model.isNew ? @color/blue : @color/black, and the reverse for the hot tab
                tvNewTextColor = modelIsNewGet ? getColorFromResource(tvNew, R.color.blue) : getColorFromResource(tvNew, R.color.black);
                // When isNew is true, tvNew is blue and tvHot black; false gives the reverse. A
                // null model also gives the reverse, since modelIsNewGet stays false.
                tvHotTextColor = modelIsNewGet ? getColorFromResource(tvHot, R.color.black) : getColorFromResource(tvHot, R.color.blue);
            }
            // 0xe = isRefresh 0x2 | model 0x4 | invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.isRefresh
                    modelIsRefresh = model.isRefresh;
                }
                // Same rule for slot 1. Without a model, refreshing is shown as false.
                updateRegistration(1, modelIsRefresh);
                if (modelIsRefresh != null) {
                    // read model.isRefresh.get()
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
            // The listener, the list and the keyword depend only on the model.
            if ((dirtyFlags & 0xcL) != 0) {
                // One OnClickListenerImpl is created lazily and re-pointed at each new model, then
                // shared by all three clickable views.
                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                    // read model.caseBeans
                    modelCaseBeans = model.caseBeans;
                    // read model.keyword
                    modelKeyword = model.keyword;
                }
                // A null keyword leaves the search text null.
                if (modelKeyword != null) {
                    // read model.keyword.get()
                    modelKeywordGet = modelKeyword.get();
                }
            }
        }
        // Runs on a model swap or a full invalidate. With a null model every click listener is
        // cleared and the list gets null data.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, modelKeywordGet);
            this.inTitle.setIModel(model);
            // caseBeans has no slot here, so additions to the list mark nothing dirty in this
            // binding.
            BindingAdapters.initRecyclerForMore(this.rvData, R.layout.item_case, "com.jaldelor.idrp.holder.CaseItemHolder", modelCaseBeans, model, model);
            this.tvHot.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.tvNew.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.tvSearch.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        // The text watcher and the layout manager are set only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            // The watcher reads mModel when it fires, so one attachment keeps following later
            // model swaps.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
            BindingAdapters.setLayoutManager(this.rvData, LayoutManager.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Bit 0x2 alone, a refresh toggle, reaches this point without touching the tabs or the
            // list.
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.tvHot.setTextColor(tvHotTextColor);
            this.tvNew.setTextColor(tvNewTextColor);
        }
        // Runs the title binding's pending work after it has received the model above.
        executeBindingsOn(inTitle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CaseModel value;
        /**
         * Returns null for a null model, so the views then get no listener rather than one that
         * would call onClick on null.
         */
        public OnClickListenerImpl setValue(CaseModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onClick.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_case and obtains this class through DataBinderMapper,
        // which calls bind by reflection.
        return DataBindingUtil.inflate(inflater, R.layout.activity_case, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_case, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_case root carries this tag. Any other view throws before the slots are
        // read by index.
        if (!"layout/activity_case_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.isNew
        flag 1 (0x2L): model.isRefresh
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
