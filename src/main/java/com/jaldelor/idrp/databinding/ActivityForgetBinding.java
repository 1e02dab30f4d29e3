/*
 * Binds the activity_forget layout to a ForgetModel. The four text fields are bound both ways to
 * the model's phone, code, pwd and pwd_re ObservableFields: executeBindings pushes field values
 * into the views, and text-change listeners write typed text back into the fields. The get-code
 * button shows model.codeStr, both buttons forward clicks to model.onClick, and the included title
 * binding receives the model. Each change only sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later updates just the views whose bits are set.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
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
import android.widget.RelativeLayout;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ForgetModel;

public class ActivityForgetBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Sixteen slots: 0 is the root layout, 1 to 6 are the bound text fields and buttons, 7 is
		// the included title binding, and 8 to 15 are the rows and icons found by id.
		sIncludes = new ViewDataBinding.IncludedLayouts(16);
		sIncludes.setIncludes(0, new String[] { "layout_title" }, new int[] {
				7, }, new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_phone, 8);
		sViewsWithIds.put(R.id.iv_phone_ic, 9);
		sViewsWithIds.put(R.id.ll_code, 10);
		sViewsWithIds.put(R.id.iv_code_ic, 11);
		sViewsWithIds.put(R.id.ll_pw, 12);
		sViewsWithIds.put(R.id.iv_pw_ic, 13);
		sViewsWithIds.put(R.id.ll_confirm, 14);
		sViewsWithIds.put(R.id.iv_confirm_ic, 15);
	}

	// views
	@NonNull
	public final Button btnCommit;
	@NonNull
	public final Button btnGetcode;
	@NonNull
	public final EditText etCode;
	@NonNull
	public final EditText etConfirm;
	@NonNull
	public final EditText etPhone;
	@NonNull
	public final EditText etPw;
	@NonNull
	public final ImageView ivCodeIc;
	@NonNull
	public final ImageView ivConfirmIc;
	@NonNull
	public final ImageView ivPhoneIc;
	@NonNull
	public final ImageView ivPwIc;
	@NonNull
	public final LinearLayout llCode;
	@NonNull
	public final LinearLayout llConfirm;
	@NonNull
	public final LinearLayout llPhone;
	@NonNull
	public final LinearLayout llPw;
    /**
     * Holds the included title binding from slot 7; mboundView01 below is the root layout.
     */
    @Nullable
    private final LayoutTitleBinding mboundView0;
    @NonNull
    private final RelativeLayout mboundView01;
	// variables
	@Nullable
	private ForgetModel mModel;
	// listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
	// Inverse Binding Event Handlers
	private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of model.code.get()
			//         is model.code.set((String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
			// model
			ForgetModel model = mModel;
			// model != null
			boolean modelJavaLangObjectNull = false;
			// model.code != null
			boolean modelCodeJavaLangObjectNull = false;
			// model.code
			ObservableField<String> modelCode = null;



			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {


				modelCode = model.code;

				modelCodeJavaLangObjectNull = (modelCode) != (null);
				if (modelCodeJavaLangObjectNull) {




					modelCode.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * Same pattern as etCode's listener, writing etConfirm's text into model.pwd_re, which sets
	 * bit 0x2.
	 */
	private InverseBindingListener etConfirmandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of model.pwd_re.get()
			//         is model.pwd_re.set((String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(etConfirm);
			// model
			ForgetModel model = mModel;
			// model.pwd_re != null
			boolean modelPwdReJavaLangObjectNull = false;
			// model.pwd_re
			ObservableField<String> modelPwdRe = null;
			// model != null
			boolean modelJavaLangObjectNull = false;



			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {


				modelPwdRe = model.pwd_re;

				modelPwdReJavaLangObjectNull = (modelPwdRe) != (null);
				if (modelPwdReJavaLangObjectNull) {




					modelPwdRe.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * Same pattern, writing etPhone's text into model.phone, which sets bit 0x1.
	 */
	private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of model.phone.get()
			//         is model.phone.set((String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
			// model.phone != null
			boolean modelPhoneJavaLangObjectNull = false;
			// model
			ForgetModel model = mModel;
			// model.phone
			ObservableField<String> modelPhone = null;
			// model != null
			boolean modelJavaLangObjectNull = false;



			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {


				modelPhone = model.phone;

				modelPhoneJavaLangObjectNull = (modelPhone) != (null);
				if (modelPhoneJavaLangObjectNull) {




					modelPhone.set(((String) (callbackArg_0)));
				}
			}
		}
	};
	/**
	 * Same pattern, writing etPw's text into model.pwd, which sets bit 0x10.
	 */
	private InverseBindingListener etPwandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of model.pwd.get()
			//         is model.pwd.set((String) callbackArg_0)
			String callbackArg_0 = TextViewBindingAdapter.getTextString(etPw);
			// model
			ForgetModel model = mModel;
			// model.pwd
			ObservableField<String> modelPwd = null;
			// model != null
			boolean modelJavaLangObjectNull = false;
			// model.pwd != null
			boolean modelPwdJavaLangObjectNull = false;



			modelJavaLangObjectNull = (model) != (null);
			if (modelJavaLangObjectNull) {


				modelPwd = model.pwd;

				modelPwdJavaLangObjectNull = (modelPwd) != (null);
				if (modelPwdJavaLangObjectNull) {




					modelPwd.set(((String) (callbackArg_0)));
				}
			}
		}
	};

	@Nullable public ForgetModel getModel() {
		return mModel;
	}


    /**
     * Bit mask of pending work, guarded by the instance lock; bit meanings are in the flag mapping
     * at the end of the class. The constructor's invalidateAll replaces this initial value with
     * 0x40.
     */
    private long mDirtyFlags = -1L;


    public ActivityForgetBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 5 observed fields, with ids 0 to 4 as registered by updateRegistration in
		// executeBindings and dispatched in onFieldChange.
		super(bindingComponent, root, 5);
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.btnCommit = (Button) bindings[6];
		this.btnCommit.setTag(null);
		this.btnGetcode = (Button) bindings[3];
		this.btnGetcode.setTag(null);
		this.etCode = (EditText) bindings[2];
		this.etCode.setTag(null);
		this.etConfirm = (EditText) bindings[5];
		this.etConfirm.setTag(null);
		this.etPhone = (EditText) bindings[1];
		this.etPhone.setTag(null);
		this.etPw = (EditText) bindings[4];
		this.etPw.setTag(null);
		this.ivCodeIc = (ImageView) bindings[11];
		this.ivConfirmIc = (ImageView) bindings[15];
		this.ivPhoneIc = (ImageView) bindings[9];
		this.ivPwIc = (ImageView) bindings[13];
		this.llCode = (LinearLayout) bindings[10];
		this.llConfirm = (LinearLayout) bindings[14];
		this.llPhone = (LinearLayout) bindings[8];
		this.llPw = (LinearLayout) bindings[12];
		this.mboundView0 = (LayoutTitleBinding) bindings[7];
		setContainedBinding(this.mboundView0);
		this.mboundView01 = (RelativeLayout) bindings[0];
		this.mboundView01.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first pass fills every view and attaches the text
		// watchers.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x40 is contained in every mask tested in executeBindings, so this one bit refreshes
			// every view. It is also the only bit that attaches the text watchers.
			mDirtyFlags = 0x40L;
		}
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.model == variableId) {
			setModel((ForgetModel) variable);
		}
		else {
			// Any id other than model returns false, so the caller can tell the value was ignored.
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable ForgetModel Model) {
		this.mModel = Model;
		synchronized(this) {
			// 0x20 matches 0x60 for the click listener and the title binding, and also each of
			// 0x61 to 0x70, so all five fields are read again from the new model and their
			// observers moved to it.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids follow the updateRegistration slots: 0 phone, 1 pwd_re, 2 codeStr, 3 code, 4 pwd.
		// Each handler sets its field's bit only for BR._all, the id an ObservableField reports on
		// set.
		switch (localFieldId) {
			case 0 :
				return onChangeModelPhone((ObservableField<String>) object, fieldId);
			case 1 :
				return onChangeModelPwdRe((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeModelCodeStr((ObservableField<String>) object, fieldId);
			case 3 :
				return onChangeModelCode((ObservableField<String>) object, fieldId);
			case 4 :
				return onChangeModelPwd((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelPhone(ObservableField<String> ModelPhone, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelPwdRe(ObservableField<String> ModelPwdRe, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelCodeStr(ObservableField<String> ModelCodeStr, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelCode(ObservableField<String> ModelCode, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelPwd(ObservableField<String> ModelPwd, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
		ObservableField<String> modelPhone = null;
		String modelPhoneGet = null;
		ObservableField<String> modelPwdRe = null;
		String modelPwdReGet = null;
		ObservableField<String> modelCodeStr = null;
		String modelCodeStrGet = null;
		ObservableField<String> modelCode = null;
		String modelCodeGet = null;
		ObservableField<String> modelPwd = null;
		String modelPwdGet = null;
		ForgetModel model;

		synchronized(this) {
			// Taking and clearing the bits under the lock means an edit made during this pass sets
			// fresh bits for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		model = mModel;

		// 0x7f covers every bit, so all reads below are skipped when nothing is dirty.
		if ((dirtyFlags & 0x7fL) != 0) {


			if ((dirtyFlags & 0x60L) != 0) {
				// With a null model the listener stays null, and both buttons later get a null
				// click listener.
				if(model != null) {
					// read (model)::onClick
					modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
				}
			}
			// Example: typing in etPhone sets only 0x1. 0x1 & 0x61 is nonzero, so phone is read
			// again and etPhone updated, while the other field masks give zero and those views are
			// left alone.
			if ((dirtyFlags & 0x61L) != 0) {

					// read model.phone
					modelPhone = (model != null) ? model.phone : null;
					// Moves the observer to the current phone field, or drops it when null, so its
					// later changes reach onFieldChange as id 0.
					updateRegistration(0, modelPhone);

					// read model.phone.get()
					modelPhoneGet = (modelPhone != null) ? modelPhone.get() : null;
			}
			if ((dirtyFlags & 0x62L) != 0) {

					// read model.pwd_re
					modelPwdRe = (model != null) ? model.pwd_re : null;
					updateRegistration(1, modelPwdRe);

					// read model.pwd_re.get()
					modelPwdReGet = (modelPwdRe != null) ? modelPwdRe.get() : null;
			}
			// codeStr has no inverse listener; a change to it sets 0x4 and only relabels
			// btnGetcode.
			if ((dirtyFlags & 0x64L) != 0) {

					// read model.codeStr
					modelCodeStr = (model != null) ? model.codeStr : null;
					updateRegistration(2, modelCodeStr);

					// read model.codeStr.get()
					modelCodeStrGet = (modelCodeStr != null) ? modelCodeStr.get() : null;
			}
			if ((dirtyFlags & 0x68L) != 0) {

					// read model.code
					modelCode = (model != null) ? model.code : null;
					updateRegistration(3, modelCode);

					// read model.code.get()
					modelCodeGet = (modelCode != null) ? modelCode.get() : null;
			}
			if ((dirtyFlags & 0x70L) != 0) {

					// read model.pwd
					modelPwd = (model != null) ? model.pwd : null;
					updateRegistration(4, modelPwd);

					// read model.pwd.get()
					modelPwdGet = (modelPwd != null) ? modelPwd.get() : null;
			}
		}
		// 0x60 is a model change or full invalidation; both buttons share the one listener.
		if ((dirtyFlags & 0x60L) != 0) {
			this.btnCommit.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
			this.btnGetcode.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
			this.mboundView0.setIModel(model);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			TextViewBindingAdapter.setText(this.btnGetcode, modelCodeStrGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			TextViewBindingAdapter.setText(this.etCode, modelCodeGet);
		}
		if ((dirtyFlags & 0x40L) != 0) {
			// Watchers are attached only under 0x40, not on each setModel. They read mModel at the
			// moment of each edit, so they follow later model changes without being attached
			// again.
			TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.etConfirm, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etConfirmandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
			TextViewBindingAdapter.setTextWatcher(this.etPw, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPwandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			TextViewBindingAdapter.setText(this.etConfirm, modelPwdReGet);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			// TextViewBindingAdapter.setText returns early when the text is unchanged, so echoing
			// back a value the watcher just wrote does not start a loop.
			TextViewBindingAdapter.setText(this.etPhone, modelPhoneGet);
		}
		if ((dirtyFlags & 0x70L) != 0) {
			TextViewBindingAdapter.setText(this.etPw, modelPwdGet);
		}
		// Runs the included title binding's pending work in the same pass.
		executeBindingsOn(mboundView0);
	}
	/**
	 * Adapts View.OnClickListener to model.onClick. One instance serves both buttons, so the model
	 * tells them apart by the view it receives.
	 */
	public static class OnClickListenerImpl implements android.view.View.OnClickListener{
		private ForgetModel value;
		public OnClickListenerImpl setValue(ForgetModel value) {
			this.value = value;
			// Returns null for a null model, so the caller installs no listener rather than one
			// holding a null value.
			return value == null ? null : this;
		}
		@Override
		public void onClick(android.view.View arg0) {
			this.value.onClick(arg0); 
		}
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<com.jaldelor.idrp.databinding.ActivityForgetBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_forget, root, attachToRoot, bindingComponent);
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent and without attaching, then relies on bind's tag check.
		return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_forget, null, false), bindingComponent);
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityForgetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view whose tag does not match makes bind throw, so views are never mapped from another
		// layout.
		if (!"layout/activity_forget_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new com.jaldelor.idrp.databinding.ActivityForgetBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): model.phone
		flag 1 (0x2L): model.pwd_re
		flag 2 (0x4L): model.codeStr
		flag 3 (0x8L): model.code
		flag 4 (0x10L): model.pwd
		flag 5 (0x20L): model
		flag 6 (0x40L): null
	flag mapping end*/
}
