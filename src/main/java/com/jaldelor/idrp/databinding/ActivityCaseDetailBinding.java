/*
 * Binds the case-detail screen's views to a CaseDetailModel and two ObservableBoolean variables,
 * keeping titles, counts, a follow label, an arrow icon, a "more" row, the reply list and the
 * refresh indicator in step with them. Setters and change callbacks only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later reads and clears those bits and touches just the
 * views whose bit masks match. Six observed slots, 0 to 5, route change notifications through
 * onFieldChange to one handler per slot. The included title layout follows this binding's
 * invalidation, pending state and execution, and instances come only from the static inflate and
 * bind factories.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.CaseDetailModel;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.ReplyBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityCaseDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout holds 18 mapped views; the title layout is included inside the view at index
        // 1 and its binding lands at index 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_title"},
                new int[]{13}, new int[]{R.layout.layout_title});
        // Views that carry an id but no bound expression are placed at indices 14 to 17 so they
        // can still be exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.tv_zs, 15);
        sViewsWithIds.put(R.id.ll_btn, 16);
        sViewsWithIds.put(R.id.v_line, 17);
    }

    /**
     * Bit set of pending work: bits 1 to 32 are the six observed slots, 64 is the model variable,
     * 128 to 4096 are single CaseBean properties and 8192 means full invalidation; it starts with
     * every bit set until the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button btnFollow;
    @NonNull
    public final Button btnReply;
    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    public final RecyclerView rvCase;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefresh swipeContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvFollowcount;
    @NonNull
    public final TextView tvHospital;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvZs;
    @NonNull
    public final View vLine;
    @Nullable
    private CaseDetailModel mModel;
    @Nullable
    private ObservableBoolean mHasMore;
    @Nullable
    private ObservableBoolean mFlag;
    /**
     * One listener instance is kept and re-pointed at each new model instead of being allocated on
     * every rebind.
     */
    private ActivityCaseDetailBinding.OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public ActivityCaseDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnFollow = (Button) bindings[9];
        // Clearing the tags that mapBindings relied on frees each view's tag for other use; the
        // id-only views at indices 14 to 17 are not cleared.
        this.btnFollow.setTag(null);
        this.btnReply = (Button) bindings[8];
        this.btnReply.setTag(null);
        this.inTitle = (LayoutTitleBinding) bindings[13];
        // Registering the included binding lets changes inside it reach onChangeInTitle through
        // slot 0.
        this.setContainedBinding(this.inTitle);
        this.llBtn = (LinearLayout) bindings[16];
        this.llMore = (LinearLayout) bindings[6];
        this.llMore.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rvCase = (RecyclerView) bindings[12];
        this.rvCase.setTag(null);
        this.scrollView = (NestedScrollView) bindings[14];
        this.swipeContainer = (SwipeRefresh) bindings[0];
        this.swipeContainer.setTag(null);
        this.tvContent = (TextView) bindings[5];
        this.tvContent.setTag(null);
        this.tvDate = (TextView) bindings[4];
        this.tvDate.setTag(null);
        this.tvFollowcount = (TextView) bindings[10];
        this.tvFollowcount.setTag(null);
        this.tvHospital = (TextView) bindings[3];
        this.tvHospital.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvZs = (TextView) bindings[15];
        this.vLine = (View) bindings[17];
        this.setRootTag(root);
        // Forces the first executeBindings pass to fill every view, since 8192 is part of every
        // mask tested there.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because every mask in executeBindings
            // contains 8192, so one bit triggers a complete refresh.
            this.mDirtyFlags = 8192L;
        }
        inTitle.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the included title binding still has
        // dirty bits.
        return this.inTitle.hasPendingBindings();
    }

    /**
     * Returns false for an id this layout does not declare, so a caller can tell the variable was
     * not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case BR.model:
                this.setModel((CaseDetailModel) variable);
                return true;
            case BR.hasMore:
                this.setHasMore((ObservableBoolean) variable);
                return true;
            case BR.flag:
                this.setFlag((ObservableBoolean) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The model object itself is not observed; its fields mReplyBeans, mCaseBean and isRefresh are
     * registered in slots 1, 2 and 4 during executeBindings.
     */
    public void setModel(@Nullable CaseDetailModel model) {
        this.mModel = model;
        synchronized (this) {
            // Bit 64 appears in every model-derived mask, so a new model refreshes all CaseBean
            // texts, the reply list, the click listener and the refresh state on the next pass.
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Nullable
    public CaseDetailModel getModel() {
        return this.mModel;
    }

    public void setHasMore(@Nullable ObservableBoolean hasMore) {
        // Moves the slot 3 listener off the previous ObservableBoolean and onto this one, so later
        // set calls on it arrive as onFieldChange(3).
        this.updateRegistration(3, hasMore);
        this.mHasMore = hasMore;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BR.hasMore);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getHasMore() {
        return this.mHasMore;
    }

    public void setFlag(@Nullable ObservableBoolean flag) {
        // Same slot swap as setHasMore, on slot 5; flipping the value later sets bit 32 and swaps
        // the arrow drawable.
        this.updateRegistration(5, flag);
        this.mFlag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(BR.flag);
        super.requestRebind();
    }

    @Nullable
    public ObservableBoolean getFlag() {
        return this.mFlag;
    }

    /**
     * Dispatches a notification by slot number; a true result means the change matters and a dirty
     * bit has been set for the next pass.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeInTitle((LayoutTitleBinding) object, fieldId);
            case 1:
                return this.onChangeModelMReplyBeans((ObservableArrayList<ReplyBean>) object, fieldId);
            case 2:
                return this.onChangeModelMCaseBean((CaseBean) object, fieldId);
            case 3:
                return this.onChangeHasMore((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
            case 5:
                return this.onChangeFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInTitle(LayoutTitleBinding inTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * A list notification sets bit 2, which reaches only the 8258 mask, so the reply list is
     * re-initialised and no text view is touched.
     */
    private boolean onChangeModelMReplyBeans(ObservableArrayList<ReplyBean> modelMReplyBeans, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Each CaseBean property has its own bit so that one property change refreshes one view. For
     * example BR.followCount sets 2048; of the masks in executeBindings only 16342, 16324 and
     * 10308 include it, so only tvFollowcount is reset. The create time has no case of its own, so
     * tvDate changes only on BR._all, a new model or full invalidation.
     */
    private boolean onChangeModelMCaseBean(CaseBean modelMCaseBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == BR.title) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == BR.hospital) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        } else if (fieldId == BR.content) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        } else if (fieldId == BR.follow) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        } else if (fieldId == BR.followCount) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        } else if (fieldId == BR.discussCount) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeHasMore(ObservableBoolean hasMore, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
    }

    private boolean onChangeModelIsRefresh(ObservableBoolean modelIsRefresh, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
    }

    private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
    }

    protected void executeBindings() {
        // Reads and clears the flags under the lock before any view work, so a change arriving
        // mid-pass sets fresh bits and is handled on the following pass rather than lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CaseDetailModel model = this.mModel;
        ObservableBoolean hasMore = this.mHasMore;
        boolean flagGet = false;
        String modelMCaseBeanTitle = null;
        int modelMCaseBeanFollowCount = 0;
        int modelMCaseBeanDiscussCount = 0;
        String javaLangStringDiscussCount = null;
        String modelMCaseBeanContent = null;
        ActivityCaseDetailBinding.OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        int hasMoreVisibility = 0;
        String followCountText = null;
        String followButtonText = null;
        ObservableArrayList<ReplyBean> modelMReplyBeans = null;
        Drawable flagDrawable = null;
        ObservableBoolean modelIsRefresh = null;
        boolean modelIsRefreshGet = false;
        boolean modelMCaseBeanFollow = false;
        String modelMCaseBeanCreateTime = null;
        ObservableBoolean flag = this.mFlag;
        CaseBean modelMCaseBean = null;
        String modelMCaseBeanHospital = null;
        // 16342 covers every model-derived bit (2, 4, 16, 64 and 128 to 8192) but none of 1, 8 or
        // 32, so a change to only hasMore or flag skips all model reads.
        if ((dirtyFlags & 16342L) != 0L) {
            if ((dirtyFlags & 8258L) != 0L) {
                if (model != null) {
                    modelMReplyBeans = model.mReplyBeans;
                }
                // Re-registering slot 1 on every matching pass keeps the listener on whatever list
                // the current model holds, or drops it when that is null.
                this.updateRegistration(1, modelMReplyBeans);
            }

            // With a null model this block is skipped and the listener stays null, so both buttons
            // end up with no click listener.
            if ((dirtyFlags & 8256L) != 0L && model != null) {
                if (this.mModelOnClickAndroidViewViewOnClickListener == null) {
                    modelOnClickAndroidViewViewOnClickListener = new ActivityCaseDetailBinding.OnClickListenerImpl();
                    this.mModelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener;
                } else {
                    modelOnClickAndroidViewViewOnClickListener = this.mModelOnClickAndroidViewViewOnClickListener;
                }

                modelOnClickAndroidViewViewOnClickListener = modelOnClickAndroidViewViewOnClickListener.setValue(model);
            }

            if ((dirtyFlags & 16324L) != 0L) {
                if (model != null) {
                    modelMCaseBean = model.mCaseBean;
                }
                // The CaseBean is re-registered in slot 2 before its getters are read, so property
                // notifications follow the bean the model currently holds.
                this.updateRegistration(2, modelMCaseBean);
                if ((dirtyFlags & 8388L) != 0L && modelMCaseBean != null) {
                    modelMCaseBeanTitle = modelMCaseBean.getTitle();
                }

                if ((dirtyFlags & 12356L) != 0L) {
                    if (modelMCaseBean != null) {
                        modelMCaseBeanDiscussCount = modelMCaseBean.getDiscussCount();
                    }
                    // With a null CaseBean the count stays 0, so the view still shows 0 followed
                    // by the discussCount string resource rather than going blank.
                    javaLangStringDiscussCount = modelMCaseBeanDiscussCount + this.mboundView11.getResources().getString(R.string.discussCount);
                }

                if ((dirtyFlags & 8772L) != 0L && modelMCaseBean != null) {
                    modelMCaseBeanContent = modelMCaseBean.getContent();
                }

                if ((dirtyFlags & 8260L) != 0L && modelMCaseBean != null) {
                    modelMCaseBeanCreateTime = modelMCaseBean.getCreateTime();
                }

                // 9284 is bits 8192, 1024, 64 and 4, so the label refreshes on a full pass, a
                // follow change, a new model or a whole-bean change.
                if ((dirtyFlags & 9284L) != 0L) {
                    if (modelMCaseBean != null) {
                        modelMCaseBeanFollow = modelMCaseBean.isFollow();
                    }
                    if ((dirtyFlags & 9284L) != 0L) {
                        if (modelMCaseBeanFollow) {
                            dirtyFlags |= 131072L;
                        } else {
                            dirtyFlags |= 65536L;
                        }
                    }

                    // A followed case shows the cancelfollow string and any other case, including
                    // a null bean, shows the follow string.
                    if (modelMCaseBeanFollow) {
                        followButtonText = this.btnFollow.getResources().getString(R.string.cancelfollow);
                    } else {
                        followButtonText = this.btnFollow.getResources().getString(R.string.follow);
                    }
                }

                if ((dirtyFlags & 10308L) != 0L) {
                    if (modelMCaseBean != null) {
                        modelMCaseBeanFollowCount = modelMCaseBean.getFollowCount();
                    }
                    // Built like the discuss text: count first, then the followCount string
                    // resource, with 0 used when the bean is null.
                    followCountText = modelMCaseBeanFollowCount + this.tvFollowcount.getResources().getString(R.string.followCount);
                }

                if ((dirtyFlags & 8516L) != 0L && modelMCaseBean != null) {
                    modelMCaseBeanHospital = modelMCaseBean.getHospital();
                }
            }

            if ((dirtyFlags & 8272L) != 0L) {
                if (model != null) {
                    modelIsRefresh = model.isRefresh;
                }
                this.updateRegistration(4, modelIsRefresh);
                // A null isRefresh leaves the value false, which is then passed to setRefresh.
                if (modelIsRefresh != null) {
                    modelIsRefreshGet = modelIsRefresh.get();
                }
            }
        }

        boolean hasMoreGet = false;
        // 8200 is bits 8192 and 8, so only a full pass or a hasMore change recomputes the "more"
        // row's visibility.
        if ((dirtyFlags & 8200L) != 0L) {
            if (hasMore != null) {
                hasMoreGet = hasMore.get();
            }

            if ((dirtyFlags & 8200L) != 0L) {
                if (hasMoreGet) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }

            // A null hasMore reads as false, which hides the row with GONE so it takes no layout
            // space.
            if (hasMoreGet) {
                hasMoreVisibility = View.VISIBLE;
            } else {
                hasMoreVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 8224L) != 0L) {
            if (flag != null) {
                flagGet = flag.get();
            }

            if ((dirtyFlags & 8224L) != 0L) {
                if (flagGet) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }

            // True selects ic_up and false or a null flag selects ic_open.
            if (flagGet) {
                flagDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView7, R.drawable.ic_up);
            } else {
                flagDrawable = ViewDataBinding.getDrawableFromResource(this.mboundView7, R.drawable.ic_open);
            }
        }

        if ((dirtyFlags & 8256L) != 0L) {
            this.btnFollow.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.btnReply.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            // The included title binding receives the same model as this binding whenever the
            // model changes or a full pass runs.
            this.inTitle.setIModel(model);
        }

        if ((dirtyFlags & 9284L) != 0L) {
            TextViewBindingAdapter.setText(this.btnFollow, followButtonText);
        }

        if ((dirtyFlags & 8200L) != 0L) {
            this.llMore.setVisibility(hasMoreVisibility);
        }

        if ((dirtyFlags & 12356L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, javaLangStringDiscussCount);
        }

        if ((dirtyFlags & 8224L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, flagDrawable);
        }

        if ((dirtyFlags & 8192L) != 0L) {
            // 8192 alone is only set by invalidateAll, so the layout manager is installed once per
            // full invalidation, not on every data change.
            BindingAdapters.setLayoutManager(this.rvCase, LayoutManager.linear());
        }

        if ((dirtyFlags & 8258L) != 0L) {
            // The reply list is set up again when the list reference, the list as a whole or the
            // model changes, using the item_reply layout and the holder class named here.
            BindingAdapters.initRecyclerForMore(this.rvCase, R.layout.item_reply, "com.jaldelor.idrp.holder.ReplyItemHolder", modelMReplyBeans, model, model);
        }

        if ((dirtyFlags & 8272L) != 0L) {
            BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
        }

        if ((dirtyFlags & 8772L) != 0L) {
            BindingAdapters.textHtml(this.tvContent, modelMCaseBeanContent);
        }

        if ((dirtyFlags & 8260L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDate, modelMCaseBeanCreateTime);
        }

        if ((dirtyFlags & 10308L) != 0L) {
            TextViewBindingAdapter.setText(this.tvFollowcount, followCountText);
        }

        if ((dirtyFlags & 8516L) != 0L) {
            TextViewBindingAdapter.setText(this.tvHospital, modelMCaseBeanHospital);
        }

        if ((dirtyFlags & 8388L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTitle, modelMCaseBeanTitle);
        }

        // Runs the title binding's pending work after this binding has handed it the model, so it
        // binds against the current value.
        this.executeBindingsOn(this.inTitle);
    }

    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflates with the given parent so layout parameters come from it; attachToRoot decides
        // whether the view is added.
        return DataBindingUtil.inflate(inflater, R.layout.activity_case_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and binds the result directly, so the root's tag must still
        // match the check in bind.
        return bind(inflater.inflate(R.layout.activity_case_detail, null, false), component);
    }

    @NonNull
    public static ActivityCaseDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCaseDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view whose root tag is anything other than this layout's tag is rejected with a
        // RuntimeException that names the tag found.
        if (!"layout/activity_case_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityCaseDetailBinding(component, view);
        }
    }

    /**
     * Click adapter that forwards both buttons' clicks to the model's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CaseDetailModel value;

        public ActivityCaseDetailBinding.OnClickListenerImpl setValue(CaseDetailModel value) {
            this.value = value;
            // Returns null for a null model so callers install no listener rather than one that
            // would call a missing model.
            return value == null ? null : this;
        }

        public void onClick(View view) {
            this.value.onClick(view);
        }
    }
}
