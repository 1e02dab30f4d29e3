/*
 * Shows one reply from a ReplyBean in item_reply: a round avatar through
 * BindingAdapters.setSrcCircle, the user name, the content, the creation time and a floor label
 * built from the row position. Two variables feed it, item and position, each with its own dirty
 * bit, plus one bit for a full refresh. setItem and setPosition record their bit under the object
 * lock and request a rebind. executeBindings takes and clears the flags and updates only the views
 * whose inputs changed. A position change alone rewrites only tvFloor, and an item change alone
 * leaves tvFloor as it is.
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
import com.jaldelor.idrp.pojo.ReplyBean;

/**
 * Binds one reply of a case discussion to item_reply: avatar, user name, floor number from the
 * row position, content and time. Bits: 0x1 item, 0x2 position, 0x4 full refresh.
 */
public class ItemReplyBinding extends ViewDataBinding {
    /**
     * Both tables are null: the layout has no includes, and every view is found through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFloor;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private ReplyBean mItem;
    /**
     * Defaults to 0, so a full refresh before any setPosition labels the row as the first floor.
     */
    private int mPosition;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows this to 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Six slots come back from mapBindings: root 0, ivHead 1, tvName 2, tvFloor 3, tvContent 4,
     * tvDate 5. Each tag is cleared once the view is found.
     */
    public ItemReplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[5];
        this.tvDate.setTag(null);
        this.tvFloor = (TextView) bindings[3];
        this.tvFloor.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, which both masks used in executeBindings (0x5 and
                // 0x6) include, so every view is rewritten.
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
        // Dispatches on the variable id to the matching setter, and returns false for an id this
        // layout does not use. For BR.position the value is cast to Integer and unboxed, so
        // passing null throws NullPointerException.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((ReplyBean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set, so the next pass skips the floor label unless the position or a full
     * refresh is also pending.
     */
    public void setItem(@Nullable ReplyBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Nullable
    public ReplyBean getItem() {
        return mItem;
    }

    /**
     * Only bit 0x2 is set. For example, when a row is reused with the same bean at position 4, the
     * pass rewrites only tvFloor, which gets 5 followed by the floor suffix.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    /**
     * No observable fields are registered, so there is never a field change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter called during this pass sets fresh
        // bits and is handled by the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyBean item = mItem;
        int position = mPosition;
        String itemIconPath = null;
        String itemUserName = null;
        String itemContent = null;
        String itemCreateTime = null;
        String positionFloor = null;

        // 0x5 is item or full refresh. For example, flags 0x2 give 0x2 & 0x5 = 0, so the four item
        // views keep their values.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves all four strings null, and they are still written because the
                // mask matched.
                if (item != null) {
                    // read item.iconPath
                    itemIconPath = item.getIconPath();
                    // read item.userName
                    itemUserName = item.getUserName();
                    // read item.content
                    itemContent = item.getContent();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                }
        }
        // 0x6 is position or full refresh. For example, flags 0x1 give 0x1 & 0x6 = 0, so the floor
        // label is not rebuilt on an item-only change.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (position + 1) + "楼": row 0 is the first floor
                positionFloor = (position + 1) + "楼";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setSrcCircle(this.ivHead, itemIconPath);
            TextViewBindingAdapter.setText(this.tvContent, itemContent);
            TextViewBindingAdapter.setText(this.tvDate, itemCreateTime);
            TextViewBindingAdapter.setText(this.tvName, itemUserName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvFloor, positionFloor);
        }
    }
    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reply, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_reply, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root carrying this layout's binding tag is accepted; anything else throws
     * RuntimeException with the found tag.
     */
    @NonNull
    public static ItemReplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
