/*
 * Fills one feedback row from a FeedBackEntity. The entity's image URL and content go to both the
 * service and the user image and text pairs, and its createdAt value is formatted into the
 * timestamp text. setFeedback sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes
 * and clears those bits under the binding's lock before it reads the entity. The two LinearLayouts
 * are located by id and receive no data.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;
import com.evvitia.notch.model.FeedBackEntity;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding tags, so this table tells mapBindings where to
        // put them: service_layout at slot 6 and user_layout at slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.service_layout, 6);
        sViewsWithIds.put(R.id.user_layout, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root ConstraintLayout, 1 timestamp, 2 serviceTv, 3 serviceImage, 4
        // userTv, 5 userImage, 6 and 7 the id-only layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder the slots into the superclass's parameter order, so slot 3 becomes
        // serviceImage, the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views have their tags cleared; the two layouts found by id are left as
        // they are.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceImage.setTag(null);
        this.serviceTv.setTag(null);
        this.timestamp.setTag(null);
        this.userImage.setTag(null);
        this.userTv.setTag(null);
        setRootTag(root);
        // Sets the initial pass so all five data views are written even if no entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x2, which still passes the 0x3 check and forces a full
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports work pending whenever any bit remains, as with the all-ones value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is handled; other ids return false, and a value that is not a FeedBackEntity
        // fails the cast.
        if (12 == variableId) {
            setFeedback((FeedBackEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedback(@Nullable FeedBackEntity Feedback) {
        this.mFeedback = Feedback;
        synchronized(this) {
            // Example: flags 0 become 0x1, and since 0x1 & 0x3 is nonzero the next pass rewrites
            // every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a concurrent setFeedback from being lost;
            // its bit survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String feedbackTimestampString = null;
        java.lang.String feedbackImageUrl = null;
        // Starts at 0, so when the entity is null DateUtils still gets a long to format.
        long feedbackTimestamp = 0L;
        java.lang.String feedbackContent = null;
        com.evvitia.notch.model.FeedBackEntity feedback = mFeedback;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity the URL and content stay null and are written to the views as
                // null.
                if (feedback != null) {
                    // read feedback.imageUrl
                    feedbackImageUrl = feedback.getImageUrl();
                    // read feedback.createdAt
                    feedbackTimestamp = feedback.getCreatedAt();
                    // read feedback.content
                    feedbackContent = feedback.getContent();
                }

            // read DateUtils.getDateTimeFromUnixTime(feedback.createdAt)
            feedbackTimestampString = com.evvitia.notch.utilities.DateUtils.getDateTimeFromUnixTime(feedbackTimestamp);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image view gets a placeholder drawable resolved from its own resources. The
            // same URL is loaded into both image views.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.serviceImage, feedbackImageUrl, getDrawableFromResource(this.serviceImage, R.drawable.bg_detail_list_item_color), null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTv, feedbackContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, feedbackTimestampString);
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.userImage, feedbackImageUrl, getDrawableFromResource(this.userImage, R.drawable.bg_detail_list_item_color), null);
            // userTv shows the same content as serviceTv, because both read feedback.content.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userTv, feedbackContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Feedback
        flag 1 (0x2L): null
    flag mapping end*/
}
