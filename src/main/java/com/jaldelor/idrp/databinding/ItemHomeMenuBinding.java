/*
 * Binds one home-menu entry: a SetMenuBean supplies a label and an icon resource id for a row
 * holding one image and one text. setMenu stores the bean, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads both fields together and writes both views whenever the menu
 * bit or the invalidate-all bit 0x2 is set. The static factories either inflate the layout or wrap
 * an existing root, and the root's tag is checked first.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.SetMenuBean;

public class ItemHomeMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private SetMenuBean mMenu;
    // dirty flags: 0x1 menu, 0x2 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the icon at 1 and the label at 2; all three came from tags,
        // so all three have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own is enough, because the 0x3 mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
        // menu
        if (BR.menu == variableId) {
            // Any other id returns false, and a value that is not a SetMenuBean throws
            // ClassCastException.
            setMenu((SetMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable SetMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // There is no equality check, so setting the same bean again still marks the binding
            // dirty and rebinds it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setMenu call made during binding starts
            // another pass instead of being lost.
            mDirtyFlags = 0;
        }
        SetMenuBean menu = mMenu;
        String menuName = null;
        int menuImg_res = 0;

        // 0x3 covers the menu bit and invalidate-all, so the icon and the label are always
        // refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null menu leaves the name null and the resource id 0, and both values are
                // still applied below.
                if (menu != null) {
                    // read menu.name
                    menuName = menu.getName();
                    // read menu.img_res
                    menuImg_res = menu.getImg_res();
                }
        }
        // All values are read before any view is written, so a getter that throws leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // img_res is an int resource id, so it goes to setSrc rather than to a URL loader.
            BindingAdapters.setSrc(this.mboundView1, menuImg_res);
            TextViewBindingAdapter.setText(this.mboundView2, menuName);
        }
    }
    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_home_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_home_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_home_menu passes. The constructor clears that tag, so
        // binding the same view directly a second time throws.
        if (!"layout/item_home_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeMenuBinding(bindingComponent, view);
    }
}
