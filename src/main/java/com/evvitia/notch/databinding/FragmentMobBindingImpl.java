/*
 * Keeps the fragment_mob views in step with a MobViewModel. It observes the model's praise map and
 * current-post LiveData, and each executeBindings pass writes the post title, the formatted praise
 * count and the praised state to the views. setViewModel and onFieldChange set bits in mDirtyFlags
 * and request a rebind; executeBindings takes those bits under the object lock and recomputes only
 * the values they affect. Click listeners are created once and wired on the first pass, and they
 * route every click through _internalCallbackOnClick to the matching view model method.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentMobBindingImpl extends FragmentMobBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the bottom bar is found by id, at index 7. The views at indices 1 to 6 are located by
    // their binding tags, which the constructor clears once they are mapped.
    sViewsWithIds.put(R.id.bottomBarLayout, 7);
  }
  /**
   * Bits: 0x1 means the praise map changed, 0x2 the post changed, 0x4 the view model was replaced,
   * and 0x8 is a full refresh from invalidateAll. The constructor's invalidateAll overwrites this
   * -1 start value with 0x8.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootView;
  @Nullable
  private final View.OnClickListener mCallback106;
  @Nullable
  private final View.OnClickListener mCallback104;
  @Nullable
  private final View.OnClickListener mCallback107;
  @Nullable
  private final View.OnClickListener mCallback105;
  @Nullable
  private final View.OnClickListener mCallback103;

  public FragmentMobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observed local fields: slot 0 for the praise map and slot 1 for the
    // post, matching onFieldChange.
    super(bindingComponent, root, 2
        , (com.evvitia.notch.widget.CommonAppBar) bindings[6]
        , (android.support.constraint.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.appBar.setTag(null);
    this.ivPraise.setTag(null);
    this.ivShare.setTag(null);
    this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    this.rvSpeak.setTag(null);
    this.tvPraise.setTag(null);
    this.tvSpeakSomething.setTag(null);
    setRootTag(root);
    // Each listener carries this binding and a source id from 1 to 5; the ids match the cases of
    // _internalCallbackOnClick, which lets one method serve five views.
    mCallback106 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
    mCallback104 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
    mCallback107 = new com.evvitia.notch.generated.callback.OnClickListener(this, 5);
    mCallback105 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
    mCallback103 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside both the 0xf and 0xe masks, so this one bit recomputes every value and
        // also runs the listener setup, which is guarded by 0x8 alone.
        mDirtyFlags = 0x8L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // 16 is the id that maps to the view model; any other id returns false so the caller can
        // tell it was not used here.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mob.MobViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  public void setViewModel(@Nullable com.evvitia.notch.ui.mob.MobViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // The model is stored before the bit is set, so the pass this triggers reads the new model
        // and re-registers its LiveData.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the praise map and slot 1 the post, as registered in executeBindings; an
        // unknown slot returns false and causes no rebind.
        return onChangeViewModelPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
      case 1 :
        return onChangeViewModelMob((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
    // Only fieldId 0 marks the praise bit; any other field id returns false and leaves the flags
    // unchanged.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelMob(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> ViewModelMob, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a change that arrives during this pass sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMobGetTitleJavaLangObjectNullJavaLangStringViewModelMobGetTitle = null;
    com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
    android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelPraiseMap = null;
    android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelMob = null;
    boolean viewModelPraiseMapGetViewModelMobId = false;
    android.util.SparseBooleanArray viewModelPraiseMapValue = null;
    java.lang.String viewModelMobGetTitle = null;
    com.evvitia.notch.model.V3Post viewModelMobValue = null;
    int viewModelMobPraiseCount = 0;
    int viewModelMobId = 0;
    boolean viewModelMobGetTitleJavaLangObjectNull = false;
    java.lang.String androidLangStringViewModelMobConvertNumberViewModelMobPraiseCount = null;

    // Every change needs the post value, because its id is the key into the praise map. With a
    // null view model both LiveData are null and every read below falls back to its default.
    if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.praiseMap
                    viewModelPraiseMap = viewModel.getPraiseMap();
                    // read viewModel.mob
                    viewModelMob = viewModel.getMob();
                }
                // Registering on each pass keeps the observers pointed at the current model's
                // LiveData after the model is replaced.
                updateLiveDataRegistration(0, viewModelPraiseMap);
                updateLiveDataRegistration(1, viewModelMob);


                if (viewModelPraiseMap != null) {
                    // read viewModel.praiseMap.getValue()
                    viewModelPraiseMapValue = viewModelPraiseMap.getValue();
                }
                if (viewModelMob != null) {
                    // read viewModel.mob.getValue()
                    viewModelMobValue = viewModelMob.getValue();
                }


            // Title and count depend only on the post, so a bare praise-map change skips this
            // block; for example, dirty 0x1 gives 0x1 & 0xe = 0, and only the praise icon is
            // updated.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelMobValue != null) {
                        // read viewModel.mob.getValue().getTitle()
                        viewModelMobGetTitle = viewModelMobValue.getTitle();
                        // read viewModel.mob.getValue().getPraiseCount()
                        viewModelMobPraiseCount = viewModelMobValue.getPraiseCount();
                    }


                    // read (viewModel.mob.getValue().getTitle()) == null
                    viewModelMobGetTitleJavaLangObjectNull = viewModelMobGetTitle == null;
                    // read NumberUtils.convertNumber(viewModel.mob.getValue().getPraiseCount())
                    androidLangStringViewModelMobConvertNumberViewModelMobPraiseCount = com.evvitia.notch.utilities.NumberUtils.convertNumber(viewModelMobPraiseCount);

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelMobGetTitleJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }

                if (viewModelMobValue != null) {
                    // read viewModel.mob.getValue().getId()
                    viewModelMobId = viewModelMobValue.getId();
                }


                // read viewModel.praiseMap.getValue().get(viewModel.mob.getValue().getId())
                viewModelPraiseMapGetViewModelMobId = ViewDataBinding.safeUnbox(viewModelPraiseMapValue != null ? viewModelPraiseMapValue.get(viewModelMobId) : false);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            // a post without title shows an empty title
            viewModelMobGetTitleJavaLangObjectNullJavaLangStringViewModelMobGetTitle = viewModelMobGetTitleJavaLangObjectNull ? "" : viewModelMobGetTitle;
    }
    // Listeners and fixed view settings are applied only on the 0x8 pass, because the listener
    // objects never change after construction.
    if ((dirtyFlags & 0x8L) != 0) {
            this.appBar.setBackgroundAlpha(0.0f);
            this.appBar.setLeftClickListener(mCallback107);
            this.appBar.setRightVisible(false);
            this.ivPraise.setOnClickListener(mCallback104);
            this.ivShare.setOnClickListener(mCallback106);
            this.rvSpeak.setLoadMoreEnabled(true);
            this.rvSpeak.setRefreshEnabled(false);
            this.tvPraise.setOnClickListener(mCallback105);
            this.tvSpeakSomething.setOnClickListener(mCallback103);
    }
    if ((dirtyFlags & 0xeL) != 0) {
            this.appBar.setTitle(viewModelMobGetTitleJavaLangObjectNullJavaLangStringViewModelMobGetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, androidLangStringViewModelMobConvertNumberViewModelMobPraiseCount);
    }
    if ((dirtyFlags & 0xfL) != 0) {
            // Runs for every dirty bit, including 0x1, because the selected state depends on both
            // the praise map and the post id.
            this.ivPraise.setSelected(viewModelPraiseMapGetViewModelMobId);
    }
  }
  /**
   * Source ids: 1 is the speak prompt, 2 the praise icon, 3 the praise count text, 4 the share
   * icon and 5 the app bar's left button. Ids 2 and 3 both call like, and with no view model any
   * click is ignored.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 4: {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.share(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.like();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.like();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.speakSomething(callbackArg_0);
        }
        break;
      }
    }
  }
}
