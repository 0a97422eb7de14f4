/*
 * Holds typed references to the views of the exploration-wallpaper list item and to the two
 * variables bound into it, an adapter listener and an Exploration. Callers get an instance from
 * the static inflate or bind methods. These pass the layout resource to the data-binding runtime
 * and return the concrete subclass it creates. The protected constructor stores each view
 * reference once, and the fields are final, so they never change afterwards. The subclass
 * implements the abstract setters, and the getters here return the last value stored.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Exploration;
import com.evvitia.notch.ui.main.exploration.ExplorationAdapter;

/**
 * Abstract so the view fields and factories can be shared while a subclass supplies the binding
 * logic. The numbered views form six groups with suffixes 0 to 5, and each group has the same six
 * views: cvImage, ivImage, tvContent, tvDay, dateLine and tvMonthYear.
 */
public abstract class ListItemExplorationWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvImage0;

  @NonNull
  public final CardView cvImage1;

  @NonNull
  public final CardView cvImage2;

  @NonNull
  public final CardView cvImage3;

  @NonNull
  public final CardView cvImage4;

  @NonNull
  public final CardView cvImage5;

  @NonNull
  public final View dateLine0;

  @NonNull
  public final View dateLine1;

  @NonNull
  public final View dateLine2;

  @NonNull
  public final View dateLine3;

  @NonNull
  public final View dateLine4;

  @NonNull
  public final View dateLine5;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage0;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final TextView tvContent0;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  @NonNull
  public final TextView tvContent5;

  @NonNull
  public final TextView tvDay0;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvMonthYear0;

  @NonNull
  public final TextView tvMonthYear1;

  @NonNull
  public final TextView tvMonthYear2;

  @NonNull
  public final TextView tvMonthYear3;

  @NonNull
  public final TextView tvMonthYear4;

  @NonNull
  public final TextView tvMonthYear5;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Last value passed to setListener, returned by getListener, and null until one is set.
   */
  @Bindable
  protected ExplorationAdapter mListener;

  /**
   * Last Exploration passed to setExploration, and null until one is set. While it is null the
   * subclass binds a null title and a null image URL.
   */
  @Bindable
  protected Exploration mExploration;

  /**
   * Receives views that the subclass has already located, in the fixed order of this parameter
   * list. _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0.
   */
  protected ListItemExplorationWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, CardView cvImage0, CardView cvImage1,
      CardView cvImage2, CardView cvImage3, CardView cvImage4, CardView cvImage5, View dateLine0,
      View dateLine1, View dateLine2, View dateLine3, View dateLine4, View dateLine5,
      ImageView ivIcon, ImageView ivImage0, ImageView ivImage1, ImageView ivImage2,
      ImageView ivImage3, ImageView ivImage4, ImageView ivImage5, TextView tvContent0,
      TextView tvContent1, TextView tvContent2, TextView tvContent3, TextView tvContent4,
      TextView tvContent5, TextView tvDay0, TextView tvDay1, TextView tvDay2, TextView tvDay3,
      TextView tvDay4, TextView tvDay5, TextView tvMonthYear0, TextView tvMonthYear1,
      TextView tvMonthYear2, TextView tvMonthYear3, TextView tvMonthYear4, TextView tvMonthYear5,
      TextView tvMore, TextView tvTitle) {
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
   * Implemented by the subclass and accepts null.
   */
  public abstract void setListener(@Nullable ExplorationAdapter listener);

  @Nullable
  public ExplorationAdapter getListener() {
    return mListener;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind. Null is accepted
   * and empties the icon and title.
   */
  public abstract void setExploration(@Nullable Exploration exploration);

  @Nullable
  public Exploration getExploration() {
    return mExploration;
  }

  @NonNull
  public static ListItemExplorationWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component registered with DataBindingUtil, then delegates to
    // the four-argument overload. With attachToRoot true the inflated layout is added to root;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExplorationWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_exploration_wallpaper and returns the binding
    // the runtime creates for it, typed through the explicit generic argument.
    return ViewDataBinding.<ListItemExplorationWallpaperBinding>inflateInternal(inflater, R.layout.list_item_exploration_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExplorationWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, so the new view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExplorationWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false here match the one-argument inflate: the layout is created
    // detached, with no container.
    return ViewDataBinding.<ListItemExplorationWallpaperBinding>inflateInternal(inflater, R.layout.list_item_exploration_wallpaper, null, false, component);
  }

  public static ListItemExplorationWallpaperBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExplorationWallpaperBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime builds the binding for the given layout id, and the cast assumes view really was
    // inflated from list_item_exploration_wallpaper.
    return (ListItemExplorationWallpaperBinding)bind(component, view, R.layout.list_item_exploration_wallpaper);
  }
}
