/*
 * Binds the avatar detail layout to an AvatarDetailViewModel. The constructor finds nine views,
 * creates three click callbacks and marks everything dirty. setViewModel sets bit 0x1 and requests
 * a rebind. executeBindings then reads the view model's picture and pushes its title, description,
 * their visibilities and the original image URL into the views. Callback ids 1 to 3 are routed by
 * _internalCallbackOnClick to shareToQQ, shareToWechat and download. mDirtyFlags is the shared
 * state, guarded by synchronizing on this, and tells executeBindings which groups to refresh.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentAvatarDetailBindingImpl extends FragmentAvatarDetailBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are mapped to slots 7 and 8 of the array that
        // mapBindings fills; the constructor casts those slots to clContent and cvPic.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 7);
        sViewsWithIds.put(R.id.cvPic, 8);
    }
    /**
     * Built once in the constructor; each one forwards to _internalCallbackOnClick with its id:
     * mCallback74 with 2 (tvWechat), mCallback75 with 3 (ivDownload) and mCallback73 with 1
     * (tvQQ).
     */
    @Nullable
    private final View.OnClickListener mCallback74;
    @Nullable
    private final View.OnClickListener mCallback75;
    @Nullable
    private final View.OnClickListener mCallback73;

    /**
     * mapBindings walks the root and fills a 9-slot array, one slot per view, which the private
     * constructor then unpacks.
     */
    public FragmentAvatarDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAvatarDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // returns false. The cast order must match the superclass constructor's parameters, so
        // slot 0 is the root FrameLayout and slots 7 and 8 are the id-only views.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // The tags used to locate these views are cleared once the views are captured in fields.
        this.flBackground.setTag(null);
        this.ivDownload.setTag(null);
        this.ivPic.setTag(null);
        this.tvDes.setTag(null);
        this.tvQQ.setTag(null);
        this.tvTitle.setTag(null);
        this.tvWechat.setTag(null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback74 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback73 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, because the pass it schedules reads them in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing, replacing the initial all-ones value. executeBindings tests
     * the content group with 0x3, so 0x2 & 0x3 = 0x2 refreshes both the listeners and the content.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from setViewModel or invalidateAll until the next executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 16 is accepted; any other id returns false, and a value of another type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1. The next pass therefore redoes the content group (mask 0x3) but not the
     * listener group, which needs 0x2.
     */
    public void setViewModel(@Nullable com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so changes inside the view model never trigger a rebind; only
     * setViewModel and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change arriving during this pass
     * sets new bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPictureTitle = null;
        com.evvitia.notch.model.Picture ViewModelPicture = null;
        com.evvitia.notch.model.Picture.PicInfo viewModelPicturePicInfo = null;
        int viewModelTextVisibilityViewModelPictureDescription = 0;
        java.lang.String viewModelPicturePicInfoOriginal = null;
        com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel viewModel = mViewModel;
        int viewModelTextVisibilityViewModelPictureTitle = 0;
        java.lang.String viewModelPictureDescription = null;

        // Either bit 0x1 or 0x2 refreshes the content. With a null view model or a null picture,
        // the title, description and URL stay null and both visibilities stay 0, which equals
        // View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.picture
                    ViewModelPicture = viewModel.getPicture();
                }


                if (ViewModelPicture != null) {
                    // read viewModel.picture.title
                    viewModelPictureTitle = ViewModelPicture.getTitle();
                    // read viewModel.picture.picInfo
                    viewModelPicturePicInfo = ViewModelPicture.getPicInfo();
                    // read viewModel.picture.description
                    viewModelPictureDescription = ViewModelPicture.getDescription();
                }
            // textVisibility is only consulted when a view model exists; it gets the title or
            // description even when that is null.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModel != null) {
                    // read viewModel.textVisibility(viewModel.picture.title)
                    viewModelTextVisibilityViewModelPictureTitle = viewModel.textVisibility(viewModelPictureTitle);
                    // read viewModel.textVisibility(viewModel.picture.description)
                    viewModelTextVisibilityViewModelPictureDescription = viewModel.textVisibility(viewModelPictureDescription);
                }
            }


                if (viewModelPicturePicInfo != null) {
                    // read viewModel.picture.picInfo.original
                    viewModelPicturePicInfoOriginal = viewModelPicturePicInfo.getOriginal();
                }
        }
        // Listeners are attached only on a full invalidate, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x2L) != 0) {
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.ivDownload, mCallback75);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvQQ, mCallback73);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvWechat, mCallback74);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL may be null. The placeholder drawable and a null final Drawable are passed
            // every time, whatever the URL is.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivPic, viewModelPicturePicInfoOriginal, getDrawableFromResource(this.ivPic, R.drawable.ic_placeholder_square), (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, viewModelPictureDescription);
            this.tvDes.setVisibility(viewModelTextVisibilityViewModelPictureDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPictureTitle);
            this.tvTitle.setVisibility(viewModelTextVisibilityViewModelPictureTitle);
        }
    }

    /**
     * Each case reads mViewModel at click time and does nothing when it is null. Otherwise the
     * view model receives the clicked view and its current picture, which may be null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel viewModel_1 = null;
        // viewModel.picture
        com.evvitia.notch.model.Picture viewModelPicture_1 = null;
        // viewModel
        com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel viewModel_2 = null;
        // viewModel.picture
        com.evvitia.notch.model.Picture viewModelPicture = null;
        // viewModel
        com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel viewModel_3 = null;
        // viewModel.picture
        com.evvitia.notch.model.Picture viewModelPicture_3 = null;
        com.evvitia.notch.ui.avatardetail.AvatarDetailViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel
                    viewModel_1 = viewModel;
                    // read viewModel.picture
                    viewModelPicture_1 = viewModel_1.getPicture();

                    viewModel_1.download(callbackArg_0, viewModelPicture_1);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel
                    viewModel_2 = viewModel;
                    // read viewModel.picture
                    viewModelPicture = viewModel_2.getPicture();

                    viewModel_2.shareToQQ(callbackArg_0, viewModelPicture);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel
                    viewModel_3 = viewModel;
                    // read viewModel.picture
                    viewModelPicture_3 = viewModel_3.getPicture();

                    viewModel_3.shareToWechat(callbackArg_0, viewModelPicture_3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
