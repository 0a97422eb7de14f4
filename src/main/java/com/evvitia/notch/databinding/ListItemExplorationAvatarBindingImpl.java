/*
 * Binds an Exploration to the avatar list item. setExploration records a dirty bit and requests a
 * rebind, and executeBindings later loads the picture URL into ivIcon and the title into tvTitle.
 * Dirty state is one long guarded by the instance lock: bit 0x1 marks a changed exploration and
 * 0x4 marks everything invalid, and executeBindings snapshots and clears it before reading the
 * variable. The constructor maps the inflated tree into 17 slots, hands them to the base class and
 * calls invalidateAll so the first pass writes the views.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemExplorationAvatarBindingImpl extends ListItemExplorationAvatarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 16; slots 0 to 2 (root, ivIcon, tvTitle) are not listed
     * here and are found by their tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvMore, 3);
        sViewsWithIds.put(R.id.cvImage0, 4);
        sViewsWithIds.put(R.id.ivImage0, 5);
        sViewsWithIds.put(R.id.cvImage1, 6);
        sViewsWithIds.put(R.id.ivImage1, 7);
        sViewsWithIds.put(R.id.cvImage2, 8);
        sViewsWithIds.put(R.id.ivImage2, 9);
        sViewsWithIds.put(R.id.cvImage3, 10);
        sViewsWithIds.put(R.id.ivImage3, 11);
        sViewsWithIds.put(R.id.tvContentTitle, 12);
        sViewsWithIds.put(R.id.tvDay, 13);
        sViewsWithIds.put(R.id.dateLine, 14);
        sViewsWithIds.put(R.id.tvMonthYear, 15);
        sViewsWithIds.put(R.id.tvContentDes, 16);
    }

    public ListItemExplorationAvatarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover indices 0 to 16, one past the highest slot in sViewsWithIds; adding a
        // view with an id needs a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemExplorationAvatarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable objects are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.support.v7.widget.CardView) bindings[6]
            , (android.support.v7.widget.CardView) bindings[8]
            , (android.support.v7.widget.CardView) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags on the three views that mapBindings located by tag.
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because the 0x5 mask in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including right after construction, until
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 8 are accepted. A value of the wrong type throws ClassCastException from
        // the cast, while null passes through.
        if (5 == variableId) {
            setExploration((com.evvitia.notch.model.Exploration) variable);
        }
        else if (8 == variableId) {
            setListener((com.evvitia.notch.ui.main.exploration.ExplorationAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExploration(@Nullable com.evvitia.notch.model.Exploration Exploration) {
        this.mExploration = Exploration;
        synchronized(this) {
            // OR keeps other pending bits; 0x1 is this variable's bit within the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id setVariable routes to setExploration.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setListener(@Nullable com.evvitia.notch.ui.main.exploration.ExplorationAdapter Listener) {
        // Only stores the adapter: it sets no dirty bit and requests no rebind, so setting the
        // listener alone leaves the views unchanged.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field: mExploration
        com.evvitia.notch.model.Exploration exploration = mExploration;
        // field: mExploration.getPic()
        // field: mExploration.getTitle()
        java.lang.String pic = null;
        java.lang.String exploreTitle = null;

        // Example: after setExploration the flags are 0x1, and 0x1 & 0x5 = 0x1, so the views are
        // rewritten; with flags 0 nothing is written.
        long dirtyFlagsExp1 = dirtyFlags & 0x5L;
        if (dirtyFlagsExp1 != 0) {

                // With a null exploration, pic and exploreTitle stay null and are still passed to
                // both views below.
                if (exploration != null) {
                    // read mExploration.getPic()
                    pic = exploration.getPic();
                    // read mExploration.getTitle()
                    exploreTitle = exploration.getTitle();
                }
        }
        if (dirtyFlagsExp1 != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivIcon, pic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, exploreTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
