/*
 * Binds fragment_post_wallpaper to a PostWallpaperViewModel. Its post and praiseMap LiveData drive
 * the bottom bar's comment count, praise count and praised state, and four click listeners forward
 * bar taps to the model. Observed LiveData changes reach onFieldChange, which sets bits in
 * mDirtyFlags under synchronized(this). executeBindings then takes and clears those bits and
 * updates only the views whose masks match. The constructor's invalidateAll sets the constant bit
 * 0x8 so the first pass also installs the listeners and app-bar visibility.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentPostWallpaperBindingImpl extends FragmentPostWallpaperBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id, in slot 3. The root (0), app bar (1) and bottom
        // bar (2) are located by tag, and the constructor clears those tags.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public FragmentPostWallpaperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPostWallpaperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for viewModel.post and slot 1 for
        // viewModel.praiseMap, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (com.evvitia.notch.widget.PostBottomBar) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]
            );
        this.appBar.setTag(null);
        this.bottomBar.setTag(null);
        this.postdetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the constant bit. Every mask in executeBindings includes it, so every
                // block runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewModel variable id used by notifyPropertyChanged below. Other ids return
        // false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks viewModel itself and falls inside 0xf and 0xd but not 0x8. A new model
            // therefore re-reads post, praiseMap, the counts and the praised state without
            // reinstalling listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Runs when a registered LiveData emits. Returning true tells ViewDataBinding that
                // a rebind is needed.
                return onChangeViewModelPost((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value changed. Bit 0x1 makes executeBindings refresh both counts
     * and the praised state.
     */
    private boolean onChangeViewModelPost(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> ViewModelPost, int fieldId) {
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
    /**
     * Sets 0x2, which lies in 0xf but not in 0xd, so only the praised state is refreshed.
     */
    private boolean onChangeViewModelPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits that arrive during the updates for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel viewModel = mViewModel;
        int viewModelPostGetCommentCount = 0;
        int viewModelPostId = 0;
        int viewModelPostGetPraiseCount = 0;
        android.util.SparseBooleanArray viewModelPraiseMapGetValue = null;
        com.evvitia.notch.model.V3Post viewModelPostGetValue = null;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;
        android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelPraiseMap = null;
        int viewModelPraiseMapGetValueViewModelPostIdInt0ViewModelPraiseMapGetValueViewModelPostGetId = 0;
        boolean viewModelPraiseMapGetValueBoolean = false;
        boolean viewModelPraiseMapGetValueViewModelPostIdInt0 = false;

        // 0xf covers every bit, so any change re-reads the model. This also moves the LiveData
        // registrations when the model or its LiveData objects change.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                    // read viewModel.praiseMap
                    viewModelPraiseMap = viewModel.getPraiseMap();
                }
                // Passing null drops the previous observer, so a model without a post stops
                // updates from the old one.
                updateLiveDataRegistration(0, viewModelPost);
                updateLiveDataRegistration(1, viewModelPraiseMap);


                if (viewModelPost != null) {
                    // read viewModel.post.getValue()
                    viewModelPostGetValue = viewModelPost.getValue();
                }
                if (viewModelPraiseMap != null) {
                    // read viewModel.praiseMap.getValue()
                    viewModelPraiseMapGetValue = viewModelPraiseMap.getValue();
                }


                // 0xd covers the post, viewModel and constant bits. A praiseMap-only change (0x2)
                // skips reading the counts, and the counts are not applied below either.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelPostGetValue != null) {
                            // read viewModel.post.getValue().commentCount
                            viewModelPostGetCommentCount = viewModelPostGetValue.getCommentCount();
                        }
                        if (viewModelPostGetValue != null) {
                            // read viewModel.post.getValue().praiseCount
                            viewModelPostGetPraiseCount = viewModelPostGetValue.getPraiseCount();
                        }
                }


                // When post has no value, the key stays 0, so the lookup below asks for id 0.
                // SparseBooleanArray.get returns false for absent keys.
                if (viewModelPostGetValue != null) {
                    // read viewModel.post.getValue().id
                    viewModelPostId = viewModelPostGetValue.getId();
                    viewModelPraiseMapGetValueViewModelPostIdInt0ViewModelPraiseMapGetValueViewModelPostGetId = viewModelPostId;
                }
                    // read viewModel.praiseMap.getValue().get(viewModel.post.getValue().id)
                    viewModelPraiseMapGetValueBoolean = ViewDataBinding.safeUnbox(viewModelPraiseMapGetValue != null ? viewModelPraiseMapGetValue.get(viewModelPraiseMapGetValueViewModelPostIdInt0ViewModelPraiseMapGetValueViewModelPostGetId) : false);
                    // read ViewDataBinding.safeUnbox(viewModel.praiseMap.getValue().get(viewModel.post.getValue().id))
                    viewModelPraiseMapGetValueViewModelPostIdInt0 = ViewDataBinding.safeUnbox(viewModelPraiseMapGetValueBoolean);
            }
        // The listeners and app-bar visibility never change, so they are set only on the pass
        // started by invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

                this.appBar.setLeftVisible(true);
                this.appBar.setRightVisible(false);
                this.appBar.setTitleVisible(false);
                this.bottomBar.setOnCommentClickListener(mCallback39);
                this.bottomBar.setOnPraiseClickListener(mCallback40);
                this.bottomBar.setOnSendClickListener(mCallback41);
                this.bottomBar.setOnShareClickListener(mCallback42);
        }
        // Uses the same mask as the read above, so the counts are applied only when they were
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

                this.bottomBar.setCommentNum(viewModelPostGetCommentCount);
                this.bottomBar.setPraiseNum(viewModelPostGetPraiseCount);
        }
        // Example: praiseMap emits with post id 7 mapped to true. The flags are 0x2, so only this
        // block runs, and the bar shows praised.
        if ((dirtyFlags & 0xfL) != 0) {

                this.bottomBar.setPraised(viewModelPraiseMapGetValueViewModelPostIdInt0);
        }
    }

    /**
     * Each case reads mViewModel and its post at click time. The post LiveData is null-checked,
     * but its value is passed on even when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.postwallpaper.PostWallpaperViewModel viewModel = mViewModel;
        // viewModel.post
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;
        com.evvitia.notch.model.V3Post viewModelPostGetValue = null;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;



        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {


                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onCommentClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {


                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onSendClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {


                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onShareClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {


                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onPraiseClick(callbackArg_0, viewModelPostGetValue);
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
