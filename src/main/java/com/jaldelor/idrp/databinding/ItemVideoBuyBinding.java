/*
 * Binds a purchased-video row: image, title, a progress bar with its label, and a test button
 * whose text and background depend on whether the exam is finished. setItem registers the
 * VideoBean as observable slot 0, and onChangeItem turns its notifications into dirty bits.
 * executeBindings reads only what those bits require and writes only the matching views. Two
 * further views, a learn button and a divider line, are located by id and exposed, but they
 * receive no bound values. Every change to mDirtyFlags happens under the instance lock, and
 * executeBindings takes a snapshot of it before clearing it.
 */
package com.jaldelor.idrp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.pojo.VideoBean;

public class ItemVideoBuyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that carry ids but no bound expressions, giving them fixed slots 6 and 7 in
     * the mapBindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_learn, 6);
        sViewsWithIds.put(R.id.v_line, 7);
    }

    // views
    @NonNull
    public final TextView btnLearn;
    @NonNull
    public final TextView btnTest;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ProgressBar pbLearn;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLine;
    // variables
    @Nullable
    private VideoBean mItem;
    private long mDirtyFlags = -1L;

    public ItemVideoBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eight slots: 0 root, 1 image, 2 title, 3 progress label, 4 progress bar, 5 test button,
        // 6 learn button, 7 line.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // btnLearn and vLine come through sViewsWithIds and keep their tags; only the views that
        // receive bound values have their tags cleared.
        this.btnLearn = (TextView) bindings[6];
        this.btnTest = (TextView) bindings[5];
        this.btnTest.setTag(null);
        this.ivImg = (ImageView) bindings[1];
        this.ivImg.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pbLearn = (ProgressBar) bindings[4];
        this.pbLearn.setTag(null);
        this.tvProgress = (TextView) bindings[3];
        this.tvProgress.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vLine = (View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 belongs to every mask below (0x1f, 0x19, 0x13, 0x11, 0x15), so this repaints
            // every bound view.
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
        // Only BR.item is accepted. Other ids return false, and a non-null value
        // that is not a VideoBean throws ClassCastException.
        if (BR.item == variableId) {
            setItem((VideoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable VideoBean Item) {
        // Registers the bean under slot 0 so that its notifications arrive at onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Nullable
    public VideoBean getItem() {
        return mItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 exists and it holds the item, so the cast is to VideoBean and every
                // other slot returns false.
                return onChangeItem((VideoBean) object, fieldId);
        }
        return false;
    }

    /**
     * BR._all, BR.imagePath, BR.title and BR.finishExam are handled. No id here leads to
     * the schedule read. Progress therefore refreshes only when the whole item is reported changed
     * (BR._all), replaced through setItem, or everything is invalidated.
     */
    private boolean onChangeItem(VideoBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.imagePath) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.finishExam) {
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
            // Snapshot, then clear, under the lock. Bits set by a notification after this point
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable btnTestBackground = null;
        java.lang.String itemImagePath = null;
        com.jaldelor.idrp.pojo.VideoBean item = mItem;
        // These defaults apply for a null item: exam unfinished and schedule 0. The row then shows
        // the test label on the blue background, an empty bar and the progress text formatted with
        // 0.
        boolean itemFinishExam = false;
        java.lang.String progressText = null;
        java.lang.String btnTestText = null;
        java.lang.String itemTitle = null;
        int itemSchedule = 0;

        // 0x1f means that any dirty bit from 0 to 4 starts the read phase; bits 5 to 8 are only
        // set inside it.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    if (item != null) {
                        // read item.imagePath
                        itemImagePath = item.getImagePath();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
            }
            // 0x19 is the item, finishExam or invalidate-all bit. One read of finishExam drives
            // both the button text and its background.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (item != null) {
                        // read item.finishExam
                        itemFinishExam = item.isFinishExam();
                    }
                // Example: a finishExam notification sets 0x8. If the exam is finished, 0x40 and
                // 0x100 are set, the text becomes buy_finish and the background green. The image,
                // title and progress are untouched because 0x8 lies outside 0x13, 0x15 and 0x11.
                if((dirtyFlags & 0x19L) != 0) {
                    if(itemFinishExam) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.finishExam ? @string/buy_finish : @string/buy_test
                    btnTestText = ((itemFinishExam) ? (btnTest.getResources().getString(R.string.buy_finish)) : (btnTest.getResources().getString(R.string.buy_test)));


                if((dirtyFlags & 0x19L) != 0) {
                    if(itemFinishExam) {
                            // read item.finishExam ? @drawable/bg_btn_green_5 : @drawable/bg_btn_blue_5
                            btnTestBackground = getDrawableFromResource(btnTest, R.drawable.bg_btn_green_5);
                    }
                    else {
                            // read item.finishExam ? @drawable/bg_btn_green_5 : @drawable/bg_btn_blue_5
                            btnTestBackground = getDrawableFromResource(btnTest, R.drawable.bg_btn_blue_5);
                    }
                }
            }
            // Mask 0x11 holds just the item and invalidate-all bits. With a schedule of 40 the bar
            // is set to 40 and the label is R.string.progress formatted with 40.
            if ((dirtyFlags & 0x11L) != 0) {
                    if (item != null) {
                        // read item.schedule
                        itemSchedule = item.getSchedule();
                    }


                    // read tvProgress.resources.getString(R.string.progress, item.schedule)
                    progressText = tvProgress.getResources().getString(R.string.progress, itemSchedule);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Background and text are written under the same mask because both come from the same
            // finishExam value.
            ViewBindingAdapter.setBackground(this.btnTest, btnTestBackground);
            TextViewBindingAdapter.setText(this.btnTest, btnTestText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setCourseImg(this.ivImg, itemImagePath);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // ProgressBar clamps the value to its range, so a schedule outside it shows as an
            // empty or full bar.
            this.pbLearn.setProgress(itemSchedule);
            TextViewBindingAdapter.setText(this.tvProgress, progressText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }

    @NonNull
    public static ItemVideoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemVideoBuyBinding>inflate(inflater, R.layout.item_video_buy, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoBuyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent before binding.
        return bind(inflater.inflate(R.layout.item_video_buy, null, false), bindingComponent);
    }

    @NonNull
    public static ItemVideoBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBuyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's marker, null included, makes bind throw
        // RuntimeException.
        if (!"layout/item_video_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemVideoBuyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.imagePath
        flag 2 (0x4L): item.title
        flag 3 (0x8L): item.finishExam
        flag 4 (0x10L): null
        flag 5 (0x20L): !item.finishExam
        flag 6 (0x40L): item.finishExam
        flag 7 (0x80L): !item.finishExam
        flag 8 (0x100L): item.finishExam
    flag mapping end*/
}
