/*
 * Declares the views and bindable variables of the country list row, together with static
 * factories that inflate the row or attach to one already inflated. Every inflate and bind
 * overload ends in inflateInternal or bind with R.layout.list_item_country. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, and
 * ListItemCountryBindingImpl stores each value, marks it dirty and rebinds. The getters return the
 * last value set, or null before any set.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.countrycode.CountryAdapter;

public abstract class ListItemCountryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llLetter;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvLetter;
    /**
     * mAdapter receives the row's clicks in the Impl class, and mCountry supplies the letter, the
     * name and the code that are shown.
     */
    @Bindable
    protected CountryAdapter mAdapter;
    @Bindable
    protected com.evvitia.notch.ui.countrycode.CountryBean mCountry;

    /**
     * _localFieldCount is the number of observable fields to track; the Impl class passes 0.
     */
    protected ListItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llLetter
        , TextView tvContent
        , TextView tvLetter
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLetter = llLetter;
        this.tvContent = tvContent;
        this.tvLetter = tvLetter;
    }
    public abstract void setAdapter(@Nullable CountryAdapter adapter);
    @Nullable
    public CountryAdapter getAdapter() {
        return mAdapter;
    }
    public abstract void setCountry(@Nullable com.evvitia.notch.ui.countrycode.CountryBean country);
    @Nullable
    public com.evvitia.notch.ui.countrycode.CountryBean getCountry() {
        return mCountry;
    }
    @NonNull
    public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ListItemCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add binding's root
        // view to a container itself.
        return (ListItemCountryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_country, null, false, bindingComponent);
    }
    /**
     * view must be the root of a list_item_country layout for the cast to this binding to hold.
     */
    public static ListItemCountryBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemCountryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ListItemCountryBinding)bind(bindingComponent, view, R.layout.list_item_country);
    }
}
