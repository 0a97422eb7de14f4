/*
 * Concrete binding for the topic-base fragment. It maps five view slots and stores a
 * TopicBaseViewModel but observes nothing from it, with zero local fields and an onFieldChange
 * that always returns false. Its only view work is attaching one click listener to errorView,
 * through DataBindingAdapter.bindOnClickListener2View, on a full invalidation. A click calls
 * refresh on whichever view model is set at that moment. The flags are 0x1 for viewModel and 0x2
 * for one-time setup, taken and cleared under this object's lock in executeBindings.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel;
import com.evvitia.notch.utilities.DataBindingAdapter;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public class FragmentTopicBaseBindingImpl extends FragmentTopicBaseBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id. Slot 0 is the root FrameLayout and slot 1 is the error
        // TextView.
        sViewsWithIds.put(R.id.base_refresh_recycler_view, 2);
        sViewsWithIds.put(R.id.commonAppBar, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback85;

    public FragmentTopicBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTopicBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange reporting no change for any input.
        super(bindingComponent, root, 0
            , (BaseRefreshRecyclerView) bindings[2]
            , (CommonAppBar) bindings[3]
            , (TextView) bindings[1]
            , (LoadingIndicatorView) bindings[4]
            );
        this.errorView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        // Called after the listener is built, so the first executeBindings can attach it to
        // errorView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit, the one bit executeBindings acts on.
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
        // 16 is the viewModel variable id; any other id returns false.
        if (16 == variableId) {
            setViewModel((TopicBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests only 0x2, so this bit triggers a pass that changes no views.
            // The click handler still reads mViewModel when the click happens, so the new model is
            // the one refreshed.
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
            mDirtyFlags = 0;
        }
        TopicBaseViewModel viewModel = mViewModel;
        // The error view's listener is set only on a full invalidation; the view model plays no
        // part in it.
        if ((dirtyFlags & 0x2L) != 0) {

            DataBindingAdapter.bindOnClickListener2View(this.errorView, mCallback85);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TopicBaseViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because only listener id 1 exists. Without a view model the
        // click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
