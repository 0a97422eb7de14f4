/*
 * Binds one notch row: it draws the notch into the image view through
 * DataBindingAdapter.bindNotchSmall2ImageView, passing the current selected notch as well, and
 * sends clicks on the root card to the listener's onNotchClick. The selected notch LiveData is
 * observed in slot 0 as soon as it is set, so a change in its value marks bit 0x1 and redraws the
 * image. Setters and LiveData changes only set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and updates just the parts whose inputs changed.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListItemNotchBindingImpl extends ListItemNotchBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 selectedNotch, 0x4 listener, 0x8 notch, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public ListItemNotchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id-only views, mapBindings fills two slots: the root card at 0 and the image
        // view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemNotchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x10, which every block in executeBindings tests, so the
        // first pass draws the image and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setSelectedNotch((android.arch.lifecycle.LiveData<com.evvitia.notch.model.Notch>) variable);
        }
        else if (9 == variableId) {
            setShowHeart((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setListener((com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter) variable);
        }
        else if (18 == variableId) {
            setNotch((com.evvitia.notch.model.Notch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedNotch(@Nullable android.arch.lifecycle.LiveData<com.evvitia.notch.model.Notch> SelectedNotch) {
        // Registering before the field is stored moves the observer from the old LiveData to the
        // new one; passing null just drops the observation.
        updateLiveDataRegistration(0, SelectedNotch);

        this.mSelectedNotch = SelectedNotch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setShowHeart(@Nullable java.lang.Boolean ShowHeart) {
        this.mShowHeart = ShowHeart;
    }
    public void setListener(@Nullable com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter Listener) {
        // The click callback reads mListener when it fires, and no block in executeBindings tests
        // the 0x4 bit set here.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setNotch(@Nullable com.evvitia.notch.model.Notch Notch) {
        this.mNotch = Notch;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedNotch((android.arch.lifecycle.LiveData<com.evvitia.notch.model.Notch>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedNotch(android.arch.lifecycle.LiveData<com.evvitia.notch.model.Notch> SelectedNotch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Any value change of the selected notch sets 0x1, which is part of the
                        // 0x19 mask, so the image is redrawn with the new selection.
                        mDirtyFlags |= 0x1L;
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
            // Snapshot and clear happen in one locked step, so bits set by a setter during this
            // pass cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.LiveData<com.evvitia.notch.model.Notch> SelectedNotch = mSelectedNotch;
        com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter Listener = mListener;
        com.evvitia.notch.model.Notch Notch = mNotch;
        com.evvitia.notch.model.Notch selectedNotchGetValue = null;

        // 0x19 combines the selected notch (0x1), notch (0x8) and full rebind (0x10) bits; a null
        // LiveData or an unset value passes null as the selection.
        if ((dirtyFlags & 0x19L) != 0) {



            if (SelectedNotch != null) {
                // read selectedNotch.getValue()
                selectedNotchGetValue = SelectedNotch.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindNotchSmall2ImageView(this.imageView, Notch, selectedNotchGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object stays the same for the binding's life, so it is attached only on
            // a full rebind.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.mboundView0, mCallback100);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter listener = mListener;
        com.evvitia.notch.model.Notch notch = mNotch;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // A null listener makes the click do nothing; the notch is passed even when it is null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onNotchClick(notch);
        }
    }
}
