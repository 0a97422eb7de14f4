/*
 * Implements the dialog_delete_post binding. It maps the LinearLayout root, the two cards and the
 * text, and it attaches two click callbacks to the cards. Each callback reports a source id to
 * _internalCallbackOnClick, which reads mListener at click time and forwards the click to the
 * listener's delete or cancel handler. Dirty bit 0x2, set only by invalidateAll, gates attaching
 * the click listeners. Bit 0x1, set by setListener, marks a listener change that needs no view
 * update.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class DialogDeletePostBindingImpl extends DialogDeletePostBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only delete_tv needs an id entry. The root and the two cards are found by their tags,
        // and together the four views fill slots 0 to 3.
        sViewsWithIds.put(R.id.delete_tv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public DialogDeletePostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDeletePostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the cancel card and slot 1 the delete card. The arguments follow the base
        // constructor's order, not the slot order.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelBtn.setTag(null);
        this.deleteBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // Sets only bit 0x2, the bit that executeBindings checks before it attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8 is the same id that setListener announces through notifyPropertyChanged. Any other id
        // is refused with false.
        if (8 == variableId) {
            setListener((com.evvitia.notch.widget.DeletePostDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.evvitia.notch.widget.DeletePostDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Marks bit 0x1 and leaves bit 0x2 alone, so a later pass does not attach the click
            // listeners again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.widget.DeletePostDialog listener = mListener;
        // Example: invalidateAll leaves 0x2, and setListener makes it 0x3. 0x3 & 0x2 is nonzero,
        // so the listeners are attached. A later setListener gives 0x1, and 0x1 & 0x2 is 0, so the
        // attaching step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.cancelBtn, mCallback6);
            // The cancel card gets mCallback6 and the delete card gets mCallback5, matching source
            // ids 2 and 1.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.deleteBtn, mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The listener is read at click time, so a click reaches the listener set most
                // recently, even though no pass attaches the callbacks again. With a null listener
                // the click is ignored.
                com.evvitia.notch.widget.DeletePostDialog listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onDeleteClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Source 2 comes from the cancel card and is handled the same way.
                com.evvitia.notch.widget.DeletePostDialog listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onCancelClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are watched, so nothing triggers a rebind from here.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
