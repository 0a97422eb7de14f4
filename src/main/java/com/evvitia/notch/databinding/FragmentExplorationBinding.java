/*
 * Holds the exploration layout's app bar, error text, loading indicator and refreshable list, plus
 * the bindable ExplorationViewModel that a subclass stores through setViewModel. The static
 * inflate and bind methods create or attach a binding for R.layout.fragment_exploration through
 * ViewDataBinding and cast it to this type. The overloads without a component delegate to the
 * deprecated ones, passing DataBindingUtil.getDefaultComponent().
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.main.exploration.ExplorationViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.LoadingIndicatorView;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentExplorationBinding extends ViewDataBinding {
    /**
     * Set only by a subclass's setViewModel and returned by getViewModel. It may be null.
     */
    @Bindable
    protected ExplorationViewModel mViewModel;

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final TextView errorView;

    @NonNull
    public final LoadingIndicatorView loadingView;

    @NonNull
    public final BaseRefreshRecyclerView rvExploration;

    /**
     * The subclass passes in views already found and cast. Because the fields are final, they
     * cannot be swapped after construction.
     */
    protected FragmentExplorationBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAppBar appBar, TextView errorView, LoadingIndicatorView loadingView,
                                         BaseRefreshRecyclerView rvExploration) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.rvExploration = rvExploration;
    }

    public abstract void setViewModel(@Nullable ExplorationViewModel viewModel);

    @Nullable
    public ExplorationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast depends on fragment_exploration being bound by this class, since the layout id
        // is fixed here.
        return (FragmentExplorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentExplorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Nothing is attached, so the caller must place the returned root view itself.
        return (FragmentExplorationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_exploration, null, false, component);
    }

    public static FragmentExplorationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentExplorationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentExplorationBinding) bind(component, view, R.layout.fragment_exploration);
    }
}
