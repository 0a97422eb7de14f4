/*
 * Concrete binding for fragment_mob_publish. It finds its views, configures the app bar once, and
 * routes the app bar's two buttons to the view model. The constructor maps the inflated tree into
 * a ten-slot array and hands the named views to the parent. It then creates two click listeners
 * with source ids 1 and 2 and calls invalidateAll, which sets dirty bit 0x2. The next
 * executeBindings pass takes and clears the flags under the object lock. When 0x2 is set, it
 * installs the icons, title, disabled right button and listeners. Clicks return through
 * _internalCallbackOnClick, which reads mViewModel at click time.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentMobPublishBindingImpl extends FragmentMobPublishBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (appBar)
     * are not listed here, and their tags are cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.flBottom, 3);
        sViewsWithIds.put(R.id.cvPreview, 4);
        sViewsWithIds.put(R.id.ivPreview, 5);
        sViewsWithIds.put(R.id.ivDel, 6);
        sViewsWithIds.put(R.id.ivCamera, 7);
        sViewsWithIds.put(R.id.ivGallery, 8);
        sViewsWithIds.put(R.id.tvNumber, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;

    public FragmentMobPublishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9: the root, the app bar and the eight ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMobPublishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow sViewsWithIds, not the parent's parameter order, so each cast picks
        // its slot by index. For example, cvPreview is slot 4 but is the second view argument.
        super(bindingComponent, root, 0
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (CardView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.appBar.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback68 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback67 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first executeBindings pass sees every field assigned, including
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped. Only 0x2
                // is tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id this class reports in notifyPropertyChanged for the view model. Any
        // other id returns false and changes nothing. A value of the wrong type fails the cast
        // with ClassCastException.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mob.publish.MobPublishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.mob.publish.MobPublishViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only 0x1, which executeBindings never tests, so a new model does not reapply
            // the app bar. The click handlers still reach the new model because they read
            // mViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so flags set by another thread during this pass are kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.mob.publish.MobPublishViewModel viewModel = mViewModel;
        // True only after invalidateAll, so the app bar setup runs on the first pass and on later
        // full invalidations.
        if ((dirtyFlags & 0x2L) != 0) {

            this.appBar.setLeftClickListener(mCallback67);
            this.appBar.setLeftIcon(getDrawableFromResource(appBar, R.drawable.ic_close));
            this.appBar.setRightClickListener(mCallback68);
            // The publish button starts disabled, and nothing in this class enables it.
            this.appBar.setRightEnabled(false);
            this.appBar.setRightIcon(getDrawableFromResource(appBar, R.drawable.selector_mob_publish));
            this.appBar.setTitle(appBar.getResources().getString(R.string.i_have_suggestion));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.mob.publish.MobPublishViewModel viewModel = mViewModel;



        // Case 1 is the left close button and case 2 the right publish button. Each passes the
        // clicked view through. While no view model is set, a tap does nothing rather than
        // throwing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.finish(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.publish(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
