/*
 * Declares the typed view holder for the list_item_exploration_gif layout. It exposes every view
 * with an id as a public final field: a root, a header icon, title and "more" text, and six
 * numbered entries built from the same six view kinds. It also holds the Exploration and
 * ExplorationAdapter variables the layout binds. Static inflate and bind factories end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component fill in DataBindingUtil's default one. A subclass supplies the located views
 * through the constructor and implements the two abstract setters, and the getters return the
 * stored variables.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evvitia.notch.R;

/**
 * Abstract: the factories return it typed as this class, while ListItemExplorationGifBindingImpl
 * performs the actual binding.
 */
public abstract class ListItemExplorationGifBinding extends android.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoot;
    /**
     * cvImage0 to cvImage5 start the six entries, indexed 0 to 5; each index also names one
     * ivImage, tvContent, tvDay, dateLine and tvMonthYear.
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
    public final android.support.v7.widget.CardView cvImage4;
    @NonNull
    public final android.support.v7.widget.CardView cvImage5;
    /**
     * dateLine0 to dateLine5 are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final android.view.View dateLine0;
    @NonNull
    public final android.view.View dateLine1;
    @NonNull
    public final android.view.View dateLine2;
    @NonNull
    public final android.view.View dateLine3;
    @NonNull
    public final android.view.View dateLine4;
    @NonNull
    public final android.view.View dateLine5;
    /**
     * ivIcon and tvTitle are the two views the Impl writes from the Exploration; the numbered
     * entries are not touched by executeBindings.
     */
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
    public final android.widget.ImageView ivImage4;
    @NonNull
    public final android.widget.ImageView ivImage5;
    /**
     * tvContent0 to tvContent5 belong to entries 0 to 5 in the same index order as the cards.
     */
    @NonNull
    public final android.widget.TextView tvContent0;
    @NonNull
    public final android.widget.TextView tvContent1;
    @NonNull
    public final android.widget.TextView tvContent2;
    @NonNull
    public final android.widget.TextView tvContent3;
    @NonNull
    public final android.widget.TextView tvContent4;
    @NonNull
    public final android.widget.TextView tvContent5;
    /**
     * tvDay0 to tvDay5 follow the same 0 to 5 index order.
     */
    @NonNull
    public final android.widget.TextView tvDay0;
    @NonNull
    public final android.widget.TextView tvDay1;
    @NonNull
    public final android.widget.TextView tvDay2;
    @NonNull
    public final android.widget.TextView tvDay3;
    @NonNull
    public final android.widget.TextView tvDay4;
    @NonNull
    public final android.widget.TextView tvDay5;
    /**
     * tvMonthYear0 to tvMonthYear5 follow the same 0 to 5 index order.
     */
    @NonNull
    public final android.widget.TextView tvMonthYear0;
    @NonNull
    public final android.widget.TextView tvMonthYear1;
    @NonNull
    public final android.widget.TextView tvMonthYear2;
    @NonNull
    public final android.widget.TextView tvMonthYear3;
    @NonNull
    public final android.widget.TextView tvMonthYear4;
    @NonNull
    public final android.widget.TextView tvMonthYear5;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @android.databinding.Bindable
    protected com.evvitia.notch.model.Exploration mExploration;
    /**
     * Written by setListener; the Impl's executeBindings reads only mExploration.
     */
    @android.databinding.Bindable
    protected com.evvitia.notch.ui.main.exploration.ExplorationAdapter mListener;

    /**
     * The parameter order must match the Impl's argument order exactly, since many arguments share
     * a type and a swap would still compile but put views in the wrong fields.
     */
    protected ListItemExplorationGifBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clRoot, android.support.v7.widget.CardView cvImage0, android.support.v7.widget.CardView cvImage1, android.support.v7.widget.CardView cvImage2, android.support.v7.widget.CardView cvImage3, android.support.v7.widget.CardView cvImage4
        , android.support.v7.widget.CardView cvImage5, android.view.View dateLine0, android.view.View dateLine1, android.view.View dateLine2, android.view.View dateLine3, android.view.View dateLine4, android.view.View dateLine5
        , android.widget.ImageView ivIcon, android.widget.ImageView ivImage0, android.widget.ImageView ivImage1, android.widget.ImageView ivImage2, android.widget.ImageView ivImage3, android.widget.ImageView ivImage4, android.widget.ImageView ivImage5
        , android.widget.TextView tvContent0, android.widget.TextView tvContent1, android.widget.TextView tvContent2, android.widget.TextView tvContent3, android.widget.TextView tvContent4, android.widget.TextView tvContent5, android.widget.TextView tvDay0
        , android.widget.TextView tvDay1, android.widget.TextView tvDay2, android.widget.TextView tvDay3, android.widget.TextView tvDay4, android.widget.TextView tvDay5, android.widget.TextView tvMonthYear0, android.widget.TextView tvMonthYear1
        , android.widget.TextView tvMonthYear2, android.widget.TextView tvMonthYear3, android.widget.TextView tvMonthYear4, android.widget.TextView tvMonthYear5, android.widget.TextView tvMore, android.widget.TextView tvTitle) {
        // _localFieldCount tells the base class how many observable fields to track; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.cvImage0 = cvImage0;
        this.cvImage1 = cvImage1;
        this.cvImage2 = cvImage2;
        this.cvImage3 = cvImage3;
        this.cvImage4 = cvImage4;
        this.cvImage5 = cvImage5;
        this.dateLine0 = dateLine0;
        this.dateLine1 = dateLine1;
        this.dateLine2 = dateLine2;
        this.dateLine3 = dateLine3;
        this.dateLine4 = dateLine4;
        this.dateLine5 = dateLine5;
        this.ivIcon = ivIcon;
        this.ivImage0 = ivImage0;
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivImage5 = ivImage5;
        this.tvContent0 = tvContent0;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvContent3 = tvContent3;
        this.tvContent4 = tvContent4;
        this.tvContent5 = tvContent5;
        this.tvDay0 = tvDay0;
        this.tvDay1 = tvDay1;
        this.tvDay2 = tvDay2;
        this.tvDay3 = tvDay3;
        this.tvDay4 = tvDay4;
        this.tvDay5 = tvDay5;
        this.tvMonthYear0 = tvMonthYear0;
        this.tvMonthYear1 = tvMonthYear1;
        this.tvMonthYear2 = tvMonthYear2;
        this.tvMonthYear3 = tvMonthYear3;
        this.tvMonthYear4 = tvMonthYear4;
        this.tvMonthYear5 = tvMonthYear5;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }
    /**
     * Null is allowed; each implementation decides whether this schedules a rebind.
     */
    public abstract void setListener(@Nullable com.evvitia.notch.ui.main.exploration.ExplorationAdapter Listener);
    @Nullable
    public com.evvitia.notch.ui.main.exploration.ExplorationAdapter getListener() {
        return mListener;
    }
    /**
     * Implementations keep the value in mExploration, which getExploration returns.
     */
    public abstract void setExploration(@Nullable com.evvitia.notch.model.Exploration Exploration);
    @Nullable
    public com.evvitia.notch.model.Exploration getExploration() {
        return mExploration;
    }
    @NonNull
    public static ListItemExplorationGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExplorationGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates list_item_exploration_gif and casts the binding inflateInternal returns; root,
        // when given, supplies layout parameters as in LayoutInflater.inflate.
        return ((ListItemExplorationGifBinding)android.databinding.ViewDataBinding.<ListItemExplorationGifBinding>inflateInternal(inflater, R.layout.list_item_exploration_gif, root, attachToRoot, component));
    }
    @NonNull
    public static ListItemExplorationGifBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Forwards with the default component to the overload that inflates without a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemExplorationGifBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must attach the returned root view
        // itself.
        return ((ListItemExplorationGifBinding)android.databinding.ViewDataBinding.<ListItemExplorationGifBinding>inflateInternal(inflater, R.layout.list_item_exploration_gif, null, false, component));
    }
    public static ListItemExplorationGifBinding bind(@NonNull android.view.View view) {
        // The view must have been inflated from list_item_exploration_gif, since the lookup uses
        // that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemExplorationGifBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout id and casts the result.
        return (ListItemExplorationGifBinding)bind(component, view, R.layout.list_item_exploration_gif);
    }
}
