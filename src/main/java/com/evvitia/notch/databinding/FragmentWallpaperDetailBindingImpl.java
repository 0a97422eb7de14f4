/*
 * Keeps the wallpaper detail views in step with a WallpaperDetailViewModel: it sets both recycler
 * views' adapters, shows or hides the preview mask, and shades one view and selects one button
 * according to the light state. Change bits in mDirtyFlags are 0x1 for previewMaskVisible, 0x2 for
 * lightOn, 0x4 for a new view model and 0x8 for a full refresh. executeBindings takes and clears
 * these bits and updates each group whose mask matches: 0xd for the mask, 0xc for the adapters and
 * 0xe for the light state. The single click listener calls the view model's onLightClick.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentWallpaperDetailBindingImpl extends FragmentWallpaperDetailBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by their ids rather than by binding tags, and they fill slots
        // 6 to 10 of the bindings array.
        sViewsWithIds.put(R.id.screenshotView, 6);
        sViewsWithIds.put(R.id.controlPanel, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.gallery, 9);
        sViewsWithIds.put(R.id.save, 10);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Carries id 1; _internalCallbackOnClick ignores the id because this is the only listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;

    public FragmentWallpaperDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: slots 0 to 5 hold tagged views and slots 6 to 10 hold the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed LiveData slots: slot 0 is previewMaskVisible and slot 1 is
        // lightOn.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.Button) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.evvitia.notch.widget.PreviewMaskView) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (com.evvitia.notch.widget.FlexibleSeekBar) bindings[8]
            );
        // Clears the binding tags once the views are mapped; setRootTag then links the root back
        // to this binding.
        this.detailRecyclerView.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.notchRecyclerView.setTag(null);
        this.previewMask.setTag(null);
        setRootTag(root);
        // listeners
        mCallback99 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is in all three masks, so this bit alone refreshes
                // every group and attaches the click listener.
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
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, so a new view model refreshes adapters, mask and light
            // state and moves both observers to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviewMaskVisible((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLightOn((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviewMaskVisible(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPreviewMaskVisible, int fieldId) {
        // field id 0 stands for any change
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so a previewMaskVisible change touches only
                    // the mask's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLightOn(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so a lightOn change updates only the
                    // background colour and the button's selected state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives mid-pass
            // sets fresh bits and triggers its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPreviewMaskVisibleViewVISIBLEViewGONE = 0;
        int viewModelLightOnBackgroundColor = 0;
        boolean viewModelPreviewMaskVisibleUnboxed = false;
        boolean viewModelLightOnUnboxed = false;
        com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel viewModel = mViewModel;
        com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter viewModelNotchAdapter = null;
        java.lang.Boolean viewModelPreviewMaskVisibleValue = null;
        java.lang.Boolean viewModelLightOnValue = null;
        com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailListAdapter viewModelAdapter = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPreviewMaskVisible = null;
        android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLightOn = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: previewMaskVisible emits true, so dirtyFlags is 0x1. 0x1 & 0xd is non-zero
            // and the mask becomes VISIBLE, while 0x1 & 0xc and 0x1 & 0xe are zero, so adapters
            // and light state are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.previewMaskVisible
                        viewModelPreviewMaskVisible = viewModel.getPreviewMaskVisible();
                    }
                    // Registration happens only when this group is dirty, which includes every
                    // view model change, so the observer follows the current view model.
                    updateLiveDataRegistration(0, viewModelPreviewMaskVisible);


                    if (viewModelPreviewMaskVisible != null) {
                        // read viewModel.previewMaskVisible.getValue()
                        viewModelPreviewMaskVisibleValue = viewModelPreviewMaskVisible.getValue();
                    }


                    // A null view model, LiveData or value unboxes to false, so the mask stays
                    // GONE until a true value arrives.
                    viewModelPreviewMaskVisibleUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewModelPreviewMaskVisibleValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPreviewMaskVisibleUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.previewMaskVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelPreviewMaskVisibleViewVISIBLEViewGONE = ((viewModelPreviewMaskVisibleUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The adapters come from plain getters, not LiveData, so they are re-read only on a
            // view model change or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel.notchAdapter
                        viewModelNotchAdapter = viewModel.getNotchAdapter();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightOn
                        viewModelLightOn = viewModel.getLightOn();
                    }
                    updateLiveDataRegistration(1, viewModelLightOn);


                    if (viewModelLightOn != null) {
                        // read viewModel.lightOn.getValue()
                        viewModelLightOnValue = viewModelLightOn.getValue();
                    }


                    // A missing light value counts as off, which gives the second colour and an
                    // unselected button.
                    viewModelLightOnUnboxed = android.databinding.ViewDataBinding.safeUnbox(viewModelLightOnValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLightOnUnboxed) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.lightOn.getValue() ? transparent : translucent black
                    viewModelLightOnBackgroundColor = android.graphics.Color.parseColor(((viewModelLightOnUnboxed) ? ("#00000000") : ("#33000000")));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.detailRecyclerView.setAdapter(viewModelAdapter);
            this.notchRecyclerView.setAdapter(viewModelNotchAdapter);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setBackgroundColor(viewModelLightOnBackgroundColor);
            this.mboundView4.setSelected(viewModelLightOnUnboxed);
        }
        // The click listener is attached once, on the full refresh pass, through the app's
        // DataBindingAdapter helper.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.mboundView4, mCallback99);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.previewMask.setVisibility(viewModelPreviewMaskVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {



        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model drops the click; neither the clicked view nor the source id is passed
        // to onLightClick.
        com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onLightClick();
        }
    }
}
