/*
 * Binds the country-code layout to a CountryCodeViewModel. The model's adapter is put into the
 * country RecyclerView, and the app bar's left action calls goBack on the model. Bit 0x1 marks a
 * new view model and bit 0x2 a full refresh. The constructor's invalidateAll sets 0x2, so the
 * first pass sets up the app bar and the adapter, and later setViewModel calls redo only the
 * adapter. Flags are read and cleared under the instance lock.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentCountryCodeBindingImpl extends FragmentCountryCodeBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 hold views used by id only. With the root at 0, the app bar at 1 and the
        // list at 2, they fill the size of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.llLetter, 3);
        sViewsWithIds.put(R.id.tvLetter, 4);
        sViewsWithIds.put(R.id.sideBar, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    public FragmentCountryCodeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentCountryCodeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: slot 3 (llLetter) comes before
        // slot 2 (rvCountry).
        super(bindingComponent, root, 0, (com.evvitia.notch.widget.CommonAppBar) bindings[1], (android.widget.LinearLayout) bindings[3], (android.support.v7.widget.RecyclerView) bindings[2], (com.evvitia.notch.ui.countrycode.SideBar) bindings[5], (android.widget.TextView) bindings[4]);
        this.appBar.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCountry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask in executeBindings, so a full refresh also re-reads the
            // adapter and the overwritten 0x1 bit is not needed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 16 is refused with false and the model is left unchanged.
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.countrycode.CountryCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.countrycode.CountryCodeViewModel ViewModel) {
        // Sets bit 0x1, so the next pass runs only the adapter branches.
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getAdapter()
        com.evvitia.notch.ui.countrycode.CountryAdapter viewModelAdapter = null;
        // viewModel
        com.evvitia.notch.ui.countrycode.CountryCodeViewModel viewModel = mViewModel;

        // Mask 0x3 matches either bit. With a null model the adapter stays null:
        // setViewModel(null) gives flags 0x1, and the next pass calls rvCountry.setAdapter(null).
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAdapter = viewModel.getAdapter();
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.appBar.setLeftClickListener(mCallback80);
            // The title is looked up from the app bar's resources on each full refresh.
            this.appBar.setTitle(appBar.getResources().getString(R.string.choose_country_code));
            this.appBar.setLeftVisible(true);
            this.appBar.setLineVisible(false);
            this.appBar.setRightVisible(false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvCountry.setAdapter(viewModelAdapter);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.evvitia.notch.ui.countrycode.CountryCodeViewModel viewModel = mViewModel;


        // Only one listener exists (id 1), so sourceId is not checked. A click before any model is
        // set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.goBack(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
