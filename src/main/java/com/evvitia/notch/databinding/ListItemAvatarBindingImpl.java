/*
 * Binds a Picture and a TopicBaseViewModel listener to a list item made of a root
 * ConstraintLayout, a CardView and an ImageView. The setters store a value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views that the set bits touch. The card gets mCallback102 as its click
 * listener. mCallback102 is built around this binding as its Listener, and
 * _internalCallbackOnClick hands the clicked view and the current picture to the listener.
 */
package com.evvitia.notch.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.evvitia.notch.R;

public class ListItemAvatarBindingImpl extends ListItemAvatarBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;

    public ListItemAvatarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: slot 0 is the root layout, slot 1 the card and slot 2
        // the image. It is given no included layouts and no id-only views to look up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAvatarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears each bound view's tag once the views have been mapped into fields.
        this.cardView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings attaches the card's click listener. Because
        // 0x4 also falls inside mask 0x5, the same pass fills the image and its description, with
        // null values if no picture has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending picture or listener bits are dropped;
                // bit 0x4 alone already drives every view update.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; executeBindings zeroes the field, so this turns false
            // after a pass until a setter or invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing, and a value of the wrong type fails the cast.
        if (10 == variableId) {
            setPicture((com.evvitia.notch.model.Picture) variable);
        }
        else if (8 == variableId) {
            setListener((com.evvitia.notch.ui.topicbase.TopicBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPicture(@Nullable com.evvitia.notch.model.Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setListener(@Nullable com.evvitia.notch.ui.topicbase.TopicBaseViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, because the listener is read again on
            // each click instead of being bound to a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // leaves fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // picture
        com.evvitia.notch.model.Picture Picture = mPicture;
        java.lang.String pictureMedium = null;
        // listener
        com.evvitia.notch.ui.topicbase.TopicBaseViewModel Listener = mListener;
        // picture != null
        boolean pictureJavaLangObjectNull = false;
        // picture.picInfo
        com.evvitia.notch.model.Picture.PicInfo picturePicInfo = null;
        // picture.description
        java.lang.String pictureDescription = null;
        // picture.picInfo != null
        boolean pictureMediumJavaLangObjectNull = false;

        // Mask 0x5 means the picture changed or everything was invalidated. Example: after
        // setPicture alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so the image refreshes
        // while the 0x4 click-listener step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            pictureJavaLangObjectNull = (Picture) != (null);
            if (pictureJavaLangObjectNull) {

                picturePicInfo = Picture.getPicInfo();
                pictureDescription = Picture.getDescription();
            }

            // A null picture leaves picturePicInfo null, so pictureMedium stays null and neither
            // getter is called on a null object.
            pictureMediumJavaLangObjectNull = (picturePicInfo) != (null);
            if (pictureMediumJavaLangObjectNull) {

                pictureMedium = picturePicInfo.getMedium();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.cardView, mCallback102);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when the build SDK int is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(pictureDescription);
            }
            // Loads the medium URL into the image view, passing the ic_placeholder_square drawable
            // and null as the last two arguments.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.textView, pictureMedium, getDrawableFromResource(this.textView, R.drawable.ic_placeholder_square), (Drawable) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.evvitia.notch.ui.topicbase.TopicBaseViewModel Listener = mListener;
        // picture
        com.evvitia.notch.model.Picture Picture = mPicture;


        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields are read at click time, so the click uses the latest listener and picture
        // even if no rebind has run yet. A null listener drops the click, and a null picture is
        // passed on as null.
        listenerJavaLangObjectNull = (Listener) != (null);
        if (listenerJavaLangObjectNull) {




            Listener.onPictureClick(callbackArg_0, Picture);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the local field count is 0), so no field change ever
        // asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): picture
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
