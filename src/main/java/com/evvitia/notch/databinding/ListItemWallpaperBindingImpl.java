/*
 * Implements the wallpaper row binding. It maps the layout's four bound views and keeps a bitmask
 * of which inputs changed. In executeBindings it writes the Picture's praise count, medium image
 * URL and description into the views. Setters set a bit and request a rebind; executeBindings
 * takes and clears the mask under the object's lock, then updates only the views whose inputs are
 * flagged. A tap on the card goes through mCallback3 to _internalCallbackOnClick, which hands the
 * tapped view and the current Picture to the listener.
 */
package com.evvitia.notch.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Picture;
import com.evvitia.notch.ui.wallpaper.WallpaperViewModel;

public class ListItemWallpaperBindingImpl extends ListItemWallpaperBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits start set, so hasPendingBindings reports true until the first pass. Bit 0x1 is the
     * picture, 0x2 the listener and 0x4 the full refresh set by invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ListItemWallpaperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: 0 the root ConstraintLayout, 1 the card, 2 the image and
        // 3 the praise text. With sViewsWithIds null, every slot is found through the layout's
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemWallpaperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Each view's tag is set back to null once the view has been located by it.
        this.cardView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone is enough because the picture block tests
                // 0x5, so both the picture views and the click listener refresh.
                mDirtyFlags = 0x4L;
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
        // 10 and 8 are the binding variable ids for picture and listener. Any other id returns
        // false, so the caller learns the variable does not belong to this layout; a value of the
        // wrong type throws ClassCastException at the cast.
        if (10 == variableId) {
            setPicture((Picture) variable);
        }
        else if (8 == variableId) {
            setListener((WallpaperViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPicture(@Nullable Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // requestRebind schedules executeBindings instead of running it now, so several
            // setters in a row lead to a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable WallpaperViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2, because the listener is only read when a
            // click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because this binding registers no observed fields (its local
        // field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pictureStringValueOfPictureGetPraiseCount = null;
        java.lang.String pictureDescription = null;
        java.lang.String pictureMediumUrl = null;
        int pictureGetPraiseCount = 0;
        com.evvitia.notch.model.Picture picture = mPicture;
        com.evvitia.notch.ui.wallpaper.WallpaperViewModel listener = mListener;

        // With a null picture the count stays 0 and the text shows "0", while the URL and
        // description stay null. Example: a praise count of 12 becomes "12".
        if ((dirtyFlags & 0x5L) != 0) {
                com.evvitia.notch.model.Picture.PicInfo pictureGetPicInfo = null;

                if (picture != null) {
                    // read Picture.getPraiseCount()
                    pictureGetPraiseCount = picture.getPraiseCount();
                    // read Picture.picInfo
                    pictureGetPicInfo = picture.getPicInfo();
                    // read Picture.description
                    pictureDescription = picture.getDescription();
                }

                // read Picture.picInfo != null ? Picture.picInfo.medium : null
                pictureMediumUrl = (pictureGetPicInfo) != null ? pictureGetPicInfo.getMedium() : null;
                // read String.valueOf(Picture.praiseCount)
                pictureStringValueOfPictureGetPraiseCount = java.lang.String.valueOf(pictureGetPraiseCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full refresh, so the same callback object is attached once rather
            // than on every picture change.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.cardView, mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pictureStringValueOfPictureGetPraiseCount);
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.textView, pictureMediumUrl, getDrawableFromResource(textView, R.drawable.bg_wallpaper_list_item), (Drawable) null);
            // setContentDescription is available from API level 4, so builds below that skip it.
            if(getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(pictureDescription);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so the click reports whatever picture was last set, even if
        // no rebind has run since. The picture may be null and is passed on as is.
        com.evvitia.notch.ui.wallpaper.WallpaperViewModel listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        com.evvitia.notch.model.Picture picture = mPicture;


        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // Passes both the tapped view and the row's picture to the listener.
            listener.onPictureClick(callbackArg_0, picture);
        }
    }

}
