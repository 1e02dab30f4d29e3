/*
 * Binds a MineModel to a screen with a head image, name and description texts, a clickable user
 * row and a RecyclerView of menu entries. Six dirty bits track imgUrl (0x1), description (0x2),
 * username (0x4), menus (0x8), the model itself (0x10) and a full invalidate (0x20). Each view
 * update is gated by a mask that joins its own bit with 0x10 and 0x20. setModel, or a change on
 * one of the four observed fields, sets a bit and requests a rebind. executeBindings then takes
 * and clears the mask, re-registers the observed fields it reads and pushes their current values
 * to the views. Clicks on the user row go to the model through one reused OnClickListenerImpl.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;

public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    private final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.RelativeLayout rlUser;
    @NonNull
    private final android.widget.TextView tvDescription;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private com.jaldelor.idrp.model.MineModel mModel;
    // listeners
    @Nullable
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
    // status bit map
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observed-field slots: 0 for imgUrl, 1 for description, 2 for username and 3 for
        // menus. The onFieldChange switch must use the same numbers.
        super(bindingComponent, root, 4);
        // Six tagged views: index 0 is the root RelativeLayout, 1 the user row, 2 the head image,
        // 3 the name, 4 the description and 5 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (android.widget.ImageView) bindings[2];
        this.ivHead.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[0];
        this.rlContainer.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.recycler.setTag(null);
        this.rlUser = (android.widget.RelativeLayout) bindings[1];
        this.rlUser.setTag(null);
        this.tvDescription = (android.widget.TextView) bindings[4];
        this.tvDescription.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is inside every mask tested in executeBindings. The next pass therefore
                // sets all views, including the layout manager, which only 0x20 triggers.
                mDirtyFlags = 0x20L;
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
        if (BR.model == variableId) {
            setModel((com.jaldelor.idrp.model.MineModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.jaldelor.idrp.model.MineModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 matches 0x30, 0x31, 0x32, 0x34 and 0x38. A new model re-reads every field
            // and rebinds the click listener but leaves the layout manager alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Nullable
    public com.jaldelor.idrp.model.MineModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration in executeBindings. A mismatch
        // would set the wrong dirty bit for a change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelImgUrl((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelDescription((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelUsername((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelMenus((android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.SetMenuBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelImgUrl(android.databinding.ObservableField<String> ModelImgUrl, int fieldId) {
        // Each of these handlers reacts only to BR._all, setting its own field's bit. Returning
        // true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(android.databinding.ObservableField<String> ModelDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsername(android.databinding.ObservableField<String> ModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMenus(android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.SetMenuBean> ModelMenus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change made during the pass sets
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImgUrlGet = null;
        java.lang.String modelUsernameGet = null;
        java.lang.String modelDescriptionGet = null;
        android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.SetMenuBean> modelMenus = null;
        android.databinding.ObservableField<java.lang.String> modelDescription = null;
        com.jaldelor.idrp.model.MineModel model = mModel;
        android.view.View.OnClickListener modelOnClickAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> modelImgUrl = null;
        android.databinding.ObservableField<java.lang.String> modelUsername = null;

        // 0x3f is any of the six bits. The inner tests then pick only the fields whose bit, or the
        // model or invalidate bit, is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x30 is model or invalidate, so field-only changes keep the current listener. The
            // listener object is created once and reused, and setValue points it at the current
            // model.
            if ((dirtyFlags & 0x30L) != 0 && model != null) {
                // read model#onClick(android.view.View)
                modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
            }
            // 0x31 is imgUrl | model | invalidate. For example, if only the description changes,
            // the mask is 0x2: 0x2 & 0x31 is 0, so the image is skipped, while 0x2 & 0x32 is
            // nonzero, so the text is rebound.
            if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.imgUrl
                    modelImgUrl = model.imgUrl;
                }
                // A null model passes null here, which drops the listener on any earlier imgUrl
                // field.
                updateRegistration(0, modelImgUrl);


                // If the field is null, the string stays null and is handed to setSrcCircle as
                // null.
                if (modelImgUrl != null) {
                    // read model.imgUrl.get()
                    modelImgUrlGet = modelImgUrl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (model != null) {
                    // read model.description
                    modelDescription = model.description;
                }
                updateRegistration(1, modelDescription);


                if (modelDescription != null) {
                    // read model.description.get()
                    modelDescriptionGet = modelDescription.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if (model != null) {
                    // read model.username
                    modelUsername = model.username;
                }
                updateRegistration(2, modelUsername);


                if (modelUsername != null) {
                    // read model.username.get()
                    modelUsernameGet = modelUsername.get();
                }
            }
            // 0x38 is menus | model | invalidate. The list itself is registered and passed on, not
            // read with get().
            if ((dirtyFlags & 0x38L) != 0) {


                if (model != null) {
                    // read model.menus
                    modelMenus = model.menus;
                }
                updateRegistration(3, modelMenus);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setSrcCircle(this.ivHead, modelImgUrlGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, modelDescriptionGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only bit 0x20 resets the layout manager. setModel and field changes leave it in
            // place.
            BindingAdapters.setLayoutManager(this.recycler, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The model is passed along with the menus list, so a model swap rebinds the adapter
            // even when the list is unchanged.
            BindingAdapters.setAdapter(this.recycler, R.layout.item_set_menu, "com.jaldelor.idrp.holder.SetMenuHolder", modelMenus, model, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // When the model is null the listener local stays null, so any earlier listener on the
            // user row is removed.
            this.rlUser.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The name text gets null when the model or its username field is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelUsernameGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks. It is replaced whenever a 0x30 pass runs with a non-null
         * model.
         */
        private com.jaldelor.idrp.model.MineModel value;
        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.MineModel value) {
            this.value = value;
            // A null model yields null, so no listener is attached whose onClick would use a null
            // value. Otherwise the same instance is returned for chaining.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with its view, to the model's onClick method.
            this.value.onClick(view);
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag names another layout throws here, and the message includes the tag that
        // was found.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.imgUrl
        flag 1 (0x2L): model.description
        flag 2 (0x4L): model.username
        flag 3 (0x8L): model.menus
        flag 4 (0x10L): model
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
