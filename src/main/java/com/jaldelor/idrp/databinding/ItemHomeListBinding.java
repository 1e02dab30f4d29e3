/*
 * Binds one home-list row: an InfoBean supplies title, abstract, author, keyword and image URL,
 * and a nullable Boolean decides whether the head image is shown. Each setter stores its value,
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes a snapshot of
 * those bits and clears them. It only rewrites the views whose inputs changed: the item bit drives
 * the texts and the image URL, and the hasImg bit drives the image visibility. The static inflate
 * and bind factories build the object either from a fresh inflation or from an existing root view.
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
import com.jaldelor.idrp.pojo.InfoBean;

public class ItemHomeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_key_left has no binding expression, so it is matched by resource id instead of by
        // binding tag and lands in slot 6 of the mapped array.
        sViewsWithIds.put(R.id.tv_key_left, 6);
    }
    // views
    @NonNull
    public final ImageView ivHead;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvKeyLeft;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private InfoBean mItem;
    @Nullable
    private Boolean mHasImg;
    // dirty flags: 0x1 item, 0x2 hasImg, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 declares that no observable fields are tracked, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 5 come from binding tags, and 6 is the id-matched view;
        // the indices cast below must agree with those tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivHead = (ImageView) bindings[3];
        // Each view found by tag has its tag cleared once it is mapped. tvKeyLeft is skipped
        // because it was matched by id, not by tag.
        this.ivHead.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvKeyLeft = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvName.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass write every view, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x4 already makes both masks used in
                // executeBindings match.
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
        // Returns false for ids this layout does not use; a value of the wrong type fails on the
        // cast with ClassCastException.
        boolean variableSet = true;
        // item
        if (BR.item == variableId) {
            setItem((InfoBean) variable);
        }
        // hasImg
        else if (BR.hasImg == variableId) {
            setHasImg((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable InfoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass rewrite the texts and the image URL but leave ivHead's
            // visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // This only schedules executeBindings; the views change later, not inside this call.
        super.requestRebind();
    }
    @Nullable
    public InfoBean getItem() {
        return mItem;
    }
    public void setHasImg(@Nullable Boolean HasImg) {
        this.mHasImg = HasImg;
        synchronized(this) {
            // Bit 0x2 re-evaluates only ivHead's visibility; the texts are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasImg);
        super.requestRebind();
    }
    @Nullable
    public Boolean getHasImg() {
        return mHasImg;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot the bits and clear them under the lock, so a setter that runs during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoBean item = mItem;
        String itemKeyword = null;
        String itemTitle = null;
        int hasImgViewVISIBLEViewGONE = 0;
        String itemAuthor = null;
        String itemImgUrl = null;
        String itemAbs = null;
        Boolean hasImg = mHasImg;
        boolean hasImgBoolean = false;

        // 0x5 is the item bit or invalidate-all. Example: after only setItem the copy is 0x1, so
        // this block runs (0x1 & 0x5 = 1), while the 0x6 blocks are skipped (0x1 & 0x6 = 0).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item all five values stay null and are still passed to the views
                // below.
                if (item != null) {
                    // read item.keyword
                    itemKeyword = item.getKeyword();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.author
                    itemAuthor = item.getAuthor();
                    // read item.imgUrl
                    itemImgUrl = item.getImgUrl();
                    // read item.abs
                    itemAbs = item.getAbs();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {


                // read safeUnbox(hasImg)
                hasImgBoolean = ViewDataBinding.safeUnbox(hasImg);
            if((dirtyFlags & 0x6L) != 0) {
                if(hasImgBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(hasImg) ? View.VISIBLE : View.GONE
                hasImgViewVISIBLEViewGONE = ((hasImgBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivHead.setVisibility(hasImgViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL is handed over whenever the item data changes, separately from the
            // visibility set above.
            BindingAdapters.setHead(this.ivHead, itemImgUrl);
            TextViewBindingAdapter.setText(this.mboundView4, itemKeyword);
            TextViewBindingAdapter.setText(this.tvContent, itemAbs);
            TextViewBindingAdapter.setText(this.tvName, itemAuthor);
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation, the optional attachment to root and the creation of
        // this binding.
        return DataBindingUtil.inflate(inflater, R.layout.item_home_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root view's XML layout params are not resolved
        // against a parent.
        return bind(inflater.inflate(R.layout.item_home_list, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names the inflated layout, and any other view throws here. Because the
        // constructor clears the root's tag, calling bind directly on the same view a second time
        // also fails.
        if (!"layout/item_home_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeListBinding(bindingComponent, view);
    }
}
