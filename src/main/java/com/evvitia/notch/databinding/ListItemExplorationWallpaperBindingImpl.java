/*
 * Concrete binding for the exploration-wallpaper item. It locates all 40 views once, then copies
 * an Exploration's picture URL and title into the icon and title views whenever a rebind runs. Its
 * state is a dirty-flag bit mask guarded by the instance lock. setExploration and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the mask, then updates the
 * views when the exploration bit or the invalidate-all bit is set. The stored listener is not read
 * by executeBindings.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemExplorationWallpaperBindingImpl extends ListItemExplorationWallpaperBinding  {

    /**
     * This layout has no included layouts, so null is passed on to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Ids absent here are found by
        // mapBindings through their layout tags, which the constructor later clears: the root in
        // slot 0, ivIcon in slot 1 and tvTitle in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ListItemExplorationWallpaperBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the size of the bindings array, slots 0 to 39, which matches the highest slot
        // index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ListItemExplorationWallpaperBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its view type, in the order the parent constructor expects. For
        // example, slot 4 becomes cvImage0, slot 1 becomes ivIcon and slot 2 becomes tvTitle. The
        // 0 means no observable fields are tracked.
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
        // Clears the lookup tags on the three views that mapBindings found by tag.
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        // Records this binding on the root view, so that a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass. It comes after every field
        // is assigned, so the pass sees finished state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 2 alone makes executeBindings refresh every
                // bound view, because its mask includes bit 2, so earlier bits need not be kept.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. This includes the all-ones starting value, which
            // exists before the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 selects the listener and id 5 the exploration. Any other id returns false,
        // so the caller learns this layout has no such variable. A value of the wrong type fails
        // at the cast.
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
        // Only stores the reference. It sets no dirty bit and requests no rebind, so a listener
        // change alone updates no view.
        this.mListener = Listener;
    }
    public void setExploration(@Nullable com.evvitia.notch.model.Exploration Exploration) {
        this.mExploration = Exploration;
        synchronized(this) {
            // Bit 1 marks the exploration as changed. It is set under the same lock that
            // executeBindings holds while it reads and clears the mask.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks for variable id 5 before scheduling the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter that runs during this pass sets
            // bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String explorationPic = null;
        // Read once into a local, so both getters use the same object even if setExploration runs
        // during this pass.
        com.evvitia.notch.model.Exploration exploration = mExploration;
        java.lang.String explorationTitle = null;

        // 0x6 covers bit 1 (exploration) and bit 2 (invalidate all). Example: after setExploration
        // the mask is 0x2, and 0x2 & 0x6 = 0x2, so the views update. A mask holding only bit 0
        // would give 0 and skip them.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null exploration both values stay null and are still bound below, which
                // empties the title and gives the image adapter a null URL.
                if (exploration != null) {
                    // read exploration.pic
                    explorationPic = exploration.getPic();
                    // read exploration.title
                    explorationTitle = exploration.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The picture URL goes to the app's image adapter, with null for both of its drawable
            // parameters.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivIcon, explorationPic, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, explorationTitle);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x4 before any
     * binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): exploration
        flag 2 (0x4L): null
    flag mapping end*/
}
