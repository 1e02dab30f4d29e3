/*
 * Keeps activity_user's views in step with a UserModel using the same dirty-bit scheme as
 * ActivityCaseBinding. setModel and user changes set bits under the lock, and executeBindings
 * takes them all at once and rewrites the views they cover. There is only one observable slot, the
 * user object, so any change to it rereads all six shown values. Two inverse listeners carry the
 * typed name and unit back into that same object, and the included title bar is driven along with
 * this binding.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.UserModel;
import com.jaldelor.idrp.pojo.UserBean;

/**
 * Binds the profile form, activity_user, to a UserModel. Every field shows model.userCache, the
 * copy that is saved; name and unit are typed back into it, while sex, title and department are
 * picked through the model's dialogs. Bit meanings are in the flag mapping at the end of the class.
 */
public class ActivityUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The layout_title include lives under the root (slot 0) and its binding is
        // stored in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {9},
            new int[] {R.layout.layout_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etDepartment;
    @NonNull
    public final EditText etJobPosition;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etUnit;
    /**
     * Included title bar binding. It is handed the model and executed at the end of each pass.
     */
    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvShowsex;
    // variables
    @Nullable
    private UserModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Copies the name box's text into model.userCache on every edit. Nothing is stored while the
     * model or its userCache is null.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.userCache.userName
            String etNameandroidTextGet = TextViewBindingAdapter.getTextString(etName);
            UserModel model = mModel;
            // Writes into the same UserBean object that the fields are read from, not into a copy.
            if (model != null && model.userCache != null) {
                model.userCache.setUserName(etNameandroidTextGet);
            }
        }
    };
    /**
     * Same rule, writing etUnit into model.userCache.unit.
     */
    private InverseBindingListener etUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.userCache.unit
            String etUnitandroidTextGet = TextViewBindingAdapter.getTextString(etUnit);
            UserModel model = mModel;
            if (model != null && model.userCache != null) {
                model.userCache.setUnit(etUnitandroidTextGet);
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public ActivityUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, 0, holding model.userCache.
        super(bindingComponent, root, 1);
        // Collects the root and the tagged views into ten slots, which are read by index below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[8];
        this.btnSave.setTag(null);
        this.etDepartment = (EditText) bindings[7];
        this.etDepartment.setTag(null);
        this.etJobPosition = (EditText) bindings[6];
        this.etJobPosition.setTag(null);
        this.etName = (EditText) bindings[3];
        this.etName.setTag(null);
        this.etUnit = (EditText) bindings[5];
        this.etUnit.setTag(null);
        this.inTitle = (LayoutTitleBinding) bindings[9];
        // Registers the include as a child binding.
        setContainedBinding(this.inTitle);
        this.ivHead = (ImageView) bindings[2];
        this.ivHead.setTag(null);
        this.llHead = (LinearLayout) bindings[1];
        this.llHead.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShowsex = (TextView) bindings[4];
        this.tvShowsex.setTag(null);
        // Tags the root with this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks used in executeBindings (0x4 & 0x7 and 0x4 & 0x6 are
                // nonzero). A full pass therefore rewrites the texts, listeners and watchers.
                mDirtyFlags = 0x4L;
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
        // A pending title binding counts as pending here too.
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Other ids return false, and a value that is not a UserModel
        // fails the cast.
        if (BR.model == variableId) {
            setModel((UserModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable UserModel Model) {
        // Stored before bit 0x2 is set, so the pass that sees the bit reads this model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public UserModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot, and it holds the current userCache. Returning true
                // makes the base class request a rebind.
                return onChangeModelUserCache((UserBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any property change of the user, such as a dialog choice or a new avatar, rereads all the
     * shown fields.
     */
    private boolean onChangeModelUserCache(UserBean ModelUserCache, int fieldId) {
        // Unlike the isNew and isRefresh handlers in ActivityCaseBinding, this handler does not
        // check the field id. A change to any single property therefore marks the whole user
        // dirty.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are swapped out under the lock, so a user change during the pass schedules
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        UserModel model = mModel;
        UserBean modelUserCache = null;
        String modelUserCacheIconUrl = null;
        String modelUserCacheUserName = null;
        String modelUserCacheGender = null;
        String modelUserCacheUnit = null;
        String modelUserCacheJobPosition = null;
        String modelUserCacheDepartment = null;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;

        // Any of the three bits means the user must be reread.
        if ((dirtyFlags & 0x7L) != 0) {
            if (model != null) {
                // read model.userCache
                modelUserCache = model.userCache;
            }
            // Rebinds slot 0 to the current user on every pass, which drops the previous model's
            // user after a swap. A null user simply clears the slot.
            updateRegistration(0, modelUserCache);
            // A null user leaves every string null.
            if (modelUserCache != null) {
                modelUserCacheIconUrl = modelUserCache.getIconUrl();
                modelUserCacheUserName = modelUserCache.getUserName();
                modelUserCacheGender = modelUserCache.getGender();
                modelUserCacheUnit = modelUserCache.getUnit();
                modelUserCacheJobPosition = modelUserCache.getJobPosition();
                modelUserCacheDepartment = modelUserCache.getDepartment();
            }
            // The listener depends only on the model.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                // read model::onClick
                modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
            }
        }
        // A user-only change (bit 0x1) skips this block, so the listeners and the title model are
        // kept. With a null model, every listener here is cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener instance is shared by the save button, the job and department fields,
            // the avatar row and the sex text.
            this.btnSave.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.etDepartment.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.etJobPosition.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.inTitle.setIModel(model);
            this.llHead.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.tvShowsex.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setText skips a text equal to the shown one, so typing is not disturbed when the
            // inverse listener's write comes back here.
            TextViewBindingAdapter.setText(this.etDepartment, modelUserCacheDepartment);
            TextViewBindingAdapter.setText(this.etJobPosition, modelUserCacheJobPosition);
            TextViewBindingAdapter.setText(this.etName, modelUserCacheUserName);
            TextViewBindingAdapter.setText(this.etUnit, modelUserCacheUnit);
            // Getter results were captured once above, so all six views show one snapshot of the
            // user. With no user, the URL passed is null.
            BindingAdapters.setSrcCircle(this.ivHead, modelUserCacheIconUrl);
            TextViewBindingAdapter.setText(this.tvShowsex, modelUserCacheGender);
        }
        // The text watchers are attached only on a full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            // Only name and unit get inverse watchers. The job and department boxes are written
            // only from userCache.
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            // Each watcher reads mModel when it fires, so attaching it once keeps working after
            // setModel.
            TextViewBindingAdapter.setTextWatcher(this.etUnit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etUnitandroidTextAttrChanged);
        }
        // Runs the title binding's pending work after it has received the model.
        executeBindingsOn(inTitle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private UserModel value;
        public OnClickListenerImpl setValue(UserModel value) {
            this.value = value;
            // Returns null for a null model, so the views are left with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onClick.
            this.value.onClick(arg0);
        }
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_user and obtains this class through DataBinderMapper's
        // reflective bind call.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout parameters are not applied.
        return bind(inflater.inflate(R.layout.activity_user, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the activity_user root carries this tag. Any other view throws before the slots are
        // read.
        if (!"layout/activity_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.userCache
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
