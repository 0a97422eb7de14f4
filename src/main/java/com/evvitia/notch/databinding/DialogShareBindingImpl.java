/*
 * Connects the share dialog layout to a ShareDialog listener. It takes the root LinearLayout plus
 * thirteen icon and label views from the layout and wraps each clickable view in a click callback
 * that carries its own id from 1 to 13. Every tap then goes through one switch that calls the
 * matching listener method. An icon and the text label for the same target share a method, so
 * tapping either reaches the same handler, while the close icon has a method of its own. The
 * listener is only stored and is read at tap time, so the callbacks are attached once, on the
 * binding pass that invalidateAll triggers, and later setListener calls take effect without
 * touching the views.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.utilities.DataBindingAdapter;

public class DialogShareBindingImpl extends DialogShareBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views located by id, so every bound view is found through its
        // binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each click wrapper is built with an id that _internalCallbackOnClick switches on; the number
     * in the field name is not that id, for example mCallback59 carries id 9 and mCallback51
     * carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public DialogShareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array: slot 0 is the root layout and slots 1 to 13 are the
        // views handed to the superclass below, in the order its constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; there are none, which is why onFieldChange
        // returns false for every call.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            );
        // Clears the lookup tag on each bound view once mapBindings has found it.
        this.close.setTag(null);
        this.copy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.qq.setTag(null);
        this.textCopy.setTag(null);
        this.textMore.setTag(null);
        this.textQq.setTag(null);
        this.textWechat.setTag(null);
        this.textWechatTimeline.setTag(null);
        this.textWeibo.setTag(null);
        this.wechat.setTag(null);
        this.wechatTimeline.setTag(null);
        this.weibo.setTag(null);
        // Registers this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.evvitia.notch.generated.callback.OnClickListener(this, 9);
        mCallback57 = new com.evvitia.notch.generated.callback.OnClickListener(this, 7);
        mCallback55 = new com.evvitia.notch.generated.callback.OnClickListener(this, 5);
        mCallback52 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.evvitia.notch.generated.callback.OnClickListener(this, 12);
        mCallback60 = new com.evvitia.notch.generated.callback.OnClickListener(this, 10);
        mCallback58 = new com.evvitia.notch.generated.callback.OnClickListener(this, 8);
        mCallback56 = new com.evvitia.notch.generated.callback.OnClickListener(this, 6);
        mCallback54 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback63 = new com.evvitia.notch.generated.callback.OnClickListener(this, 13);
        mCallback53 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback61 = new com.evvitia.notch.generated.callback.OnClickListener(this, 11);
        mCallback51 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // The callbacks are created before this first invalidation so the binding pass it requests
        // has non-null wrappers to attach; it also replaces the all-ones initial flags with just
        // the 0x2 bit.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so only bit 0x2 remains set (any pending 0x1 is dropped), and 0x2
     * is the bit executeBindings tests before attaching every click callback.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by invalidateAll or setListener is still waiting for executeBindings
     * to clear it.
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
     * Variable id 8 is the listener and any other id is rejected by returning false; for id 8, a
     * value that is not a ShareDialog fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((com.evvitia.notch.widget.ShareDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener is stored before bit 0x1 is raised and property 8 is announced, so observers
     * and the next tap both see the new value; null is accepted and makes every tap do nothing.
     */
    @Override
    public void setListener(@Nullable com.evvitia.notch.widget.ShareDialog Listener) {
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
     * Flags are copied and cleared under the lock, so a setListener that runs during this pass
     * raises its bit for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.widget.ShareDialog listener = mListener;

        // Only bit 0x2 attaches the callbacks; a listener change alone leaves the views as they
        // are because each callback reads mListener when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each icon and its label get different wrappers whose ids reach the same listener
            // method, for example qq uses id 3 and textQq uses id 6, and both end in onQQClick.
            DataBindingAdapter.bindOnClickListener2View(this.close, mCallback63);
            DataBindingAdapter.bindOnClickListener2View(this.copy, mCallback58);
            DataBindingAdapter.bindOnClickListener2View(this.more, mCallback59);
            DataBindingAdapter.bindOnClickListener2View(this.qq, mCallback53);
            DataBindingAdapter.bindOnClickListener2View(this.textCopy, mCallback61);
            DataBindingAdapter.bindOnClickListener2View(this.textMore, mCallback62);
            DataBindingAdapter.bindOnClickListener2View(this.textQq, mCallback56);
            DataBindingAdapter.bindOnClickListener2View(this.textWechat, mCallback54);
            DataBindingAdapter.bindOnClickListener2View(this.textWechatTimeline, mCallback55);
            DataBindingAdapter.bindOnClickListener2View(this.textWeibo, mCallback60);
            DataBindingAdapter.bindOnClickListener2View(this.wechat, mCallback51);
            DataBindingAdapter.bindOnClickListener2View(this.wechatTimeline, mCallback52);
            DataBindingAdapter.bindOnClickListener2View(this.weibo, mCallback57);
        }
    }

    /**
     * A single read of mListener serves the whole tap; when it is null, no case calls anything.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvitia.notch.widget.ShareDialog listener = mListener;
        switch(sourceId) {
        // Ids 1 to 3 come from the wechat, wechatTimeline and qq icons, and ids 4 to 6 from their
        // text labels, which call the same three methods.
        case 1: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWechatClick(callbackArg_0);
            }
            break;
        }
        case 2: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWechatTimelineClick(callbackArg_0);
            }
            break;
        }
        case 3: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onQQClick(callbackArg_0);
            }
            break;
        }
        case 4: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWechatClick(callbackArg_0);
            }
            break;
        }
        case 5: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWechatTimelineClick(callbackArg_0);
            }
            break;
        }
        case 6: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onQQClick(callbackArg_0);
            }
            break;
        }
        // Ids 7 to 9 are the weibo, copy and more icons and ids 10 to 12 their labels, paired in
        // the same way on onWeiboClick, onCopyClick and onMoreClick.
        case 7: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWeiboClick(callbackArg_0);
            }
            break;
        }
        case 8: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onCopyClick(callbackArg_0);
            }
            break;
        }
        case 9: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onMoreClick(callbackArg_0);
            }
            break;
        }
        case 10: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onWeiboClick(callbackArg_0);
            }
            break;
        }
        case 11: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onCopyClick(callbackArg_0);
            }
            break;
        }
        case 12: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onMoreClick(callbackArg_0);
            }
            break;
        }
        // Id 13 belongs to the close icon alone; no label shares it.
        case 13: {

            // listener != null
            boolean listenerJavaLangObjectNull = false;

            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                listener.onCloseClick(callbackArg_0);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
