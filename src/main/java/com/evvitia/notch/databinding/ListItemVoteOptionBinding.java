/*
 * Typed holder for one vote option row, with final fields for the check mark, picture and title.
 * It also holds two @Bindable variables: the VoteDetailViewModel in mListener and the VoteOption
 * in mOption. Both setters are abstract, so the concrete subclass owns the dirty flags, while the
 * getters here return the stored values, which are null until set. The inflate and bind overloads
 * all use R.layout.list_item_vote_option, with DataBindingUtil.getDefaultComponent() when no
 * component is given.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.api.VoteOption;
import com.evvitia.notch.ui.vote.VoteDetailViewModel;

/**
 * Holds the views of one vote option row and the option and listener bound to it. Setting either
 * variable only stores it and schedules a rebind.
 */
public abstract class ListItemVoteOptionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView check;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @Bindable
    protected VoteDetailViewModel mListener;
    @Bindable
    protected VoteOption mOption;

    /**
     * The subclass passes slots 1, 2 and 3 in the order check, image, title; since check and image
     * are both ImageView, swapping them would still compile but would bind the wrong view.
     */
    protected ListItemVoteOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView check
            , ImageView image
            , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.image = image;
        this.title = title;
    }

    /**
     * The concrete row reads the selected option ids from this view model and sends both kinds of
     * tap to it.
     */
    public abstract void setListener(@Nullable VoteDetailViewModel listener);

    @Nullable
    public VoteDetailViewModel getListener() {
        return mListener;
    }

    /**
     * The option supplies the id, title and picture URL that the row shows.
     */
    public abstract void setOption(@Nullable VoteOption option);

    @Nullable
    public VoteOption getOption() {
        return mOption;
    }

    @NonNull
    public static ListItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemVoteOptionBinding>inflateInternal(inflater, R.layout.list_item_vote_option, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached row that the caller must
        // attach.
        return ViewDataBinding.<ListItemVoteOptionBinding>inflateInternal(inflater, R.layout.list_item_vote_option, null, false, component);
    }

    public static ListItemVoteOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemVoteOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from list_item_vote_option.
        return (ListItemVoteOptionBinding) bind(component, view, R.layout.list_item_vote_option);
    }
}
