/*
 * Sets up the image preview screen's app bar on the first executeBindings pass: it sets the title
 * from a string resource and hides the right control. These settings are never changed afterwards,
 * because only invalidateAll sets a dirty bit. There are no variables or observed fields, so
 * setVariable and onFieldChange store and observe nothing.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

public class FragmentMobImagePreviewBindingImpl extends FragmentMobImagePreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The photo view is found by id at index 2; the app bar at index 1 is located by its binding
    // tag, which the constructor then clears.
    sViewsWithIds.put(R.id.pvImage, 2);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout rootView;

  public FragmentMobImagePreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentMobImagePreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
        );
    this.appBar.setTag(null);
    this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 so the first pass applies the app bar settings; a later invalidateAll reapplies
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock makes hasPendingBindings report false once this pass starts.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
            this.appBar.setRightVisible(false);
            // The title is resolved through the app bar's own resources on every full pass.
            this.appBar.setTitle(appBar.getResources().getString(R.string.i_have_suggestion));
    }
  }
}
