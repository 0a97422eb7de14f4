/*
 * Keeps the vote result header views in step with a VoteResultViewModel. setViewModel,
 * invalidateAll and changes in the view model's post and vote-result LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, re-reads only the
 * chains they select, and writes the views. The title comes from the post, while the description
 * and image come from the top option of the vote result. No click listeners are attached.
 */
package com.evvitia.notch.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ViewVoteResultHeaderBindingImpl extends ViewVoteResultHeaderBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // optionContainer is the only view found by id, in slot 4. Slots 1 to 3 hold image, title
        // and description, and slot 0 holds the root.
        sViewsWithIds.put(R.id.optionContainer, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ViewVoteResultHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewVoteResultHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared: slot 0 for the post LiveData and slot 1 for
        // the vote-result LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 passes both the 0xd and 0xe masks, so a full refresh rewrites the title,
                // description and image.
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
        // 16 matches the id that setViewModel sends to notifyPropertyChanged. Other ids return
        // false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.vote.VoteResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in both masks, so replacing the view model re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings.
                // Returning true asks the library for a rebind.
                return onChangeViewModelPost((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post>) object, fieldId);
            case 1 :
                return onChangeViewModelVoteResultLiveData((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.VoteResultResponseModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPost(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> ViewModelPost, int fieldId) {
        // fieldId 0 is a whole-value change, as LiveData reports it. Bit 0 later refreshes only
        // the title.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoteResultLiveData(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.VoteResultResponseModel> ViewModelVoteResultLiveData, int fieldId) {
        // Bit 1 later refreshes only the description and image.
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
        // Flags are taken and cleared under the lock, so a change during the pass sets its bit
        // again for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.vote.VoteResultViewModel viewModel = mViewModel;
        java.lang.String viewModelVoteResultLiveDataValueTopOptionContent = null;
        java.lang.String viewModelPostValueTitle = null;
        com.evvitia.notch.api.VoteOption viewModelVoteResultLiveDataValueTopOption = null;
        com.evvitia.notch.api.VoteResultResponseModel viewModelVoteResultLiveDataValue = null;
        com.evvitia.notch.model.V3Post viewModelPostValue = null;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.VoteResultResponseModel> viewModelVoteResultLiveData = null;
        java.lang.String viewModelVoteResultLiveDataValueTopOptionOptionPic = null;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. A vote-result-only change (0x2) gives 0x2 & 0xd = 0 and
            // leaves the title alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.post
                        viewModelPost = viewModel.getPost();
                    }
                    // Registered even when null, so slot 0 follows the current view model's post
                    // LiveData or is cleared.
                    updateLiveDataRegistration(0, viewModelPost);


                    if (viewModelPost != null) {
                        // read viewModel.post.value
                        viewModelPostValue = viewModelPost.getValue();
                    }


                    if (viewModelPostValue != null) {
                        // read viewModel.post.value.title
                        viewModelPostValueTitle = viewModelPostValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.voteResultLiveData
                        viewModelVoteResultLiveData = viewModel.getVoteResultLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelVoteResultLiveData);


                    if (viewModelVoteResultLiveData != null) {
                        // read viewModel.voteResultLiveData.value
                        viewModelVoteResultLiveDataValue = viewModelVoteResultLiveData.getValue();
                    }


                    // A null result or null top option leaves the content and picture null, so the
                    // description and image are bound with null.
                    if (viewModelVoteResultLiveDataValue != null) {
                        // read viewModel.voteResultLiveData.value.topOption
                        viewModelVoteResultLiveDataValueTopOption = viewModelVoteResultLiveDataValue.getTopOption();
                    }


                    if (viewModelVoteResultLiveDataValueTopOption != null) {
                        // read viewModel.voteResultLiveData.value.topOption.content
                        viewModelVoteResultLiveDataValueTopOptionContent = viewModelVoteResultLiveDataValueTopOption.getContent();
                        // read viewModel.voteResultLiveData.value.topOption.optionPic
                        viewModelVoteResultLiveDataValueTopOptionOptionPic = viewModelVoteResultLiveDataValueTopOption.getOptionPic();
                    }
            }
        }
        // Uses the same 0xe mask as the read block, so values are only written when they were just
        // recomputed; otherwise the null defaults would overwrite the views.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelVoteResultLiveDataValueTopOptionContent);
            // The placeholder drawable is fetched from the image view's resources on every pass
            // that rewrites the image.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.image, viewModelVoteResultLiveDataValueTopOptionOptionPic, getDrawableFromResource(image, R.drawable.ic_placeholder_post), (Drawable) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Title text comes from the post LiveData, so a vote-result update alone never touches
            // it.
            TextViewBindingAdapter.setText(this.title, viewModelPostValueTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.post
        flag 1 (0x2L): viewModel.voteResultLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
