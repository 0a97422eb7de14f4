/*
 * Declares the typed view holder for the list_item_exploration_avatar layout. It exposes each view
 * that has an id as a public final field and keeps the Exploration and ExplorationAdapter
 * variables the layout binds. Its static inflate and bind factories all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. A subclass hands in
 * the located views through the constructor and implements the two abstract setters, and callers
 * read the variables back through the getters.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evvitia.notch.R;

/**
 * Abstract: callers get an instance from the inflate and bind factories, typed as this class,
 * while ListItemExplorationAvatarBindingImpl does the binding work.
 */
public abstract class ListItemExplorationAvatarBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    /**
     * cvImage0 to cvImage3 and ivImage0 to ivImage3 form four pairs that share an index.
     */
    @NonNull
    public final android.support.v7.widget.CardView cvImage0;
    @NonNull
    public final android.support.v7.widget.CardView cvImage1;
    @NonNull
    public final android.support.v7.widget.CardView cvImage2;
    @NonNull
    public final android.support.v7.widget.CardView cvImage3;
    @NonNull
    public final android.view.View dateLine;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivImage0;
    @NonNull
    public final android.widget.ImageView ivImage1;
    @NonNull
    public final android.widget.ImageView ivImage2;
    @NonNull
    public final android.widget.ImageView ivImage3;
    @NonNull
    public final android.widget.TextView tvContentDes;
    @NonNull
    public final android.widget.TextView tvContentTitle;
    @NonNull
    public final android.widget.TextView tvDay;
    @NonNull
    public final android.widget.TextView tvMonthYear;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @android.databinding.Bindable
    protected com.evvitia.notch.model.Exploration mExploration;
    /**
     * Written by setListener; the Impl's executeBindings reads only mExploration, never this
     * field.
     */
    @android.databinding.Bindable
    protected com.evvitia.notch.ui.main.exploration.ExplorationAdapter mListener;

    /**
     * Receives views already located in the inflated tree and stores each once; the fields are
     * final, so a binding stays tied to one view tree.
     */
    protected ListItemExplorationAvatarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clRoot, android.support.v7.widget.CardView cvImage0, android.support.v7.widget.CardView cvImage1, android.support.v7.widget.CardView cvImage2, android.support.v7.widget.CardView cvImage3, android.view.View dateLine
        , android.widget.ImageView ivIcon, android.widget.ImageView ivImage0, android.widget.ImageView ivImage1, android.widget.ImageView ivImage2, android.widget.ImageView ivImage3, android.widget.TextView tvContentDes, android.widget.TextView tvContentTitle
        , android.widget.TextView tvDay, android.widget.TextView tvMonthYear, android.widget.TextView tvMore, android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.cvImage0 = cvImage0;
        this.cvImage1 = cvImage1;
        this.cvImage2 = cvImage2;
        this.cvImage3 = cvImage3;
        this.dateLine = dateLine;
        this.ivIcon = ivIcon;
        this.ivImage0 = ivImage0;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.tvContentDes = tvContentDes;
        this.tvContentTitle = tvContentTitle;
        this.tvDay = tvDay;
        this.tvMonthYear = tvMonthYear;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
    /**
     * Null is allowed; each implementation decides whether assigning the listener schedules a
     * rebind.
     */
    public abstract void setListener(@Nullable com.evvitia.notch.ui.main.exploration.ExplorationAdapter Listener);
    @Nullable
    public com.evvitia.notch.ui.main.exploration.ExplorationAdapter getListener() {
        return mListener;
    }
    /**
     * Implementations store the value in mExploration, which getExploration returns.
     */
    public abstract void setExploration(@Nullable com.evvitia.notch.model.Exploration Exploration);
    @Nullable
    public com.evvitia.notch.model.Exploration getExploration() {
        return mExploration;
    }
    @NonNull
    public static ListItemExplorationAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent held by DataBindingUtil and forwards to the
        // component overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExplorationAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_exploration_avatar and casts what inflateInternal returns; root, when
        // given, also supplies layout parameters as in LayoutInflater.inflate.
        return ((ListItemExplorationAvatarBinding)android.databinding.ViewDataBinding.<ListItemExplorationAvatarBinding>inflateInternal(inflater, R.layout.list_item_exploration_avatar, root, attachToRoot, component));
    }
    @NonNull
    public static ListItemExplorationAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExplorationAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ((ListItemExplorationAvatarBinding)android.databinding.ViewDataBinding.<ListItemExplorationAvatarBinding>inflateInternal(inflater, R.layout.list_item_exploration_avatar, null, false, component));
    }
    /**
     * The view must come from list_item_exploration_avatar, since the lookup is keyed by that
     * layout id.
     */
    public static ListItemExplorationAvatarBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemExplorationAvatarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
        return (ListItemExplorationAvatarBinding)bind(component, view, R.layout.list_item_exploration_avatar);
    }
}
