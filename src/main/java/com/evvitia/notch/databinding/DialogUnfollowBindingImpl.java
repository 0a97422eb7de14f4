/*
 * Wires the unfollow dialog to an UnFollowDialog listener. A text view in the layout calls
 * onSureClick and the cancelBtn card calls onCancelClick, each through a click wrapper whose id
 * selects the method. The listener is looked up at tap time, so the wrappers are attached once, on
 * the first binding pass, and setListener needs no rewiring.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.utilities.DataBindingAdapter;

public class DialogUnfollowBindingImpl extends DialogUnfollowBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // delete_btn is located through its id as slot 3 rather than through a tag, which is why
        // it is the one bound view whose tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_btn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback79;

    public DialogUnfollowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the text view, 2 cancelBtn and 3 deleteBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogUnfollowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[2]
            , (android.support.v7.widget.CardView) bindings[3]
            );
        this.cancelBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback78 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback79 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // Both wrappers exist before invalidateAll, which replaces the all-ones initial flags with
        // the 0x2 bit that executeBindings needs in order to attach them.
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
        if (8 == variableId) {
            setListener((com.evvitia.notch.widget.UnFollowDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null listener is accepted and makes both taps do nothing; bit 0x1 on its own does not
     * change which callbacks are attached.
     */
    @Override
    public void setListener(@Nullable com.evvitia.notch.widget.UnFollowDialog Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are swapped out under the lock, so a concurrent setListener marks a later pass instead
     * of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.widget.UnFollowDialog listener = mListener;

        if ((dirtyFlags & 0x2L) != 0) {

            // Tapping cancelBtn runs mCallback79 with id 2, which reaches onCancelClick; tapping
            // mboundView1 runs mCallback78 with id 1, which reaches onSureClick.
            DataBindingAdapter.bindOnClickListener2View(this.cancelBtn, mCallback79);
            DataBindingAdapter.bindOnClickListener2View(this.mboundView1, mCallback78);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener on its own at tap time.
        switch(sourceId) {
        case 1: {

            // localize variables for thread safety
            com.evvitia.notch.widget.UnFollowDialog listener = mListener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onSureClick(callbackArg_0);
            }
            break;
        }
        case 2: {

            // localize variables for thread safety
            com.evvitia.notch.widget.UnFollowDialog listener = mListener;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
