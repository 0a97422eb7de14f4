/*
 * Gives typed access to the single image view of the list_item_notch layout and holds the four
 * variables it binds: a NotchListAdapter listener, the Notch shown, a LiveData of the selected
 * Notch and a showHeart flag. Instances come from inflate, which builds the layout with or without
 * a parent, or from bind, which wraps a view that is already inflated. Each path casts the lookup
 * result for R.layout.list_item_notch. The getters return the values last stored by the subclass
 * setters and are null before any setter runs.
 */
package com.evvitia.notch.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.Notch;
import com.evvitia.notch.ui.wallpaperdetail.NotchListAdapter;

public abstract class ListItemNotchBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @Bindable
  protected NotchListAdapter mListener;
  @Bindable
  protected Notch mNotch;
  @Bindable
  protected LiveData<Notch> mSelectedNotch;
  @Bindable
  protected Boolean mShowHeart;

  protected ListItemNotchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  public abstract void setSelectedNotch(@Nullable LiveData<Notch> selectedNotch);

  @Nullable
  public LiveData<Notch> getSelectedNotch() {
    return mSelectedNotch;
  }

  public abstract void setShowHeart(@Nullable Boolean showHeart);

  @Nullable
  public Boolean getShowHeart() {
    return mShowHeart;
  }

  public abstract void setListener(@Nullable NotchListAdapter listener);

  @Nullable
  public NotchListAdapter getListener() {
    return mListener;
  }

  public abstract void setNotch(@Nullable Notch notch);

  @Nullable
  public Notch getNotch() {
    return mNotch;
  }

  @NonNull
  public static ListItemNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return (ListItemNotchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemNotchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNotchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return (ListItemNotchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notch, null, false, bindingComponent);
  }

  public static ListItemNotchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ListItemNotchBinding)bind(bindingComponent, view, R.layout.list_item_notch);
  }
}
