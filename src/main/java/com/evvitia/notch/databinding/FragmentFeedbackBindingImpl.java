/*
 * Connects the feedback screen's views to a FeedBackViewModel. The constructor gathers the layout
 * into an eight-slot array, hands the typed views to FragmentFeedbackBinding, and requests a first
 * binding pass. Pending work is kept as bits in mDirtyFlags under a lock on this object: 0x1 means
 * a new view model and 0x2 means a full refresh. executeBindings acts only on 0x2, where it sets
 * up the app bar and attaches one click callback. A click then reaches _internalCallbackOnClick,
 * which reads the view model current at that moment and asks it to refresh.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.KeyBoardChangeLinearLayout;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each entry names the array index that mapBindings fills for that view id. Indices 0 to 2
        // are read in the constructor without an entry here.
        sViewsWithIds.put(R.id.rvFeedback, 3);
        sViewsWithIds.put(R.id.edit_feedback, 4);
        sViewsWithIds.put(R.id.img_picture, 5);
        sViewsWithIds.put(R.id.loadingView, 6);
        sViewsWithIds.put(R.id.errorView, 7);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    /**
     * Callback with source id 1. It forwards clicks on mboundView2 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;

    public FragmentFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (CommonAppBar) bindings[1]
                , (EditText) bindings[4]
                , (FrameLayout) bindings[7]
                , (ImageView) bindings[5]
                , (KeyBoardChangeLinearLayout) bindings[0]
                , (FrameLayout) bindings[6]
                , (BaseRefreshRecyclerView) bindings[3]
        );
        this.appBar.setTag(null);
        this.keyboardLayout.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // This runs last so that every view and mCallback33 exist when the first pass executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment rather than an OR, because the full pass already covers
            // whatever the 0x1 bit asked for.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.feedback.FeedBackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.feedback.FeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The OR keeps a pending 0x2 bit, so setting a view model before the first pass does
            // not cancel the full setup.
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
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a flag raised while bindings
            // run starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.usercenter.feedback.FeedBackViewModel viewModel = mViewModel;
        // Example: calling setViewModel after the first pass leaves only 0x1, and 0x1 & 0x2 is 0,
        // so this block is skipped. No view here depends on the model, because the click handler
        // reads mViewModel when pressed.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftVisible(true);
            this.appBar.setLineVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(this.appBar.getResources().getString(R.string.option_feedback));
            this.appBar.setTitleVisible(true);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.mboundView2, mCallback33);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.evvitia.notch.ui.usercenter.feedback.FeedBackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
}
