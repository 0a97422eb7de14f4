/*
 * Connects the user screen's layout to a UserViewModel only through clicks: it wires eight
 * tappable views to view-model actions and binds no displayed data. The constructor resolves views
 * from the inflated tree into a slot array, builds one listener per action keyed by a source id,
 * and schedules a full rebind. executeBindings then attaches those listeners when the full-rebind
 * bit is set. Each click returns through _internalCallbackOnClick, which reads the view model at
 * that moment, so a view model set after binding still receives clicks without another rebind.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentUserBindingImpl extends FragmentUserBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views that have an id but no binding expression are
        // mapped to array slots 9 through 18, and slots 0 to 8 hold the root and the views the
        // layout tags for binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 9);
        sViewsWithIds.put(R.id.mask, 10);
        sViewsWithIds.put(R.id.ivImageIcon, 11);
        sViewsWithIds.put(R.id.linePublish, 12);
        sViewsWithIds.put(R.id.linePraise, 13);
        sViewsWithIds.put(R.id.lineAuthor, 14);
        sViewsWithIds.put(R.id.lineTag, 15);
        sViewsWithIds.put(R.id.ivFeedbackUnread, 16);
        sViewsWithIds.put(R.id.lineFeedback, 17);
        sViewsWithIds.put(R.id.lineAgreement, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id, which does not
     * match the number in the field name; for example, mCallback13 uses id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public FragmentUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root view once into a 19-slot array, with one slot per referenced view, and
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is passed as the local field count because no observable fields are tracked. Each
        // slot is then cast to its base-class field in argument order, so a layout whose view
        // types differ from these casts fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags used during mapping frees each view's tag. The root gets its tag from
        // setRootTag instead, so the binding can later be found from the view.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvName.setTag(null);
        this.tvPraise.setTag(null);
        this.tvPublish.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.evvitia.notch.generated.callback.OnClickListener(this, 7);
        // Source ids map to actions in _internalCallbackOnClick: 1 (avatar) and 2 (name) both call
        // userCenter, 3 publish, 4 praise, 5 author, 6 tag, 7 feedback and 8 agreement.
        mCallback11 = new com.evvitia.notch.generated.callback.OnClickListener(this, 5);
        mCallback8 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.evvitia.notch.generated.callback.OnClickListener(this, 8);
        mCallback12 = new com.evvitia.notch.generated.callback.OnClickListener(this, 6);
        mCallback10 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // This must come after the listeners are created, because the rebind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits instead of adding to them, leaving only the
                // full-rebind bit 0x2 that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setViewModel and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id this binding uses for its viewModel variable, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false, which tells the
        // caller the layout has no such variable.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.main.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.main.user.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set, but executeBindings acts only on 0x2, so a new view model alone changes
        // no view; the listeners pick it up on the next click.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while binding runs stay
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.main.user.UserViewModel viewModel = mViewModel;
        // click listeners are bound only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            // For example, after invalidateAll the flags are 0x2, so this block runs and ivAvatar
            // gets mCallback7. A later setViewModel leaves only 0x1 and skips the block.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.ivAvatar, this.mCallback7);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvAgreement, this.mCallback14);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvAuthor, this.mCallback11);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvFeedback, this.mCallback13);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvName, this.mCallback8);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvPraise, this.mCallback10);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvPublish, this.mCallback9);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.tvTag, this.mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.evvitia.notch.ui.main.user.UserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case re-reads mViewModel and does nothing when it is null, so taps before a view
        // model is set are ignored instead of throwing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The tapped view is passed on to the action.
                    viewModel.userCenter(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This is the same action as the avatar's, so name and avatar taps behave
                    // alike.
                    viewModel.userCenter(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.publish(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // For example, tapping tvPraise fires mCallback10, which was built with id 4
                    // and lands here.
                    viewModel.praise(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.author(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.tag(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.feedback(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.agreement(callbackArg_0);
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
