/*
 * Binds the login screen's views to a LoginModel in both directions. The constructor maps the
 * layout's views, and invalidateAll then schedules a first executeBindings pass. That pass
 * installs text watchers, pushes model.phone and model.pwd into the two EditTexts, and sets one
 * click listener on four views. Typing flows back through the two InverseBindingListeners into the
 * model's ObservableFields. Changes to those fields arrive in onFieldChange, set bits in
 * mDirtyFlags and cause another pass. After construction, every read and write of mDirtyFlags goes
 * through synchronized(this).
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.LoginModel;

public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views have ids but no binding expressions. mapBindings stores them at slots 7 to
        // 12 so the public fields can be filled, while slots 0 to 6 hold the views that are tagged
        // for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 7);
        sViewsWithIds.put(R.id.ll_phone, 8);
        sViewsWithIds.put(R.id.iv_phone_ic, 9);
        sViewsWithIds.put(R.id.ll_pw, 10);
        sViewsWithIds.put(R.id.iv_pw_ic, 11);
        sViewsWithIds.put(R.id.ll_login_q, 12);
    }

    /**
     * The root RelativeLayout at slot 0. It is kept here only so its binding tag can be cleared in
     * the constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Inverse side of the etPhone text binding: each edit reads the current text and writes it
     * into model.phone. If no model is set, or model.phone is null, the typed text is dropped and
     * nothing else happens.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            String etPhoneandroidTextGet = TextViewBindingAdapter.getTextString(etPhone);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            LoginModel model = mModel;
            // model.phone != null
            boolean modelPhoneJavaLangObjectNull = false;
            // model.phone
            android.databinding.ObservableField<String> modelPhone = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPhone = model.phone;

                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {




                    // If the value differs, ObservableField.set notifies its observers. That
                    // reaches onChangeModelPhone, because executeBindings registered model.phone
                    // as local field 0.
                    modelPhone.set(((String) (etPhoneandroidTextGet)));
                }
            }
        }
    };
    /**
     * Same behaviour as the phone listener, but for etPw and model.pwd, which is observed as local
     * field 1.
     */
    private InverseBindingListener etPwandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwd.get()
            String etPwandroidTextGet = TextViewBindingAdapter.getTextString(etPw);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            LoginModel model = mModel;
            // model.pwd != null
            boolean modelPwdJavaLangObjectNull = false;
            // model.pwd
            android.databinding.ObservableField<String> modelPwd = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelPwd = model.pwd;

                modelPwdJavaLangObjectNull = (modelPwd) != (null);
                if (modelPwdJavaLangObjectNull) {




                    modelPwd.set(((String) (etPwandroidTextGet)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 means model.phone changed, 0x2 means model.pwd changed, 0x4 means a new
     * model was set, and 0x8 means full invalidation. Starting at -1 marks every bit dirty until
     * the constructor's invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etPw;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivPhoneIc;
    @NonNull
    public final ImageView ivPwIc;
    @NonNull
    public final LinearLayout llLoginQ;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPw;
    @NonNull
    public final TextView tvForgetpw;
    @NonNull
    public final TextView tvRegiste;
    @Nullable
    private LoginModel mModel;
    /**
     * A single reused click listener. It is created lazily in executeBindings and repointed to the
     * current model on each rebind.
     */
    private ActivityLoginBinding.OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can watch at once: model.phone (id
        // 0) and model.pwd (id 1).
        super(bindingComponent, root, 2);
        // 13 is the total slot count: seven tagged views plus six id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnLogin = ((Button) (bindings[6]));
        // Clearing the tag removes the marker that mapBindings used to find this view. Id-only
        // views such as ivLogo are not cleared.
        this.btnLogin.setTag(null);
        this.etPhone = ((EditText) (bindings[3]));
        this.etPhone.setTag(null);
        this.etPw = ((EditText) (bindings[4]));
        this.etPw.setTag(null);
        this.ivClose = ((ImageView) (bindings[1]));
        this.ivClose.setTag(null);
        this.ivLogo = ((ImageView) (bindings[7]));
        this.ivPhoneIc = ((ImageView) (bindings[9]));
        this.ivPwIc = ((ImageView) (bindings[11]));
        this.llLoginQ = ((LinearLayout) (bindings[12]));
        this.llPhone = ((LinearLayout) (bindings[8]));
        this.llPw = ((LinearLayout) (bindings[10]));
        this.mboundView0 = ((android.widget.RelativeLayout) (bindings[0]));
        this.mboundView0.setTag(null);
        this.tvForgetpw = ((TextView) (bindings[5]));
        this.tvForgetpw.setTag(null);
        this.tvRegiste = ((TextView) (bindings[2]));
        this.tvRegiste.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x8. Every
            // mask in executeBindings includes 0x8, so the next pass rebinds everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the only id this binding accepts. Any other id leaves the binding unchanged
        // and returns false.
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.LoginModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jaldelor.idrp.model.LoginModel Model) {
        // mModel is assigned outside the lock; only the dirty bit is set under it.
        this.mModel = Model;
        synchronized (this) {
            // 0x4 is in masks 0xc, 0xd and 0xe. A new model therefore rebinds the click listener
            // and both texts, but not the text watchers, which stay installed from the first pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that its model property changed, then schedules a pass.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public com.jaldelor.idrp.model.LoginModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 0 is model.phone
        // and 1 is model.pwd. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeModelPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelPwd((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelPhone(android.databinding.ObservableField<String> MModelPhone, int fieldId) {
        // Only a whole-object change (BR._all) marks the phone text dirty. Any other property id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPwd(android.databinding.ObservableField<String> MModelPwd, int fieldId) {
        // Same rule for model.pwd, which marks bit 0x2.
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
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits and is handled by a later pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhoneGet = null;
        java.lang.String modelPwdGet = null;
        // model
        LoginModel model = mModel;
        // model.phone
        android.databinding.ObservableField<String> modelPhone = null;
        // model.pwd
        android.databinding.ObservableField<String> modelPwd = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.onClick(view)
        android.view.View.OnClickListener modelOnClickAndroidViewView = null;


        modelJavaLangObjectNull = (model) != (null);
        // Worked example: after setModel(m) the flags are 0x4, and 0x4 & 0xc is nonzero, so the
        // listener is repointed to m. With a null model the listener stays null, and the click
        // block below clears the handlers on all four views.
        if ((dirtyFlags & 0xcL) != 0 && modelJavaLangObjectNull) {


            // The listener object is created on first use and then reused; setValue returns it
            // with the new model stored.
            modelOnClickAndroidViewView = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new ActivityLoginBinding.OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
        }
        if ((dirtyFlags & 0xdL) != 0) {



            if (model != null) {
                // read model.phone
                modelPhone = model.phone;
            }
            // Registering under id 0 replaces any earlier watch on a previous model's phone field.
            // Passing null just drops the old registration.
            updateRegistration(0, modelPhone);


            // With no model or no phone field, modelPhoneGet stays null and the EditText is given
            // null text.
            if (modelPhone != null) {
                // read model.phone.get()
                modelPhoneGet = modelPhone.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



            if (model != null) {
                // read model.pwd
                modelPwd = model.pwd;
            }
            // Same registration scheme as the phone field, under local id 1.
            updateRegistration(1, modelPwd);


            if (modelPwd != null) {
                // read model.pwd.get()
                modelPwdGet = modelPwd.get();
            }
        }
        // All four clickable views share one listener, so LoginModel.onClick has to tell them
        // apart by the view it is passed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnLogin.setOnClickListener(modelOnClickAndroidViewView);
            this.ivClose.setOnClickListener(modelOnClickAndroidViewView);
            this.tvForgetpw.setOnClickListener(modelOnClickAndroidViewView);
            this.tvRegiste.setOnClickListener(modelOnClickAndroidViewView);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, modelPhoneGet);
        }
        // Text watchers are attached only on full invalidation (0x8), which the constructor
        // guarantees for the first pass. Later model swaps keep the same watchers, which read
        // mModel at the moment of each edit.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPw, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPwandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.etPw, modelPwdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginModel value;

        /**
         * Returns null for a null model, so the result can go straight to setOnClickListener and
         * clear any existing handler.
         */
        public OnClickListenerImpl setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to whichever model setValue last stored.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the tagged root of activity_login. Any other tag, including null,
        // throws RuntimeException.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
