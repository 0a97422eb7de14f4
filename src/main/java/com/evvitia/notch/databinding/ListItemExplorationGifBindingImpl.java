/*
 * Binds an Exploration to the gif list item: setExploration marks a dirty bit and requests a
 * rebind, and executeBindings later writes the picture URL into ivIcon and the title into tvTitle.
 * Dirty state is a single long guarded by the instance lock, with 0x2 for a changed exploration
 * and 0x4 for a full invalidation. executeBindings takes and clears a snapshot of it before
 * reading the variable. The constructor maps the inflated tree into 40 slots, passes them to the
 * base class in field order and calls invalidateAll so the first pass fills the views.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemExplorationGifBindingImpl extends ListItemExplorationGifBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 39: slot 3 is tvMore, then entry k takes slots 4+6k to 9+6k in
     * the order card, image, content, day, date line, month-year; slots 0 to 2 are found by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: entry 2 starts at 4 + 6*2 = 16, so cvImage2 is 16 and tvMonthYear2 is 21.
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.cvImage0, 4);
        sViewsWithIds.put(R.id.ivImage0, 5);
        sViewsWithIds.put(R.id.tvContent0, 6);
        sViewsWithIds.put(R.id.tvDay0, 7);
        sViewsWithIds.put(R.id.dateLine0, 8);
        sViewsWithIds.put(R.id.tvMonthYear0, 9);
        sViewsWithIds.put(R.id.cvImage1, 10);
        sViewsWithIds.put(R.id.ivImage1, 11);
        sViewsWithIds.put(R.id.tvContent1, 12);
        sViewsWithIds.put(R.id.tvDay1, 13);
        sViewsWithIds.put(R.id.dateLine1, 14);
        sViewsWithIds.put(R.id.tvMonthYear1, 15);
        sViewsWithIds.put(R.id.cvImage2, 16);
        sViewsWithIds.put(R.id.ivImage2, 17);
        sViewsWithIds.put(R.id.tvContent2, 18);
        sViewsWithIds.put(R.id.tvDay2, 19);
        sViewsWithIds.put(R.id.dateLine2, 20);
        sViewsWithIds.put(R.id.tvMonthYear2, 21);
        sViewsWithIds.put(R.id.cvImage3, 22);
        sViewsWithIds.put(R.id.ivImage3, 23);
        sViewsWithIds.put(R.id.tvContent3, 24);
        sViewsWithIds.put(R.id.tvDay3, 25);
        sViewsWithIds.put(R.id.dateLine3, 26);
        sViewsWithIds.put(R.id.tvMonthYear3, 27);
        sViewsWithIds.put(R.id.cvImage4, 28);
        sViewsWithIds.put(R.id.ivImage4, 29);
        sViewsWithIds.put(R.id.tvContent4, 30);
        sViewsWithIds.put(R.id.tvDay4, 31);
        sViewsWithIds.put(R.id.dateLine4, 32);
        sViewsWithIds.put(R.id.tvMonthYear4, 33);
        sViewsWithIds.put(R.id.cvImage5, 34);
        sViewsWithIds.put(R.id.ivImage5, 35);
        sViewsWithIds.put(R.id.tvContent5, 36);
        sViewsWithIds.put(R.id.tvDay5, 37);
        sViewsWithIds.put(R.id.dateLine5, 38);
        sViewsWithIds.put(R.id.tvMonthYear5, 39);
    }

    public ListItemExplorationGifBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots cover indices 0 to 39, one past the highest slot above; a new view with an id
        // needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ListItemExplorationGifBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds, so changing a slot number there
        // requires the matching change here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[16]
            , (android.support.v7.widget.CardView) bindings[22]
            , (android.support.v7.widget.CardView) bindings[28]
            , (android.support.v7.widget.CardView) bindings[34]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the root, ivIcon and tvTitle, the three views located by tag rather
        // than by id.
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so binding the same view again can find it.
        setRootTag(root);
        // Leaves a dirty bit set so the first executeBindings pass writes ivIcon and tvTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than ORing it: that bit alone passes the 0x6 mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 5 are the only accepted ones. A wrong-typed value throws ClassCastException
        // from the cast, and any other id returns false.
        if (8 == variableId) {
            setListener((com.evvitia.notch.ui.main.exploration.ExplorationAdapter) variable);
        }
        else if (5 == variableId) {
            setExploration((com.evvitia.notch.model.Exploration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.evvitia.notch.ui.main.exploration.ExplorationAdapter Listener) {
        // Stores the adapter only: it sets no dirty bit and requests no rebind, so the views stay
        // as they are.
        this.mListener = Listener;
    }
    public void setExploration(@Nullable com.evvitia.notch.model.Exploration Exploration) {
        this.mExploration = Exploration;
        synchronized(this) {
            // OR keeps other pending bits; 0x2 is the exploration bit here, where the avatar
            // binding uses 0x1.
            mDirtyFlags |= 0x2L;
        }
        // Id 5 matches the setVariable branch that calls this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter called during this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field: mExploration
        com.evvitia.notch.model.Exploration exploration = mExploration;
        // field: mExploration.getPic()
        // field: mExploration.getTitle()
        java.lang.String pic = null;
        java.lang.String exploreTitle = null;

        // Example: after setExploration the flags are 0x2, and 0x2 & 0x6 = 0x2, so both views are
        // rewritten; after invalidateAll it is 0x4 & 0x6 = 0x4.
        long dirtyFlagsExp1 = dirtyFlags & 0x6L;
        if (dirtyFlagsExp1 != 0) {

                // A null exploration leaves pic and exploreTitle null, and those nulls are still
                // passed to both views below.
                if (exploration != null) {
                    // read mExploration.getPic()
                    pic = exploration.getPic();
                    // read mExploration.getTitle()
                    exploreTitle = exploration.getTitle();
                }
        }
        if (dirtyFlagsExp1 != 0) {

            // Passes the URL with two null Drawable arguments to bindUrl2ImageView for ivIcon.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivIcon, pic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, exploreTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
