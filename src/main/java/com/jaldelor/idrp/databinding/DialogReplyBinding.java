/*
 * Binds a reply dialog layout to a CaseDetailModel. It shows model.mCaseBean's title in a text
 * view, shows model.content in an edit box and writes edits back into it, and sends clicks on the
 * cancel and commit views to the model's onClick. Setters and observable callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose bits are set. Local observable ids 0 (content) and 1
 * (mCaseBean) link the registrations in executeBindings to the dirty bits set in onFieldChange.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.CaseDetailModel;
import com.jaldelor.idrp.pojo.CaseBean;

public class DialogReplyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCommit;
    // variables
    @Nullable
    private CaseDetailModel mModel;
    /**
     * One click listener is kept and reused; executeBindings creates it on first need and
     * afterwards only changes the model it forwards to.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits etSearch; only the full-rebind branch of executeBindings
        // attaches it. The new text goes into model.content, and if the model or its content field
        // is still null the edit is dropped without error.
        @Override
        public void onChange() {
            // writes the edited text back into model.content
            String etSearchandroidTextGet = TextViewBindingAdapter.getTextString(etSearch);
            CaseDetailModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                // model.content
                ObservableField<String> modelContent = model.content;
                // model.content != null
                boolean modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {
                    modelContent.set(etSearchandroidTextGet);
                }
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Passing 2 reserves local observable ids 0 and 1 for updateRegistration and onFieldChange.
     * mapBindings returns the layout's 5 views indexed 0 to 4, and the casts below depend on that
     * order.
     */
    public DialogReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvCommit = (TextView) bindings[3];
        this.tvCommit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x1 content changed, 0x2 all mCaseBean properties changed, 0x4 new model, 0x8
     * mCaseBean title changed, 0x10 full rebind. Assigning 0x10 rather than OR-ing it hits every
     * mask in executeBindings, and only this bit attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x10 after invalidateAll, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only BR.model is accepted. Any other id returns false and changes nothing.
            case BR.model:
                setModel((CaseDetailModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The model is stored before the lock is taken, then bit 0x4 is marked. That bit falls in the
     * content, listener and title masks (0x15, 0x14, 0x1e) but not in the watcher bit 0x10, so the
     * watcher attached earlier stays in place.
     */
    public void setModel(@Nullable CaseDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public CaseDetailModel getModel() {
        return mModel;
    }

    /**
     * Called for observables registered through updateRegistration: id 0 is model.content and id 1
     * is model.mCaseBean, matching the calls in executeBindings. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelMCaseBean((CaseBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks bit 0x1; any other field id returns false and triggers
     * nothing.
     */
    private boolean onChangeModelContent(ObservableField<String> ModelContent, int fieldId) {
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
     * BR._all marks 0x2 and BR.title marks 0x8. Both fall under mask 0x1e, so either one refreshes
     * only the title view; other bean properties are ignored.
     */
    private boolean onChangeModelMCaseBean(CaseBean ModelMCaseBean, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.title: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive while views are
        // being updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CaseDetailModel model = mModel;
        // model.mCaseBean.getTitle()
        String modelMCaseBeanTitle = null;
        // model.content.get()
        String modelContentGet = null;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;

        // 0x1f is the union of all five bits; when none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                ObservableField<String> modelContent = null;
                if (model != null) {
                    // read model.content
                    modelContent = model.content;
                }
                // Registering under id 0 on each content pass keeps the listener on the current
                // model.content; with no model, null is registered and nothing is listened to
                // under that id.
                updateRegistration(0, modelContent);
                if (modelContent != null) {
                    // read model.content.get()
                    modelContentGet = modelContent.get();
                }
            }
            // Example: after setModel only 0x4 is set, and 0x4 & 0x14 is nonzero, so the shared
            // listener is pointed at the new model. A title change (0x8) skips this block.
            if ((dirtyFlags & 0x14L) != 0 && model != null) {
                modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
            }
            // Example: a title change sets 0x8, and 0x8 & 0x1e = 0x8, so this block and the title
            // update below run. 0x8 & 0x15 is zero, so etSearch is left alone.
            if ((dirtyFlags & 0x1eL) != 0) {
                CaseBean modelMCaseBean = null;
                if (model != null) {
                    // read model.mCaseBean
                    modelMCaseBean = model.mCaseBean;
                }
                updateRegistration(1, modelMCaseBean);
                if (modelMCaseBean != null) {
                    // read model.mCaseBean.getTitle()
                    modelMCaseBeanTitle = modelMCaseBean.getTitle();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.etSearch, modelContentGet);
        }
        // The watcher is attached only on a full rebind (bit 0x10), not on each model change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelMCaseBeanTitle);
        }
        // When the model is null the listener local stays null, so both views lose their click
        // handlers.
        if ((dirtyFlags & 0x14L) != 0) {
            this.tvCancel.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.tvCommit.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DialogReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogReplyBinding)android.databinding.DataBindingUtil.<DialogReplyBinding>inflate(inflater, R.layout.dialog_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogReplyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_reply, null, false), bindingComponent);
    }
    @NonNull
    public static DialogReplyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogReplyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag marks the root of this layout is accepted; any other view,
        // including an untagged one, throws.
        if (!"layout/dialog_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogReplyBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CaseDetailModel value;

        /**
         * Returns null for a null model, so callers clear the click handler instead of keeping one
         * with nothing to forward to.
         */
        public OnClickListenerImpl setValue(CaseDetailModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
