/*
 * Binds the dialog_comment layout to a ReplyDetailModel. An EditText is edited both ways against
 * model.content, a TextView shows the user name of model.mReplyBean, and two TextViews send their
 * clicks to the model's onClick. Setting the model, or a change in either observed object, only
 * sets bits in mDirtyFlags and requests a rebind. executeBindings later reads and clears those
 * bits under the same lock and updates only the views they cover. Text typed into the EditText
 * flows back through an inverse listener that writes model.content, which marks the content bit
 * for the next pass.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.jaldelor.idrp.model.ReplyDetailModel;
import com.jaldelor.idrp.pojo.ReplyBean;

public class DialogCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCommit;
    // variables
    @Nullable
    private ReplyDetailModel mModel;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    /**
     * Runs on each text change in etSearch once the watcher is installed. Text typed while there
     * is no model, or while model.content is null, is dropped.
     */
    private InverseBindingListener etSearchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content.get()
            String etSearchandroidTextget = TextViewBindingAdapter.getTextString(etSearch);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            ReplyDetailModel model = mModel;
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;
            // model.content
            ObservableField<String> modelContent = null;

            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                modelContent = model.content;

                // model.content != null
                modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {


                    // Setting the field notifies observers, which marks bit 0x1 and schedules a
                    // pass that writes the same text back. The setText adapter skips unchanged
                    // text, so this does not loop.
                    modelContent.set(((String) (etSearchandroidTextget)));
                }
            }
        }
    };
    /**
     * Dirty bits: 0x1 content changed, 0x2 reply bean changed, 0x4 model set, 0x8 reply bean
     * property userName, 0x10 full rebind. Starting at -1 means pending bindings are reported
     * until the first pass.
     */
    private long mDirtyFlags = -1L;

    public DialogCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: ids 0 (model.content) and 1
        // (model.mReplyBean), matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Five tagged views are collected, indexed 0 to 4 as assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        // The binding tags are needed only for mapping, so each is cleared once its view is held.
        this.etSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        this.tvCommit = (TextView) bindings[4];
        this.tvCommit.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit. Every mask in executeBindings
        // includes that bit, so the first pass sets all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than ORed in, because 0x10 already covers every update
            // and other pending bits add nothing.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller that this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel((ReplyDetailModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ReplyDetailModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // The model's fields are not observed here. Observation of content and mReplyBean
            // moves to the new objects in the next executeBindings, via updateRegistration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public ReplyDetailModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids are the ones passed to updateRegistration. Returning true makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelMReplyBean((ReplyBean) object, fieldId);
        }
        return false;
    }

    /**
     * For the ObservableField, only a whole-object change (BR._all) counts; any other id is
     * ignored.
     */
    private boolean onChangeModelContent(ObservableField<String> ModelContent, int fieldId) {
        // 0: any property changed
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMReplyBean(ReplyBean ModelMReplyBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.userName) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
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
            // Clearing under the lock means a change arriving during this pass sets fresh bits and
            // gets its own pass. For example, typing marks only 0x1: 0x1 & 0x15 is non-zero, so
            // the text is reread, while 0x1 & 0x14 and 0x1 & 0x1e are zero, so the listeners and
            // the name are left alone.
            mDirtyFlags = 0;
        }
        java.lang.String modelMReplyBeanUserName = null;
        android.databinding.ObservableField<String> modelContent = null;
        java.lang.String modelContentGetJavaLangObjectNullModelContentGet = null;
        com.jaldelor.idrp.model.ReplyDetailModel model = mModel;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        com.jaldelor.idrp.pojo.ReplyBean modelMReplyBean = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                // read model.content
                modelContent = (model != null) ? model.content : null;
                // Moves observation for local id 0 to the current content field; a null value just
                // stops observing the old one.
                updateRegistration(0, modelContent);


                // read model.content != null ? model.content.get() : null
                modelContentGetJavaLangObjectNullModelContentGet = ((modelContent != null) ? (modelContent.get()) : (null));
            }
            if ((dirtyFlags & 0x14L) != 0) {


                if (model != null) {
                    // One listener instance is kept and pointed at the current model, rather than
                    // a new one being created on each pass.
                    if (mModelOnClickAndroidViewViewOnClickListener == null) {
                        mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelOnClickAndroidViewViewOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(model);
                }
            }
            // 0x1e = bean (0x2) | model (0x4) | userName (0x8) | full (0x10).
            if ((dirtyFlags & 0x1eL) != 0) {
                // read model.mReplyBean
                modelMReplyBean = (model != null) ? model.mReplyBean : null;
                // Observation of local id 1 follows the current bean, so a new model's bean is
                // watched and the old one is dropped.
                updateRegistration(1, modelMReplyBean);


                if (modelMReplyBean != null) {
                    // read model.mReplyBean.userName
                    modelMReplyBeanUserName = modelMReplyBean.getUserName();
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, modelContentGetJavaLangObjectNullModelContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is installed only on a full rebind, that is, when mDirtyFlags held 0x10.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, modelMReplyBeanUserName);
        }
        // With a null model the listener stays null, so both click listeners are cleared.
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvCancel.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.tvCommit.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogCommentBinding>inflate(inflater, R.layout.dialog_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the resulting root directly.
        return bind(inflater.inflate(R.layout.dialog_comment, null, false), bindingComponent);
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCommentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag, and any other view is rejected before a
        // binding is built on it.
        if (!"layout/dialog_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCommentBinding(bindingComponent, view);
    }

    /**
     * Forwards clicks to the model it was last given. The binding reuses one instance across model
     * changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        // value not final
        private com.jaldelor.idrp.model.ReplyDetailModel value;

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }

        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.ReplyDetailModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
    }
}
