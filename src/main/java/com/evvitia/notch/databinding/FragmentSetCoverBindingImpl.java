/*
 * Connects the set-cover screen's views to a SetCoverViewModel. The app bar's left button calls
 * finish, and the submit button calls submit. The button is enabled only while coverPic holds a
 * file, and the image view shows the current user's pic. Changes come through setViewModel or
 * through the two observed LiveData fields; each one sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views whose bits are set, and click listeners are attached only on a pass that follows
 * invalidateAll.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.utilities.DataBindingAdapter;

/**
 * Implements the callback listener interface so both click listeners reach
 * _internalCallbackOnClick carrying their source id.
 */
public class FragmentSetCoverBindingImpl extends FragmentSetCoverBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title is located by id, into slot 4; slots 0 to 3 hold the root, app bar, image
        // and button that the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;

    public FragmentSetCoverBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: 0 root layout, 1 app bar, 2 image, 3 submit button, 4 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSetCoverBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for coverPic and slot 1 for user,
        // matching updateLiveDataRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the mapped views once they are held in fields.
        this.appBar.setTag(null);
        this.btnSubmit.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting flags with 0x8, so the first pass attaches the listeners
        // and reads both LiveData fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already passes both the 0xd and 0xe masks in
                // executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 16 returns false so the caller knows this binding has no such
        // variable; a value of the wrong type for id 16 fails the cast.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.setcover.SetCoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.setcover.SetCoverViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model causes coverPic and user to be
            // read again and both registrations to move to its LiveData instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the coverPic registration and case 1 the user registration; any other
                // slot reports no change.
                return onChangeViewModelCoverPic((android.arch.lifecycle.MutableLiveData<java.io.File>) object, fieldId);
            case 1 :
                return onChangeViewModelUser((android.arch.lifecycle.LiveData<com.evvitia.notch.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCoverPic(android.arch.lifecycle.MutableLiveData<java.io.File> ViewModelCoverPic, int fieldId) {
        // Only fieldId 0 marks the bit; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUser(android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> ViewModelUser, int fieldId) {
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
            // Copies and zeroes the flags under the lock, so changes made during this pass set
            // fresh bits and get a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCoverPicGetValueNotNull = false;
        java.lang.String viewModelUserGetValuePic = null;
        com.evvitia.notch.ui.usercenter.setcover.SetCoverViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.io.File> viewModelCoverPic = null;
        android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> viewModelUser = null;
        com.evvitia.notch.model.User viewModelUserGetValue = null;
        java.io.File viewModelCoverPicGetValue = null;
        boolean safeUnboxViewModelCoverPicGetValueNotNull = false;

        // 0xf covers all four flags; with none set, nothing below is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is coverPic, viewModel and invalidate-all. Example: a new coverPic value sets
            // only 0x1, and 0x1 & 0xd is nonzero, so the button state is recomputed. Since 0x1 &
            // 0xe and 0x1 & 0x8 are zero, the image and listeners are left as they are.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.coverPic
                    if (viewModel != null) {
                        viewModelCoverPic = viewModel.getCoverPic();
                    }
                    // Runs whether or not a LiveData was found, so slot 0 is pointed at the
                    // current one or at null.
                    updateLiveDataRegistration(0, viewModelCoverPic);


                    // read viewModel.coverPic.getValue()
                    if (viewModelCoverPic != null) {
                        viewModelCoverPicGetValue = viewModelCoverPic.getValue();
                    }


                    // read (viewModel.coverPic.getValue()) != (null)
                    viewModelCoverPicGetValueNotNull = (viewModelCoverPicGetValue) != (null);
                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.coverPic.getValue() != null)
                    safeUnboxViewModelCoverPicGetValueNotNull = android.databinding.ViewDataBinding.safeUnbox(viewModelCoverPicGetValueNotNull);
            }
            // 0xe is user, viewModel and invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.user
                    if (viewModel != null) {
                        viewModelUser = viewModel.getUser();
                    }
                    updateLiveDataRegistration(1, viewModelUser);


                    // read viewModel.user.getValue()
                    if (viewModelUser != null) {
                        viewModelUserGetValue = viewModelUser.getValue();
                    }


                    // Pic stays null when there is no user, and that null is still passed to the
                    // image adapter.
                    if (viewModelUserGetValue != null) {
                        // read viewModel.user.getValue().pic
                        viewModelUserGetValuePic = viewModelUserGetValue.getPic();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These setters run only on invalidate-all passes; the listener objects are fixed in
            // the constructor, so later passes need not attach them again.
            this.appBar.setLeftClickListener(mCallback86);
            this.appBar.setLineVisible(false);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(false);
            this.btnSubmit.setOnClickListener(mCallback87);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The button is enabled exactly while coverPic holds a non-null file.
            this.btnSubmit.setEnabled(safeUnboxViewModelCoverPicGetValueNotNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both drawable arguments are passed as null.
            DataBindingAdapter.bindUrl2ImageView(this.ivImage, viewModelUserGetValuePic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.usercenter.setcover.SetCoverViewModel viewModel = mViewModel;
        // viewModel != null, before finish
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null, before submit
        boolean viewModelJavaLangObjectNull1 = false;



        // mViewModel is copied once into a local, so the null check and the call use the same
        // reference even if setViewModel runs meanwhile; with no view model a click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.submit(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.coverPic
        flag 1 (0x2L): viewModel.user
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
