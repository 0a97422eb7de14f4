/*
 * Keeps the vote header views in step with a VoteDetailViewModel. Setting the view model, a change
 * in either of its two observed LiveData, or invalidateAll each sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the LiveData chains whose bits are set, and pushes the values into the views. The response
 * LiveData feeds title, description, image and record count, while the selected-options LiveData
 * decides whether confirm is enabled. A click on confirm comes back through
 * _internalCallbackOnClick and goes to the view model current at click time.
 */
package com.evvitia.notch.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ViewVoteHeaderBindingImpl extends ViewVoteHeaderBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only optionContainer is located by id, in slot 6. The other views sit in slots 1 to 5
        // and the root in slot 0.
        sViewsWithIds.put(R.id.optionContainer, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public ViewVoteHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewVoteHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are declared: slot 0 for the response LiveData and slot 1
        // for the selected-options LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evvitia.notch.widget.VoteHeaderRecordCountView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that were used to locate these views.
        this.confirm.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordCount.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone marks a full refresh. It passes all three masks (0xd, 0xe and 0x8)
                // in executeBindings, so every view is set again, including the click listener
                // that no other bit reattaches.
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
        // 16 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id is reported back as not set.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.vote.VoteDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.vote.VoteDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 passes both the 0xd and 0xe masks, so both LiveData chains are re-read and
            // re-registered against the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number is the one given to updateLiveDataRegistration in
                // executeBindings. Returning true tells the library that a rebind is needed.
                return onChangeViewModelResponseLiveData((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.BaseV3Response<com.evvitia.notch.api.VoteResponseModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedOptionsLiveData((android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResponseLiveData(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.BaseV3Response<com.evvitia.notch.api.VoteResponseModel>> ViewModelResponseLiveData, int fieldId) {
        // A field id of 0 means the whole value changed, which is how LiveData updates arrive. The
        // bit makes the next pass re-read only the response chain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedOptionsLiveData(android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> ViewModelSelectedOptionsLiveData, int fieldId) {
        // Same pattern for slot 1: bit 1 makes the next pass recompute only confirm's enabled
        // state.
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
        // Snapshot and clear under the lock. A change that lands after this sets its bit again and
        // is picked up by a later pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;
        com.evvitia.notch.model.V3Post viewModelResponseLiveDataResponsePost = null;
        java.lang.String viewModelResponseLiveDataResponseShowInfoShowPic = null;
        boolean confirmEnabled = false;
        boolean viewModelSelectedOptionsLiveDataValueIsEmpty = false;
        com.evvitia.notch.api.BaseV3Response<com.evvitia.notch.api.VoteResponseModel> viewModelResponseLiveDataValue = null;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.api.BaseV3Response<com.evvitia.notch.api.VoteResponseModel>> viewModelResponseLiveData = null;
        java.lang.String viewModelResponseLiveDataResponsePostDescription = null;
        android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> viewModelSelectedOptionsLiveData = null;
        com.evvitia.notch.api.VoteResponseModel viewModelResponseLiveDataResponse = null;
        java.util.Set<java.lang.Integer> viewModelSelectedOptionsLiveDataValue = null;
        java.lang.String viewModelResponseLiveDataResponsePostTitle = null;
        com.evvitia.notch.api.VoteShowInfo viewModelResponseLiveDataResponseShowInfo = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3. A change that only touched the selected options (dirty 0x2)
            // gives 0x2 & 0xd = 0 and skips this chain.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.responseLiveData
                        viewModelResponseLiveData = viewModel.getResponseLiveData();
                    }
                    // Called even when the LiveData is null, so the observer in slot 0 follows the
                    // current view model's LiveData or is dropped.
                    updateLiveDataRegistration(0, viewModelResponseLiveData);


                    if (viewModelResponseLiveData != null) {
                        // read viewModel.responseLiveData.value
                        viewModelResponseLiveDataValue = viewModelResponseLiveData.getValue();
                    }


                    // Each step of the chain stays null if its parent is null, so a missing
                    // response or post leads to null text and a null image URL rather than an
                    // exception.
                    if (viewModelResponseLiveDataValue != null) {
                        // read viewModel.responseLiveData.value.response
                        viewModelResponseLiveDataResponse = viewModelResponseLiveDataValue.getResponse();
                    }


                    if (viewModelResponseLiveDataResponse != null) {
                        // read viewModel.responseLiveData.value.response.showInfo
                        viewModelResponseLiveDataResponseShowInfo = viewModelResponseLiveDataResponse.getShowInfo();
                        // read viewModel.responseLiveData.value.response.post
                        viewModelResponseLiveDataResponsePost = viewModelResponseLiveDataResponse.getPost();
                    }


                    if (viewModelResponseLiveDataResponseShowInfo != null) {
                        // read viewModel.responseLiveData.value.response.showInfo.showPic
                        viewModelResponseLiveDataResponseShowInfoShowPic = viewModelResponseLiveDataResponseShowInfo.getShowPic();
                    }


                    if (viewModelResponseLiveDataResponsePost != null) {
                        // read viewModel.responseLiveData.value.response.post.description
                        viewModelResponseLiveDataResponsePostDescription = viewModelResponseLiveDataResponsePost.getDescription();
                        // read viewModel.responseLiveData.value.response.post.title
                        viewModelResponseLiveDataResponsePostTitle = viewModelResponseLiveDataResponsePost.getTitle();
                    }
            }
            // 0xe is bits 1, 2 and 3, so a response-only change (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.selectedOptionsLiveData
                        viewModelSelectedOptionsLiveData = viewModel.getSelectedOptionsLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSelectedOptionsLiveData);


                    if (viewModelSelectedOptionsLiveData != null) {
                        // read viewModel.selectedOptionsLiveData.value
                        viewModelSelectedOptionsLiveDataValue = viewModelSelectedOptionsLiveData.getValue();
                    }


                    // If the LiveData or its set is null, isEmpty stays false and confirm ends up
                    // enabled. Only a non-null empty set disables it: an empty set gives isEmpty
                    // true and enabled false, while a set holding one id gives enabled true.
                    if (viewModelSelectedOptionsLiveDataValue != null) {
                        // read viewModel.selectedOptionsLiveData.value.isEmpty()
                        viewModelSelectedOptionsLiveDataValueIsEmpty = viewModelSelectedOptionsLiveDataValue.isEmpty();
                    }


                    // read !viewModel.selectedOptionsLiveData.value.isEmpty()
                    confirmEnabled = !viewModelSelectedOptionsLiveDataValueIsEmpty;
            }
        }
        // Uses the same mask as the read block, so the default false is only written when
        // confirmEnabled was just computed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.confirm.setEnabled(confirmEnabled);
        }
        // Only bit 3, set by invalidateAll, reattaches the listener. Swapping the view model alone
        // leaves the listener already in place.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.confirm, mCallback31);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.description, viewModelResponseLiveDataResponsePostDescription);
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.image, viewModelResponseLiveDataResponseShowInfoShowPic, getDrawableFromResource(image, R.drawable.ic_placeholder_post), (Drawable) null);
            // recordCount receives the whole post, or null when no response has loaded.
            this.recordCount.setInfo(viewModelResponseLiveDataResponsePost);
            TextViewBindingAdapter.setText(this.title, viewModelResponseLiveDataResponsePostTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.vote.VoteDetailViewModel viewModel = mViewModel;



        // The field was copied to a local once, so the null check and the call see the same
        // object, and clicks with no view model do nothing. sourceId is not checked because
        // mCallback31 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onConfirmClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.responseLiveData
        flag 1 (0x2L): viewModel.selectedOptionsLiveData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
