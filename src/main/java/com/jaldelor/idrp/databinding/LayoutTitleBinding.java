/*
 * Keeps a title bar in step with an IModel. The text comes from the model's mTitle observable
 * field, and the back and share buttons forward clicks to the model's onBack and onClick.
 * setIModel flags a full model change, while a change to the registered mTitle field reaches
 * onFieldChange and flags only the text. executeBindings takes and clears the flags under the
 * lock, re-registers on the current mTitle field, and rewrites the text, listeners and share
 * visibility as the flags require. The static inflate and bind methods build the instance from the
 * layout_title layout.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.IModel;

/**
 * Binds a title bar to an IModel: title text, a back button, and a share button shown only when
 * isShare is true.
 */
public class LayoutTitleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView ivBack;
    public final ImageView ivShare;

    private final RelativeLayout mboundView0;
    private final TextView mboundView2;

    private IModel mIModel;

    /**
     * Each listener object is made once and reused across passes; each pass points it at the
     * current model through setValue.
     */
    private OnClickListenerImpl mIModelOnBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mIModelOnClickAndroidViewViewOnClickListener;

    /**
     * Bits: 0x1 means the mTitle value changed, 0x2 the model was replaced and 0x4 a full refresh;
     * 0x8 and 0x10 are set only on the local copy in executeBindings. It starts at -1 and is set
     * to 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    public LayoutTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four tagged views with the root at index 0. The single observable slot, local id 0, is
        // held by the model's mTitle field, not by the model.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivShare = (ImageView) bindings[3];
        this.ivShare.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x7 and 0x6, so the text, the listeners and the share
                // visibility are all rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.iModel == variableId) {
            setIModel((IModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model itself is not observed, only its mTitle field, which executeBindings registers.
     * Changes to isShare show only after setIModel or invalidateAll.
     */
    public void setIModel(@Nullable IModel IModel) {
        this.mIModel = IModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iModel);
        super.requestRebind();
    }
    @Nullable
    public IModel getIModel() {
        return mIModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered only in executeBindings, with the mTitle field, hence the
                // cast to ObservableField.
                return onChangeIModelMTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIModelMTitle(ObservableField<String> IModelMTitle, int fieldId) {
        // Only the all-properties notice sets bit 0x1 for the text; any other id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so an mTitle change arriving during
            // the update is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableField<java.lang.String> iModelMTitle = null;
        IModel iModel = mIModel;
        OnClickListenerImpl iModelOnBackAndroidViewViewOnClickListener = null;
        java.lang.String iModelMTitleGet = null;
        OnClickListenerImpl1 iModelOnClickAndroidViewViewOnClickListener = null;
        boolean iModelShareMShare = false;
        int iModelShareMShareAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // Mask 0x7: a title change alone (0x1) rereads the text but skips the listener and
        // visibility work below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (iModel != null) {
                    // read iModel.mTitle
                    iModelMTitle = iModel.mTitle;
                }
                // Re-registering on each pass moves the slot 0 listener to the current model's
                // mTitle field, so later title updates come from the right object.
                updateRegistration(0, iModelMTitle);


                // A null model or a null field leaves the text null.
                if (iModelMTitle != null) {
                    // read iModel.mTitle.get()
                    iModelMTitleGet = iModelMTitle.get();
                }
                // Mask 0x6 is 0x2 | 0x4: a new model or a full refresh.
                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null model this block is skipped and both listeners stay null, so
                        // the buttons lose their click handlers.
                        if (iModel != null) {
                            // read iModel.onBack(view)
                            iModelOnBackAndroidViewViewOnClickListener = mIModelOnBackAndroidViewViewOnClickListener == null ? (mIModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mIModelOnBackAndroidViewViewOnClickListener;
                            iModelOnBackAndroidViewViewOnClickListener = iModelOnBackAndroidViewViewOnClickListener.setValue(iModel);
                            // read iModel.onClick(view)
                            iModelOnClickAndroidViewViewOnClickListener = mIModelOnClickAndroidViewViewOnClickListener == null ? (mIModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mIModelOnClickAndroidViewViewOnClickListener;
                            iModelOnClickAndroidViewViewOnClickListener = iModelOnClickAndroidViewViewOnClickListener.setValue(iModel);
                            // read iModel.isShare
                            iModelShareMShare = iModel.isShare();
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(iModelShareMShare) {
                                // 0x10 marks the visible branch and 0x8 the hidden one; neither
                                // bit is tested again in this method.
                                dirtyFlags |= 0x10L;
                            }
                            else {
                                dirtyFlags |= 0x8L;
                            }
                        }


                        // read iModel.isShare ? View.VISIBLE : View.GONE
                        iModelShareMShareAndroidViewViewVISIBLEAndroidViewViewGONE = ((iModelShareMShare) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // A null model or a false isShare hides the share button.
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, with isShare true the share button becomes VISIBLE and its clicks call
            // the model's onClick, while back clicks go to onBack on the same model.
            this.ivBack.setOnClickListener(iModelOnBackAndroidViewViewOnClickListener);
            this.ivShare.setVisibility(iModelShareMShareAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.ivShare.setOnClickListener(iModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is written on every pass with any bit set, including a title-only change.
            TextViewBindingAdapter.setText(this.mboundView2, iModelMTitleGet);
        }
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_title, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/layout_title_0; any other tag throws a RuntimeException
        // that names it.
        if (!"layout/layout_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutTitleBinding(bindingComponent, view);
    }

    /**
     * Adapts a View click to the model's onBack. setValue rebinds the same instance to a new model
     * and returns null instead of itself for a null model, so the caller is not handed a listener
     * with no target.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private IModel value;
        public OnClickListenerImpl setValue(IModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBack(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks are forwarded to the model's onClick.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private IModel value;
        public OnClickListenerImpl1 setValue(IModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
