/*
 * Keeps the fragment_vote_detail views in step with a VoteDetailViewModel: it watches the model's
 * post and praiseMap LiveData, shows the post title in the app bar and the counts and praised
 * state in the bottom bar, and sends four bottom-bar clicks back to the model with the current
 * post. Bits in mDirtyFlags record what changed (0x1 post value, 0x2 praise map value, 0x4 view
 * model replaced, 0x8 full invalidate); setters and LiveData callbacks only set bits, and
 * executeBindings reads them and writes the views.
 */
package com.evvitia.notch.databinding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.V3Post;

public class FragmentVoteDetailBindingImpl extends FragmentVoteDetailBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // recyclerView is the only view found by id, into slot 3; postdetail, appBar and bottomBar
    // fill slots 0 to 2 through their binding tags.
    sViewsWithIds.put(R.id.recyclerView, 3);
  }
  @Nullable
  private final android.view.View.OnClickListener mCallback21;
  @Nullable
  private final android.view.View.OnClickListener mCallback22;
  @Nullable
  private final android.view.View.OnClickListener mCallback19;
  @Nullable
  private final android.view.View.OnClickListener mCallback20;

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x8 alone.
   */
  private long mDirtyFlags = -1L;
  public FragmentVoteDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the slot count of the array mapBindings fills, one slot for each view used by this
    // binding.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentVoteDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observable slots: 0 watches viewModel.post and 1 watches viewModel.praiseMap, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
        , (com.evvitia.notch.widget.PostBottomBar) bindings[2]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]
        );
    // Clearing the binding tags after lookup leaves each view's tag free for other code.
    this.appBar.setTag(null);
    this.bottomBar.setTag(null);
    this.postdetail.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
    mCallback22 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
    mCallback19 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
    mCallback20 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
    // Requests the first pass, which is the only point besides later invalidateAll calls where the
    // listeners and app bar visibility get set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 0x8 alone is enough, since each mask tested in executeBindings (0xf, 0xd, 0x8)
        // includes it.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever some bit awaits executeBindings, including right after construction.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 16 is the id of the viewModel variable
    if (16 == variableId) {
      setViewModel((com.evvitia.notch.ui.vote.VoteDetailViewModel) variable);
    }
    else {
      // Any other id is not declared by this layout, and false tells the caller so.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteDetailViewModel ViewModel) {
    // Written before raising 0x4 so the next pass reads this model; a null model leads to both
    // LiveData being unregistered, a null title, zero counts and praised false.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Informs observers of the bindable viewModel property; the view refresh itself comes from
    // requestRebind.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; other slots return false and
    // no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPost((MutableLiveData<V3Post>) object, fieldId);
      case 1 :
        return onChangeViewModelPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPost(MutableLiveData<V3Post> ViewModelPost, int fieldId) {
    // LiveData changes arrive as fieldId 0, the whole-value change; true lets the base class
    // schedule executeBindings.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
    // Only 0x2 is set, so the next pass updates praised while title and counts, guarded by 0xd,
    // stay as they are.
    if (fieldId == 0) {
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
    synchronized(this) {
      // Copying and zeroing under one lock means updates that land during the view writes set new
      // bits and cause another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int commentCount = 0;
    MutableLiveData<V3Post> viewModelPost = null;
    com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
    android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelPraiseMap = null;
    int praiseCount = 0;
    boolean praised = false;
    com.evvitia.notch.model.V3Post viewModelPostValue = null;
    java.lang.String viewModelPostValueTitle = null;
    android.util.SparseBooleanArray viewModelPraiseMapValue = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if (viewModel != null) {
          // read viewModel.post
          viewModelPost = viewModel.getPost();
          // read viewModel.praiseMap
          viewModelPraiseMap = viewModel.getPraiseMap();
        }
        // Calling this on each pass moves observation to the LiveData the current model returns,
        // and null removes the previous observer; nothing is observed until the binding has a
        // lifecycle owner.
        updateLiveDataRegistration(0, viewModelPost);
        updateLiveDataRegistration(1, viewModelPraiseMap);


        if (viewModelPost != null) {
          // read viewModel.post.getValue()
          viewModelPostValue = viewModelPost.getValue();
        }
        // praised comes from this map, keyed by the post's id or 0 when there is no post value;
        // SparseBooleanArray.get gives false for a missing key. Example: id 7 mapped to true makes
        // praised true.
        if (viewModelPraiseMap != null) {
          // read viewModel.praiseMap.getValue()
          viewModelPraiseMapValue = viewModelPraiseMap.getValue();
        }


        // 0xd is 0x1 | 0x4 | 0x8. Example: a post update sets 0x1, 0x1 & 0xd is 0x1, so title and
        // counts are read; a praise-map update alone sets 0x2, which gives 0 here.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModelPostValue != null) {
              // read viewModel.post.getValue().getCommentCount()
              commentCount = viewModelPostValue.getCommentCount();
              // read viewModel.post.getValue().getPraiseCount()
              praiseCount = viewModelPostValue.getPraiseCount();
              // read viewModel.post.getValue().getTitle()
              viewModelPostValueTitle = viewModelPostValue.getTitle();
            }
        }
        // read viewModel.post.getValue().getId()
        int postId = (viewModelPostValue != null) ? viewModelPostValue.getId() : 0;
        // read viewModel.praiseMap.getValue().get(viewModel.post.getValue().getId())
        praised = android.databinding.ViewDataBinding.safeUnbox((viewModelPraiseMapValue != null) ? viewModelPraiseMapValue.get(postId) : false);
    }
    if ((dirtyFlags & 0x8L) != 0) {



        // Left shown, right hidden and title shown are fixed, so they are set only on the 0x8 pass
        // together with the listeners.
        this.appBar.setLeftVisible(true);





        this.appBar.setRightVisible(false);





        this.appBar.setTitleVisible(true);
        this.bottomBar.setOnCommentClickListener(mCallback19);
        this.bottomBar.setOnPraiseClickListener(mCallback20);
        this.bottomBar.setOnSendClickListener(mCallback21);
        this.bottomBar.setOnShareClickListener(mCallback22);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Title and counts share the 0xd mask with the reads above; with no post value the title
        // is null and both counts are 0.
        this.appBar.setTitle(viewModelPostValueTitle);

        this.bottomBar.setCommentNum(commentCount);
        this.bottomBar.setPraiseNum(praiseCount);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Runs on any dirty bit, because a change to either the post id or the praise map can
        // change praised.
        this.bottomBar.setPraised(praised);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    boolean callbackArg_00 = false;
    // Each case drops the click when the view model or its post LiveData is null, and otherwise
    // passes the clicked view and the post's current value, which can be null.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
        // viewModel != null
        callbackArg_00 = (viewModel != null) ? true : false;
        // viewModel.post
        MutableLiveData<V3Post> viewModelPost = null;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;
        if (callbackArg_00) {



          viewModelPost = viewModel.getPost();

          viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
          if (viewModelPostJavaLangObjectNull) {




              // The value is read when clicked, so it may differ from what the bottom bar last
              // showed.
              viewModel.onCommentClick(callbackArg_0, viewModelPost.getValue());
          }
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
        // viewModel != null
        callbackArg_00 = (viewModel != null) ? true : false;
        // viewModel.post
        MutableLiveData<V3Post> viewModelPost = null;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;
        if (callbackArg_00) {



          viewModelPost = viewModel.getPost();

          viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
          if (viewModelPostJavaLangObjectNull) {




              viewModel.onPraiseClick(callbackArg_0, viewModelPost.getValue());
          }
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
        // viewModel != null
        callbackArg_00 = (viewModel != null) ? true : false;
        // viewModel.post
        MutableLiveData<V3Post> viewModelPost = null;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;
        if (callbackArg_00) {



          viewModelPost = viewModel.getPost();

          viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
          if (viewModelPostJavaLangObjectNull) {




              viewModel.onSendClick(callbackArg_0, viewModelPost.getValue());
          }
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
        // viewModel != null
        callbackArg_00 = (viewModel != null) ? true : false;
        // viewModel.post
        MutableLiveData<V3Post> viewModelPost = null;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;
        if (callbackArg_00) {



          viewModelPost = viewModel.getPost();

          viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
          if (viewModelPostJavaLangObjectNull) {




              // Reached through mCallback22, the listener given to setOnShareClickListener; same
              // null handling as the other three cases.
              viewModel.onShareClick(callbackArg_0, viewModelPost.getValue());
          }
        }
        break;
      }
    }
  }
}
