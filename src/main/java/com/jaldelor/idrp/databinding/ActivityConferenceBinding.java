/*
 * Binds a conference detail screen to a ConferenceDetailModel: the model's status number, its
 * friend-link and video lists and its Conference object set texts, an image, list adapters and
 * which views are shown. setModel, invalidateAll and the change callbacks from observed fields
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose masks match. Observed objects are registered under local
 * ids 0 to 4, which onFieldChange maps back to one handler each. The included title layout gets
 * the same model and is rebound at the end of every pass.
 */
package com.jaldelor.idrp.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldelor.idrp.BR;
import com.jaldelor.idrp.R;
import com.jaldelor.idrp.model.ConferenceDetailModel;
import com.jaldelor.idrp.pojo.Conference;
import com.jaldelor.idrp.pojo.VideoBean;

/**
 * Holds the bound views, the model and a bit set of pending changes, and turns those changes into
 * view updates.
 */
public class ActivityConferenceBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seventeen slots match the 17 entries of the bindings array; the root at index 0 includes
    // layout_title, whose binding lands at index 16 and becomes inTitle.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"layout_title"},
        new int[] {16},
        new int[] {R.layout.layout_title});
    // No view is found by id alone; every view comes from the indexed bindings array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final ImageView ivImg;
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Shown only when status is above zero and the video list has no items.
   */
  @NonNull
  private final TextView mboundView12;
  @NonNull
  private final TextView mboundView2;
  /**
   * Shows start and end time through the conference_time format string.
   */
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;
  @NonNull
  private final TextView mboundView6;
  /**
   * Hidden when status is above zero or the file name equals the empty_null string.
   */
  @NonNull
  private final TextView mboundView7;
  /**
   * Hidden when status is above zero or the friend-link list is null or empty.
   */
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final RecyclerView rvFriendlink;
  @NonNull
  public final RecyclerView rvVideo;
  /**
   * Visible only for a negative status; its clicks go to the model's onClick.
   */
  @NonNull
  public final TextView tvEnroll;
  @NonNull
  public final TextView tvFile;
  @NonNull
  public final TextView tvLableVideo;
  /**
   * Visible for a status of zero or more.
   */
  @NonNull
  public final TextView tvStatus;
  /**
   * Binding of the included title layout, given the same model in executeBindings.
   */
  @Nullable
  public final LayoutTitleBinding inTitle;
  // variables
  @Nullable
  private ConferenceDetailModel mModel;
  // listeners
  private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityConferenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the number of observable slots, ids 0 to 4, that updateRegistration uses and
    // onFieldChange handles.
    super(bindingComponent, root, 5);
    // Walks the view tree from root and fills a 17-slot array, indexed as the layout numbers its
    // bound views and includes.
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.inTitle = (LayoutTitleBinding) bindings[16];
    setContainedBinding(this.inTitle);
    this.ivImg = (ImageView) bindings[1];
    // Once a view is held in a field, its tag is cleared; the same step follows for each bound
    // view below.
    this.ivImg.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView12 = (TextView) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.rvFriendlink = (RecyclerView) bindings[10];
    this.rvFriendlink.setTag(null);
    this.rvVideo = (RecyclerView) bindings[13];
    this.rvVideo.setTag(null);
    this.tvEnroll = (TextView) bindings[15];
    this.tvEnroll.setTag(null);
    this.tvFile = (TextView) bindings[8];
    this.tvFile.setTag(null);
    this.tvLableVideo = (TextView) bindings[11];
    this.tvLableVideo.setTag(null);
    this.tvStatus = (TextView) bindings[14];
    this.tvStatus.setTag(null);
    // Stores this binding on the root view so the root leads back to it.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x4000 and schedules the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: 0x4000 alone is enough, because every mask built from the low bits
        // in executeBindings contains 0x4000, so each view block runs.
        mDirtyFlags = 0x4000L;
    }
    // The title binding is invalidated too, so a full rebind reaches the included layout.
    inTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending if any own bit is set; otherwise the answer comes from the title binding.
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
    // Only BR.model is accepted; any other id returns false so the caller knows the variable does
    // not belong here.
    if (BR.model == variableId) {
      // A variable of another type throws ClassCastException here.
      setModel((ConferenceDetailModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModel(@Nullable ConferenceDetailModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x20 is the model bit; each mask that reads model fields includes it, so a new model
      // refreshes every model-derived view and re-registers its observables.
      mDirtyFlags |= 0x20L;
    }
    // Listeners on this binding hear that the model property changed, then a rebind is requested.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Nullable
  public ConferenceDetailModel getModel() {
    return mModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateRegistration calls: 0 status, 1 friendLink, 3 videoList, 4 mConference;
    // 2 is the title. Unknown ids return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeModelStatus((ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelFriendLink((ObservableArrayList<Conference>) object, fieldId);
      case 2 :
        return onChangeInTitle((LayoutTitleBinding) object, fieldId);
      case 3 :
        return onChangeModelVideoList((ObservableArrayList<VideoBean>) object, fieldId);
      case 4 :
        return onChangeModelMConference((Conference) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelStatus(ObservableInt ModelStatus, int fieldId) {
    // Only BR._all marks the status dirty; any other field id returns false, which leaves the
    // views untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelFriendLink(ObservableArrayList<Conference> ModelFriendLink, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInTitle(LayoutTitleBinding InTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelVideoList(ObservableArrayList<VideoBean> ModelVideoList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelMConference(Conference ModelMConference, int fieldId) {
    // BR._all sets 0x10 so every conference-driven view refreshes; each named property sets its
    // own bit. A conferenceName change sets 0x80, and besides the outer 0x7ffb and 0x7ff0 blocks
    // only the 0x40b0 blocks match, so only mboundView2 is updated.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.imagePath) {
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == BR.conferenceName) {
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == BR.startTime) {
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == BR.endTime) {
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == BR.sponsor) {
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    else if (fieldId == BR.contract) {
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    else if (fieldId == BR.introduce) {
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }
    else if (fieldId == BR.fileName) {
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are taken and cleared under the lock; a change that arrives during this pass sets
    // fresh bits and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With a null model every local keeps its default: status reads as 0, lists and strings as
    // null.
    com.jaldelor.idrp.model.ConferenceDetailModel model = mModel;
    android.databinding.ObservableInt modelStatus = null;
    int modelStatusGet = 0;
    boolean modelStatusLt0 = false;
    boolean modelStatusGe0 = false;
    boolean modelStatusGt0 = false;
    int modelStatusLt0VISIBLEGONE = 0;
    int modelStatusGe0VISIBLEGONE = 0;
    int modelStatusGt0VISIBLEGONE = 0;
    int modelStatusGt0GONEVISIBLE = 0;
    android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.Conference> modelFriendLink = null;
    android.databinding.ObservableArrayList<com.jaldelor.idrp.pojo.VideoBean> modelVideoList = null;
    OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
    com.jaldelor.idrp.pojo.Conference modelMConference = null;
    java.lang.String modelMConferenceConferenceName = null;
    java.lang.String modelMConferenceStartTime = null;
    java.lang.String modelMConferenceEndTime = null;
    java.lang.String modelMConferenceStartTimeModelMConferenceEndTime = null;
    java.lang.String modelMConferenceImagePath = null;
    java.lang.String modelMConferenceFileName = null;
    java.lang.String modelMConferenceSponsor = null;
    java.lang.String modelMConferenceIntroduce = null;
    java.lang.String modelMConferenceContract = null;
    int modelFriendLinkSize = 0;
    boolean modelFriendLinkSize1 = false;
    int modelVideoListSize = 0;
    boolean modelVideoListSize1 = false;
    boolean modelMConferenceFileNameEmptyNull = false;
    int modelMConferenceFileNameEmptyNullGONEVISIBLE = 0;
    int modelFriendLinkSize1GONEVISIBLE = 0;
    int modelVideoListSize1VISIBLEGONE = 0;

    // 0x7ffb covers every observed and model bit except the title's 0x4, which only needs
    // executeBindingsOn at the end.
    if ((dirtyFlags & 0x7ffbL) != 0) {


        // 0x603b: status is read for its own views and also for the combined file, friend-link and
        // video checks below.
        if ((dirtyFlags & 0x603bL) != 0) {
                    if (model != null) {
                        // read model.status
                        modelStatus = model.status;
                    }
            // Moves the listener for id 0 onto the current status object, or drops it when that
            // object is null.
            updateRegistration(0, modelStatus);


            if (modelStatus != null) {
                // read model.status.get()
                modelStatusGet = modelStatus.get();
            }


            if ((dirtyFlags & 0x4021L) != 0) {

                        // read model.status < 0
                        modelStatusLt0 = (modelStatusGet) < (0);
                        // read model.status >= 0
                        modelStatusGe0 = (modelStatusGet) >= (0);
                // Bits from 0x8000 upward are set on the local copy only, recording which side of
                // each condition was taken; they lie above the 0x7fff used for observed changes.
                if((dirtyFlags & 0x4021L) != 0) {
                    if(modelStatusLt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x4021L) != 0) {
                    if(modelStatusGe0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.status < 0 ? View.VISIBLE : View.GONE
                    modelStatusLt0VISIBLEGONE = ((modelStatusLt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.status >= 0 ? View.VISIBLE : View.GONE
                    modelStatusGe0VISIBLEGONE = ((modelStatusGe0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


                    // read model.status > 0
                    modelStatusGt0 = (modelStatusGet) > (0);
            // The comparison runs whenever this block runs; the branch bits below pick which
            // dependent reads follow.
            if ((dirtyFlags & 0x4021L) != 0) {

                        if(modelStatusGt0) {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x20000000L;
                        }
            }
            // 0x200000, status not above zero, later makes the file name be read for the
            // empty_null test.
            if ((dirtyFlags & 0x6031L) != 0) {

                        if(modelStatusGt0) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
            }
            // 0x800000, status not above zero, later makes the friend-link size be read; above
            // zero the label hides regardless of size.
            if ((dirtyFlags & 0x4023L) != 0) {

                        if(modelStatusGt0) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
            }
            // 0x400000000, status above zero, later makes the video list size be read; otherwise
            // the empty-video text hides regardless.
            if ((dirtyFlags & 0x4029L) != 0) {

                        if(modelStatusGt0) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
            }
            // For status 2, rvVideo and tvLableVideo get VISIBLE while rvFriendlink and tvFile get
            // GONE; for 0 or below it is the reverse.
            if ((dirtyFlags & 0x4021L) != 0) {

                        // read model.status > 0 ? View.VISIBLE : View.GONE
                        modelStatusGt0VISIBLEGONE = ((modelStatusGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.status > 0 ? View.GONE : View.VISIBLE
                        modelStatusGt0GONEVISIBLE = ((modelStatusGt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x4022L) != 0) {

                    if (model != null) {
                        // read model.friendLink
                        modelFriendLink = model.friendLink;
                    }
            // Registered under id 1, so a change to the list calls onChangeModelFriendLink.
            updateRegistration(1, modelFriendLink);
        }
        if ((dirtyFlags & 0x4028L) != 0) {

                    if (model != null) {
                        // read model.videoList
                        modelVideoList = model.videoList;
                    }
            updateRegistration(3, modelVideoList);
        }
        if ((dirtyFlags & 0x4020L) != 0) {

                // One listener object is kept and reused; only its model is swapped. With a null
                // model the local stays null and the views lose their listener.
                if (model != null) {
                    // read model::onClick
                    modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : (mModelOnClickAndroidViewViewOnClickListener)).setValue(model));
                }
        }
        if ((dirtyFlags & 0x7ff0L) != 0) {


                    if (model != null) {
                        // read model.mConference
                        modelMConference = model.mConference;
                    }
            // Registered under id 4, so a Conference property change comes back with its field id
            // and sets the matching bit.
            updateRegistration(4, modelMConference);

                if ((dirtyFlags & 0x40b0L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getConferenceName()
                            modelMConferenceConferenceName = modelMConference.getConferenceName();
                        }
                }
                if ((dirtyFlags & 0x4330L) != 0) {

                            if (modelMConference != null) {
                                // read model.mConference.getStartTime()
                                modelMConferenceStartTime = modelMConference.getStartTime();
                                // read model.mConference.getEndTime()
                                modelMConferenceEndTime = modelMConference.getEndTime();
                            }

                        // Formatted even for a null conference, in which case both arguments are
                        // null.
                        modelMConferenceStartTimeModelMConferenceEndTime = mboundView3.getResources().getString(R.string.conference_time, modelMConferenceStartTime, modelMConferenceEndTime);
                }
                if ((dirtyFlags & 0x4070L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getImagePath()
                            modelMConferenceImagePath = modelMConference.getImagePath();
                        }
                }
                if ((dirtyFlags & 0x6030L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getFileName()
                            modelMConferenceFileName = modelMConference.getFileName();
                        }
                }
                if ((dirtyFlags & 0x4430L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getSponsor()
                            modelMConferenceSponsor = modelMConference.getSponsor();
                        }
                }
                if ((dirtyFlags & 0x5030L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getIntroduce()
                            modelMConferenceIntroduce = modelMConference.getIntroduce();
                        }
                }
                if ((dirtyFlags & 0x4830L) != 0) {

                        if (modelMConference != null) {
                            // read model.mConference.getContract()
                            modelMConferenceContract = modelMConference.getContract();
                        }
                }
        }
    }
    // Example: status 0 and a list of 3 items gives size 3, not below 1, so mboundView9 stays
    // visible.
    if ((dirtyFlags & 0x800000L) != 0) {
                if (model != null) {
                    // read model.friendLink
                    modelFriendLink = model.friendLink;
                }
        updateRegistration(1, modelFriendLink);


                // A null list leaves the size at 0, which counts as empty.
                if (modelFriendLink != null) {
                    // read model.friendLink.size()
                    modelFriendLinkSize = modelFriendLink.size();
                }
                // read model.friendLink.size() < 1
                modelFriendLinkSize1 = (modelFriendLinkSize) < (1);
    }
    if ((dirtyFlags & 0x400000000L) != 0) {
                if (model != null) {
                    // read model.videoList
                    modelVideoList = model.videoList;
                }
        updateRegistration(3, modelVideoList);


                if (modelVideoList != null) {
                    // read model.videoList.size()
                    modelVideoListSize = modelVideoList.size();
                }
                // read model.videoList.size() < 1
                modelVideoListSize1 = (modelVideoListSize) < (1);
    }
    if ((dirtyFlags & 0x200000L) != 0) {
                if (model != null) {
                    // read model.mConference
                    modelMConference = model.mConference;
                }
        updateRegistration(4, modelMConference);


                if (modelMConference != null) {
                    // read model.mConference.getFileName()
                    modelMConferenceFileName = modelMConference.getFileName();
                }


                // A null file name leaves the flag false, so the file label shows unless status is
                // above zero.
                if (modelMConferenceFileName != null) {
                    // read model.mConference.getFileName().equals(@string/empty_null)
                    modelMConferenceFileNameEmptyNull = modelMConferenceFileName.equals(mboundView7.getResources().getString(R.string.empty_null));
                }
    }
    // Computes status above zero OR file name equal to empty_null; a positive status sets true
    // without the file name having been read.
    if ((dirtyFlags & 0x6031L) != 0) {

                if(modelStatusGt0) {
                    modelMConferenceFileNameEmptyNull = true;
                }

        // Records the chosen side in the local branch bits.
        if ((dirtyFlags & 0x6031L) != 0) {
            if(modelMConferenceFileNameEmptyNull) {
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x80000000L;
            }
        }


                // read model.status > 0 || file name equals @string/empty_null ? View.GONE : View.VISIBLE
                modelMConferenceFileNameEmptyNullGONEVISIBLE = ((modelMConferenceFileNameEmptyNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Computes status above zero OR friend-link list empty, with the size read only when status
    // was not above zero.
    if ((dirtyFlags & 0x4023L) != 0) {

                if(modelStatusGt0) {
                    modelFriendLinkSize1 = true;
                }

        if ((dirtyFlags & 0x4023L) != 0) {
            if(modelFriendLinkSize1) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }


                // read model.status > 0 || model.friendLink.size() < 1 ? View.GONE : View.VISIBLE
                modelFriendLinkSize1GONEVISIBLE = ((modelFriendLinkSize1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Computes status above zero AND video list empty; when status is not above zero the size was
    // never read, so false is forced. Status 3 with an empty list gives VISIBLE, status 0 gives
    // GONE.
    if ((dirtyFlags & 0x4029L) != 0) {

                if(!modelStatusGt0) {
                    modelVideoListSize1 = false;
                }

        if ((dirtyFlags & 0x4029L) != 0) {
            if(modelVideoListSize1) {
                    dirtyFlags |= 0x10000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
            }
        }


                // read model.status > 0 && model.videoList.size() < 1 ? View.VISIBLE : View.GONE
                modelVideoListSize1VISIBLEGONE = ((modelVideoListSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // A new model goes to the title binding and to the shared click listener on both tvEnroll and
    // tvFile.
    if ((dirtyFlags & 0x4020L) != 0) {
        this.inTitle.setIModel(model);
        this.tvEnroll.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        this.tvFile.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x4070L) != 0) {
        // Reruns when the model, the conference or its image path changes.
        BindingAdapters.setConferenceImg(this.ivImg, modelMConferenceImagePath, 0, 0);
    }
    if ((dirtyFlags & 0x4029L) != 0) {
        this.mboundView12.setVisibility(modelVideoListSize1VISIBLEGONE);
    }
    if ((dirtyFlags & 0x40b0L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, modelMConferenceConferenceName);
    }
    if ((dirtyFlags & 0x4330L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, modelMConferenceStartTimeModelMConferenceEndTime);
    }
    if ((dirtyFlags & 0x4430L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView4, modelMConferenceSponsor);
    }
    if ((dirtyFlags & 0x4830L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView5, modelMConferenceContract);
    }
    if ((dirtyFlags & 0x5030L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView6, modelMConferenceIntroduce);
    }
    if ((dirtyFlags & 0x6031L) != 0) {
        this.mboundView7.setVisibility(modelMConferenceFileNameEmptyNullGONEVISIBLE);
    }
    if ((dirtyFlags & 0x4023L) != 0) {
        this.mboundView9.setVisibility(modelFriendLinkSize1GONEVISIBLE);
    }
    // Status -1: tvEnroll, rvFriendlink and tvFile show, tvStatus and the video views hide. Status
    // 0: tvStatus and the friend-link views show, tvEnroll hides.
    if ((dirtyFlags & 0x4021L) != 0) {
        this.rvFriendlink.setVisibility(modelStatusGt0GONEVISIBLE);
        this.rvVideo.setVisibility(modelStatusGt0VISIBLEGONE);
        this.tvEnroll.setVisibility(modelStatusLt0VISIBLEGONE);
        this.tvFile.setVisibility(modelStatusGt0GONEVISIBLE);
        this.tvLableVideo.setVisibility(modelStatusGt0VISIBLEGONE);
        this.tvStatus.setVisibility(modelStatusGe0VISIBLEGONE);
    }
    // Layout managers are set only on a full invalidation: a horizontal list for friend links and
    // a two-column grid for videos.
    if ((dirtyFlags & 0x4000L) != 0) {
        BindingAdapters.setLayoutManager(this.rvFriendlink, LayoutManager.linear(LinearLayoutManager.HORIZONTAL));
        BindingAdapters.setLayoutManager(this.rvVideo, LayoutManager.grid(2));
    }
    if ((dirtyFlags & 0x4022L) != 0) {
        // Passes the item layout, the holder class name, the list and the model; reruns when the
        // list or the model changes.
        BindingAdapters.setAdapter(this.rvFriendlink, R.layout.item_conference_g, "com.jaldelor.idrp.holder.ConferenceGHolder", modelFriendLink, model, 0);
    }
    if ((dirtyFlags & 0x4028L) != 0) {
        // The model is passed in two argument positions.
        BindingAdapters.initRecyclerForMore(this.rvVideo, R.layout.item_video_conference, "com.jaldelor.idrp.holder.VideoConferenceHolder", modelVideoList, model, model);
    }
    if ((dirtyFlags & 0x6030L) != 0) {
        TextViewBindingAdapter.setText(this.tvFile, modelMConferenceFileName);
    }
    // Runs the title binding's own pending updates after this binding's.
    executeBindingsOn(inTitle);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Model that receives the clicks; replaced by setValue on each rebind where the model changed.
     */
    private com.jaldelor.idrp.model.ConferenceDetailModel value;
    /**
     * Returns null for a null model, so the views get no listener rather than one with nothing to
     * call.
     */
    public OnClickListenerImpl setValue(com.jaldelor.idrp.model.ConferenceDetailModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the clicked view, so the model's onClick tells tvEnroll from tvFile by the view
      // it receives.
      this.value.onClick(view); 
    }
  }
  /**
   * Inflates R.layout.activity_conference into an optional parent using the default binding
   * component.
   */
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityConferenceBinding>inflate(inflater, R.layout.activity_conference, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, then goes through bind, so the root tag check applies.
    return bind(inflater.inflate(R.layout.activity_conference, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/activity_conference_0"; a view from another layout
    // throws RuntimeException naming the tag it found.
    if (!"layout/activity_conference_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityConferenceBinding(bindingComponent, view);
  }
}
