/*
 * Maps the layout's five views into the base binding and wires the error view's click to the view
 * model. Dirty flags track two causes: 0x2 asks for a full rebind and 0x1 marks a new view model.
 * executeBindings reads and clears the flags under the object's lock, then attaches the click
 * callback only on a full rebind. Clicks arrive through _internalCallbackOnClick, which reads
 * mViewModel at that moment, so setting the view model later needs no listener update.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

/**
 * Binds the recommendation feed layout. errorView (callback 1) calls viewModel.refresh(), as the
 * error views of the other feed layouts do.
 */
public class FragmentRecommendationBindingImpl extends FragmentRecommendationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * -1 sets every bit, so bindings count as pending from the start; invalidateAll in the
     * constructor narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root and errorView are tagged and fill slots 0 and 1. The list, the hint and the
        // loading view are found by id in slots 2 to 4.
        sViewsWithIds.put(R.id.rvFeed, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback38;

    public FragmentRecommendationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: the tagged root and errorView, and the views whose ids
        // sViewsWithIds lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentRecommendationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (LoadingIndicatorView) bindings[4]
                , (BaseRefreshRecyclerView) bindings[2]
        );
        // The tags used to find these views are cleared once they are mapped.
        this.errorView.setTag(null);
        this.frameLayout2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which is the one that attaches mCallback38 to errorView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a full rebind replaces any pending 0x1.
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
        // 16 is the variable id of viewModel; any other id returns false so the caller knows it
        // was not taken.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.main.post.recommendation.RecommendationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.main.post.recommendation.RecommendationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // The click case reads the view model at click time, so 0x1 causes no view updates.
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
            // Read and cleared together so a flag set while binding runs is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            // After construction the flags are 0x2 and the listener is attached; after only
            // setViewModel they are 0x1 and this is skipped.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback38);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        com.evvitia.notch.ui.main.post.recommendation.RecommendationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click before any view model is set finds null and does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
}
