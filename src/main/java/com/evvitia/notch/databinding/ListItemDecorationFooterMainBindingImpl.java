/*
 * Shows a Topic's title and description in a footer row. setTopic stores the topic, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock and copies both
 * strings into the two TextViews. There is no click handling, and bit 0x2 stands for full
 * invalidation.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public class ListItemDecorationFooterMainBindingImpl extends ListItemDecorationFooterMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemDecorationFooterMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 is textView3 (the title) and 2 is mboundView2 (the
        // description).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemDecorationFooterMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, which mask 0x3 covers, so the first pass fills both texts, with nulls if
        // no topic is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending topic bit is dropped because bit 0x2 already
                // drives the whole update.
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
        // false and does nothing.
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
        // The flags are copied and zeroed under one lock, so a setTopic call during the pass
        // starts a fresh rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // topic != null
        boolean topicJavaLangObjectNull = false;
        // topic
        com.evvitia.notch.model.Topic topic = mTopic;
        java.lang.String topicDescription = null;
        java.lang.String topicTitle = null;

        // Mask 0x3 is the topic bit or full invalidation. Example: after setTopic, dirtyFlags is
        // 0x1, and 0x1 & 0x3 is nonzero, so both texts refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null topic leaves both strings null, so the two TextViews receive null text.
            topicJavaLangObjectNull = (topic) != (null);
            if (topicJavaLangObjectNull) {

                topicDescription = topic.getDescription();
                topicTitle = topic.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, topicDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, topicTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topic
        flag 1 (0x2L): null
    flag mapping end*/
}
