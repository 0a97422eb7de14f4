/*
 * Holds the views of the country-code layout that code can reach, plus the bindable
 * CountryCodeViewModel that a subclass stores through setViewModel. The static inflate and bind
 * methods create or attach a binding for R.layout.fragment_country_code through ViewDataBinding
 * and cast the result to this type. The overloads without a component argument delegate to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.countrycode.CountryCodeViewModel;
import com.evvitia.notch.ui.countrycode.SideBar;
import com.evvitia.notch.widget.CommonAppBar;

public abstract class FragmentCountryCodeBinding extends ViewDataBinding {
    /**
     * Written only by a subclass's setViewModel and read back through getViewModel. It may be
     * null.
     */
    @Bindable
    protected CountryCodeViewModel mViewModel;

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final LinearLayout llLetter;

    @NonNull
    public final RecyclerView rvCountry;

    @NonNull
    public final SideBar sideBar;

    @NonNull
    public final TextView tvLetter;

    /**
     * The subclass passes in views it has already found and cast. The parent receives the
     * component, the root and the number of observable fields.
     */
    protected FragmentCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAppBar appBar, LinearLayout llLetter, RecyclerView rvCountry, SideBar sideBar,
                                         TextView tvLetter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.llLetter = llLetter;
        this.rvCountry = rvCountry;
        this.sideBar = sideBar;
        this.tvLetter = tvLetter;
    }

    public abstract void setViewModel(@Nullable CountryCodeViewModel viewModel);

    @Nullable
    public CountryCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every binding made here is for fragment_country_code. The
        // cast depends on that layout being bound by this class.
        return (FragmentCountryCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return (FragmentCountryCodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_code, null, false, component);
    }

    public static FragmentCountryCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (FragmentCountryCodeBinding) bind(component, view, R.layout.fragment_country_code);
    }
}
