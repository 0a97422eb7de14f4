/*
 * Shows a Topic's publish time in a header row as two strings made by DateUtils from the same long
 * value. setTopic stores the topic, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, converts getPublishAt once and writes the month and date texts.
 * The plain view field is found through sViewsWithIds rather than through a binding expression.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.evvitia.notch.R;

public class ListItemDecorationHeaderMainBindingImpl extends ListItemDecorationHeaderMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.view to slot 3, so mapBindings places that view, found by its id, at
        // bindings[3].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemDecorationHeaderMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is textView2 (the date), 2 is mboundView2 (the month) and 3
        // is the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDecorationHeaderMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which mask 0x3 covers, so the first pass writes both texts, from time 0 if
        // no topic is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending topic bit is dropped because bit 0x2 already
                // covers the update.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 matches the id that setTopic passes to notifyPropertyChanged; any other id returns
        // false.
        if (17 == variableId) {
            setTopic((com.evvitia.notch.model.Topic) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopic(@Nullable com.evvitia.notch.model.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // topic != null
        boolean topicJavaLangObjectNull = false;
        // topic
        com.evvitia.notch.model.Topic topic = mTopic;
        java.lang.String topicPublishAtDateFromUnixTime = null;
        long topicPublishAtLong = 0;
        java.lang.String topicPublishAtMonthFromUnixTime = null;

        // Mask 0x3 is the topic bit or full invalidation. Example: setTopic gives 0x1, and 0x1 &
        // 0x3 is nonzero, so both strings are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            topicJavaLangObjectNull = (topic) != (null);
            if (topicJavaLangObjectNull) {

                // getPublishAt is read once, and the same value feeds both DateUtils calls, so
                // month and date come from one moment.
                topicPublishAtLong = topic.getPublishAt();
            }

            // a missing topic is shown as publish time 0
            topicPublishAtDateFromUnixTime = com.evvitia.notch.utilities.DateUtils.getDateFromUnixTime(topicPublishAtLong);
            topicPublishAtMonthFromUnixTime = com.evvitia.notch.utilities.DateUtils.getMonthFromUnixTime(topicPublishAtLong);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The month string goes to mboundView2 and the date string to textView2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, topicPublishAtMonthFromUnixTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, topicPublishAtDateFromUnixTime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
