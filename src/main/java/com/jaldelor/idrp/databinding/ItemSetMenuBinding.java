/*
 * Binds one set-menu entry to a row holding a RelativeLayout, an ImageView and a TextView. The
 * menu's name goes to the text and its image resource id goes to the image. setMenu or setVariable
 * stores the bean, marks bit 0x1 dirty and requests a rebind, and executeBindings later copies
 * both values in one pass. The bean is not observed, so edits made inside an already-set bean
 * appear only after setMenu is called again or invalidateAll runs. bind refuses any view whose
 * root tag does not name this layout, and every inflate overload ends in it or in DataBindingUtil.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import com.jaldelor.idrp.pojo.SetMenuBean;

public class ItemSetMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvName;
    // variables
    @Nullable
    private SetMenuBean mMenu;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemSetMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is zero because no observable fields are registered, so onFieldChange
        // is never given anything to handle.
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the image and slot 2 the name; each view's tag is cleared
        // once it has been mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 alone is enough because executeBindings tests the
            // mask 0x3, which covers it as well as the menu bit 0x1.
            mDirtyFlags = 0x2L;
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
        // Only BR.menu is accepted. Any other id returns false and changes nothing.
        // A non-null value of another type throws ClassCastException.
        if (BR.menu == variableId) {
            setMenu((SetMenuBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenu(@Nullable SetMenuBean Menu) {
        this.mMenu = Menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Nullable
    public SetMenuBean getMenu() {
        return mMenu;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuName = null;
        int menuImgRes = 0;
        com.jaldelor.idrp.pojo.SetMenuBean menu = mMenu;

        // Mask 0x3 is the menu bit or the invalidate-all bit. With a null menu the name stays null
        // and the resource id stays 0, and both are still pushed to the views, which blanks the
        // row.
        if ((dirtyFlags & 0x3L) != 0) {


            if (menu != null) {
                // read menu.name
                menuName = menu.getName();
                // read menu.img_res
                menuImgRes = menu.getImg_res();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setSrc(this.ivImg, menuImgRes);
            TextViewBindingAdapter.setText(this.tvName, menuName);
        }
    }

    @NonNull
    public static ItemSetMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSetMenuBinding>inflate(inflater, R.layout.item_set_menu, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSetMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container's layout params apply until the caller
        // attaches the view.
        return bind(inflater.inflate(R.layout.item_set_menu, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSetMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSetMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's marker string is accepted. Any other view,
        // including one with a null tag, throws RuntimeException.
        if (!"layout/item_set_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSetMenuBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
    flag mapping end*/
}
