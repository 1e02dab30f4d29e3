/*
 * Holds references to the main screen's views: a RelativeLayout root, a RadioGroup with four
 * RadioButtons, a plain View named line, and a FrameLayout content area. There are no variables or
 * expressions to bind. The constructor maps the views and invalidateAll schedules one pass.
 * executeBindings only clears the flag, so after that pass hasPendingBindings returns false until
 * the next invalidateAll.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldelor.idrp.R;

public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All seven non-root views are id-only. mapBindings places them at slots 1 to 7 so the
        // public fields can be filled; slot 0 is the root.
        sViewsWithIds.put(R.id.line, 1);
        sViewsWithIds.put(R.id.rg, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_teach, 4);
        sViewsWithIds.put(R.id.rb_data, 5);
        sViewsWithIds.put(R.id.rb_mine, 6);
        sViewsWithIds.put(R.id.content, 7);
    }

    private final android.widget.RelativeLayout mboundView0;
    /**
     * Only bit 0x1 (full invalidation) is ever set. The initial -1 is replaced by 0x1 in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final View line;
    @NonNull
    public final RadioButton rbData;
    @NonNull
    public final RadioButton rbHome;
    @NonNull
    public final RadioButton rbMine;
    @NonNull
    public final RadioButton rbTeach;
    @NonNull
    public final RadioGroup rg;

    public ActivityMainBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // 8 slots: the root plus the seven id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = ((FrameLayout) (bindings[7]));
        this.line = ((View) (bindings[1]));
        this.mboundView0 = ((android.widget.RelativeLayout) (bindings[0]));
        // Only the root was tagged for binding, so it is the only view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.rbData = ((RadioButton) (bindings[5]));
        this.rbHome = ((RadioButton) (bindings[3]));
        this.rbMine = ((RadioButton) (bindings[6]));
        this.rbTeach = ((RadioButton) (bindings[4]));
        this.rg = ((RadioGroup) (bindings[2]));
        setRootTag(root);
        // Sets the flag to 0x1 and requests the single pass this binding ever needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Every id, known or not, is reported as set, and the value is not stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag.
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_main, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view is not the tagged root of activity_main, including
        // when its tag is null.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
