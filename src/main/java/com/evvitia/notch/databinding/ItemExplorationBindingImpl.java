/*
 * Binds a TagInfo's title and description into two text views of the item_exploration layout.
 * setTag and invalidateAll set dirty bits and request a rebind. executeBindings snapshots and
 * clears those bits under the lock. If either bit is set, it reads both strings and writes them.
 * The right image and the post list are located by id only and never receive values here.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.TagInfo;

public class ItemExplorationBindingImpl extends ItemExplorationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // ivRight and rvPost carry ids but no binding tags. mapBindings finds them through this
    // id-to-index map and stores them at indices 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivRight, 3);
    sViewsWithIds.put(R.id.rvPost, 4);
  }
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public ItemExplorationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: 0 is the root ConstraintLayout, 1 the title, 2 the description, and 3 and 4 come
    // from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemExplorationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    // Only tagged views have their tags cleared. ivRight and rvPost had no binding tag to remove.
    this.mboundView0.setTag(null);
    this.tvDes.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value with 0x2, so the first pass binds even while the tag
        // is null.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 19 is accepted, the id setTag reports. A non-TagInfo value throws
    // ClassCastException, and other ids return false.
    if (19 == variableId) {
      setTag((TagInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable TagInfo Tag) {
    this.mTag = Tag;
    synchronized(this) {
      // ORs in 0x1 so an earlier invalidate bit survives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes are never handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears under the lock, so a setTag during this pass leaves new bits for a later pass.
      mDirtyFlags = 0;
    }
    TagInfo tag = mTag;
    java.lang.String tagDescription = null;
    java.lang.String tagTitle = null;

    // Example: after invalidateAll alone the flags are 0x2 and the tag is null. 0x2 & 0x3 is
    // nonzero, so both strings stay null and both views receive null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (tag != null) {
          // read Tag.description
          tagDescription = tag.getDescription();
          // read Tag.title
          tagTitle = tag.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, tagDescription);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tagTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tag
      flag 1 (0x2L): null
    flag mapping end*/
}
