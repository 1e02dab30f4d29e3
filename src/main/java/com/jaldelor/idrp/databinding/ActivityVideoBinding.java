/*
 * Connects the video detail screen to a VideoDetailModel and the VideoBean it holds, using a bit
 * set of dirty flags. Setting the model, invalidating, or a change event from the observed comment
 * list or video bean ORs bits into mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits, reads only the model values whose masks are dirty, and writes text,
 * images, visibilities, click listeners and the comment list into the cached views. The included
 * title binding receives the same model and runs its own pass at the end of each pass here. The
 * switch in onFieldChange routes the five local field ids given to updateRegistration.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.VideoDetailModel;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.pojo.VideoBean;

public class ActivityVideoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final Button btnPlay;
    @NonNull
    public final Button btnSup;
    @NonNull
    public final Button btnTest;
    @Nullable
    public final LayoutTitleBinding inTitle;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final LinearLayout llMore;
    @NonNull
    public final LinearLayout llMoreIntroduce;
    @Nullable
    private ObservableBoolean mHasMore;
    @Nullable
    private ObservableBoolean mHasMoreIntroduce;
    /**
     * Read once per pass in executeBindings; replacing it through setModel sets bit 0x20, which
     * rewires listeners, re-registers the comment list and video bean, and re-reads every video
     * property.
     */
    @Nullable
    private VideoDetailModel mModel;
    /**
     * Cached listener objects, created on the first pass that has a non-null model and reused
     * afterwards by pointing them at the current model through setValue.
     */
    private OnClickListenerImpl1 mModelOnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mModelOrdervideoAndroidViewViewOnClickListener;
    /**
     * Pending changes, guarded by this object's monitor: bits 0x1 to 0x10 are the five observed
     * fields, 0x20 the model variable, 0x40 to 0x80000 single VideoBean properties, and 0x100000 a
     * full refresh. It starts as -1, but the constructor's invalidateAll replaces that with
     * 0x100000.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    public final RecyclerView rvPl;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSpeakerInfo;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0 is the root layout, and its include of layout_title is bound into slot 18 of the
        // 22-slot view array.
        sIncludes.setIncludes(0, new String[] {
            "layout_title"
        }, new int[] {
            18
        }, new int[] {
            R.layout.layout_title
        });
        sViewsWithIds = new SparseIntArray();
        // These three views carry no bound values but are still exposed, so they are located by
        // resource id and placed into slots 19 to 21.
        ActivityVideoBinding.sViewsWithIds.put(R.id.ll_more, 19);
        ActivityVideoBinding.sViewsWithIds.put(R.id.ll_more_introduce, 20);
        ActivityVideoBinding.sViewsWithIds.put(R.id.ll_btn, 21);
    }
    
    public ActivityVideoBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The count of 5 reserves local observable field ids 0 to 4, the same ids handled by
        // onFieldChange.
        super(dataBindingComponent, view, 5);
        // Walks the inflated hierarchy once and returns 22 slots, so each view below is a cast by
        // index; a cast fails with ClassCastException if the layout and these indices drift apart.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 22, ActivityVideoBinding.sIncludes, ActivityVideoBinding.sViewsWithIds);
        this.btnPay = (Button)mapBindings[17];
        // Clearing the tag removes the binding marker from each bound view; the three
        // LinearLayouts located by id keep their tags.
        this.btnPay.setTag(null);
        this.btnPlay = (Button)mapBindings[16];
        this.btnPlay.setTag(null);
        this.btnSup = (Button)mapBindings[15];
        this.btnSup.setTag(null);
        this.btnTest = (Button)mapBindings[14];
        this.btnTest.setTag(null);
        this.inTitle = (LayoutTitleBinding)mapBindings[18];
        // Links the included title binding to this one as its container.
        this.setContainedBinding(this.inTitle);
        this.ivHead = (ImageView)mapBindings[6];
        this.ivHead.setTag(null);
        this.ivImg = (ImageView)mapBindings[1];
        this.ivImg.setTag(null);
        this.llBtn = (LinearLayout)mapBindings[21];
        this.llMore = (LinearLayout)mapBindings[19];
        this.llMoreIntroduce = (LinearLayout)mapBindings[20];
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView)mapBindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView)mapBindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)mapBindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView)mapBindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout)mapBindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView)mapBindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View)mapBindings[9];
        this.mboundView9.setTag(null);
        this.rvPl = (RecyclerView)mapBindings[13];
        this.rvPl.setTag(null);
        this.tvIntroduce = (TextView)mapBindings[11];
        this.tvIntroduce.setTag(null);
        this.tvName = (TextView)mapBindings[7];
        this.tvName.setTag(null);
        this.tvSpeakerInfo = (TextView)mapBindings[10];
        this.tvSpeakerInfo.setTag(null);
        // Tags the root so DataBindingUtil can later find this binding from the view.
        this.setRootTag(view);
        // Sets the full-refresh bit and schedules a first pass that fills every bound view.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityVideoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // ends in a RuntimeException naming the tag found.
        if ("layout/activity_video_0".equals(view.getTag())) {
            return new ActivityVideoBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check above.
        return bind(layoutInflater.inflate(R.layout.activity_video, null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // Lets DataBindingUtil inflate and bind, so layout params come from viewGroup when one is
        // given.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_video, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the pending bits under the lock, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final VideoDetailModel model = this.mModel;
        // Every value starts at a default and is filled only when its mask is dirty; each view
        // below is written only under the same mask that filled its value.
        OnClickListenerImpl modelOrdervideoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 modelOnClickAndroidViewViewOnClickListener = null;
        ObservableArrayList<CommentBean> modelMCommentBeans = null;
        VideoBean modelMVideo = null;
        boolean order = false;
        String supText = null;
        String speakerName = null;
        int speakerVisibility = 0;
        String iconPath = null;
        float price = 0.0f;
        boolean priceFree = false;
        String introduce = null;
        String title = null;
        String speakerInfo = null;
        int finishTaskVisibility = 0;
        String extendInfo = null;
        String imagePath = null;
        String speakerJobUnit = null;
        String scoreText = null;
        int scoreVisibility = 0;
        // 0x1fffe9 covers the comment list, the video bean, the model, every video property and
        // the full refresh, but leaves out 0x2, 0x4 and 0x10, which no value here depends on.
        if ((dirtyFlags & 0x1fffe9L) != 0x0L) {
            // Listeners are rewired only when the model itself changes or on a full refresh; with
            // a null model both stay null and the buttons lose their listeners below.
            if ((dirtyFlags & 0x100020L) != 0x0L && model != null) {
                if (this.mModelOrdervideoAndroidViewViewOnClickListener == null) {
                    this.mModelOrdervideoAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue hands back the same cached instance, now aimed at the current model.
                modelOrdervideoAndroidViewViewOnClickListener = this.mModelOrdervideoAndroidViewViewOnClickListener.setValue(model);
                if (this.mModelOnClickAndroidViewViewOnClickListener == null) {
                    this.mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                modelOnClickAndroidViewViewOnClickListener = this.mModelOnClickAndroidViewViewOnClickListener.setValue(model);
            }
            if ((dirtyFlags & 0x100021L) != 0x0L) {
                if (model != null) {
                    modelMCommentBeans = model.mCommentBeans;
                }
                // Registering under id 0 makes later list change events arrive in
                // onChangeModelMCommentBeans; with a null model, null is passed and nothing stays
                // observed under that id.
                this.updateRegistration(0, modelMCommentBeans);
            }
            // Every mask in this block includes 0x8 and 0x20, so a new model or a whole-bean
            // change re-reads all video properties, while a single property event re-reads only
            // the values that use that property.
            if ((dirtyFlags & 0x1fffe8L) != 0x0L) {
                if (model != null) {
                    modelMVideo = model.mVideo;
                }
                // Registering under id 3 routes the bean's property events to onChangeModelMVideo.
                this.updateRegistration(3, modelMVideo);
                // The order flag feeds the play and pay decision further down, so it is read under
                // that decision's mask.
                if ((dirtyFlags & 0x180128L) != 0x0L) {
                    if (modelMVideo != null) {
                        order = modelMVideo.isOrder();
                    }
                    if ((dirtyFlags & 0x180128L) != 0x0L) {
                        if (order) {
                            // These branch bits live only in the local copy and vanish after the
                            // pass; 0x200000000, set when the video is not ordered, is checked
                            // again further down.
                            dirtyFlags |= 0x400000000L;
                        }
                        else {
                            dirtyFlags |= 0x200000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x140028L) != 0x0L) {
                    boolean sup;
                    if (modelMVideo != null) {
                        sup = modelMVideo.isSup();
                    }
                    else {
                        sup = false;
                    }
                    if ((dirtyFlags & 0x140028L) != 0x0L) {
                        if (sup) {
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    // The button label comes from one of two string resources chosen by the sup
                    // flag; a null video counts as false.
                    if (sup) {
                        supText = this.btnSup.getResources().getString(R.string.isSup_true);
                    }
                    else {
                        supText = this.btnSup.getResources().getString(R.string.isSup_false);
                    }
                }
                if ((dirtyFlags & 0x100428L) != 0x0L) {
                    speakerName = ((modelMVideo != null) ? modelMVideo.getSpeakerName() : null);
                    // Only null hides the speaker parts: an empty name still leaves them visible
                    // with blank text.
                    final boolean empty = speakerName == null;
                    if ((dirtyFlags & 0x100428L) != 0x0L) {
                        if (empty) {
                            dirtyFlags |= 0x100000000L;
                        }
                        else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    if (empty) {
                        speakerVisibility = View.GONE;
                    }
                    else {
                        speakerVisibility = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x100828L) != 0x0L) {
                    if (modelMVideo != null) {
                        iconPath = modelMVideo.getIconPath();
                    }
                }
                if ((dirtyFlags & 0x100128L) != 0x0L) {
                    if (modelMVideo != null) {
                        price = modelMVideo.getPrice();
                    }
                    else {
                        price = 0.0f;
                    }
                    // Exact float comparison, so only a price of exactly 0 counts as free; for
                    // example 0.01 is treated as priced and formatted through R.string.price.
                    final boolean isFree = price == 0.0f;
                    if ((dirtyFlags & 0x100128L) != 0x0L) {
                        if (isFree) {
                            dirtyFlags |= 0x10000000L;
                        }
                        else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    priceFree = isFree;
                }
                if ((dirtyFlags & 0x108028L) != 0x0L) {
                    if (modelMVideo != null) {
                        introduce = modelMVideo.getIntroduce();
                    }
                }
                if ((dirtyFlags & 0x1000a8L) != 0x0L) {
                    if (modelMVideo != null) {
                        title = modelMVideo.getTitle();
                    }
                }
                if ((dirtyFlags & 0x104028L) != 0x0L) {
                    if (modelMVideo != null) {
                        speakerInfo = modelMVideo.getSpeakerInfo();
                    }
                }
                if ((dirtyFlags & 0x120028L) != 0x0L) {
                    boolean finishTask;
                    if (modelMVideo != null) {
                        finishTask = modelMVideo.isFinishTask();
                    }
                    else {
                        finishTask = false;
                    }
                    // The test button is shown only while finishTask is true; a null video counts
                    // as false, so it is hidden.
                    if (finishTask) {
                        finishTaskVisibility = View.VISIBLE;
                    }
                    else {
                        finishTaskVisibility = View.GONE;
                    }
                    if ((dirtyFlags & 0x120028L) != 0x0L) {
                        if (finishTask) {
                            dirtyFlags |= 0x1000000000L;
                        }
                        else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x110028L) != 0x0L) {
                    if (modelMVideo != null) {
                        extendInfo = modelMVideo.getExtendInfo();
                    }
                }
                if ((dirtyFlags & 0x100068L) != 0x0L) {
                    if (modelMVideo != null) {
                        imagePath = modelMVideo.getImagePath();
                    }
                }
                if ((dirtyFlags & 0x103028L) != 0x0L) {
                    String speakerUnit;
                    String speakerJob;
                    if (modelMVideo != null) {
                        speakerUnit = modelMVideo.getSpeakerUnit();
                        speakerJob = modelMVideo.getSpeakerJob();
                    }
                    else {
                        speakerUnit = null;
                        speakerJob = null;
                    }
                    // Formats the job and unit through the line_vertical resource; with a null
                    // video both arguments are null and are handed to the formatter as such.
                    speakerJobUnit = this.mboundView8.getResources().getString(R.string.line_vertical, new Object[] { speakerJob, speakerUnit });
                }
                if ((dirtyFlags & 0x100228L) != 0x0L) {
                    int score;
                    if (modelMVideo != null) {
                        score = modelMVideo.getScore();
                    }
                    else {
                        score = 0;
                    }
                    // The text is formatted even when it will be hidden: a score of 0, the value
                    // used for a null video, gives GONE, as does any negative score, while a score
                    // of 5 shows the view.
                    scoreText = this.mboundView4.getResources().getString(R.string.score, new Object[] { score });
                    final boolean hasScore = score > 0;
                    if ((dirtyFlags & 0x100228L) != 0x0L) {
                        if (hasScore) {
                            dirtyFlags |= 0x4000000L;
                        }
                        else {
                            dirtyFlags |= 0x2000000L;
                        }
                    }
                    scoreVisibility = (hasScore ? View.VISIBLE : View.GONE);
                }
            }
        }
        // The price is only read here when the video is not ordered yet
        if ((dirtyFlags & 0x200000000L) != 0x0L) {
            // When only the order property changed (bit 0x80000), the 0x100128 price block above
            // was skipped because its mask lacks that bit, so the price is read here to decide
            // whether a video that is not ordered is free.
            if (modelMVideo != null) {
                price = modelMVideo.getPrice();
            }
            priceFree = price == 0.0f;
            // The price text is refreshed only when a price-related bit is dirty, so an order-only
            // change updates the buttons but leaves the price label as it is.
            if ((dirtyFlags & 0x100128L) != 0x0L) {
                if (priceFree) {
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        int payVisibility;
        int playVisibility;
        // Example: ordered with price 9.9 gives play VISIBLE and pay GONE; not ordered with price
        // 0 gives the same; not ordered with price 9.9 gives play GONE and pay VISIBLE.
        if ((dirtyFlags & 0x180128L) != 0x0L) {
            // An ordered or free video can be played directly, otherwise it has to be paid for
            final boolean playable = order ? true : priceFree;
            if ((dirtyFlags & 0x180128L) != 0x0L) {
                if (playable) {
                    dirtyFlags |= 0x1000000L | 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x800000L | 0x20000000L;
                }
            }
            // Exactly one of play and pay is shown.
            playVisibility = (playable ? View.VISIBLE : View.GONE);
            payVisibility = (playable ? View.GONE : View.VISIBLE);
        }
        else {
            // These values are never applied, because the visibilities are set only when the same
            // mask is dirty.
            payVisibility = View.VISIBLE;
            playVisibility = View.VISIBLE;
        }
        String priceText;
        // 0x8000000 marks a non-zero price seen in this pass, so the formatted price string is
        // built only then.
        if ((dirtyFlags & 0x8000000L) != 0x0L) {
            priceText = this.mboundView3.getResources().getString(R.string.price, new Object[] { price });
        }
        else {
            priceText = null;
        }
        final long priceDirty = dirtyFlags & 0x100128L;
        // A free video replaces the text with video_free, a priced one keeps the formatted text
        // from above, and a clean price mask nulls it, though it is then not written to the view.
        if (priceDirty != 0x0L) {
            if (priceFree) {
                priceText = this.mboundView3.getResources().getString(R.string.video_free);
            }
        }
        else {
            priceText = null;
        }
        if ((dirtyFlags & 0x100020L) != 0x0L) {
            // Pay, play and test share the model's onClick handler, while the sup button calls
            // ordervideo.
            this.btnPay.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.btnPlay.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.btnSup.setOnClickListener(modelOrdervideoAndroidViewViewOnClickListener);
            this.btnTest.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            // The title binding gets the same model whenever the model or a full refresh is
            // pending.
            this.inTitle.setIModel(model);
        }
        if ((dirtyFlags & 0x180128L) != 0x0L) {
            this.btnPay.setVisibility(payVisibility);
            this.btnPlay.setVisibility(playVisibility);
        }
        if ((dirtyFlags & 0x140028L) != 0x0L) {
            TextViewBindingAdapter.setText(this.btnSup, supText);
        }
        if ((dirtyFlags & 0x120028L) != 0x0L) {
            this.btnTest.setVisibility(finishTaskVisibility);
        }
        if ((dirtyFlags & 0x100828L) != 0x0L) {
            BindingAdapters.setSrcCircle(this.ivHead, iconPath);
        }
        if ((dirtyFlags & 0x100068L) != 0x0L) {
            BindingAdapters.setConferenceImg(this.ivImg, imagePath, 0, 0);
        }
        if ((dirtyFlags & 0x110028L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView12, extendInfo);
        }
        if ((dirtyFlags & 0x1000a8L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if (priceDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView3, priceText);
        }
        if ((dirtyFlags & 0x100228L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView4, scoreText);
            this.mboundView4.setVisibility(scoreVisibility);
        }
        if ((dirtyFlags & 0x100428L) != 0x0L) {
            this.mboundView5.setVisibility(speakerVisibility);
            this.mboundView9.setVisibility(speakerVisibility);
            TextViewBindingAdapter.setText(this.tvName, speakerName);
        }
        if ((dirtyFlags & 0x103028L) != 0x0L) {
            TextViewBindingAdapter.setText(this.mboundView8, speakerJobUnit);
        }
        if ((dirtyFlags & 0x100000L) != 0x0L) {
            // The layout manager is set only on a full refresh, not when the model changes, so the
            // RecyclerView keeps the same one across setModel calls.
            BindingAdapters.setLayoutManager(this.rvPl, LayoutManager.linear());
        }
        if ((dirtyFlags & 0x100021L) != 0x0L) {
            // Re-run when the model, the comment list's registration or a list change event is
            // pending; the holder is named by class name, and the model is passed in two argument
            // positions.
            BindingAdapters.initRecyclerForMore(this.rvPl, R.layout.item_comment, "com.jaldelor.idrp.holder.CommentItemHolder", modelMCommentBeans, model, model);
        }
        if ((dirtyFlags & 0x108028L) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvIntroduce, introduce);
        }
        if ((dirtyFlags & 0x104028L) != 0x0L) {
            // Speaker info goes through the HTML text adapter rather than plain setText.
            BindingAdapters.textHtml(this.tvSpeakerInfo, speakerInfo);
        }
        // Runs the included title binding's own pass after this one, so the model handed to it
        // above is applied now.
        this.executeBindingsOn(this.inTitle);
    }
    
    @Nullable
    public ObservableBoolean getHasMore() {
        return this.mHasMore;
    }
    
    @Nullable
    public ObservableBoolean getHasMoreIntroduce() {
        return this.mHasMoreIntroduce;
    }
    
    @Nullable
    public VideoDetailModel getModel() {
        return this.mModel;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit or the included title binding has
        // pending bindings of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.inTitle.hasPendingBindings();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100000 alone is enough because every mask tested in
            // executeBindings contains it, and the title binding is invalidated as well.
            this.mDirtyFlags = 1048576L;
        }
        this.inTitle.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns true when a dirty bit was set, which lets the caller schedule a rebind; any
        // unknown id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeModelMCommentBeans((ObservableArrayList<CommentBean>)object, fieldId);
            }
            case 1: {
                return this.onChangeHasMoreIntroduce((ObservableBoolean)object, fieldId);
            }
            case 2: {
                return this.onChangeInTitle((LayoutTitleBinding)object, fieldId);
            }
            case 3: {
                return this.onChangeModelMVideo((VideoBean)object, fieldId);
            }
            case 4: {
                return this.onChangeHasMore((ObservableBoolean)object, fieldId);
            }
        }
    }
    
    private boolean onChangeModelMCommentBeans(final ObservableArrayList<CommentBean> commentBeans, final int fieldId) {
        // Only whole-object notifications mark the list dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHasMoreIntroduce(final ObservableBoolean hasMoreIntroduce, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeInTitle(final LayoutTitleBinding titleBinding, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    // Maps each changed VideoBean property id to its own dirty bit
    private boolean onChangeModelMVideo(final VideoBean video, final int fieldId) {
        // A whole-bean change sets 0x8, which every video mask includes, so all properties are
        // re-read; a single property sets only its own bit. Example: a price event sets 0x100,
        // which makes 0x100128 and 0x180128 dirty, refreshing the price label and the play and pay
        // buttons.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == BR.imagePath) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        if (fieldId == BR.title) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (fieldId == BR.price) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        if (fieldId == BR.score) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        if (fieldId == BR.speakerName) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        if (fieldId == BR.iconPath) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        if (fieldId == BR.speakerJob) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        if (fieldId == BR.speakerUnit) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        if (fieldId == BR.speakerInfo) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        if (fieldId == BR.introduce) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        if (fieldId == BR.extendInfo) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        if (fieldId == BR.finishTask) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        if (fieldId == BR.sup) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        if (fieldId == BR.order) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80000L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeHasMore(final ObservableBoolean hasMore, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    
    public void setHasMore(@Nullable final ObservableBoolean HasMore) {
        this.mHasMore = HasMore;
    }
    
    public void setHasMoreIntroduce(@Nullable final ObservableBoolean HasMoreIntroduce) {
        this.mHasMoreIntroduce = HasMoreIntroduce;
    }
    
    /**
     * Sets bit 0x20 and requests a rebind; a null model clears the listeners and makes each video
     * value fall back to its default on the next pass.
     */
    public void setModel(@Nullable final VideoDetailModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        if (BR.hasMoreIntroduce == variableId) {
            this.setHasMoreIntroduce((ObservableBoolean)variable);
        }
        else if (BR.model == variableId) {
            this.setModel((VideoDetailModel)variable);
        }
        else {
            if (BR.hasMore != variableId) {
                handled = false;
                return handled;
            }
            this.setHasMore((ObservableBoolean)variable);
        }
        return handled;
    }
    
    /**
     * Forwards clicks to the model's ordervideo method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private VideoDetailModel value;
        
        @Override
        public void onClick(final View view) {
            this.value.ordervideo(view);
        }
        
        /**
         * Returns null for a null model so the caller can pass the result straight to
         * setOnClickListener and leave the view without a listener.
         */
        public OnClickListenerImpl setValue(final VideoDetailModel value) {
            this.value = value;
            OnClickListenerImpl onClickListenerImpl;
            if (value == null) {
                onClickListenerImpl = null;
            }
            else {
                onClickListenerImpl = this;
            }
            return onClickListenerImpl;
        }
    }
    
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to the model's onClick method.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        private VideoDetailModel value;
        
        @Override
        public void onClick(final View view) {
            this.value.onClick(view);
        }
        
        public OnClickListenerImpl1 setValue(final VideoDetailModel value) {
            this.value = value;
            OnClickListenerImpl1 onClickListenerImpl1;
            if (value == null) {
                onClickListenerImpl1 = null;
            }
            else {
                onClickListenerImpl1 = this;
            }
            return onClickListenerImpl1;
        }
    }
}
