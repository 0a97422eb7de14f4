/*
 * Holds the feedback layout's views that code can reach, plus the bindable FeedBackViewModel that
 * a subclass stores through setViewModel. The views are the app bar, the feedback text field, the
 * error and loading frames, the picture image, the keyboard-aware container and the refreshable
 * list. The static inflate and bind methods create or attach a binding for
 * R.layout.fragment_feedback through ViewDataBinding and cast it to this type. The overloads
 * without a component delegate to the deprecated ones with DataBindingUtil.getDefaultComponent().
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evvitia.notch.R;
import com.evvitia.notch.ui.usercenter.feedback.FeedBackViewModel;
import com.evvitia.notch.widget.CommonAppBar;
import com.evvitia.notch.widget.KeyBoardChangeLinearLayout;
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
    /**
     * Set only by a subclass's setViewModel and read through getViewModel. It may be null.
     */
    @Bindable
    protected FeedBackViewModel mViewModel;

    @NonNull
    public final CommonAppBar appBar;

    @NonNull
    public final EditText editFeedback;

    /**
     * errorView and loadingView are FrameLayouts here, so code that expects them as other view
     * types must cast differently.
     */
    @NonNull
    public final FrameLayout errorView;

    @NonNull
    public final ImageView imgPicture;

    /**
     * Typed as KeyBoardChangeLinearLayout, so its own methods are reachable without a cast.
     */
    @NonNull
    public final KeyBoardChangeLinearLayout keyboardLayout;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final BaseRefreshRecyclerView rvFeedback;

    /**
     * Takes seven views, which a subclass must pass in this exact order. The parent only receives
     * the component, the root and the observable field count.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonAppBar appBar, EditText editFeedback, FrameLayout errorView, ImageView imgPicture,
                                      KeyBoardChangeLinearLayout keyboardLayout, FrameLayout loadingView, BaseRefreshRecyclerView rvFeedback) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.editFeedback = editFeedback;
        this.errorView = errorView;
        this.imgPicture = imgPicture;
        this.keyboardLayout = keyboardLayout;
        this.loadingView = loadingView;
        this.rvFeedback = rvFeedback;
    }

    public abstract void setViewModel(@Nullable FeedBackViewModel viewModel);

    @Nullable
    public FeedBackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the cast depends on fragment_feedback being bound by this
        // class.
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attaching, so the caller must add the root view to a
        // hierarchy.
        return (FragmentFeedbackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_feedback instead of inflating a new one.
        return (FragmentFeedbackBinding) bind(component, view, R.layout.fragment_feedback);
    }
}
