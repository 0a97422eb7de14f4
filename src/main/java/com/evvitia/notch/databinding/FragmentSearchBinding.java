/*
 * Declares the typed view fields and the inflate and bind entry points of the fragment_search
 * layout, leaving the view model to a subclass. Each overload without a component passes
 * DataBindingUtil's default component to the overload that takes one. Those inflate
 * R.layout.fragment_search through inflateInternal, or find the binding of an existing view. The
 * constructor only stores the views it is handed, so the caller's argument order decides which
 * view lands in which field.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.search.SearchViewModel;

/**
 * Holds the views of fragment_search: the search box, the history panel and the result panel with
 * its three tabs. Subclasses store the view model and schedule rebinding in setViewModel.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned once in the constructor.
     */
    @NonNull
    public final ConstraintLayout clHistory;
    @NonNull
    public final ConstraintLayout clResult;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final View lineAuthor;
    @NonNull
    public final View lineContent;
    @NonNull
    public final View lineTag;
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvHistory;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final ViewPager vpResult;
    /**
     * The subclass notifies property id 16 when this field changes; setVariable accepts the same
     * id for the view model.
     */
    @Bindable
    protected SearchViewModel mViewModel;

    /**
     * Parameter order must match the subclass constructor call, because each view is cast from its
     * own slot.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clHistory
            , ConstraintLayout clResult
            , EditText etSearch
            , ImageView ivClear
            , View lineAuthor
            , View lineContent
            , View lineTag
            , RecyclerView rvHistory
            , TextView tvAuthor
            , TextView tvContent
            , TextView tvHistory
            , TextView tvSearch
            , TextView tvTag
            , ViewPager vpResult
    ) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.clHistory = clHistory;
        this.clResult = clResult;
        this.etSearch = etSearch;
        this.ivClear = ivClear;
        this.lineAuthor = lineAuthor;
        this.lineContent = lineContent;
        this.lineTag = lineTag;
        this.rvHistory = rvHistory;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvHistory = tvHistory;
        this.tvSearch = tvSearch;
        this.tvTag = tvTag;
        this.vpResult = vpResult;
    }

    /**
     * The subclass assigns mViewModel here and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @Nullable
    public SearchViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Without a component argument, DataBindingUtil's default component is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_search into root and returns the binding made for that layout; with
        // attachToRoot false, the new view is not added to root.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
    }

    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds the binding of fragment_search for the given view and casts it to this type.
        return (FragmentSearchBinding) bind(component, view, R.layout.fragment_search);
    }
}
