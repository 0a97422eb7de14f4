/*
 * Connects the bind-phone layout to BindPhoneViewModel. The view model's user and countryCode
 * LiveData are observed as local fields 0 and 1, and their changes set dirty bits 0x1 and 0x2;
 * setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings derives the title text and the
 * tips visibility from whether the user's phone is empty, formats the country code, and on a full
 * invalidate wires the app bar and the three click callbacks. _internalCallbackOnClick routes
 * callback ids 1 to 3 to finish, getCode and submit.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The id-only views take slots 7 to 11 of the 12-slot bindings array.
        sViewsWithIds.put(R.id.countryLine, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.linePhone, 9);
        sViewsWithIds.put(R.id.code, 10);
        sViewsWithIds.put(R.id.codeLine, 11);
    }
    /**
     * Ids used in _internalCallbackOnClick: mCallback43 carries 1 (app bar left click),
     * mCallback44 carries 2 (getCode) and mCallback45 carries 3 (submit).
     */
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback44;

    public FragmentBindPhoneBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved for the user and countryCode LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 2
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appBar.setTag(null);
        this.country.setTag(null);
        this.frameLayout.setTag(null);
        this.getCode.setTag(null);
        this.submit.setTag(null);
        this.tips.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback43 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still refreshes all the content: 0x8 & 0xd and 0x8 & 0xe are both
                // nonzero.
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
            setViewModel((com.evvitia.notch.ui.userlogin.bindphone.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in both 0xd and 0xe, so the title, tips and country are recomputed, but the
     * listeners, which need 0x8, are not.
     */
    public void setViewModel(@Nullable com.evvitia.notch.ui.userlogin.bindphone.BindPhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Slot 0 is the user LiveData and slot 1 is countryCode; the listed slots 0 and 1 are handled
     * by setting a dirty bit, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((android.arch.lifecycle.LiveData<com.evvitia.notch.model.User>) object, fieldId);
            case 1 :
                return onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the LiveData value itself changed; that sets bit 0x1 and returns
     * true, and any other id is ignored.
     */
    private boolean onChangeViewModelUser(android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> ViewModelUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the user, but it marks bit 0x2 so that only the country text is redone.
     */
    private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are copied and cleared under the lock, so updates arriving mid-pass
        // schedule a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> viewModelUser = null;
        int viewModelUserPhoneIsEmptyViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelCountryCodeGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;
        java.lang.String viewModelUserPhoneIsEmptyTitleBindPhoneTitleSetPhone = null;
        java.lang.String viewModelUserPhone = null;
        com.evvitia.notch.model.User viewModelUserValue = null;
        com.evvitia.notch.ui.userlogin.bindphone.BindPhoneViewModel viewModel = mViewModel;
        boolean viewModelUserPhoneIsEmpty = false;
        java.lang.String countryCountryCodeFormatViewModelCountryCodeGetValue = null;

        // 0xf covers all four primary bits; the title and tips group (0xd = 0x1|0x4|0x8) and the
        // country group (0xe = 0x2|0x4|0x8) are then tested separately.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }

                // Points observer slot 0 at whichever user LiveData the current view model
                // returns, so after a view model swap the earlier LiveData is no longer the one
                // watched.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.value
                    viewModelUserValue = viewModelUser.getValue();
                }


                if (viewModelUserValue != null) {
                    // read viewModel.user.value.phone
                    viewModelUserPhone = viewModelUserValue.getPhone();
                }


                // A null user, value or phone leaves isEmpty false, giving the set_phone title and
                // INVISIBLE tips. Only a non-null empty phone yields bind_phone and VISIBLE.
                if (viewModelUserPhone != null) {
                    // read viewModel.user.value.phone.isEmpty()
                    viewModelUserPhoneIsEmpty = viewModelUserPhone.isEmpty();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelUserPhoneIsEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read viewModel.user.value.phone.isEmpty() ? View.VISIBLE : View.INVISIBLE
                viewModelUserPhoneIsEmptyViewVISIBLEViewINVISIBLE = viewModelUserPhoneIsEmpty ? View.VISIBLE : View.INVISIBLE;
                if (viewModelUserPhoneIsEmpty) {
                    // read @string/bind_phone
                    viewModelUserPhoneIsEmptyTitleBindPhoneTitleSetPhone = this.title.getResources().getString(R.string.bind_phone);
                }
                else {
                    // read @string/set_phone
                    viewModelUserPhoneIsEmptyTitleBindPhoneTitleSetPhone = this.title.getResources().getString(R.string.set_phone);
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countryCode
                        viewModelCountryCode = viewModel.getCountryCode();
                    }

                // Slot 1 follows countryCode the same way slot 0 follows the user.
                updateLiveDataRegistration(1, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.value
                    viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                }
                // read @string/country_code_format
                countryCountryCodeFormatViewModelCountryCodeGetValue = this.country.getResources().getString(R.string.country_code_format, viewModelCountryCodeGetValue);
            }
        }
        // Title and tips are applied together because both derive from the same isEmpty result.
        if ((dirtyFlags & 0xdL) != 0) {
            this.tips.setVisibility(viewModelUserPhoneIsEmptyViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelUserPhoneIsEmptyTitleBindPhoneTitleSetPhone);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.country, countryCountryCodeFormatViewModelCountryCodeGetValue);
        }
        // Set only on a full invalidate. The app bar's left click goes to callback 1, and its
        // line, right part and title are hidden.
        if ((dirtyFlags & 0x8L) != 0) {
            this.appBar.setLeftClickListener(mCallback43);
            this.appBar.setLineVisible(false);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(false);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.getCode, mCallback44);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.submit, mCallback45);
        }
    }

    /**
     * The view model is read at click time and a null view model makes each click a no-op; submit
     * takes no view, while finish and getCode receive the clicked view.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.evvitia.notch.ui.userlogin.bindphone.BindPhoneViewModel viewModel = mViewModel;

        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }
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
                    viewModel.getCode(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel.countryCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.user.value.phone.isEmpty()
    flag mapping end*/
}
