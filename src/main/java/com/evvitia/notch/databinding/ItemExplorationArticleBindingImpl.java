/*
 * Fills the article item's image and name from a Feed. setFeed and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock. It reads the post title and index picture through null checks and pushes them into
 * the two views. The constructor maps the layout's three tagged views, clears their tags and calls
 * invalidateAll, so one bind pass runs even if no Feed is ever set.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.model.Feed;

public class ItemExplorationArticleBindingImpl extends ItemExplorationArticleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts and no id-only views, so all three views are found through their binding
    // tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemExplorationArticleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the mapped view array: index 0 is the root LinearLayout, 1 the image and 2
    // the name text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemExplorationArticleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.ivImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any existing bits, including the all-ones start value, with the invalidate bit
        // 0x2. That bit lies inside the 0x3 mask, so the next pass binds.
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
    // Only id 13 is handled, the same id setFeed reports. A non-Feed value throws
    // ClassCastException, and any other id returns false.
    if (13 == variableId) {
      setFeed((Feed) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFeed(@Nullable Feed Feed) {
    this.mFeed = Feed;
    synchronized(this) {
      // ORs in bit 0x1, so a pending invalidate bit 0x2 is kept, giving 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable fields are registered and nothing here triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and resets inside the lock. A setFeed arriving mid-pass then sets fresh bits and
      // requests another pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Feed feed = mFeed;
    com.evvitia.notch.model.V3Post feedPost = null;
    com.evvitia.notch.model.IndexInfo feedIndexInfo = null;
    java.lang.String postTitle = null;
    java.lang.String indexInfoIndexPic = null;

    // Example: after setFeed alone the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null feed, post or index info leaves the matching string null. Null is then bound
        // instead of throwing NullPointerException.
        if (feed != null) {
          // read feed.post
          feedPost = feed.getPost();
          // read feed.indexInfo
          feedIndexInfo = feed.getIndexInfo();
        }


        if (feedPost != null) {
          // read feed.post.title
          postTitle = feedPost.getTitle();
        }
        if (feedIndexInfo != null) {
          // read feed.indexInfo.indexPic
          indexInfoIndexPic = feedIndexInfo.getIndexPic();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Both placeholder drawables are passed as null.
      com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, indexInfoIndexPic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, postTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): feed
      flag 1 (0x2L): null
    flag mapping end*/
}
