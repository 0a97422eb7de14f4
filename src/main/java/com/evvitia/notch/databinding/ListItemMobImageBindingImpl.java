/*
 * Binds a mob option card to a MobOption and a MobViewModel, showing the author, option image,
 * text and a praise count. The praise view is marked selected when the view model's
 * optionPraiseMap holds true for the option's id. Setters set dirty bits and request a rebind, and
 * the map's LiveData sits in observed slot 0, where a reported change sets bit 0x1.
 * executeBindings re-registers that LiveData for the current view model and refreshes only the
 * views whose inputs changed. Tapping the praise count calls optionLike on the view model with the
 * current option.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemMobImageBindingImpl extends ListItemMobImageBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // clBackground and llBackground carry only an id and land in bindings[6] and bindings[7].
        sViewsWithIds.put(R.id.clBackground, 6);
        sViewsWithIds.put(R.id.llBackground, 7);
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    // 0x1 viewModel.optionPraiseMap, 0x2 option, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ListItemMobImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemMobImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which holds the praise-map LiveData.
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.ivImage.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvPraise.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask executeBindings tests (0xf, 0xa and 0x8), so the
                // first pass fills all views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 maps to setOption and id 16 to setViewModel; any other id returns false.
        if (20 == variableId) {
            setOption((com.evvitia.notch.model.MobOption) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.mob.MobViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable com.evvitia.notch.model.MobOption Option) {
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in mask 0xf, so a new view model re-registers the LiveData and recomputes
     * the praise state without touching the option views.
     */
    public void setViewModel(@Nullable com.evvitia.notch.ui.mob.MobViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, and the cast assumes the LiveData registered
                // there is the praise map.
                return onChangeViewModelOptionPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOptionPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelOptionPraiseMap, int fieldId) {
        // Only fieldId 0 is acted on: it sets bit 0x1 and returns true so a rebind is requested.
        // Any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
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
        com.evvitia.notch.model.MobOption option = mOption;
        java.lang.String tvContentOptionContent = null;
        java.lang.String ivImageOptionOptionPic = null;
        java.lang.String tvNameOptionAuthorUsername = null;
        boolean viewModelOptionPraiseMapgetOptionOptionIdViewDataBindingSafeUnboxViewModelOptionPraiseMapgetOptionOptionId = false;
        android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelOptionPraiseMap = null;
        android.util.SparseBooleanArray viewModelOptionPraiseMapGetValue = null;
        com.evvitia.notch.model.AuthorInfo optionAuthor = null;
        java.lang.String ivAvatarOptionAuthorFacePic = null;
        java.lang.String tvPraiseConvertNumberOptionRecordCount = null;
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        int ViewModelOptionPraiseMapgetOptionOptionId = 0;
        int optionRecordCount = 0;

        // Mask 0xf matches any bit. The praise lookup depends on the option, the view model and
        // the map value, so it runs on every pass.
        if ((dirtyFlags & 0xfL) != 0) {


            // Option values are recomputed only for option (0x2) or full rebind (0x8). On a
            // map-only pass (0x1) they stay null, but the views that use them are behind the same
            // mask and are left alone.
            if ((dirtyFlags & 0xaL) != 0) {
                if (option != null) {
                    // read option.author
                    optionAuthor = option.getAuthor();
                    // read option.recordCount
                    optionRecordCount = option.getRecordCount();
                    // read option.optionPic
                    ivImageOptionOptionPic = option.getOptionPic();
                    // read option.content
                    tvContentOptionContent = option.getContent();
                }
                // A null option or author leaves the name and avatar URL null. A null option also
                // leaves the record count at 0, which is still formatted by convertNumber.
                if (optionAuthor != null) {
                    // read option.author.username
                    tvNameOptionAuthorUsername = optionAuthor.getUsername();
                    // read option.author.facePic
                    ivAvatarOptionAuthorFacePic = optionAuthor.getFacePic();
                }
                // read NumberUtils.convertNumber(option.recordCount)
                tvPraiseConvertNumberOptionRecordCount = com.evvitia.notch.utilities.NumberUtils.convertNumber(optionRecordCount);
            }
            if((dirtyFlags & 0xfL) != 0) {
                // A null option leaves the id at 0, and 0 is then used as the lookup key.
                if(option != null) {
                    // read option.id
                    ViewModelOptionPraiseMapgetOptionOptionId = option.getId();
                }
            }


                // read viewModel.optionPraiseMap
                viewModelOptionPraiseMap = (viewModel != null) ? viewModel.getOptionPraiseMap() : null;
                // Points slot 0 at the current view model's map, dropping the observer on any
                // previous map. A null view model registers null.
                updateLiveDataRegistration(0, viewModelOptionPraiseMap);

                // A missing map, a missing map value or an id absent from the map yields false.
                // For example, option id 7 with a map holding 7 as true marks tvPraise selected.
                if (viewModelOptionPraiseMap != null) {
                    // read viewModel.optionPraiseMap.getValue()
                    viewModelOptionPraiseMapGetValue = viewModelOptionPraiseMap.getValue();
                }

                // read viewModel.optionPraiseMap.getValue().get(option.id)
                viewModelOptionPraiseMapgetOptionOptionIdViewDataBindingSafeUnboxViewModelOptionPraiseMapgetOptionOptionId = android.databinding.ViewDataBinding.safeUnbox(viewModelOptionPraiseMapGetValue != null ? viewModelOptionPraiseMapGetValue.get(ViewModelOptionPraiseMapgetOptionOptionId) : false);
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind; the handler reads the current option and view model
            // at tap time.
            this.tvPraise.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.tvPraise.setSelected(viewModelOptionPraiseMapgetOptionOptionIdViewDataBindingSafeUnboxViewModelOptionPraiseMapgetOptionOptionId);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Avatar and option image load with separate placeholders. They update with the texts
            // only when the option or a full rebind is flagged.
            com.evvitia.notch.utilities.DataBindingAdapter.bindAvatarUrl2ImageView(this.ivAvatar, ivAvatarOptionAuthorFacePic, getDrawableFromResource(ivAvatar, R.drawable.ic_placeholder_comment_avatar), null);
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, ivImageOptionOptionPic, getDrawableFromResource(ivImage, R.drawable.ic_placeholder_square), null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentOptionContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameOptionAuthorUsername);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, tvPraiseConvertNumberOptionRecordCount);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel.optionLike(option)
        com.evvitia.notch.model.MobOption option = mOption;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.mob.MobViewModel viewModel = mViewModel;
        // viewModel.optionLike(option)
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A null view model ignores the tap, while a null option is still passed to optionLike.
        if (viewModelJavaLangObjectNull) {
            viewModel.optionLike(option);
        }
    }
}
