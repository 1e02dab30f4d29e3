/*
 * Binds the register screen's view tree to a RegisterModel and keeps the two in step. The
 * constructor resolves the inflated views into typed fields. setModel and field observers set bits
 * in the mDirtyFlags mask and request a rebind. executeBindings then snapshots that mask and
 * pushes only the affected ObservableField strings into the EditTexts and the code button, and
 * wires one shared click listener. Each EditText also gets an inverse listener, so typed text
 * flows back into the matching model field. The included title binding is handed the same model,
 * and it is invalidated and executed together with this binding.
 */
package com.jaldelor.idrp.databinding;

import com.jaldelor.idrp.BR;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds direct references to every view of the register layout, plus the model variable; views
 * with binding expressions occupy slots 1 to 10 and plain id-only views occupy slots 12 to 26.
 */
public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the one included layout; null-annotated like the id table, but the static block
     * below always fills it.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 27 here must equal the slot count passed to mapBindings in the constructor, since
        // slots 0 to 26 are all addressed; adding a view means raising both.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(27);
        // The title layout is included under the root view (slot 0), and its binding object is
        // placed in slot 11, which the constructor casts to LayoutTitleBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {11},
            new int[] {com.jaldelor.idrp.R.layout.layout_title});
        // Maps views that carry an id but no binding expression to their slots; mapBindings uses
        // this table to drop each such view into the right array index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_name, 12);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_name_ic, 13);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_unit, 14);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_unit_ic, 15);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_office, 16);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_office_ic, 17);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_phone, 18);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_phone_ic, 19);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_code, 20);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_code_ic, 21);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_pw, 22);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_pw_ic, 23);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_confirm, 24);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.iv_confirm_ic, 25);
        // tv_msg takes the last slot, 26, so the array size of 27 leaves no spare index.
        sViewsWithIds.put(com.jaldelor.idrp.R.id.tv_msg, 26);
    }
    // views
    @NonNull
    public final android.widget.Button btnGetcode;
    @NonNull
    public final android.widget.Button btnRegiste;
    @NonNull
    public final android.widget.EditText etCode;
    @NonNull
    public final android.widget.EditText etConfirm;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etOffice;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.EditText etPw;
    @NonNull
    public final android.widget.EditText etUnit;
    @NonNull
    public final android.widget.ImageView ivCodeIc;
    @NonNull
    public final android.widget.ImageView ivConfirmIc;
    @NonNull
    public final android.widget.ImageView ivNameIc;
    @NonNull
    public final android.widget.ImageView ivOfficeIc;
    @NonNull
    public final android.widget.ImageView ivPhoneIc;
    @NonNull
    public final android.widget.ImageView ivPwIc;
    @NonNull
    public final android.widget.ImageView ivUnitIc;
    @NonNull
    public final android.widget.LinearLayout llCode;
    @NonNull
    public final android.widget.LinearLayout llConfirm;
    @NonNull
    public final android.widget.LinearLayout llName;
    @NonNull
    public final android.widget.LinearLayout llOffice;
    @NonNull
    public final android.widget.LinearLayout llPhone;
    @NonNull
    public final android.widget.LinearLayout llPw;
    @NonNull
    public final android.widget.LinearLayout llUnit;
    /**
     * Built from slot 11 of the mapped bindings; invalidateAll, hasPendingBindings and
     * executeBindings all call into it directly.
     */
    @Nullable
    public final com.jaldelor.idrp.databinding.LayoutTitleBinding inTitle;
    /**
     * The root RelativeLayout, kept only so its lookup tag can be cleared in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final android.widget.TextView tvPrivacy;
    // variables
    @Nullable
    private com.jaldelor.idrp.model.RegisterModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Inverse binding for etCode: on each text change it reads the current text and stores it into
     * model.code. When no model is set, or model.code is null, the typed text is kept only in the
     * view. The model is read at change time, not at install time, so it follows later setModel
     * calls.
     */
    private android.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code.get()
            String etCodeandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // Inverse of model.code.set((java.lang.String) etCodeandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            // mModel stays null until setModel runs, and setModel also accepts null, so the
            // write-back must tolerate both.
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelCode = model.code;
                boolean modelCodeJavaLangObjectNull = modelCode != null;
                if (modelCodeJavaLangObjectNull) {



                    // ObservableField.set notifies the callback registered in slot 5, which
                    // reaches onChangeModelCode and marks bit 0x20 for the next pass.
                    modelCode.set(etCodeandroidTextGet);
                }
            }
        }
    };
    /**
     * Same write-back pattern as for etCode, but the confirm box's text goes into model.pwd_re
     * (observed in slot 2).
     */
    private android.databinding.InverseBindingListener etConfirmandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwd_re.get()
            String etConfirmandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirm);
            // Inverse of model.pwd_re.set((java.lang.String) etConfirmandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelPwdRe = model.pwd_re;
                boolean modelPwdReJavaLangObjectNull = modelPwdRe != null;
                if (modelPwdReJavaLangObjectNull) {



                    modelPwdRe.set(etConfirmandroidTextGet);
                }
            }
        }
    };
    /**
     * Writes etName's text into model.name (slot 7), skipped when the model or the field is null.
     */
    private android.databinding.InverseBindingListener etNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            String etNameandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // Inverse of model.name.set((java.lang.String) etNameandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelName = model.name;
                boolean modelNameJavaLangObjectNull = modelName != null;
                if (modelNameJavaLangObjectNull) {



                    modelName.set(etNameandroidTextGet);
                }
            }
        }
    };
    /**
     * Writes etOffice's text into model.office (slot 4); etOffice also carries the shared click
     * listener.
     */
    private android.databinding.InverseBindingListener etOfficeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.office.get()
            String etOfficeandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etOffice);
            // Inverse of model.office.set((java.lang.String) etOfficeandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelOffice = model.office;
                boolean modelOfficeJavaLangObjectNull = modelOffice != null;
                if (modelOfficeJavaLangObjectNull) {



                    modelOffice.set(etOfficeandroidTextGet);
                }
            }
        }
    };
    /**
     * Writes etPhone's text into model.phone (slot 1), skipped when the model or the field is
     * null.
     */
    private android.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            String etPhoneandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // Inverse of model.phone.set((java.lang.String) etPhoneandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelPhone = model.phone;
                boolean modelPhoneJavaLangObjectNull = modelPhone != null;
                if (modelPhoneJavaLangObjectNull) {



                    modelPhone.set(etPhoneandroidTextGet);
                }
            }
        }
    };
    /**
     * Writes etPw's text into model.pwd (slot 8), skipped when the model or the field is null.
     */
    private android.databinding.InverseBindingListener etPwandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pwd.get()
            String etPwandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPw);
            // Inverse of model.pwd.set((java.lang.String) etPwandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelPwd = model.pwd;
                boolean modelPwdJavaLangObjectNull = modelPwd != null;
                if (modelPwdJavaLangObjectNull) {



                    modelPwd.set(etPwandroidTextGet);
                }
            }
        }
    };
    /**
     * Writes etUnit's text into model.unit (slot 6), skipped when the model or the field is null.
     */
    private android.databinding.InverseBindingListener etUnitandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.unit.get()
            String etUnitandroidTextGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(etUnit);
            // Inverse of model.unit.set((java.lang.String) etUnitandroid.getText())
            com.jaldelor.idrp.model.RegisterModel model = mModel;
            boolean modelJavaLangObjectNullJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNullJavaLangObjectNull) {
                android.databinding.ObservableField<java.lang.String> modelUnit = model.unit;
                boolean modelUnitJavaLangObjectNull = modelUnit != null;
                if (modelUnitJavaLangObjectNull) {



                    modelUnit.set(etUnitandroidTextGet);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Requires a root that passed the tag check in bind; it maps the tree once and then schedules
     * the first full binding pass.
     */
    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observation slots: 0 for the title binding and 1 to 8 for the
        // model's ObservableFields, matching the cases of onFieldChange.
        super(bindingComponent, root, 9);
        // Walks the view tree once and fills a 27-entry array, using the layout's binding tags for
        // slots 0 to 10 and sViewsWithIds for slots 12 to 26.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.btnGetcode = (android.widget.Button) bindings[6];
        // Views found through a binding tag get that tag cleared once they are resolved; the same
        // happens to each tagged view below.
        this.btnGetcode.setTag(null);
        this.btnRegiste = (android.widget.Button) bindings[9];
        this.btnRegiste.setTag(null);
        this.etCode = (android.widget.EditText) bindings[5];
        this.etCode.setTag(null);
        this.etConfirm = (android.widget.EditText) bindings[8];
        this.etConfirm.setTag(null);
        this.etName = (android.widget.EditText) bindings[1];
        this.etName.setTag(null);
        this.etOffice = (android.widget.EditText) bindings[3];
        this.etOffice.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPhone.setTag(null);
        this.etPw = (android.widget.EditText) bindings[7];
        this.etPw.setTag(null);
        this.etUnit = (android.widget.EditText) bindings[2];
        this.etUnit.setTag(null);
        this.inTitle = (com.jaldelor.idrp.databinding.LayoutTitleBinding) bindings[11];
        // Registers inTitle as a child binding, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.inTitle);
        // Icons and row containers hold no expressions, so they were found by id and have no tag
        // to clear.
        this.ivCodeIc = (android.widget.ImageView) bindings[21];
        this.ivConfirmIc = (android.widget.ImageView) bindings[25];
        this.ivNameIc = (android.widget.ImageView) bindings[13];
        this.ivOfficeIc = (android.widget.ImageView) bindings[17];
        this.ivPhoneIc = (android.widget.ImageView) bindings[19];
        this.ivPwIc = (android.widget.ImageView) bindings[23];
        this.ivUnitIc = (android.widget.ImageView) bindings[15];
        this.llCode = (android.widget.LinearLayout) bindings[20];
        this.llConfirm = (android.widget.LinearLayout) bindings[24];
        this.llName = (android.widget.LinearLayout) bindings[12];
        this.llOffice = (android.widget.LinearLayout) bindings[16];
        this.llPhone = (android.widget.LinearLayout) bindings[18];
        this.llPw = (android.widget.LinearLayout) bindings[22];
        this.llUnit = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[26];
        this.tvPrivacy = (android.widget.TextView) bindings[10];
        this.tvPrivacy.setTag(null);
        // Tags the root with this binding object, so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // The first pass runs with mModel still null, so every bound text is set to null and no
        // click listener is attached until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 (flag 10) is part of every mask tested in executeBindings, so this
                // single bit forces every view to update and the text watchers to be installed. It
                // is assigned rather than OR-ed because a full refresh covers any other pending
                // bit.
                mDirtyFlags = 0x400L;
        }
        // The title binding is refreshed as well, because executeBindingsOn(inTitle) at the end of
        // executeBindings only applies what inTitle itself has pending.
        inTitle.invalidateAll();
        // Schedules executeBindings for a later frame instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * For BR.model the argument is cast straight to RegisterModel, so any other object type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Any id other than BR.model is refused with false, so the caller
            // knows it was not taken.
            case BR.model:
                setModel((com.jaldelor.idrp.model.RegisterModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * A new model, or null, sets bit 0x200. Every model mask (0x600, 0x602 … 0x700) contains
     * 0x200, so every field is re-read, re-registered and pushed to the views on the next pass.
     */
    public void setModel(@Nullable com.jaldelor.idrp.model.RegisterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that its model variable changed.
        notifyPropertyChanged(BR.model);
        // A rebind is requested after the bit is set, so the scheduled pass sees the new flag.
        super.requestRebind();
    }
    @Nullable
    public com.jaldelor.idrp.model.RegisterModel getModel() {
        return mModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration for the object that changed. For
     * example, model.phone.set("x") arrives as slot 1, sets bit 0x2 and returns true, so a rebind
     * follows and only etPhone is updated, via mask 0x602. An unknown slot returns false and
     * triggers nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.jaldelor.idrp.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPwdRe((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                // Slot 3 is model.codeStr, which drives the text of btnGetcode, not an EditText.
                return onChangeModelCodeStr((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelOffice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelUnit((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelPwd((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false, so no
     * rebind is requested for it. Bit 0x1 is outside the 0x7fe mask, so it changes none of this
     * binding's own views.
     */
    private boolean onChangeInTitle(com.jaldelor.idrp.databinding.LayoutTitleBinding InTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * ObservableField.set reports its change as BR._all, so that is the only id that marks bit
     * 0x2; mask 0x602 then refreshes etPhone.
     */
    private boolean onChangeModelPhone(android.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x4 for model.pwd_re; it is tested through mask 0x604, which refreshes etConfirm.
     */
    private boolean onChangeModelPwdRe(android.databinding.ObservableField<java.lang.String> ModelPwdRe, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x8 for model.codeStr; it is tested through mask 0x608, which sets btnGetcode's
     * text.
     */
    private boolean onChangeModelCodeStr(android.databinding.ObservableField<java.lang.String> ModelCodeStr, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x10 for model.office; it is tested through mask 0x610, which refreshes etOffice.
     */
    private boolean onChangeModelOffice(android.databinding.ObservableField<java.lang.String> ModelOffice, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x20 for model.code; it is tested through mask 0x620, which refreshes etCode.
     */
    private boolean onChangeModelCode(android.databinding.ObservableField<java.lang.String> ModelCode, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x40 for model.unit; it is tested through mask 0x640, which refreshes etUnit.
     */
    private boolean onChangeModelUnit(android.databinding.ObservableField<java.lang.String> ModelUnit, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x80 for model.name; it is tested through mask 0x680, which refreshes etName.
     */
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x100 for model.pwd; it is tested through mask 0x700, which refreshes etPw.
     */
    private boolean onChangeModelPwd(android.databinding.ObservableField<java.lang.String> ModelPwd, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All locals start as null, so when the model or one of its fields is null, the matching
        // view receives null text and the listener stays null.
        java.lang.String modelPhoneGet = null;
        java.lang.String modelPwdReGet = null;
        java.lang.String modelCodeStrGet = null;
        java.lang.String modelOfficeGet = null;
        java.lang.String modelCodeGet = null;
        java.lang.String modelUnitGet = null;
        com.jaldelor.idrp.model.RegisterModel model = mModel;
        java.lang.String modelNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelPhone = null;
        com.jaldelor.idrp.databinding.ActivityRegisterBinding.OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelPwdRe = null;
        android.databinding.ObservableField<java.lang.String> modelCodeStr = null;
        java.lang.String modelPwdGet = null;
        android.databinding.ObservableField<java.lang.String> modelOffice = null;
        android.databinding.ObservableField<java.lang.String> modelCode = null;
        android.databinding.ObservableField<java.lang.String> modelUnit = null;
        android.databinding.ObservableField<java.lang.String> modelName = null;
        android.databinding.ObservableField<java.lang.String> modelPwd = null;

        // 0x7fe covers bits 1 to 10, that is, every model field, the model itself and the
        // full-refresh bit; bit 0x1 alone skips all reads, since the title is handled by
        // executeBindingsOn.
        if ((dirtyFlags & 0x7feL) != 0) {


            // 0x600 means the model was replaced or a full refresh was requested. The cached
            // listener is reused and re-pointed at the current model; with a null model the local
            // stays null, so the views lose their click handler.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (model != null) {
                        // read model::onClick
                        modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new com.jaldelor.idrp.databinding.ActivityRegisterBinding.OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                    }
            }
            // Each field block fires on its own bit or on 0x600, since a new model means new field
            // objects. For example, a phone-only change of 0x2 matches 0x602 but not 0x604.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.phone;
                    }
                    // Moves slot 1's observer onto the current phone field; passing null drops the
                    // observation of the old model's field.
                    updateRegistration(1, modelPhone);


                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            // Re-reads model.pwd_re and re-observes it in slot 2 when bit 0x4, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.pwd_re
                        modelPwdRe = model.pwd_re;
                    }
                    updateRegistration(2, modelPwdRe);


                    if (modelPwdRe != null) {
                        // read model.pwd_re.get()
                        modelPwdReGet = modelPwdRe.get();
                    }
            }
            // Re-reads model.codeStr and re-observes it in slot 3; its value later becomes
            // btnGetcode's label.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.codeStr
                        modelCodeStr = model.codeStr;
                    }
                    updateRegistration(3, modelCodeStr);


                    if (modelCodeStr != null) {
                        // read model.codeStr.get()
                        modelCodeStrGet = modelCodeStr.get();
                    }
            }
            // Re-reads model.office and re-observes it in slot 4 when bit 0x10, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.office
                        modelOffice = model.office;
                    }
                    updateRegistration(4, modelOffice);


                    if (modelOffice != null) {
                        // read model.office.get()
                        modelOfficeGet = modelOffice.get();
                    }
            }
            // Re-reads model.code and re-observes it in slot 5 when bit 0x20, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.code
                        modelCode = model.code;
                    }
                    updateRegistration(5, modelCode);


                    if (modelCode != null) {
                        // read model.code.get()
                        modelCodeGet = modelCode.get();
                    }
            }
            // Re-reads model.unit and re-observes it in slot 6 when bit 0x40, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.unit
                        modelUnit = model.unit;
                    }
                    updateRegistration(6, modelUnit);


                    if (modelUnit != null) {
                        // read model.unit.get()
                        modelUnitGet = modelUnit.get();
                    }
            }
            // Re-reads model.name and re-observes it in slot 7 when bit 0x80, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.name;
                    }
                    updateRegistration(7, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            // Re-reads model.pwd and re-observes it in slot 8 when bit 0x100, 0x200 or 0x400 is
            // set.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.pwd
                        modelPwd = model.pwd;
                    }
                    updateRegistration(8, modelPwd);


                    if (modelPwd != null) {
                        // read model.pwd.get()
                        modelPwdGet = modelPwd.get();
                    }
            }
        }
        // Listener wiring and the title's model depend only on which model is set, so they are
        // redone only when the model changes or on a full refresh.
        if ((dirtyFlags & 0x600L) != 0) {

            this.btnGetcode.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.btnRegiste.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.etOffice.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            // The title binding receives the same model object, which may be null.
            this.inTitle.setIModel(model);
            this.tvPrivacy.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        // model.codeStr feeds the label of the get-code button.
        if ((dirtyFlags & 0x608L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetcode, modelCodeStrGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCodeGet);
        }
        // Only a full refresh (0x400) installs the text watchers; they look up mModel at change
        // time, so a later setModel does not need to reinstall them.
        if ((dirtyFlags & 0x400L) != 0) {

            // The before, on and after text callbacks are null; only the inverse listener reacts
            // to edits.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirm, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etOffice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etOfficeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPw, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPwandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUnit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etUnitandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirm, modelPwdReGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etOffice, modelOfficeGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelPhoneGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPw, modelPwdGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etUnit, modelUnitGet);
        }
        // Runs the title binding's own pending work last, so it already sees the model passed
        // through setIModel above.
        executeBindingsOn(inTitle);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks; it is replaced on each model change rather than a new
         * listener being built.
         */
        private com.jaldelor.idrp.model.RegisterModel value;
        /**
         * Returns null for a null model, so executeBindings installs no listener and onClick is
         * never reached with a null value.
         */
        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.RegisterModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from both buttons, etOffice and tvPrivacy goes to the same model method
            // with the clicked view, so the model must tell the views apart.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register and returns this binding type, attaching the
        // result to root only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, using the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the same tag check as bind.
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the exact tag that layout processing gives activity_register's root;
        // any other view, or one with no tag, fails here with a RuntimeException.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full binding pass.
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): model.phone
        flag 2 (0x4L): model.pwd_re
        flag 3 (0x8L): model.codeStr
        flag 4 (0x10L): model.office
        flag 5 (0x20L): model.code
        flag 6 (0x40L): model.unit
        flag 7 (0x80L): model.name
        flag 8 (0x100L): model.pwd
        flag 9 (0x200L): model
        flag 10 (0x400L): null
    flag mapping end*/
}
