/*
 * Implements the detail item binding. It maps the layout's views, observes the selected-notch
 * LiveData, and in executeBindings draws the notch overlay from the picture's notch and the
 * selected one, then loads the picture's original image URL into the PhotoView. Inputs set bits in
 * mDirtyFlags (0x1 selected notch, 0x2 picture, 0x4 listener, 0x8 full refresh) and request a
 * rebind. A change in the LiveData comes back through onFieldChange and sets 0x1. A tap on the
 * PhotoView reaches _internalCallbackOnClick, which calls the listener's onPhotoClick.
 */
package com.evvitia.notch.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Notch;
import com.evvitia.notch.model.Picture;
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailListAdapter;

public class ListItemWallpaperDetailBindingImpl extends ListItemWallpaperDetailBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // notchExtraView has an id but no binding expression, so it is found by id and placed in
        // slot 3. The other slots come from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notchExtraView, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;

    public ListItemWallpaperDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: 0 the root FrameLayout, 1 the PhotoView, 2 the notch image and 3
        // notchExtraView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemWallpaperDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which setSelectedNotch uses for the
        // LiveData.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only tag-located views have their tags cleared; notchExtraView was found by id and is
        // left untouched.
        this.mboundView0.setTag(null);
        this.notchView.setTag(null);
        this.photoView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback108 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because the 0xb and 0xa masks both include it. Every view
                // block runs, and the click listener is attached.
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
        if (10 == variableId) {
            setPicture((Picture) variable);
        }
        else if (3 == variableId) {
            // The cast cannot check the type argument. A LiveData holding another type fails only
            // when its value is read as a Notch in executeBindings.
            setSelectedNotch((android.arch.lifecycle.LiveData<Notch>) variable);
        }
        else if (8 == variableId) {
            setListener((WallpaperDetailListAdapter) variable);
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSelectedNotch(@Nullable android.arch.lifecycle.LiveData<Notch> SelectedNotch) {
        // Registers before storing. updateLiveDataRegistration stops observing any earlier
        // LiveData in slot 0 and observes the new one, so only the current LiveData can mark this
        // binding dirty.
        updateLiveDataRegistration(0, SelectedNotch);
        this.mSelectedNotch = SelectedNotch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable WallpaperDetailListAdapter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 matches none of the masks in executeBindings, because the listener is read
            // only when a tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedNotch((android.arch.lifecycle.LiveData<Notch>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedNotch(android.arch.lifecycle.LiveData<Notch> SelectedNotch, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a change that arrives during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.model.Notch selectedNotchGetValue = null;
        com.evvitia.notch.model.Notch pictureNotch = null;
        java.lang.String pictureOriginalUrl = null;
        com.evvitia.notch.model.Picture picture = mPicture;
        android.arch.lifecycle.LiveData<Notch> selectedNotch = mSelectedNotch;
        com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailListAdapter listener = mListener;

        // 0xb is 0x8|0x2|0x1, because the overlay depends on both the picture and the selected
        // notch. Example: a selected-notch change alone (0x1) passes this test but not the 0xa
        // one, so the image is not reloaded.
        if ((dirtyFlags & 0xbL) != 0) {



                if (picture != null) {
                    // read Picture.notch
                    pictureNotch = picture.getNotch();
                }
                if (selectedNotch != null) {
                    // read selectedNotch.getValue()
                    selectedNotchGetValue = selectedNotch.getValue();
                }
        }
        // 0xa is 0x8|0x2, so only a picture change or a full refresh recomputes the URL. A null
        // picture or null picInfo leaves it null.
        if ((dirtyFlags & 0xaL) != 0) {

                if (picture != null) {
                    // read Picture.picInfo
                    com.evvitia.notch.model.Picture.PicInfo pictureGetPicInfo = picture.getPicInfo();
                    // read Picture.picInfo != null ? Picture.picInfo.original : null
                    pictureOriginalUrl = (pictureGetPicInfo) != null ? pictureGetPicInfo.getOriginal() : null;
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Either notch may be null, for example before the LiveData holds a value.
            com.evvitia.notch.utilities.DataBindingAdapter.bindNotch2ImageView(this.notchView, pictureNotch, selectedNotchGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, so the same callback object is attached once.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.photoView, mCallback108);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.photoView, pictureOriginalUrl, getDrawableFromResource(photoView, R.drawable.bg_detail_list_item_color), (Drawable) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener is read at tap time; if none is set, the tap does nothing.
        com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailListAdapter listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onPhotoClick();
        }
    }
}
