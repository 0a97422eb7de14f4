/*
 * Fills the lab item from a Feed: the index picture into the image, the post title into the name,
 * and the whole post into a vote header record count view. setFeed and invalidateAll set dirty
 * bits and request a rebind. executeBindings snapshots and clears them under the lock, then reads
 * the feed through null checks and writes all three views. The constructor maps four tagged views,
 * clears their tags and calls invalidateAll to force a first pass.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.model.Feed;

public class ItemExplorationLabBindingImpl extends ItemExplorationLabBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No includes and no id-only views; all four views are found by binding tag.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Held privately because it has no public field in the parent. It is reached only through
   * executeBindings.
   */
  @NonNull
  private final com.evvitia.notch.widget.VoteHeaderRecordCountView mboundView2;

  public ItemExplorationLabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: 0 is the root LinearLayout, 1 the image, 2 the vote header and 3 the name.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemExplorationLabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.ivImage.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.evvitia.notch.widget.VoteHeaderRecordCountView) bindings[2];
    // Clears the tag that was used to locate the view, as for the other mapped views.
    this.mboundView2.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2, so the first pass binds even with no feed.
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
    // Only id 13, the id setFeed reports, is handled. A non-Feed value throws ClassCastException,
    // and other ids return false.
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
      // ORs in 0x1 so a pending invalidate bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reset inside the lock, so a setFeed during the pass sets new bits and requests another
      // pass.
      mDirtyFlags = 0;
    }
    Feed feed = mFeed;
    com.evvitia.notch.model.V3Post feedPost = null;
    com.evvitia.notch.model.IndexInfo feedIndexInfo = null;
    java.lang.String postTitle = null;
    java.lang.String indexInfoIndexPic = null;

    // Example: setFeed on a fresh binding yields 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so
    // values are read once.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null feed leaves feedPost, feedIndexInfo and both strings null.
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

      com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivImage, indexInfoIndexPic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
      // feedPost is passed unchanged and is null when the feed or its post is null.
      this.mboundView2.setInfo(feedPost);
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
