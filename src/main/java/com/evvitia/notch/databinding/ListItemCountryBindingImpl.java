/*
 * Binds a CountryBean and a CountryAdapter to a row that has a letter header (llLetter, tvLetter)
 * and a content TextView. setCountry and setAdapter set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then sets the header's visibility from isLetter,
 * fills the letter text and formats the content from the zh name and the code. The root layout
 * gets mCallback65 on the first pass, and _internalCallbackOnClick hands the clicked view and the
 * current country to the adapter.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.countrycode.CountryAdapter;

public class ListItemCountryBindingImpl extends ListItemCountryBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public ListItemCountryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is llLetter, 2 is tvLetter and 3 is tvContent, which is why
        // the super call takes tvContent from slot 3 and tvLetter from slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemCountryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.llLetter.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvLetter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Bit 0x4 lies inside mask 0x5, so the first pass sets the click listener and also fills
        // the header and content, using a null country if none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; pending country or adapter bits are dropped because bit
                // 0x4 already triggers every update.
                mDirtyFlags = 0x4L;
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
        // The ids match the ones setCountry and setAdapter pass to notifyPropertyChanged; any
        // other id returns false.
        if (2 == variableId) {
            setCountry((com.evvitia.notch.ui.countrycode.CountryBean) variable);
        }
        else if (4 == variableId) {
            setAdapter((CountryAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCountry(@Nullable com.evvitia.notch.ui.countrycode.CountryBean Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setAdapter(@Nullable CountryAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, because the adapter is read again on each
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during the pass
        // queues a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        com.evvitia.notch.ui.countrycode.CountryAdapter Adapter = mAdapter;
        // country != null
        boolean countryJavaLangObjectNull = false;
        // country.letter
        java.lang.String countryLetter = null;
        // country
        com.evvitia.notch.ui.countrycode.CountryBean Country = mCountry;
        // country.isLetter()
        boolean countryIsLetter = false;
        // tvContent
        android.content.res.Resources tvContentAndroidContentResResources = null;
        java.lang.String tvContentJavaLangStringTvContentRStringCountryAndCountryCodeFormatCountryZhCountryCode = null;
        // country.zh
        java.lang.String countryZh = null;
        // country.code
        java.lang.String countryCode = null;
        int countryLetterViewGONEViewVISIBLE = 0;

        // A null country leaves countryIsLetter false and all four strings null.
        if ((dirtyFlags & 0x5L) != 0) {

            countryJavaLangObjectNull = (Country) != (null);
            if (countryJavaLangObjectNull) {

                countryIsLetter = Country.isLetter();
                countryCode = Country.getCode();
                countryZh = Country.getZh();
                countryLetter = Country.getLetter();
            }
        }
        // Records the outcome of isLetter in the local copy only, as bit 0x10 for true or 0x8 for
        // false, following the flag mapping below.
        if((dirtyFlags & 0x5L) != 0) {
            if(countryIsLetter) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
            if((dirtyFlags & 0x5L) != 0) {

                // Example: a country whose isLetter() is true shows the letter header (VISIBLE); a
                // non-letter or null country hides it with GONE, so it takes no space.
                countryLetterViewGONEViewVISIBLE = (countryIsLetter) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        if ((dirtyFlags & 0x5L) != 0) {

            this.llLetter.setVisibility(countryLetterViewGONEViewVISIBLE);
            tvContentAndroidContentResResources = this.tvContent.getResources();
            // Fills the country_and_country_code_format string resource with the zh name and the
            // code, which are both null when there is no country.
            tvContentJavaLangStringTvContentRStringCountryAndCountryCodeFormatCountryZhCountryCode = tvContentAndroidContentResResources.getString(R.string.country_and_country_code_format, countryZh, countryCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, tvContentJavaLangStringTvContentRStringCountryAndCountryCodeFormatCountryZhCountryCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLetter, countryLetter);
        }
        // Runs only when everything is invalidated, so the root's click listener is set once
        // rather than on each country change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.mboundView0, mCallback65);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // country
        com.evvitia.notch.ui.countrycode.CountryBean Country = mCountry;
        // adapter
        com.evvitia.notch.ui.countrycode.CountryAdapter Adapter = mAdapter;


        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // A null adapter ignores the click; the country is passed on as it is, even when null.
        adapterJavaLangObjectNull = (Adapter) != (null);
        if (adapterJavaLangObjectNull) {




            Adapter.onItemClick(callbackArg_0, Country);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
        flag 3 (0x8L): country.isLetter() false
        flag 4 (0x10L): country.isLetter() true
    flag mapping end*/
}
