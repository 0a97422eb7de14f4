/*
 * Binds the login screen to a UserLoginViewModel. It shows the view model's country code through a
 * format string, sets up a close button on the app bar, and routes taps on the close button and
 * the WeChat, Weibo and QQ views to the matching view-model methods. Pending work lives in
 * mDirtyFlags: invalidateAll sets 0x4, setViewModel ORs in 0x2, and a change of the observed
 * countryCode LiveData ORs in 0x1, each followed by a rebind request. executeBindings clears the
 * bits under the lock, re-reads the country code on any of the three, and redoes the fixed app-bar
 * and listener setup only on 0x4.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentUserLoginBindingImpl extends FragmentUserLoginBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps ids to slots 6 to 20 for views reached only by id. Slots 0 to 5 hold the root, app
        // bar, country text and the WeChat, Weibo and QQ views.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.background, 7);
        sViewsWithIds.put(R.id.countryLine, 8);
        sViewsWithIds.put(R.id.phone, 9);
        sViewsWithIds.put(R.id.linePhone, 10);
        sViewsWithIds.put(R.id.code, 11);
        sViewsWithIds.put(R.id.codeLine, 12);
        sViewsWithIds.put(R.id.getCode, 13);
        sViewsWithIds.put(R.id.tip, 14);
        sViewsWithIds.put(R.id.login, 15);
        sViewsWithIds.put(R.id.textLeft, 16);
        sViewsWithIds.put(R.id.textRight, 17);
        sViewsWithIds.put(R.id.lineLeft, 18);
        sViewsWithIds.put(R.id.lineRight, 19);
        sViewsWithIds.put(R.id.socialTitle, 20);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Source ids: mCallback81 is 1, mCallback82 is 2, mCallback83 is 3 and mCallback84 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentUserLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots, indices 0 to 20, which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentUserLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, local field 0, the countryCode LiveData. The slots below follow the
        // base constructor's parameter order, so title comes from slot 6 and weibo from slot 4.
        super(bindingComponent, root, 1
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Mapping is finished, so the root and the five bound views have their tags reset.
        this.appBar.setTag(null);
        this.country.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qq.setTag(null);
        this.wechat.setTag(null);
        this.weibo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback84 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback82 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback83 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback81 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Leaves 0x4 as the only bit, so the first pass does both the fixed setup and the country
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; 0x4 alone already covers every update in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the initial -1 that the constructor's invalidateAll
            // replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 16 is taken. Any other id returns false and changes nothing, and a value for 16
        // that is not a UserLoginViewModel fails at the cast.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.userlogin.UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.userlogin.UserLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that the viewModel property, id 16, changed, then requests a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the countryCode LiveData; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCountryCode((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCountryCode(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
        // Only fieldId 0 marks the country text dirty with 0x1.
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
        // Snapshots and clears the bits together so that changes arriving during the pass trigger
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatCountryString = null;
        java.lang.String viewModelCountryCodeGetValue = null;
        com.evvitia.notch.ui.userlogin.UserLoginViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelCountryCode = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Without a view model, or without a current value, viewModelCountryCodeGetValue
                // stays null and null is still passed as the format argument.
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                // Points local field 0 at the current view model's LiveData, so a view model
                // switch moves the observation.
                updateLiveDataRegistration(0, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.countryCode.getValue()
                    viewModelCountryCodeGetValue = viewModelCountryCode.getValue();
                }


                // Formats through the country view's resources; the result is written to the view
                // in the last block.
                stringFormatCountryString = country.getResources().getString(R.string.country_code_format, viewModelCountryCodeGetValue);
        }
        // Full reset only. The close icon on the left gets listener id 1, and the bottom line,
        // right side and title are hidden. The WeChat, Weibo and QQ views get listener ids 2, 3
        // and 4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appBar.setLeftClickListener(mCallback81);
            this.appBar.setLeftIcon(getDrawableFromResource(appBar, R.drawable.ic_close));
            this.appBar.setLineVisible(false);
            this.appBar.setRightVisible(false);
            this.appBar.setTitleVisible(false);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.qq, mCallback84);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.wechat, mCallback82);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.weibo, mCallback83);
        }
        // After a countryCode change only 0x1 is set, so this block runs while the 0x4 setup above
        // is skipped.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.country, stringFormatCountryString);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at tap time and ignores the tap when it is null. Id 1, from
        // the app bar's left button, calls finish.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvitia.notch.ui.userlogin.UserLoginViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvitia.notch.ui.userlogin.UserLoginViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.wechatLogin(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvitia.notch.ui.userlogin.UserLoginViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.weiboLogin(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.evvitia.notch.ui.userlogin.UserLoginViewModel viewModel = mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.qqLogin(callbackArg_0);
                }
                break;
            }
        }
    }
}
