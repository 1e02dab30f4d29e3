/*
 * Binds the reply-detail screen's views to a ReplyDetailModel and keeps them in step with the
 * model's observable fields. setModel or invalidateAll sets bits in mDirtyFlags and requests a
 * rebind, and the onChange handlers set more bits when a watched list, field or bean reports a
 * change. executeBindings then reads only the model values whose bits are set, re-registers the
 * observables it reads, and pushes the values into the views and the included title binding. The
 * static bind and inflate methods build instances from the activity_reply_detail layout, and the
 * two listener classes forward clicks to the model.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ReplyDetailModel;
import com.jaldelor.idrp.pojo.CaseBean;
import com.jaldelor.idrp.pojo.CommentBean;
import com.jaldelor.idrp.pojo.ReplyBean;
import com.jaldelor.idrp.ui.widget.refresh.SwipeRefresh;

public class ActivityReplyDetailBinding extends ViewDataBinding {

	/**
	 * Says that the LinearLayout at binding index 1 includes layout_title, whose binding lands at
	 * index 14.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to binding slots for views that have an id but no bound expression; all six
	 * slots (15 to 20) lie after the bound ones.
	 */
	private static final SparseIntArray sViewsWithIds;

	static {
		// 21 is the total number of binding slots, the same count passed to mapBindings in the
		// constructor.
		sIncludes = new ViewDataBinding.IncludedLayouts(21);
		sIncludes.setIncludes(1, new String[]{"layout_title"}, new int[]{14},
				new int[]{R.layout.layout_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.rl_one, 15);
		sViewsWithIds.put(R.id.tv_zs, 16);
		sViewsWithIds.put(R.id.v_line, 17);
		sViewsWithIds.put(R.id.rl_two, 18);
		sViewsWithIds.put(R.id.v_line2, 19);
		sViewsWithIds.put(R.id.tv_pl, 20);
	}

	@NonNull
	public final EditText etComment;
	@NonNull
	public final ImageView ivComment;
	@NonNull
	public final ImageView ivHead;
	@NonNull
	public final ImageView ivPraise;
	@NonNull
	public final ImageView ivRight;
	@NonNull
	public final RecyclerView recycler;
	@NonNull
	public final RelativeLayout rlOne;
	@NonNull
	public final RelativeLayout rlTwo;
	@NonNull
	public final SwipeRefresh swipeContainer;
	@NonNull
	public final TextView tvContent;
	@NonNull
	public final TextView tvPl;
	@NonNull
	public final TextView tvPraise;
	@NonNull
	public final TextView tvReplyTitle;
	@NonNull
	public final TextView tvTitle;
	@NonNull
	public final TextView tvZs;
	@NonNull
	public final View vLine;
	@NonNull
	public final View vLine2;
	@Nullable
	public final LayoutTitleBinding inTitle;
	@NonNull
	private final LinearLayout boundLayout;
	@Nullable
	private ReplyDetailModel mModel;
	@NonNull
	private final TextView boundCommentCount;
	@NonNull
	private final TextView boundDiscussCount;
	/**
	 * Kept across rebinds so the same listener objects are reused; setValue only swaps the model
	 * they forward to.
	 */
	private OnClickListenerImpl1 mBackListener;
	private OnClickListenerImpl mClickListener;
	/**
	 * One bit per watched source: 0x1 comment list, 0x2 title binding, 0x4 praise text, 0x8 case
	 * bean, 0x10 comment count, 0x20 refresh flag, 0x40 reply bean, 0x80 model, 0x100 to 0x1000
	 * single bean properties, 0x2000 full invalidate. Starting at -1 marks everything dirty before
	 * the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	public ActivityReplyDetailBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 7 is the number of local observable slots, ids 0 to 6, matching the cases in
		// onFieldChange.
		super(bindingComponent, root, 7);
		// Each view lands at a fixed index, so the casts below depend on the layout keeping this
		// slot order.
		final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes,
				sViewsWithIds);
		this.etComment = (EditText) bindings[10];
		this.etComment.setTag(null);
		this.inTitle = (LayoutTitleBinding) bindings[14];
		// Registering the included binding lets its changes reach onChangeInTitle as local field
		// 1.
		setContainedBinding(this.inTitle);
		this.ivComment = (ImageView) bindings[3];
		this.ivComment.setTag(null);
		this.ivHead = (ImageView) bindings[6];
		this.ivHead.setTag(null);
		this.ivPraise = (ImageView) bindings[12];
		this.ivPraise.setTag(null);
		this.ivRight = (ImageView) bindings[5];
		this.ivRight.setTag(null);
		this.boundLayout = (LinearLayout) bindings[1];
		this.boundLayout.setTag(null);
		this.boundCommentCount = (TextView) bindings[11];
		this.boundCommentCount.setTag(null);
		this.boundDiscussCount = (TextView) bindings[4];
		this.boundDiscussCount.setTag(null);
		this.recycler = (RecyclerView) bindings[9];
		this.recycler.setTag(null);
		// rlOne, rlTwo, tvPl, tvZs and the two lines are only exposed by id, so their tags are
		// left alone.
		this.rlOne = (RelativeLayout) bindings[15];
		this.rlTwo = (RelativeLayout) bindings[18];
		this.swipeContainer = (SwipeRefresh) bindings[0];
		this.swipeContainer.setTag(null);
		this.tvContent = (TextView) bindings[8];
		this.tvContent.setTag(null);
		this.tvPl = (TextView) bindings[20];
		this.tvPraise = (TextView) bindings[13];
		this.tvPraise.setTag(null);
		this.tvReplyTitle = (TextView) bindings[7];
		this.tvReplyTitle.setTag(null);
		this.tvTitle = (TextView) bindings[2];
		this.tvTitle.setTag(null);
		this.tvZs = (TextView) bindings[16];
		this.vLine = (View) bindings[17];
		this.vLine2 = (View) bindings[19];
		// Tags the root so bind() and DataBindingUtil can find this binding from the view later.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs, so any other pending bits are replaced by the single
			// full-rebind bit, which every mask in executeBindings includes.
			mDirtyFlags = 0x2000L;
		}
		// The included title binding keeps its own flags, so it has to be invalidated separately.
		inTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Checks this binding's flags first and then the included title, because either one
			// can have work pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (inTitle.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// model is the only variable this layout declares; any other id returns false so the
		// caller knows it was not taken.
		if (BR.model == variableId) {
			setModel((ReplyDetailModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable ReplyDetailModel Model) {
		this.mModel = Model;
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		// Notifies observers of this binding that the model changed; bit 0x80 then rereads every
		// model value.
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Nullable
	public ReplyDetailModel getModel() {
		return mModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration in executeBindings, so each case
		// casts to the type registered in that slot.
		switch (localFieldId) {
			case 0:
				return onChangeModelMCommentBeans((ObservableArrayList<CommentBean>) object, fieldId);
			case 1:
				return onChangeInTitle((LayoutTitleBinding) object, fieldId);
			case 2:
				return onChangeModelPraiseNumberStr((ObservableField<String>) object, fieldId);
			case 3:
				return onChangeModelMCaseBean((CaseBean) object, fieldId);
			case 4:
				return onChangeModelCommentNumberStr((ObservableField<String>) object, fieldId);
			case 5:
				return onChangeModelIsRefresh((ObservableBoolean) object, fieldId);
			case 6:
				return onChangeModelMReplyBean((ReplyBean) object, fieldId);
		}
		return false;
	}

	// field id 0 means the whole observable changed
	private boolean onChangeModelMCommentBeans(ObservableArrayList<CommentBean> ModelMCommentBeans,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Any change in the title binding only sets 0x2; executeBindings skips all model reads for
	 * that bit and just runs the title binding again.
	 */
	private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelPraiseNumberStr(ObservableField<String> ModelPraiseNumberStr,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Besides a whole-bean change, the bean's title and discussCount properties get their own
	 * bits, so only the view that shows that property is updated.
	 */
	private boolean onChangeModelMCaseBean(CaseBean ModelMCaseBean, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == BR.title) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		} else if (fieldId == BR.discussCount) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelCommentNumberStr(ObservableField<String> ModelCommentNumberStr,
			int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeModelIsRefresh(ObservableBoolean ModelIsRefresh, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * iconPath, userName and content each map to one bit, so, for example, a userName change
	 * reaches only tvReplyTitle.
	 */
	private boolean onChangeModelMReplyBean(ReplyBean ModelMReplyBean, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		} else if (fieldId == BR.iconPath) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		} else if (fieldId == BR.userName) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		} else if (fieldId == BR.content) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared under the lock, so a change that arrives during
			// binding sets fresh bits and is handled on the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int modelCaseBeanDiscussCount = 0;
		String modelMReplyBeanIconPath = null;
		String modelMReplyBeanContent = null;
		OnClickListenerImpl modelOnClickListener = null;
		OnClickListenerImpl1 modelOnBackListener = null;
		String modelMReplyBeanUserName = null;
		String modelCaseBeanDiscussCountText = null;
		String modelPraiseNumberStrGet = null;
		String modelCommentNumberStrGet = null;
		String modelCaseBeanTitle = null;
		boolean modelIsRefreshGet = false;
		ReplyDetailModel model = mModel;
		ObservableArrayList<CommentBean> modelMCommentBeans = null;
		ObservableField<String> modelPraiseNumberStr = null;
		ObservableField<String> modelCommentNumberStr = null;
		ObservableBoolean modelIsRefresh = null;
		ReplyBean modelMReplyBean = null;
		CaseBean modelCaseBean = null;

		// 0x3ffd is every bit except 0x2, so a change that only touches the title binding skips
		// all model reads.
		if ((dirtyFlags & 0x3ffdL) != 0) {
			// Each block reads its value when the full-rebind bit, the model bit or its own bits
			// are set; 0x2081 covers the comment list.
			if ((dirtyFlags & 0x2081L) != 0) {
				if (model != null) {
					// read model.mCommentBeans
					modelMCommentBeans = model.mCommentBeans;
				}
				// Registering after every read moves the watch to whatever list the model holds
				// now. With a null model this passes null, and the old list is no longer observed.
				updateRegistration(0, modelMCommentBeans);
			}
			if ((dirtyFlags & 0x2080L) != 0) {
				if (model != null) {
					// read model::onClick
					if (mClickListener == null) {
						mClickListener = new OnClickListenerImpl();
					}
					// setValue returns null for a null model, so after the model is cleared the
					// views get no click listener.
					modelOnClickListener = mClickListener.setValue(model);
					// read model::onBack
					if (mBackListener == null) {
						mBackListener = new OnClickListenerImpl1();
					}
					modelOnBackListener = mBackListener.setValue(model);
				}
			}
			if ((dirtyFlags & 0x2084L) != 0) {
				if (model != null) {
					// read model.praiseNumberStr
					modelPraiseNumberStr = model.praiseNumberStr;
				}
				updateRegistration(2, modelPraiseNumberStr);
				if (modelPraiseNumberStr != null) {
					// read model.praiseNumberStr.get()
					modelPraiseNumberStrGet = modelPraiseNumberStr.get();
				}
			}
			// 0x2388 is the full, model, title, discussCount and case-bean bits; the title and
			// count reads below each narrow that mask to their own property bit.
			if ((dirtyFlags & 0x2388L) != 0) {
				if (model != null) {
					// read model.mCaseBean
					modelCaseBean = model.mCaseBean;
				}
				updateRegistration(3, modelCaseBean);
				if ((dirtyFlags & 0x2188L) != 0) {
					if (modelCaseBean != null) {
						// read model.mCaseBean.title
						modelCaseBeanTitle = modelCaseBean.getTitle();
					}
				}
				if ((dirtyFlags & 0x2288L) != 0) {
					if (modelCaseBean != null) {
						// read model.mCaseBean.discussCount
						modelCaseBeanDiscussCount = modelCaseBean.getDiscussCount();
					}

					// read (@string/discussCountleft + model.mCaseBean.discussCount) + @string/discussCount
					modelCaseBeanDiscussCountText = (boundDiscussCount.getResources()
							.getString(R.string.discussCountleft) + modelCaseBeanDiscussCount);
					modelCaseBeanDiscussCountText = (modelCaseBeanDiscussCountText + boundDiscussCount
							.getResources().getString(R.string.discussCount));
				}
			}
			if ((dirtyFlags & 0x2090L) != 0) {
				if (model != null) {
					// read model.commentNumberStr
					modelCommentNumberStr = model.commentNumberStr;
				}
				updateRegistration(4, modelCommentNumberStr);
				if (modelCommentNumberStr != null) {
					// read model.commentNumberStr.get()
					modelCommentNumberStrGet = modelCommentNumberStr.get();
				}
			}
			if ((dirtyFlags & 0x20a0L) != 0) {
				if (model != null) {
					// read model.isRefresh
					modelIsRefresh = model.isRefresh;
				}
				updateRegistration(5, modelIsRefresh);
				if (modelIsRefresh != null) {
					// read model.isRefresh.get()
					modelIsRefreshGet = modelIsRefresh.get();
				}
			}
			// 0x3cc0 joins the reply-bean, model and full bits with the three property bits 0x400,
			// 0x800 and 0x1000 tested below.
			if ((dirtyFlags & 0x3cc0L) != 0) {
				if (model != null) {
					// read model.mReplyBean
					modelMReplyBean = model.mReplyBean;
				}
				updateRegistration(6, modelMReplyBean);
				if ((dirtyFlags & 0x30c0L) != 0) {
					if (modelMReplyBean != null) {
						// read model.mReplyBean.content
						modelMReplyBeanContent = modelMReplyBean.getContent();
					}
				}
				if ((dirtyFlags & 0x24c0L) != 0) {
					if (modelMReplyBean != null) {
						// read model.mReplyBean.iconPath
						modelMReplyBeanIconPath = modelMReplyBean.getIconPath();
					}
				}
				if ((dirtyFlags & 0x28c0L) != 0) {
					if (modelMReplyBean != null) {
						// read model.mReplyBean.userName
						modelMReplyBeanUserName = modelMReplyBean.getUserName();
					}
				}
			}
		}

		// Listeners and the title binding's model only change with the model itself or on a full
		// rebind, not when a single field changes.
		if ((dirtyFlags & 0x2080L) != 0) {
			this.etComment.setOnClickListener(modelOnClickListener);
			this.inTitle.setIModel(model);
			this.ivComment.setOnClickListener(modelOnClickListener);
			this.ivPraise.setOnClickListener(modelOnClickListener);
			this.ivRight.setOnClickListener(modelOnBackListener);
			// The discussion-count text takes the back listener, the same one as ivRight.
			this.boundDiscussCount.setOnClickListener(modelOnBackListener);
			this.tvPraise.setOnClickListener(modelOnClickListener);
		}
		if ((dirtyFlags & 0x24c0L) != 0) {
			BindingAdapters.setHead(this.ivHead, modelMReplyBeanIconPath);
		}
		if ((dirtyFlags & 0x2090L) != 0) {
			TextViewBindingAdapter.setText(this.boundCommentCount, modelCommentNumberStrGet);
		}
		if ((dirtyFlags & 0x2288L) != 0) {
			TextViewBindingAdapter.setText(this.boundDiscussCount, modelCaseBeanDiscussCountText);
		}
		// Only the full-rebind bit sets the layout manager, so this runs once after invalidateAll
		// and not on model changes.
		if ((dirtyFlags & 0x2000L) != 0) {
			BindingAdapters.setLayoutManager(this.recycler, LayoutManager.linear());
		}
		if ((dirtyFlags & 0x2081L) != 0) {
			// The model is passed twice to the adapter, after the comment list, the item layout
			// and the holder class name.
			BindingAdapters.initRecyclerForMore(this.recycler, R.layout.item_comment,
					"com.jaldelor.idrp.holder.CommentItemHolder", modelMCommentBeans, model, model);
		}
		if ((dirtyFlags & 0x20a0L) != 0) {
			BindingAdapters.setRefresh(this.swipeContainer, modelIsRefreshGet);
		}
		if ((dirtyFlags & 0x30c0L) != 0) {
			BindingAdapters.textHtml(this.tvContent, modelMReplyBeanContent);
		}
		if ((dirtyFlags & 0x2084L) != 0) {
			TextViewBindingAdapter.setText(this.tvPraise, modelPraiseNumberStrGet);
		}
		if ((dirtyFlags & 0x28c0L) != 0) {
			TextViewBindingAdapter.setText(this.tvReplyTitle, modelMReplyBeanUserName);
		}
		if ((dirtyFlags & 0x2188L) != 0) {
			TextViewBindingAdapter.setText(this.tvTitle, modelCaseBeanTitle);
		}
		// Runs the included binding's own pending work after this binding has given it the model.
		executeBindingsOn(inTitle);
	}

	/**
	 * Forwards clicks to the model's onBack; the instance is shared by every view given the back
	 * listener.
	 */
	public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
		private ReplyDetailModel value;

		public OnClickListenerImpl1 setValue(ReplyDetailModel value) {
			this.value = value;
			// The null return lets a cleared model remove the listener instead of leaving one that
			// forwards to null.
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			this.value.onBack(view);
		}
	}

	public static class OnClickListenerImpl implements android.view.View.OnClickListener {
		private ReplyDetailModel value;

		public OnClickListenerImpl setValue(ReplyDetailModel value) {
			this.value = value;
			return value == null ? null : this;
		}

		@Override
		public void onClick(android.view.View view) {
			// Called only while value is non-null, since setValue gives views this object only
			// when it holds a model.
			this.value.onClick(view);
		}
	}

	@NonNull
	public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Passes the default component, which may be null when no custom binding component has
		// been set.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot,
			@Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil
				.<ActivityReplyDetailBinding>inflate(inflater, R.layout.activity_reply_detail, root,
						attachToRoot, bindingComponent);
	}

	@NonNull
	public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable DataBindingComponent bindingComponent) {
		// Inflates without a parent, then goes through bind so the layout tag check still applies.
		return bind(inflater.inflate(R.layout.activity_reply_detail, null, false), bindingComponent);
	}

	@NonNull
	public static ActivityReplyDetailBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityReplyDetailBinding bind(@NonNull View view,
			@Nullable DataBindingComponent bindingComponent) {
		// The layout's root carries this tag, so a view from any other layout is rejected here
		// before its binding slots are cast.
		if (!"layout/activity_reply_detail_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityReplyDetailBinding(bindingComponent, view);
	}

}
