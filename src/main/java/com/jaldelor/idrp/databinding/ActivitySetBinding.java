/*
 * Binds the views of the activity_set layout to a SetModel and keeps them in step with it. A bit
 * mask records what changed: 0x1 for the observed title field, 0x2 for the observed menus list,
 * 0x4 for a new model and 0x8 for a full invalidation. setModel, onFieldChange and invalidateAll
 * only set bits and ask for a rebind. executeBindings takes and clears the mask under the lock,
 * then updates only the views whose bits are set. The static inflate and bind methods build an
 * instance, and bind first checks the root view's tag.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.common.UserConfig;
import com.jaldelor.idrp.model.SetModel;
import com.jaldelor.idrp.pojo.SetMenuBean;

public class ActivitySetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title bar has an id but no binding expression; 6 is its slot in the bindings array,
        // after the six tagged views at 0 to 5.
        sViewsWithIds.put(R.id.in_title, 6);
    }

    @NonNull
    public final Button btnQuit;
    @NonNull
    public final RelativeLayout inTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView recycler;
    /**
     * Listener objects are cached and reused on each rebind; only the model they forward to is
     * replaced.
     */
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelOnBackAndroidViewViewOnClickListener;
    @Nullable
    private SetModel mModel;
    private long mDirtyFlags = -1L;

    public ActivitySetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding tracks: local id 0 for the title
        // and 1 for the menus, matching onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        // Seven slots in all: the root, back icon, title text, share icon, recycler and quit
        // button at 0 to 5, plus the title bar at 6.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnQuit = (Button) bindings[5];
        this.btnQuit.setTag(null);
        this.inTitle = (RelativeLayout) bindings[6];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivShare = (ImageView) bindings[3];
        this.ivShare.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler = (RecyclerView) bindings[4];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, yet every mask tested in executeBindings (0xd, 0xc, 0xe) includes
            // 0x8, so a full invalidation refreshes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero mask means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.model is the same id that setModel notifies. Any other id is reported as not set and
        // changes nothing.
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.SetModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable SetModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 falls inside masks 0xd, 0xc and 0xe, so a new model refreshes the title,
            // listeners, share icon and adapter. The quit button and layout manager are refreshed
            // only by 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public SetModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The local ids here match the updateRegistration calls in executeBindings: 0 for
                // model.mTitle, 1 for model.menus.
                return onChangeModelMTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeModelMenus((ObservableArrayList<SetMenuBean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMTitle(ObservableField<java.lang.String> ModelMTitle, int fieldId) {
        // Only a change reported with BR._all marks the title dirty. Any other field id returns
        // false, and that return value tells the caller that no rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMenus(ObservableArrayList<SetMenuBean> ModelMenus, int fieldId) {
        // Same rule as for the title: only BR._all marks the menus dirty, here with bit 0x2.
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
            // The mask is copied and cleared in one locked step. A change that arrives while
            // binding runs sets fresh bits, and those are handled on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMTitleGet = null;
        com.jaldelor.idrp.model.SetModel model = mModel;
        boolean modelShare = false;
        int modelShareViewVISIBLEViewGONE = 0;
        android.databinding.ObservableArrayList<SetMenuBean> menus = null;
        android.databinding.ObservableField<java.lang.String> modelMTitle = null;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a title change, a new model or a full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.mTitle
                    modelMTitle = model.mTitle;
                }
                // Re-registers local id 0 on the current title field, so later changes to it reach
                // onChangeModelMTitle. With a null model, null is registered.
                updateRegistration(0, modelMTitle);

                if (modelMTitle != null) {
                    // read model.mTitle.get()
                    modelMTitleGet = modelMTitle.get();
                }
            }
            // 0xc covers a new model or a full invalidation. When the model is null, both
            // listeners stay null and modelShare stays false.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.onClick(android.view.View)
                    modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
                    // read model.isShare()
                    modelShare = model.isShare();
                    // read model.onBack(android.view.View)
                    modelOnBackAndroidViewViewOnClickListener = (((mModelOnBackAndroidViewViewOnClickListener == null) ? (mModelOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnBackAndroidViewViewOnClickListener).setValue(model));
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (modelShare) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // read model.isShare() ? View.VISIBLE : View.GONE
                modelShareViewVISIBLEViewGONE = ((modelShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe covers a menus change, a new model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.menus
                    menus = model.menus;
                }
                // Re-registers local id 1 on the current menus list, so list changes reach
                // onChangeModelMenus.
                updateRegistration(1, menus);
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            if ((dirtyFlags & 0x8L) != 0) {
                // read com.jaldelor.idrp.common.UserConfig.getInstance().getUserId()
                if (UserConfig.getInstance().getUserId() > -1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // A null model gives both views null listeners and sets the share icon to GONE, because
        // modelShare is false by default.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnQuit.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(modelOnBackAndroidViewViewOnClickListener);
            this.ivShare.setVisibility(modelShareViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The user id is read only on a full invalidation. For example, an id of 0 shows the
            // quit button and -1 hides it. A later change of user is not picked up until
            // invalidateAll runs again.
            this.btnQuit.setVisibility((UserConfig.getInstance().getUserId() > -1) ? android.view.View.VISIBLE : android.view.View.GONE);
            // The linear layout manager is installed only on a full invalidation, which always
            // happens once in the constructor.
            BindingAdapters.setLayoutManager(this.recycler, LayoutManager.linear());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The text becomes null when either the model or its title field is null.
            TextViewBindingAdapter.setText(this.mboundView2, modelMTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the item layout, the holder class name as a string, the current list and the
            // model to BindingAdapters.setAdapter.
            BindingAdapters.setAdapter(this.recycler, R.layout.item_set_menu, "com.jaldelor.idrp.holder.SetMenuHolder", menus, model, 0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SetModel value;
        /**
         * Returns null for a null model, so the view gets no listener rather than one that would
         * call into null.
         */
        public OnClickListenerImpl setValue(SetModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the quit button's click to whichever model was set at the last binding
            // pass.
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SetModel value;
        public OnClickListenerImpl1 setValue(SetModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the back icon's click to the model's onBack.
            this.value.onBack(arg0); 
        }
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the same tag check applies.
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_set, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag "layout/activity_set_0". Any other tag, null included,
        // raises a RuntimeException that names the tag it found.
        if (!"layout/activity_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetBinding(bindingComponent, view);
    }
}
