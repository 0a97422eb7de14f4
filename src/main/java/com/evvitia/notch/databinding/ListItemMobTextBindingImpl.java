/*
 * Binds one mob option row: it copies the option's content, author name, avatar and record count
 * into the views, marks the praise text view as selected when the view model's praise map holds
 * true for the option's id, and forwards clicks on that view to the view model. Setters and
 * LiveData changes only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits under the object lock and refreshes only the views whose inputs are dirty.
 * The praise map LiveData is observed through slot 0.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemMobTextBindingImpl extends ListItemMobTextBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // clBackground has an id but no binding expression, so it is found by id and stored in
        // slot 5 of the bindings array, after the five tagged views in slots 0 to 4.
        sViewsWithIds.put(R.id.clBackground, 5);
    }
    // dirty bits: 0x1 optionPraiseMap, 0x2 viewModel, 0x4 option, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;

    public ListItemMobTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 6 views, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemMobTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPraise.setTag(null);
        setRootTag(root);
        // listeners
        mCallback95 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with the full-rebind bit 0x8, which every block in
        // executeBindings tests, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // These variable ids match the ones passed to notifyPropertyChanged in the setters below;
        // any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mob.MobViewModel) variable);
        }
        else if (20 == variableId) {
            setOption((com.evvitia.notch.model.MobOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.mob.MobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setOption(@Nullable com.evvitia.notch.model.MobOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one observable slot reserved in the constructor and holds the
                // praise map registered in executeBindings; returning true signals that the change
                // needs a rebind.
                return onChangeViewModelOptionPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelOptionPraiseMap, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only the praise-map bit is set, so the next pass re-reads the praised
                        // state but leaves the text views alone, because their block tests 0xc.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared in one locked step, so a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelOptionPraiseMap = null;
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        java.lang.String optionContent = null;
        com.evvitia.notch.model.AuthorInfo optionAuthor = null;
        android.util.SparseBooleanArray viewModelOptionPraiseMapGet = null;
        java.lang.String optionAuthorUsername = null;
        com.evvitia.notch.model.MobOption option = mOption;
        java.lang.String viewModelOptionPraiseCountConvertNumberOptionRecordCount = null;
        boolean viewModelOptionPraised = false;
        java.lang.String optionAuthorFacePic = null;
        int optionId = 0;
        int optionRecordCount = 0;

        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.optionPraiseMap
                    viewModelOptionPraiseMap = viewModel.getOptionPraiseMap();
                }
            // Registering on every pass moves the observer to the current view model's map; a null
            // view model drops the observation in slot 0.
            updateLiveDataRegistration(0, viewModelOptionPraiseMap);


                if (option != null) {
                    // read option.id
                    optionId = option.getId();
                }
                if (viewModelOptionPraiseMap != null) {
                    // read viewModel.optionPraiseMap.value
                    viewModelOptionPraiseMapGet = viewModelOptionPraiseMap.getValue();
                }


                // read viewModel.optionPraiseMap.value.get(option.id)
                viewModelOptionPraised = android.databinding.ViewDataBinding.safeUnbox(viewModelOptionPraiseMapGet != null ? viewModelOptionPraiseMapGet.get(optionId) : false);
        }
        // Text and avatar depend only on the option, so a view model change (0x2) or a praise map
        // change (0x1) does not reach this block.
        if ((dirtyFlags & 0xcL) != 0) {



            if (option != null) {
                // read option.content
                optionContent = option.getContent();
                // read option.author
                optionAuthor = option.getAuthor();
                // read option.recordCount
                optionRecordCount = option.getRecordCount();
            }
            // read NumberUtils.convertNumber(option.recordCount)
            viewModelOptionPraiseCountConvertNumberOptionRecordCount = com.evvitia.notch.utilities.NumberUtils.convertNumber(optionRecordCount);


            if (optionAuthor != null) {
                // read option.author.username
                optionAuthorUsername = optionAuthor.getUsername();
                // read option.author.facePic
                optionAuthorFacePic = optionAuthor.getFacePic();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindAvatarUrl2ImageView(this.ivAvatar, optionAuthorFacePic, getDrawableFromResource(ivAvatar, R.drawable.ic_placeholder_comment_avatar), (java.lang.Boolean) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, optionContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, optionAuthorUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, viewModelOptionPraiseCountConvertNumberOptionRecordCount);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.tvPraise.setOnClickListener(mCallback95);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any dirty bit, since a new option id or a new view model can change the
            // praised state as well as the map value.
            this.tvPraise.setSelected(viewModelOptionPraised);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        com.evvitia.notch.model.MobOption option = mOption;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.optionLike(option);
        }
    }
}
