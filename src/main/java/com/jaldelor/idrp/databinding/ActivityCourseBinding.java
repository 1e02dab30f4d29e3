/*
 * Binds the activity_course layout to a CourseModel and a FragmentManager. Setters and change
 * callbacks only record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, passes the model to the included title binding, and calls
 * BindingAdapters.initViewPagerFragment with the model's tab fragments, tab beans and tab layout
 * plus the fragment manager. The model's tabBeans list and the title binding are observed, so
 * their changes mark bits too.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.CourseModel;
import com.jaldelor.idrp.pojo.TabBean;

import java.util.List;

public class ActivityCourseBinding extends ViewDataBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Four view slots: 0 root layout, 1 view pager, 2 included title binding, 3 tab layout,
		// which is found by id through sViewsWithIds.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, new String[] { "layout_title" }, new int[] {
				2, }, new int[] { R.layout.layout_title });
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tab_layout, 3);
	}

	// views
	@Nullable
	public final LayoutTitleBinding inTitle;
	@NonNull
	private final RelativeLayout mboundView0;
	@NonNull
	public final XTabLayout tabLayout;
	@NonNull
	public final ViewPager viewPager;
	// variables
	@Nullable
	private FragmentManager mFragmentManager;
	@Nullable
	private CourseModel mModel;

	@Nullable public FragmentManager getFragmentManager() {
		return mFragmentManager;
	}
	@Nullable public CourseModel getModel() {
		return mModel;
	}


    /**
     * Bit mask of pending work, guarded by the instance lock; bit meanings are in the flag mapping
     * at the end of the class. The constructor's invalidateAll replaces this initial value with
     * 0x10.
     */
    private long mDirtyFlags = -1L;


    public ActivityCourseBinding(@NonNull DataBindingComponent bindingComponent,
			@NonNull View root) {
		// 2 observed local fields: id 0 is model.tabBeans and id 1 is the title binding, matching
		// the cases in onFieldChange.
		super(bindingComponent, root, 2);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		this.inTitle = (LayoutTitleBinding) bindings[2];
		setContainedBinding(this.inTitle);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tabLayout = (XTabLayout) bindings[3];
		this.viewPager = (ViewPager) bindings[1];
		this.viewPager.setTag(null);
		setRootTag(root);
		// Marks everything dirty so the first executeBindings applies all values, even before any
		// variable is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 alone is enough, because every mask tested in executeBindings contains it.
			mDirtyFlags = 0x10L;
		}
		inTitle.invalidateAll();
		requestRebind();
	}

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

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Any other id returns false, so the caller can tell the value was ignored.
		if (BR.fragmentManager == variableId) {
			setFragmentManager((FragmentManager) variable);
		}
		else if (BR.model == variableId) {
			setModel((CourseModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
		this.mFragmentManager = FragmentManager;
		synchronized(this) {
			// 0x4 matches only the 0x1d mask, so a new fragment manager re-runs the view pager
			// setup but leaves the title binding alone.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(BR.fragmentManager);
		super.requestRebind();
	}
	public void setModel(@Nullable CourseModel Model) {
		this.mModel = Model;
		synchronized(this) {
			// 0x8 matches both 0x1d and 0x18, so a new model re-initialises the view pager and is
			// also passed to the title binding.
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeModelTabBeans((ObservableArrayList<TabBean>) object, fieldId);
			case 1 :
				return onChangeInTitle((LayoutTitleBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelTabBeans(ObservableArrayList<TabBean> ModelTabBeans, int fieldId) {
		// Only a whole-object notification marks the list dirty; any other field id returns false.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		FragmentManager fragmentManager;
		CourseModel model;
		ObservableArrayList<TabBean> modelTabBeans = null;
		XTabLayout modelTabLayout = null;
		List modelTabFragments = null;

		synchronized(this) {
			// Taking and clearing the bits under the lock means a change that arrives during
			// binding sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		fragmentManager = mFragmentManager;
		model = mModel;

		// 0x1d covers tabBeans, fragmentManager, model and full invalidation. With a null model
		// all three tab values stay null and are still passed on.
		if ((dirtyFlags & 0x1dL) != 0) {
			if (model != null) {
				modelTabLayout = model.tabLayout;
				modelTabBeans = model.tabBeans;
				modelTabFragments = model.tabFragments;
			}
			// Moves the list observer to the current tabBeans, or drops it when null, so later
			// list changes arrive at onFieldChange as id 0.
			updateRegistration(0, modelTabBeans);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			this.inTitle.setIModel(model);
		}
		if ((dirtyFlags & 0x1dL) != 0) {
			BindingAdapters.initViewPagerFragment(this.viewPager, modelTabFragments, modelTabBeans, modelTabLayout, fragmentManager);
		}
		executeBindingsOn(inTitle);
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return DataBindingUtil.<com.jaldelor.idrp.databinding.ActivityCourseBinding>inflate(inflater, com.jaldelor.idrp.R.layout.activity_course, root, attachToRoot, bindingComponent);
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.jaldelor.idrp.R.layout.activity_course, null, false), bindingComponent);
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	public static com.jaldelor.idrp.databinding.ActivityCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// A view whose tag does not match makes bind throw, so views are never mapped from another
		// layout.
		if (!"layout/activity_course_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new com.jaldelor.idrp.databinding.ActivityCourseBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): model.tabBeans
		flag 1 (0x2L): inTitle
		flag 2 (0x4L): fragmentManager
		flag 3 (0x8L): model
		flag 4 (0x10L): null
	flag mapping end*/
}
