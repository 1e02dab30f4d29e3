/*
 * Binds the activity_book layout to a BookDetailModel and its BookBean. The constructor maps 19
 * views plus an included title binding, then invalidateAll schedules the first executeBindings
 * pass. Later, setModel and change notices from the model's observable fields reach onFieldChange,
 * which ORs bits into mDirtyFlags. Each executeBindings pass takes and clears those bits, re-reads
 * only the values whose masks match, and writes text, images, visibility and click listeners to
 * the views. The comment EditText is two-way: etCommentAttrChanged copies typed text back into
 * model.content. Clicks are forwarded to the model through two reusable listener classes.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.BookDetailModel;
import com.jaldelor.idrp.pojo.BookBean;
import com.jaldelor.idrp.pojo.CommentBean;

public class ActivityBookBinding extends android.databinding.ViewDataBinding  {

    /**
     * Holds 19 binding slots. Slot 0, the root, includes layout_title, and that included binding
     * is stored in slot 15, which the constructor reads back as inTitle.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {15},
            new int[] {com.jaldelor.idrp.R.layout.layout_title});
        // Maps three view ids to slots 16 to 18 so mapBindings can find those views by id.
        // executeBindings never writes to these three views, and the constructor clears no tag on
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_more, 16);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_more_introduce, 17);
        sViewsWithIds.put(com.jaldelor.idrp.R.id.ll_btn, 18);
    }
    // views
    @NonNull
    public final android.widget.Button btnDown;
    @NonNull
    public final android.widget.Button btnPay;
    @NonNull
    public final android.widget.Button btnPlay;
    @NonNull
    public final android.widget.Button btnSup;
    @NonNull
    public final android.widget.EditText etComment;
    @Nullable
    public final com.jaldelor.idrp.databinding.LayoutTitleBinding inTitle;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.ImageView ivImg;
    @NonNull
    public final android.widget.LinearLayout llBtn;
    @NonNull
    public final android.widget.LinearLayout llMore;
    @NonNull
    public final android.widget.LinearLayout llMoreIntroduce;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPl;
    @NonNull
    public final android.widget.TextView tvAuthorInfo;
    @NonNull
    public final android.widget.TextView tvIntroduce;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private ObservableBoolean mHasMoreIntroduce;
    /**
     * Holds the only variable that executeBindings reads. It is captured once per pass, so a
     * setModel call during a pass takes effect on the next pass.
     */
    @Nullable
    private BookDetailModel mModel;
    @Nullable
    private ObservableBoolean mHasMore;
    /**
     * This two-way listener is installed once, by the setup step that runs only on flag 20. On
     * each text change it reads etComment's current text and stores it into model.content. If the
     * model or its content field is null, the typed text is dropped without an error. Writing to
     * content triggers that field's own change notice, which sets flag 1 and schedules a pass that
     * writes content.get() back into etComment.
     */
    private InverseBindingListener etCommentAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content.get()
            //         is model.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etComment);
            // localize variables for thread safety
            // model.content
            android.databinding.ObservableField<java.lang.String> modelContent = null;
            // model
            BookDetailModel model = mModel;
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContent = model.content;

                modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {




                    modelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // listeners
    private OnClickListenerImpl mModelOnClickListener;
    /**
     * This field and mModelOnClickListener are created on first need in executeBindings. Later
     * models reuse the same objects through setValue, so the buttons keep the same listener
     * instances across model changes.
     */
    private OnClickListenerImpl1 mModelSaveRecordListener;

    public ActivityBookBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed to super is the number of observable slots. It matches localFieldId 0 to 7
        // in onFieldChange and the first argument of each updateRegistration call.
        super(bindingComponent, root, 8);
        // mapBindings walks the inflated tree and fills a 19-entry array whose indexes are the
        // slot numbers used below. It uses the include and id tables from the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnDown = (android.widget.Button) bindings[14];
        // Each bound view is located through a tag that the layout places on it. Once the view has
        // been found, that tag is cleared to null.
        this.btnDown.setTag(null);
        this.btnPay = (android.widget.Button) bindings[13];
        this.btnPay.setTag(null);
        this.btnPlay = (android.widget.Button) bindings[12];
        this.btnPlay.setTag(null);
        this.btnSup = (android.widget.Button) bindings[11];
        this.btnSup.setTag(null);
        this.etComment = (android.widget.EditText) bindings[10];
        this.etComment.setTag(null);
        this.inTitle = (com.jaldelor.idrp.databinding.LayoutTitleBinding) bindings[15];
        // Registers the included title binding as a child of this binding. Later calls such as
        // invalidateAll, hasPendingBindings and executeBindingsOn can then reach it.
        setContainedBinding(this.inTitle);
        this.ivHead = (android.widget.ImageView) bindings[4];
        this.ivHead.setTag(null);
        this.ivImg = (android.widget.ImageView) bindings[1];
        this.ivImg.setTag(null);
        // llBtn, llMore and llMoreIntroduce come from the id lookup (slots 16 to 18) rather than
        // from tags, so their tags are left in place.
        this.llBtn = (android.widget.LinearLayout) bindings[18];
        this.llMore = (android.widget.LinearLayout) bindings[16];
        this.llMoreIntroduce = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvPl = (android.support.v7.widget.RecyclerView) bindings[9];
        this.rvPl.setTag(null);
        this.tvAuthorInfo = (android.widget.TextView) bindings[7];
        this.tvAuthorInfo.setTag(null);
        this.tvIntroduce = (android.widget.TextView) bindings[8];
        this.tvIntroduce.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvName.setTag(null);
        setRootTag(root);
        // This call must come after every field above is assigned, because it touches inTitle and
        // schedules the first pass, which writes to nearly every view.
        invalidateAll();
    }

    /**
     * Replaces the flags with flag 20 alone rather than ORing it in. Every mask in executeBindings
     * contains 0x100000, so the next pass recomputes every binding and also runs the one-time
     * setup that is guarded by flag 20 alone. The included title binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit of this binding is set or the included title binding
     * has pending work of its own. The bits are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * BR.hasMoreIntroduce, BR.model and BR.hasMore go to their setters. Any other id returns
     * false, so the caller knows this binding did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // hasMoreIntroduce
        if (BR.hasMoreIntroduce == variableId) {
            setHasMoreIntroduce((ObservableBoolean) variable);
        }
        // model
        else if (BR.model == variableId) {
            setModel((BookDetailModel) variable);
        }
        // hasMore
        else if (BR.hasMore == variableId) {
            setHasMore((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. Unlike setModel, it sets no dirty bit and requests no rebind.
     */
    public void setHasMoreIntroduce(@Nullable ObservableBoolean HasMoreIntroduce) {
        this.mHasMoreIntroduce = HasMoreIntroduce;
    }
    @Nullable
    public ObservableBoolean getHasMoreIntroduce() {
        return mHasMoreIntroduce;
    }
    /**
     * Flag 8 is in every model-derived mask, so a new model re-reads all its fields and rebinds
     * the listeners. BR.model is the same id setVariable routes to the model.
     */
    public void setModel(@Nullable BookDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // A binding is itself observable, so listeners added to this binding are told that its
        // model property changed.
        notifyPropertyChanged(BR.model);
        // requestRebind schedules a pass rather than running executeBindings now, so several
        // setter calls made before it runs collapse into one pass.
        super.requestRebind();
    }
    @Nullable
    public BookDetailModel getModel() {
        return mModel;
    }
    /**
     * As with setHasMoreIntroduce, only the reference is stored, with no dirty bit and no rebind.
     */
    public void setHasMore(@Nullable ObservableBoolean HasMore) {
        this.mHasMore = HasMore;
    }
    @Nullable
    public ObservableBoolean getHasMore() {
        return mHasMore;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the slot used at registration: 0 for the comment list, 1 for content, 4 for
     * isStudy, 5 for mBook and 7 for isBook. A true result tells the base class to schedule a
     * rebind. An unknown slot, or a property id a handler does not know, returns false and
     * schedules nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMCommentBeans((android.databinding.ObservableArrayList<CommentBean>) object, fieldId);
            case 1 :
                return onChangeModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeHasMoreIntroduce((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInTitle((com.jaldelor.idrp.databinding.LayoutTitleBinding) object, fieldId);
            case 4 :
                return onChangeModelIsStudy((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMBook((BookBean) object, fieldId);
            case 6 :
                return onChangeHasMore((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelIsBook((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Accepts only BR._all. Flag 0 appears only in the top-level union and in mask 0x100101, so
     * the sole view work it causes is a repeat of the initRecyclerForMore call.
     */
    private boolean onChangeModelMCommentBeans(android.databinding.ObservableArrayList<CommentBean> ModelMCommentBeans, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 feeds mask 0x100102, which re-reads content.get() and rewrites etComment's text. This
     * is how the two-way binding reflects changes made to content outside the EditText.
     */
    private boolean onChangeModelContent(android.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMoreIntroduce(ObservableBoolean HasMoreIntroduce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInTitle(com.jaldelor.idrp.databinding.LayoutTitleBinding InTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 4 reaches two masks. Mask 0x100110 sets btnPlay's visibility, and mask 0x1801b0 is one
     * of the inputs to btnDown's visibility.
     */
    private boolean onChangeModelIsStudy(ObservableBoolean ModelIsStudy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-bean notice (BR._all) sets flag 5, which is in every BookBean mask, so every field
     * is re-read. A single property id sets only its own bit. For example, a price change sets
     * 0x800, which matches mask 0x100920, so the only view rewritten is mboundView3's price text.
     * authorJob and authorUnit feed one shared block (mask 0x10c120), so a change to either
     * reformats the combined line.
     */
    private boolean onChangeModelMBook(BookBean ModelMBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // imagePath
        else if (fieldId == BR.imagePath) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // bookName
        else if (fieldId == BR.bookName) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // price
        else if (fieldId == BR.price) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // iconPath
        else if (fieldId == BR.iconPath) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // authorName
        else if (fieldId == BR.authorName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.authorJob) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.authorUnit) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // authorInfo
        else if (fieldId == BR.authorInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // introduce
        else if (fieldId == BR.introduce) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // sup
        else if (fieldId == BR.sup) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        // order
        else if (fieldId == BR.order) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasMore(ObservableBoolean HasMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 7 appears only in mask 0x1801b0, so an isBook change affects nothing but btnDown's
     * visibility.
     */
    private boolean onChangeModelIsBook(ObservableBoolean ModelIsBook, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is derived under a mask that combines its source flag with flag 8 (model) and
     * flag 20 (invalidate all), and a view is written only when its mask matches. Every read is
     * guarded by a null check, so a null model or bean yields null strings, false, 0 and null
     * listeners. Condition flags 21 to 34 are set on the local copy only, to route later steps;
     * for example, isOrder is read only when isBook is false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits as one step under the lock. A change that arrives while this
        // pass is writing views then sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaldelor.idrp.model.BookDetailModel model = mModel;
        ObservableArrayList<CommentBean> modelMCommentBeans = null;
        ObservableField<java.lang.String> modelContent = null;
        java.lang.String modelContentGet = null;
        OnClickListenerImpl modelOnClickListener = null;
        OnClickListenerImpl1 modelSaveRecordListener = null;
        ObservableBoolean modelIsStudy = null;
        boolean modelIsStudyGet = false;
        int modelIsStudyViewVISIBLEViewGONE = 0;
        com.jaldelor.idrp.pojo.BookBean modelMBook = null;
        java.lang.String modelMBookAuthorName = null;
        boolean modelMBookIsSup = false;
        java.lang.String modelMBookIsSupStringIsSupTrueStringIsSupFalse = null;
        java.lang.String modelMBookImagePath = null;
        java.lang.String modelMBookAuthorInfo = null;
        java.lang.String modelMBookAuthorUnit = null;
        java.lang.String modelMBookAuthorJob = null;
        java.lang.String stringLineVerticalAuthorJobAuthorUnit = null;
        float modelMBookPrice = 0f;
        boolean modelMBookPriceJavaLangFloat0f = false;
        java.lang.String stringPriceModelMBookPrice = null;
        java.lang.String modelMBookPriceModelMBookPriceFreePrice = null;
        java.lang.String modelMBookBookName = null;
        boolean modelMBookIsOrder = false;
        boolean modelMBookIsOrderInverse = false;
        int modelMBookIsOrderViewGONEViewVISIBLE = 0;
        java.lang.String modelMBookIconPath = null;
        java.lang.String modelMBookIntroduce = null;
        ObservableBoolean modelIsBook = null;
        boolean modelIsBookGet = false;
        boolean modelIsBookGetBooleanTrueModelMBookIsOrderInverse = false;
        boolean btnDownHidden = false;
        int btnDownViewGONEViewVISIBLE = 0;

        // 0x1fffb3 is the union of every source flag this method reads, which is every flag from 0
        // to 20 except 2, 3 and 6.
        if (((dirtyFlags & 0x1fffb3L) != 0)) {

                if ((dirtyFlags & 0x100101L) != 0) {

                        if (model != null) {
                            // read model.mCommentBeans
                            modelMCommentBeans = model.mCommentBeans;
                        }
                        // Moves the watch on slot 0 to the list the model currently holds, so a
                        // replaced list stops triggering passes. With a null model, null is passed
                        // and the slot is left unregistered.
                        updateRegistration(0, modelMCommentBeans);
                }
                if ((dirtyFlags & 0x100102L) != 0) {

                        if (model != null) {
                            // read model.content
                            modelContent = model.content;
                        }
                        updateRegistration(1, modelContent);


                        if (modelContent != null) {
                            // read model.content.get()
                            modelContentGet = modelContent.get();
                        }
                }
            // Listener values depend only on the model (mask 0x100100). With a null model this
            // branch leaves both locals null, so the buttons below get no click handler.
            if ((dirtyFlags & 0x100100L) != 0) {

                    if (model != null) {
                        // read model::onClick
                        modelOnClickListener = (((mModelOnClickListener == null) ? (mModelOnClickListener = new OnClickListenerImpl()) : mModelOnClickListener).setValue(model));
                        // read model::saverecord
                        modelSaveRecordListener = (((mModelSaveRecordListener == null) ? (mModelSaveRecordListener = new OnClickListenerImpl1()) : mModelSaveRecordListener).setValue(model));
                    }
            }
            if ((dirtyFlags & 0x100110L) != 0) {

                    if (model != null) {
                        // read model.isStudy
                        modelIsStudy = model.isStudy;
                    }
                    updateRegistration(4, modelIsStudy);


                    if (modelIsStudy != null) {
                        // read model.isStudy.get()
                        modelIsStudyGet = modelIsStudy.get();
                    }
                // Example: isStudy.get() returning true makes btnPlay VISIBLE. A false value, or a
                // null model or field, makes it GONE.
                if((dirtyFlags & 0x100110L) != 0) {
                    if(modelIsStudyGet) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read model.isStudy.get() ? View.VISIBLE : View.GONE
                    modelIsStudyViewVISIBLEViewGONE = ((modelIsStudyGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0x1fff20 covers flag 5 plus every per-property flag from 9 to 19. Any BookBean
            // change therefore re-reads the model's current bean and re-points slot 5 at it before
            // the specific fields are read.
            if ((dirtyFlags & 0x1fff20L) != 0) {

                    if (model != null) {
                        // read model.mBook
                        modelMBook = model.mBook;
                    }
                    updateRegistration(5, modelMBook);


                if ((dirtyFlags & 0x102120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.authorName
                            modelMBookAuthorName = modelMBook.getAuthorName();
                        }
                }
                // isSup chooses between two string resources looked up through btnSup's resources.
                // A null bean counts as false.
                if((dirtyFlags & 0x140120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.isSup
                            modelMBookIsSup = modelMBook.isSup();
                        }
                    if((dirtyFlags & 0x140120L) != 0) {
                        if(modelMBookIsSup) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read model.mBook.isSup ? @string/isSup_true : @string/isSup_false
                        modelMBookIsSupStringIsSupTrueStringIsSupFalse = ((modelMBookIsSup) ? (btnSup.getResources().getString(R.string.isSup_true)) : (btnSup.getResources().getString(R.string.isSup_false)));
                }
                if ((dirtyFlags & 0x100320L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.ImagePath
                            modelMBookImagePath = modelMBook.getImagePath();
                        }
                }
                if ((dirtyFlags & 0x110120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.authorInfo
                            modelMBookAuthorInfo = modelMBook.getAuthorInfo();
                        }
                }
                // job and unit are passed to the line_vertical format string as its two arguments,
                // job first. A null bean passes two nulls into the format.
                if ((dirtyFlags & 0x10c120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.authorUnit
                            modelMBookAuthorUnit = modelMBook.getAuthorUnit();
                            // read model.mBook.authorJob
                            modelMBookAuthorJob = modelMBook.getAuthorJob();
                        }


                        // read @string/line_vertical
                        stringLineVerticalAuthorJobAuthorUnit = mboundView6.getResources().getString(R.string.line_vertical, modelMBookAuthorJob, modelMBookAuthorUnit);
                }
                // Flags 29 and 30 record whether the price is exactly 0f. Later, flag 29 gates the
                // price formatting so that it runs only when the price is not zero.
                if ((dirtyFlags & 0x100920L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.price
                            modelMBookPrice = modelMBook.getPrice();
                        }


                        // read (model.mBook.price) == (0f)
                        modelMBookPriceJavaLangFloat0f = (modelMBookPrice) == (0f);
                    if((dirtyFlags & 0x100920L) != 0) {
                        if(modelMBookPriceJavaLangFloat0f) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                }
                if ((dirtyFlags & 0x100520L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.bookName
                            modelMBookBookName = modelMBook.getBookName();
                        }
                }
                // btnPay is GONE when the bean reports isOrder true, and VISIBLE otherwise,
                // including when the bean is null.
                if((dirtyFlags & 0x180120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.isOrder
                            modelMBookIsOrder = modelMBook.isOrder();
                        }
                    if((dirtyFlags & 0x180120L) != 0) {
                        if(modelMBookIsOrder) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read model.mBook.isOrder ? View.GONE : View.VISIBLE
                    modelMBookIsOrderViewGONEViewVISIBLE = ((modelMBookIsOrder) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x101120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.iconPath
                            modelMBookIconPath = modelMBook.getIconPath();
                        }
                }
                if ((dirtyFlags & 0x120120L) != 0) {

                        if (modelMBook != null) {
                            // read model.mBook.introduce
                            modelMBookIntroduce = modelMBook.getIntroduce();
                        }
                }
            }
            // 0x1801b0 combines isStudy (4), mBook (5), isBook (7), model (8), isOrder (19) and
            // invalidate (20). Together these are every input to btnDown's visibility.
            if ((dirtyFlags & 0x1801b0L) != 0) {

                    if (model != null) {
                        // read model.isBook
                        modelIsBook = model.isBook;
                    }
                    updateRegistration(7, modelIsBook);


                    if (modelIsBook != null) {
                        // read model.isBook.get()
                        modelIsBookGet = modelIsBook.get();
                    }
                // Flag 23 is set whenever isBook reads false, which also covers a null model or a
                // null isBook field. That flag opens the isOrder read below.
                if((dirtyFlags & 0x1801b0L) != 0) {
                    if(modelIsBookGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
        }
        // the order state is only read when model.isBook.get() is false
        if ((dirtyFlags & 0x800000L) != 0) {

                // The earlier mBook read ran only under mask 0x1fff20. A change to isBook (flag 7)
                // or isStudy (flag 4) alone misses that mask, so the bean and its isOrder value
                // are fetched again here.
                if (model != null) {
                    // read model.mBook
                    modelMBook = model.mBook;
                }
                updateRegistration(5, modelMBook);


                if (modelMBook != null) {
                    // read model.mBook.isOrder
                    modelMBookIsOrder = modelMBook.isOrder();
                }
            // Re-records the isOrder outcome in flags 27 and 28, because isOrder may have been
            // read for the first time in this block.
            if((dirtyFlags & 0x180120L) != 0) {
                if(modelMBookIsOrder) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read !model.mBook.isOrder
                modelMBookIsOrderInverse = !modelMBookIsOrder;
        }
        // Example: a price of 12.5f fails the == 0f test, flag 29 is set, and R.string.price is
        // formatted with 12.5f. A price of 0f leaves this string null, and video_free is used
        // instead.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read @string/price
                stringPriceModelMBookPrice = mboundView3.getResources().getString(R.string.price, modelMBookPrice);
        }
        // The first stage of btnDown's rule is true when isBook is true or when the bean is not
        // ordered. Flag 21 marks the false case, which is the only case where isStudy still
        // matters.
        if ((dirtyFlags & 0x1801b0L) != 0) {

                // read model.isBook.get() ? true : !model.mBook.isOrder
                modelIsBookGetBooleanTrueModelMBookIsOrderInverse = ((modelIsBookGet) ? (true) : (modelMBookIsOrderInverse));
            if((dirtyFlags & 0x1801b0L) != 0) {
                if(modelIsBookGetBooleanTrueModelMBookIsOrderInverse) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x100920L) != 0) {

                // read model.mBook.price == 0f ? @string/video_free : @string/price
                modelMBookPriceModelMBookPriceFreePrice = ((modelMBookPriceJavaLangFloat0f) ? (mboundView3.getResources().getString(R.string.video_free)) : (stringPriceModelMBookPrice));
        }
        // the study state is only read when the previous condition is false
        if ((dirtyFlags & 0x200000L) != 0) {

                // isStudy was read earlier only under mask 0x100110. When just isBook or isOrder
                // changed, isStudy has not been read yet in this pass.
                if (model != null) {
                    // read model.isStudy
                    modelIsStudy = model.isStudy;
                }
                updateRegistration(4, modelIsStudy);


                if (modelIsStudy != null) {
                    // read model.isStudy.get()
                    modelIsStudyGet = modelIsStudy.get();
                }
            if((dirtyFlags & 0x100110L) != 0) {
                if(modelIsStudyGet) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
        }
        // Trace: isBook false, isOrder true and isStudy false give a first stage of false, which
        // sets flag 21. isStudy is then read as false, so btnDownHidden is false and btnDown is
        // VISIBLE. If isBook is true, isOrder is false or isStudy is true, the button is GONE.
        if ((dirtyFlags & 0x1801b0L) != 0) {

                // read (model.isBook.get() ? true : !model.mBook.isOrder) ? true : model.isStudy.get()
                btnDownHidden = ((modelIsBookGetBooleanTrueModelMBookIsOrderInverse) ? (true) : (modelIsStudyGet));
            if((dirtyFlags & 0x1801b0L) != 0) {
                if(btnDownHidden) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }


                btnDownViewGONEViewVISIBLE = ((btnDownHidden) ? (View.GONE) : (View.VISIBLE));
        }
        // btnDown, btnPay and btnPlay share one listener that forwards to model.onClick, while
        // btnSup forwards to model.saverecord. The included title binding receives the same model.
        if ((dirtyFlags & 0x100100L) != 0) {

            this.btnDown.setOnClickListener(modelOnClickListener);
            this.btnPay.setOnClickListener(modelOnClickListener);
            this.btnPlay.setOnClickListener(modelOnClickListener);
            this.btnSup.setOnClickListener(modelSaveRecordListener);
            this.inTitle.setIModel(model);
        }
        if ((dirtyFlags & 0x1801b0L) != 0) {

            this.btnDown.setVisibility(btnDownViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180120L) != 0) {

            this.btnPay.setVisibility(modelMBookIsOrderViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x100110L) != 0) {

            this.btnPlay.setVisibility(modelIsStudyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSup, modelMBookIsSupStringIsSupTrueStringIsSupFalse);
        }
        // Because this runs on flag 1 as well as on model changes, text copied into content by
        // etCommentAttrChanged is written back to etComment on the next pass.
        if ((dirtyFlags & 0x100102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etComment, modelContentGet);
        }
        // Guarded by flag 20 alone, so the text watcher and the linear layout manager are
        // installed on the first pass and after each invalidateAll, but not on model or field
        // changes.
        if ((dirtyFlags & 0x100000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCommentAttrChanged);
            com.jaldelor.idrp.databinding.BindingAdapters.setLayoutManager(this.rvPl, com.jaldelor.idrp.databinding.LayoutManager.linear());
        }
        if ((dirtyFlags & 0x101120L) != 0) {

            com.jaldelor.idrp.databinding.BindingAdapters.setSrcCircle(this.ivHead, modelMBookIconPath);
        }
        if ((dirtyFlags & 0x100320L) != 0) {

            com.jaldelor.idrp.databinding.BindingAdapters.setConferenceImg(this.ivImg, modelMBookImagePath, 0, 0);
        }
        if ((dirtyFlags & 0x100520L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMBookBookName);
        }
        if ((dirtyFlags & 0x100920L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelMBookPriceModelMBookPriceFreePrice);
        }
        if ((dirtyFlags & 0x10c120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringLineVerticalAuthorJobAuthorUnit);
        }
        // Reruns when the list (flag 0), the model (flag 8) or invalidate (flag 20) matches. It
        // passes the item_comment layout, a holder class given by name as a string, the list, and
        // the model in two argument positions.
        if ((dirtyFlags & 0x100101L) != 0) {

            com.jaldelor.idrp.databinding.BindingAdapters.initRecyclerForMore(this.rvPl, com.jaldelor.idrp.R.layout.item_comment, "com.jaldelor.idrp.holder.CommentItemHolder", modelMCommentBeans, model, model);
        }
        // Author info goes through the project's textHtml adapter rather than plain setText,
        // unlike the other text fields.
        if ((dirtyFlags & 0x110120L) != 0) {

            com.jaldelor.idrp.databinding.BindingAdapters.textHtml(this.tvAuthorInfo, modelMBookAuthorInfo);
        }
        if ((dirtyFlags & 0x120120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduce, modelMBookIntroduce);
        }
        if ((dirtyFlags & 0x102120L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelMBookAuthorName);
        }
        // Runs the included title binding's pending work after this binding's own views are
        // written. Its model was supplied through setIModel above.
        executeBindingsOn(inTitle);
    }

    /**
     * Uses the default binding component. DataBindingUtil inflates activity_book and attaches the
     * result to root when attachToRoot is true.
     */
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBookBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_book, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind, which checks the root tag before building
     * the binding.
     */
    @NonNull
    public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_book, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBookBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBookBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag on the root view identifies the layout it was inflated from. A view from any
        // other layout, or one with no such tag, causes a RuntimeException instead of a binding
        // with wrong view slots.
        if (!"layout/activity_book_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBookBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. setValue returns null for a null model, so
         * its result can be passed straight to setOnClickListener.
         */
        private com.jaldelor.idrp.model.BookDetailModel value;
        public OnClickListenerImpl setValue(com.jaldelor.idrp.model.BookDetailModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a view whose listener was installed after setValue returned
            // this instance, which happens only when value was non-null.
            this.value.onClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.jaldelor.idrp.model.BookDetailModel value;
        /**
         * Same pattern as OnClickListenerImpl, except that clicks go to the model's saverecord
         * method.
         */
        public OnClickListenerImpl1 setValue(com.jaldelor.idrp.model.BookDetailModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saverecord(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.mCommentBeans
        flag 1 (0x2L): model.content
        flag 2 (0x4L): hasMoreIntroduce
        flag 3 (0x8L): inTitle
        flag 4 (0x10L): model.isStudy
        flag 5 (0x20L): model.mBook
        flag 6 (0x40L): hasMore
        flag 7 (0x80L): model.isBook
        flag 8 (0x100L): model
        flag 9 (0x200L): model.mBook.ImagePath
        flag 10 (0x400L): model.mBook.bookName
        flag 11 (0x800L): model.mBook.price
        flag 12 (0x1000L): model.mBook.iconPath
        flag 13 (0x2000L): model.mBook.authorName
        flag 14 (0x4000L), flag 15 (0x8000L): model.mBook.authorJob, model.mBook.authorUnit
        flag 16 (0x10000L): model.mBook.authorInfo
        flag 17 (0x20000L): model.mBook.introduce
        flag 18 (0x40000L): model.mBook.isSup
        flag 19 (0x80000L): model.mBook.isOrder
        flag 20 (0x100000L): invalidate all
        flag 21 (0x200000L): model.isBook.get() ? true : !model.mBook.isOrder is false
        flag 22 (0x400000L): model.isBook.get() ? true : !model.mBook.isOrder is true
        flag 23 (0x800000L): model.isBook.get() is false
        flag 24 (0x1000000L): model.isBook.get() is true
        flag 25 (0x2000000L): model.mBook.isSup is false
        flag 26 (0x4000000L): model.mBook.isSup is true
        flag 27 (0x8000000L): model.mBook.isOrder is false
        flag 28 (0x10000000L): model.mBook.isOrder is true
        flag 29 (0x20000000L): model.mBook.price == 0f is false
        flag 30 (0x40000000L): model.mBook.price == 0f is true
        flag 31 (0x80000000L): btnDown shown
        flag 32 (0x100000000L): btnDown hidden
        flag 33 (0x200000000L): model.isStudy.get() is false
        flag 34 (0x400000000L): model.isStudy.get() is true
    flag mapping end*/
}
