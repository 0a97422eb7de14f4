/*
 * Connects the gif detail layout to a GifDetailViewModel. executeBindings follows
 * viewModel.picture.picInfo.original, checking for null at each step, and loads that URL into
 * ivGif with a placeholder drawable. On the first pass it also attaches three click listeners to
 * the download, QQ and WeChat views. Each listener carries a source id (1, 2 or 3), and
 * _internalCallbackOnClick switches on it to call shareToQQ, shareToWechat or download with the
 * view model's current picture. setViewModel sets bit 0x1 and requests a rebind, so assigning a
 * new view model reloads the image.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.utilities.DataBindingAdapter;

public class FragmentGifDetailBindingImpl extends FragmentGifDetailBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clContent and cvGif have ids but no expressions, so they take slots 5 and 6, after the
        // bound views in 0 to 4.
        sViewsWithIds.put(R.id.clContent, 5);
        sViewsWithIds.put(R.id.cvGif, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback115;
    @Nullable
    private final android.view.View.OnClickListener mCallback116;

    public FragmentGifDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: flParent (root) at 0, ivGif 1, tvQQ 2, tvWechat 3, ivDownload
        // 4, clContent 5, cvGif 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGifDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, which is why
        // the indices jump around.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.flParent.setTag(null);
        this.ivDownload.setTag(null);
        this.ivGif.setTag(null);
        this.tvQQ.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback115 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback116 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but the image checks use mask 0x3, which also matches 0x2, so the
                // first pass loads the image and attaches the listeners.
                mDirtyFlags = 0x2L;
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
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.gifdetail.GifDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.gifdetail.GifDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1 only, so the next pass reloads the image but does not re-attach
            // listeners; the listeners read mViewModel at click time anyway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps flags that another thread sets during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.gifdetail.GifDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelPictureOriginal = null;
        com.evvitia.notch.model.Picture.PicInfo viewModelPicturePicInfo = null;
        com.evvitia.notch.model.Picture viewModelPicture = null;

        // For example, flags 0x1 give 0x1 & 0x3 = 1, so the chain is read, while 0x1 & 0x2 = 0
        // skips the listener setup.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.picture
                    viewModelPicture = viewModel.getPicture();
                }


                if (viewModelPicture != null) {
                    // read viewModel.picture.picInfo
                    viewModelPicturePicInfo = viewModelPicture.getPicInfo();
                }


                // If any link is null, viewModelPictureOriginal stays null and is still passed on
                // to bindUrl2ImageView.
                if (viewModelPicturePicInfo != null) {
                    // read viewModel.picture.picInfo.original
                    viewModelPictureOriginal = viewModelPicturePicInfo.getOriginal();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingAdapter.bindOnClickListener2View(this.ivDownload, mCallback117);
            DataBindingAdapter.bindOnClickListener2View(this.tvQQ, mCallback115);
            DataBindingAdapter.bindOnClickListener2View(this.tvWechat, mCallback116);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever either bit is set, so a new view model or a full invalidation both
            // reload the image from the current URL.
            DataBindingAdapter.bindUrl2ImageView(this.ivGif, viewModelPictureOriginal, getDrawableFromResource(ivGif, R.drawable.bg_detail_list_item_color), (android.graphics.drawable.Drawable)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View v) {
        // sourceId is the id each listener was given in the constructor.
        switch(sourceId) {
            case 3: {
                com.evvitia.notch.ui.gifdetail.GifDetailViewModel viewModel = mViewModel;
                boolean viewModelTrue = viewModel != null;
                java.lang.Object viewModelPicture = null;
                if (viewModelTrue) {
                    // read viewModel.picture
                    viewModelPicture = viewModel.getPicture();
                    viewModel.download(v, (com.evvitia.notch.model.Picture) viewModelPicture);
                }
                break;
            }
            case 1: {
                com.evvitia.notch.ui.gifdetail.GifDetailViewModel viewModel = mViewModel;
                boolean viewModelTrue = viewModel != null;
                java.lang.Object viewModelPicture = null;
                if (viewModelTrue) {
                    // read viewModel.picture
                    viewModelPicture = viewModel.getPicture();
                    viewModel.shareToQQ(v, (com.evvitia.notch.model.Picture) viewModelPicture);
                }
                break;
            }
            case 2: {
                com.evvitia.notch.ui.gifdetail.GifDetailViewModel viewModel = mViewModel;
                boolean viewModelTrue = viewModel != null;
                java.lang.Object viewModelPicture = null;
                if (viewModelTrue) {
                    // read viewModel.picture
                    viewModelPicture = viewModel.getPicture();
                    viewModel.shareToWechat(v, (com.evvitia.notch.model.Picture) viewModelPicture);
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
