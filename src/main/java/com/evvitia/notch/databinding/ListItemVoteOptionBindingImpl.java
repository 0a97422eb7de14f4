/*
 * Concrete binding for a vote option row that combines one observed LiveData and two variables
 * into four views. setListener sets bit 0x2 and setOption sets 0x4, and each requests a rebind; a
 * change to the selected set arrives through onFieldChange slot 0 and sets 0x1. executeBindings
 * takes and clears the flags under the lock, re-registers the LiveData and recomputes the check
 * state for any bit. It redraws the title and picture only when 0x4 or 0x8 is set.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

/**
 * Binds one vote option row. A tap on the row (callback 1) toggles the option through
 * listener.onOptionClick, a tap on its picture (callback 2) opens the preview through
 * listener.onOptionImageClick, and check is selected while listener.selectedOptionsLiveData holds
 * option.id.
 */
public class ListItemVoteOptionBindingImpl extends ListItemVoteOptionBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view this row keeps is found by its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 listener.selectedOptionsLiveData, 0x2 listener, 0x4 option, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * mCallback15 handles the row tap (source id 1) and mCallback16 the picture tap (source id 2);
     * the id selects the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public ListItemVoteOptionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four slots are tagged: 0 root, 1 check, 2 image, 3 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemVoteOptionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is listener.selectedOptionsLiveData, so a pick re-runs the
        // selected state of every row.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings matched on, leaving the view tags
        // free.
        this.check.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // Both callbacks exist before invalidateAll, so the first pass, which runs with 0x8 set,
        // can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone covers everything, because each block in executeBindings tests a mask
                // containing it: 0xf, 0xc and 0x8.
                mDirtyFlags = 0x8L;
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
        // 8 is the listener id and 20 the option id, the same ids the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setListener((com.evvitia.notch.ui.vote.VoteDetailViewModel) variable);
        }
        else if (20 == variableId) {
            setOption((com.evvitia.notch.api.VoteOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.evvitia.notch.ui.vote.VoteDetailViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 falls only in the 0xf mask, so a new listener re-registers the LiveData and
            // recomputes check, while the title and picture keep their values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setOption(@Nullable com.evvitia.notch.api.VoteOption Option) {
        this.mOption = Option;
        synchronized(this) {
            // 0x4 falls in both masks (0x4 & 0xf and 0x4 & 0xc are nonzero), so a new option
            // redraws the check mark, title and picture.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast matches the LiveData that executeBindings registers at slot 0.
                return onChangeListenerSelectedOptionsLiveData((android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerSelectedOptionsLiveData(android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> ListenerSelectedOptionsLiveData, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value; returning true asks the base for a
        // rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only inside the 0xf mask, so a pick or unpick updates only the
                    // check mark.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are cleared, so a setter that runs concurrently
        // sets its bit again and its value is applied by the next pass at the latest.
        com.evvitia.notch.ui.vote.VoteDetailViewModel listener = mListener;
        android.arch.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> listenerSelectedOptionsLiveData = null;
        java.util.Set<java.lang.Integer> listenerSelectedOptionsLiveDataGetValue = null;
        com.evvitia.notch.api.VoteOption option = mOption;
        boolean listenerSelectedOptionsLiveDataContainsOptionId = false;
        java.lang.String optionTitle = null;
        java.lang.String optionOptionPic = null;
        // optionId stays 0 when option is null, so the contains check then looks for id 0.
        int optionId = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // A null listener leaves the LiveData null, and registering null at slot 0 ends
                // the previous observation.
                if (listener != null) {
                    // read listener.selectedOptionsLiveData
                    listenerSelectedOptionsLiveData = listener.getSelectedOptionsLiveData();
                }
            // Runs on every relevant change, so a new listener moves the observation at slot 0 to
            // its LiveData.
            updateLiveDataRegistration(0, listenerSelectedOptionsLiveData);


                if (option != null) {
                    // read option.id
                    optionId = option.getId();
                }
                if (listenerSelectedOptionsLiveData != null) {
                    // read listener.selectedOptionsLiveData.getValue()
                    listenerSelectedOptionsLiveDataGetValue = listenerSelectedOptionsLiveData.getValue();
                }


                // read listener.selectedOptionsLiveData.getValue().contains(option.id)
                listenerSelectedOptionsLiveDataContainsOptionId = listenerSelectedOptionsLiveDataGetValue != null && listenerSelectedOptionsLiveDataGetValue.contains(optionId);
        }
        // Text and picture depend only on the option.
        if ((dirtyFlags & 0xcL) != 0) {

            // On a full rebind, option may still be null here, which leaves optionTitle and
            // optionOptionPic null.
            if (option != null) {
                // read option.title
                optionTitle = option.getTitle();
                // read option.optionPic
                optionOptionPic = option.getOptionPic();
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // For example, with a selected set of {3, 7}, the row for option id 7 is selected and
            // the row for id 5 is not; a null set clears every row.
            this.check.setSelected(listenerSelectedOptionsLiveDataContainsOptionId);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.image, optionOptionPic, getDrawableFromResource(image, R.drawable.ic_placeholder_square), (android.graphics.drawable.Drawable) null);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // repeated passes do not reset the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, optionTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback objects never change, so they are attached only on a full rebind.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.image, mCallback16);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.mboundView0, mCallback15);
        }
    }
    /**
     * sourceId 1 comes from mCallback15 on the row and 2 from mCallback16 on the picture;
     * callbackArg_0 is the tapped view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvitia.notch.ui.vote.VoteDetailViewModel listener = mListener;
        com.evvitia.notch.api.VoteOption option = mOption;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // The view model's handlers take a non-null option, so a click before both variables are
        // set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull && option != null) {
            // Any other sourceId matches no case and does nothing.
            switch(sourceId) {
                case 1: {
                    listener.onOptionClick(callbackArg_0, option);
                    break;
                }
                case 2: {
                    listener.onOptionImageClick(callbackArg_0, option);
                    break;
                }
            }
        }
    }
}
