/*
 * Keeps the vote result screen's app bar and bottom bar in step with a VoteResultViewModel, and
 * routes the bottom bar's four buttons back to it. Changes are recorded as bits in mDirtyFlags:
 * 0x1 when the post LiveData emits, 0x2 when the praise map emits, 0x4 when a new view model is
 * set and 0x8 for a full refresh. requestRebind schedules executeBindings, which takes and clears
 * those bits, re-reads the view model, re-registers its two LiveData observers and updates only
 * the views whose mask matches. Clicks arrive through four OnClickListener objects that call
 * _internalCallbackOnClick with ids 1 to 4.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentVoteResultBindingImpl extends FragmentVoteResultBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The recycler view is located by its id rather than by a binding tag and lands in slot 3 of
     * the bindings array. sIncludes is null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x8;
     * after that, every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * All four listeners target this binding; each carries its own id so one method can tell the
     * buttons apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public FragmentVoteResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slots 0 to 2 hold the views
        // found by their binding tags, and slot 3 holds the recycler view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVoteResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: slot 0 is viewModel.post and slot 1 is
        // viewModel.praiseMap, matching onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (com.evvitia.notch.widget.PostBottomBar) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]
            );
        // Clears the binding tags once the views are mapped; setRootTag then links the root back
        // to this binding.
        this.appBar.setTag(null);
        this.bottomBar.setTag(null);
        this.postdetail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback23 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind, which hands the listeners created just above to the
        // bottom bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is part of every mask checked in executeBindings,
                // so this bit alone forces every view to be updated.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller learns this layout has no such variable.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.vote.VoteResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x4, which is in both the 0xd and the 0xf masks, so the next pass re-reads post and
     * praise map and moves observation to the new view model's LiveData. A null view model leaves
     * the title null, both counts at 0 and the praised state false.
     */
    public void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of the @Bindable view model property before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; no other slot is observed,
        // so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPost((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPost(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> ViewModelPost, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change affects this binding, so it requests
            // a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The praise map bit 0x2 is outside mask 0xd, so a praise map change refreshes
                    // only the praised state, not the title or the counts.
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
            // Taking and clearing the bits under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPostTitle = null;
        int viewModelPostCommentCount = 0;
        com.evvitia.notch.ui.vote.VoteResultViewModel viewModel = mViewModel;
        com.evvitia.notch.model.V3Post viewModelPostValue = null;
        int viewModelPostPraiseCount = 0;
        boolean viewModelPraiseMapValueGetViewModelPostValueId = false;
        android.util.SparseBooleanArray viewModelPraiseMapValue = null;
        android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelPraiseMap = null;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;

        // Example: the post LiveData emits, so dirtyFlags is 0x1. Both 0x1 & 0xf and 0x1 & 0xd are
        // non-zero, so the title, counts and praised state are refreshed, while 0x1 & 0x8 is zero
        // and listener setup is skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.post
                viewModelPost = viewModel.getPost();
                // read viewModel.praiseMap
                viewModelPraiseMap = viewModel.getPraiseMap();
            }

            // Registering on each pass moves the observers to the current view model's LiveData;
            // with a null view model both slots are given null.
            updateLiveDataRegistration(0, viewModelPost);
            updateLiveDataRegistration(1, viewModelPraiseMap);


            if (viewModelPost != null) {
                // read viewModel.post.getValue()
                viewModelPostValue = viewModelPost.getValue();
            }
            // A missing post gives id 0 and a missing map gives false, so the bottom bar shows not
            // praised until both values exist; SparseBooleanArray.get also returns false for an id
            // it does not hold.
            if (viewModelPraiseMap != null) {
                // read viewModel.praiseMap.getValue()
                viewModelPraiseMapValue = viewModelPraiseMap.getValue();
            }


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelPostValue != null) {
                        // read viewModel.post.getValue().getCommentCount()
                        viewModelPostCommentCount = viewModelPostValue.getCommentCount();
                        // read viewModel.post.getValue().getPraiseCount()
                        viewModelPostPraiseCount = viewModelPostValue.getPraiseCount();
                        // read viewModel.post.getValue().getTitle()
                        viewModelPostTitle = viewModelPostValue.getTitle();
                    }
            }
            // read viewModel.post.getValue().getId()
            int viewModelPostValueId = viewModelPostValue != null ? viewModelPostValue.getId() : 0;
            // read viewModel.praiseMap.getValue().get(viewModel.post.getValue().getId())
            viewModelPraiseMapValueGetViewModelPostValueId = android.databinding.ViewDataBinding.safeUnbox(viewModelPraiseMapValue != null ? viewModelPraiseMapValue.get(viewModelPostValueId) : false);
        }
        // Runs only on a full refresh (0x8): the app bar's fixed visibility and the four click
        // listeners do not depend on view model data.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appBar.setLeftVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(true);
            this.bottomBar.setOnCommentClickListener(mCallback23);
            this.bottomBar.setOnPraiseClickListener(mCallback24);
            this.bottomBar.setOnSendClickListener(mCallback25);
            this.bottomBar.setOnShareClickListener(mCallback26);
        }
        // Mask 0xd covers post changes, view model changes and full refresh; with no post value
        // the title becomes null and both counts become 0.
        if ((dirtyFlags & 0xdL) != 0) {

            this.appBar.setTitle(viewModelPostTitle);
            this.bottomBar.setCommentNum(viewModelPostCommentCount);
            this.bottomBar.setPraiseNum(viewModelPostPraiseCount);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.bottomBar.setPraised(viewModelPraiseMapValueGetViewModelPostValueId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {



        // localize variables for thread safety
        // viewModel.post.getValue()
        com.evvitia.notch.model.V3Post viewModelPostValue = null;
        // A null view model or a null post LiveData drops the click, while a null post value is
        // still passed on to the handler.
        com.evvitia.notch.ui.vote.VoteResultViewModel viewModel = mViewModel;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.post
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;



        // sourceId is the id each OnClickListener received in the constructor: 1 is comment, 2 is
        // praise, 3 is send and 4 is share.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.post
                    viewModelPost = viewModel.getPost();

                    // viewModel.post != null
                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        // read viewModel.post.getValue()
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onShareClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.post
                    viewModelPost = viewModel.getPost();

                    // viewModel.post != null
                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        // read viewModel.post.getValue()
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onCommentClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.post
                    viewModelPost = viewModel.getPost();

                    // viewModel.post != null
                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        // read viewModel.post.getValue()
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


                    // read viewModel.post
                    viewModelPost = viewModel.getPost();

                    // viewModel.post != null
                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        // read viewModel.post.getValue()
                        viewModelPostValue = viewModelPost.getValue();

                        viewModel.onSendClick(callbackArg_0, viewModelPostValue);
                    }
                }
                break;
            }
        }
    }
}
