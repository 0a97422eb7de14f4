/*
 * Binds fragment_post_publish to a PostPublishViewModel. The constructor maps the views into an
 * array, clears their tags and marks the binding dirty, and executeBindings later applies what is
 * dirty. mDirtyFlags is guarded by synchronized(this): setters and invalidateAll set bits, and
 * executeBindings takes a copy and zeroes the field. Only the app bar's fixed setup is bound, with
 * its left click routed through mCallback77 to finish on the current view model.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentPostPublishBindingImpl extends FragmentPostPublishBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array. The root (0) and app bar (1) have no
        // entry because they are located by tag, and the constructor then clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.content_extra, 3);
        sViewsWithIds.put(R.id.recycler, 4);
        sViewsWithIds.put(R.id.flBottom, 5);
        sViewsWithIds.put(R.id.openGalleryBtn, 6);
        sViewsWithIds.put(R.id.tvNumber, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    public FragmentPostPublishBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPostPublishBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing observable is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here. Bit 0x2 drives all the view work, and the
                // viewModel bit 0x1 updates no view.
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
        // 16 is the viewModel variable id, the same one setViewModel reports. Any other id returns
        // false.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.postpublish.PostPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.postpublish.PostPublishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view depends on bit 0x1. Clicks read mViewModel when they happen, so a new model
            // takes effect without any view update.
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
            // Taking and clearing the flags under the lock keeps any bits set during the view
            // updates for the next pass.
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.postpublish.PostPublishViewModel viewModel = mViewModel;
        // Example: after construction the flags are 0x2, so the app bar is set up. A later
        // setViewModel alone leaves only 0x1 set and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftClickListener(mCallback77);
            android.graphics.drawable.Drawable appBarLeftIconDrawable = getDrawableFromResource(appBar, R.drawable.ic_close);
            this.appBar.setLeftIcon(appBarLeftIconDrawable);
            this.appBar.setRightIcon(getDrawableFromResource(appBar, R.drawable.ic_mob_publish_disable));
        }
    }

    /**
     * sourceId is not checked because mCallback77 is the only listener. A click before
     * setViewModel, or after it is set to null, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.postpublish.PostPublishViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.finish(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
