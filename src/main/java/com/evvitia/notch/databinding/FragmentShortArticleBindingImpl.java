/*
 * Connects the short-article fragment layout to a ShortArticleViewModel. It watches the view
 * model's post and praiseMap LiveData and pushes the comment count, praise count and praised state
 * into the bottom bar. It also wires four bottom-bar clicks that hand the current post back to the
 * view model. Every change becomes a bit in mDirtyFlags, set under this object's lock by
 * setViewModel, onFieldChange or invalidateAll. requestRebind then leads to executeBindings, which
 * takes and clears the bits and updates only the views whose inputs changed.
 */
package com.evvitia.notch.databinding;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.model.V3Post;
import com.evvitia.notch.ui.shortarticle.ShortArticleViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.PostBottomBar;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public class FragmentShortArticleBindingImpl extends FragmentShortArticleBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, at slot 3. Slots 0 to 2 are the views whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    @Nullable
    private final View.OnClickListener mCallback47;
    @Nullable
    private final View.OnClickListener mCallback48;
    @Nullable
    private final View.OnClickListener mCallback46;

    public FragmentShortArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of binding slots mapBindings fills, matching indexes 0 to 3 cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShortArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 is the post LiveData and slot 1 is the
        // praiseMap LiveData, both dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (CommonAppBar) bindings[1]
            , (PostBottomBar) bindings[2]
            , (FrameLayout) bindings[0]
            , (BaseRefreshRecyclerView) bindings[3]
            );
        this.appBar.setTag(null);
        this.bottomBar.setTag(null);
        this.postdetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 4);
        // Listener ids are 1 comment, 2 praise, 3 send and 4 share. These match both the setters
        // in executeBindings and the cases in _internalCallbackOnClick.
        mCallback47 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // Runs last, once the callbacks exist, so the first executeBindings has listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside the 0xf, 0xd and 0x8 masks, so a full
                // invalidation runs every block of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id, also used in notifyPropertyChanged. Any other id
        // returns false to tell the caller nothing was bound.
        if (16 == variableId) {
            setViewModel((ShortArticleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShortArticleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xf and 0xd, so a new view model recomputes the counts and the
            // praised state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 and 1 match the slots passed to updateLiveDataRegistration, which is
                // what makes these unchecked casts hold.
                return onChangeViewModelPost((MutableLiveData<V3Post>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseMap((LiveData<SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPost(MutableLiveData<V3Post> ViewModelPost, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the post dirty. Any other
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseMap(LiveData<SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 & 0xd is 0, so a praiseMap-only change refreshes just setPraised and
                    // leaves the counts untouched.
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
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // binding sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int commentCount = 0;
        boolean viewModelPraiseMapValueIsPraisedId = false;
        MutableLiveData<V3Post> viewModelPost = null;
        V3Post viewModelPostValue = null;
        ShortArticleViewModel viewModel = mViewModel;
        int praiseCount = 0;
        LiveData<SparseBooleanArray> viewModelPraiseMap = null;
        SparseBooleanArray viewModelPraiseMapValue = null;
        int viewModelPostValueId = 0;

        // 0xf covers all four flags, so any change rereads the view model's LiveData.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read ViewModel.post
                    viewModelPost = viewModel.getPost();
                    // read ViewModel.praiseMap
                    viewModelPraiseMap = viewModel.getPraiseMap();
                }
                // Registering again on every pass keeps slots 0 and 1 on whatever LiveData the
                // current view model returns, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, viewModelPost);
                updateLiveDataRegistration(1, viewModelPraiseMap);


                if (viewModelPost != null) {
                    // read ViewModel.post.getValue()
                    viewModelPostValue = viewModelPost.getValue();
                }
                if (viewModelPraiseMap != null) {
                    // read ViewModel.praiseMap.getValue()
                    viewModelPraiseMapValue = viewModelPraiseMap.getValue();
                }


                // 0xd is post, viewModel or setup. With only 0x2 set, the counts stay 0 here, but
                // the matching setter block below is skipped too, so those zeros are never
                // written.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelPostValue != null) {
                            // read ViewModel.post.getValue().commentCount
                            commentCount = viewModelPostValue.getCommentCount();
                            // read ViewModel.post.getValue().praiseCount
                            praiseCount = viewModelPostValue.getPraiseCount();
                        }
                }


                // The id is read outside the 0xd test because the praised lookup needs it on
                // praiseMap-only changes. A missing post leaves id 0, and a null map makes
                // safeUnbox yield false.
                if (viewModelPostValue != null) {
                    // read ViewModel.post.getValue().id
                    viewModelPostValueId = viewModelPostValue.getId();
                }


                // read ViewDataBinding.safeUnbox(ViewModel.praiseMap.getValue().get(ViewModel.post.getValue().id))
                viewModelPraiseMapValueIsPraisedId = ViewDataBinding.safeUnbox(viewModelPraiseMapValue == null ? null : viewModelPraiseMapValue.get(viewModelPostValueId));
        }
        // Setup bit 0x8: app-bar visibility and the four listeners are applied only on a full
        // invalidation, not on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appBar.setLeftVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(false);
            this.bottomBar.setOnCommentClickListener(mCallback46);
            this.bottomBar.setOnPraiseClickListener(mCallback47);
            this.bottomBar.setOnSendClickListener(mCallback48);
            this.bottomBar.setOnShareClickListener(mCallback49);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.bottomBar.setCommentNum(commentCount);
            this.bottomBar.setPraiseNum(praiseCount);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.bottomBar.setPraised(viewModelPraiseMapValueIsPraisedId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ShortArticleViewModel viewModel = mViewModel;
        // viewModel.post.getValue()
        V3Post viewModelPostValue = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.post
        MutableLiveData<V3Post> viewModelPost = null;



        // Each case reads mViewModel and its post at click time. The click is dropped if the view
        // model or its LiveData is null, but a LiveData holding no value still passes null as the
        // post.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.post
                    viewModelPost = viewModel.getPost();

                    if (viewModelPost != null) {
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onShareClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.post
                    viewModelPost = viewModel.getPost();

                    if (viewModelPost != null) {
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onPraiseClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.post
                    viewModelPost = viewModel.getPost();

                    if (viewModelPost != null) {
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onSendClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // viewModel.post
                    viewModelPost = viewModel.getPost();

                    if (viewModelPost != null) {
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onCommentClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.post
        flag 1 (0x2L): viewModel.praiseMap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
