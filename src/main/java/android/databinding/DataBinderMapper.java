/*
 * Resolves layouts and BR ids for the binding runtime by reflection over generated names instead
 * of lookup tables. A layout's resource name becomes a binding class whose static bind method is
 * called, a root tag names an R.layout field, and a BR id is matched against BR's public fields.
 */
package android.databinding;

import android.view.View;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Maps each layout to its binding class for DataBindingUtil: layout "item_case" is bound by
 * com.jaldelor.idrp.databinding.ItemCaseBinding.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder("com.jaldelor.idrp.databinding.");
        for (String part : name.split("_")) {
            // Each underscore-separated part must be non-empty, since its first character is read.
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            Method bind = Class.forName(className.append("Binding").toString())
                    .getMethod("bind", View.class, DataBindingComponent.class);
            return (ViewDataBinding) bind.invoke(null, view, bindingComponent);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            // A failure thrown inside bind, such as its root tag check, arrives as the cause and
            // is rethrown wrapped.
            throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
        }
    }

    /** No layout of the app has a merge root. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** "layout/item_case_0" gives R.layout.item_case. */
    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // Index 7 skips the "layout/" prefix, and the name ends at the last underscore. A name
            // with no R.layout field gives 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return null;
    }
}
