/*
 * Binds a photo-post screen to a PhotoViewModel. It holds the app bar, bottom bar, root frame and
 * recycler view from the inflated layout, watches the view model's post and praiseMap LiveData,
 * and pushes the post's comment count, praise count and praised state into the bottom bar.
 * setViewModel and the two LiveData observers each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views that the set bits affect. Clicks on the bottom bar's four buttons come back through one
 * shared callback, _internalCallbackOnClick, keyed by source ids 1 to 4, which reads the current
 * post and passes it to the matching view model handler.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements Listener so the four OnClickListener objects made in the constructor can route every
 * click back here, tagged with their source id.
 */
public class FragmentPhotoBindingImpl extends FragmentPhotoBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives recyclerView its slot, 3, in the bindings array that mapBindings fills. The
     * constructor's casts show the other three views in slots 0 to 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evvitia.notch.R.id.recyclerView, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    /**
     * Each listener wraps this binding with a fixed source id. They are final and built once, so
     * the bottom bar keeps the same listener objects across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    // dirty bits: 0x1 viewModel.post, 0x2 viewModel.praiseMap, 0x4 viewModel, 0x8 constant bindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point: mapBindings walks the root view into a four-slot array, which the
     * private constructor then unpacks.
     */
    public FragmentPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is viewModel.post and slot 1 is
        // viewModel.praiseMap. These are the same slots used by updateLiveDataRegistration and
        // onFieldChange. In bindings, slot 0 is the root FrameLayout, 1 the app bar, 2 the bottom
        // bar and 3 the recycler view.
        super(bindingComponent, root, 2
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (com.evvitia.notch.widget.PostBottomBar) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView) bindings[3]
            );
        this.appBar.setTag(null);
        this.bottomBar.setTag(null);
        this.postdetail.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback36 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback37 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        // Source ids follow the buttons, not the field names: 1 comment, 2 praise, 3 send, 4
        // share. This matches both the switch in _internalCallbackOnClick and the listener setup
        // in executeBindings.
        mCallback34 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback35 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, because the first bind pass hands them to the bottom
        // bar.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x8 rather than adding to them. That still refreshes
     * everything, because the 0xf mask in executeBindings matches any bit, so the view model
     * reads, counts and praised state are recomputed along with the constant app bar and listener
     * setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 16, the id that setViewModel also passes to notifyPropertyChanged. The value
     * is cast to PhotoViewModel, so another type throws ClassCastException, and null clears the
     * view model. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.photo.PhotoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.photo.PhotoViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both the 0xd and 0xf masks in executeBindings, so a new view
            // model refreshes the counts and the praised state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Reached for the LiveData registered in executeBindings, where localFieldId is the slot given
     * at registration. A true return makes the base class schedule a rebind. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPost((android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseMap((android.arch.lifecycle.LiveData<android.util.SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPost(android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> ViewModelPost, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPraiseMap(android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> ViewModelPraiseMap, int fieldId) {
        // Bit 0x2 is outside the 0xd mask, so a praiseMap change recomputes only the praised
        // state, not the two counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together under the lock. A change that arrives during
        // the pass then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        com.evvitia.notch.ui.photo.PhotoViewModel viewModel = mViewModel;
        boolean viewModelPraised = false;
        int viewModelPostId = 0;
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;
        com.evvitia.notch.model.V3Post viewModelPostGetValue = null;
        android.util.SparseBooleanArray viewModelPraiseMapGetValue = null;
        boolean viewModelPraiseMapGetViewModelPostId = false;
        int viewModelCommentCount = 0;
        int viewModelPraiseCount = 0;
        android.arch.lifecycle.LiveData<android.util.SparseBooleanArray> viewModelPraiseMap = null;

        // 0xf matches any of the four bits, so every change re-reads both LiveData holders and
        // re-registers them.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModel != null) {
                // read viewModel.post
                viewModelPost = viewModel.getPost();
                // read viewModel.praiseMap
                viewModelPraiseMap = viewModel.getPraiseMap();
            }
            // Re-registering each pass ties slots 0 and 1 to whatever LiveData the current view
            // model returns. With no view model, both are null.
            updateLiveDataRegistration(0, viewModelPost);
            updateLiveDataRegistration(1, viewModelPraiseMap);


            if (viewModelPost != null) {
                // read viewModel.post.getValue()
                viewModelPostGetValue = viewModelPost.getValue();
            }
            if (viewModelPraiseMap != null) {
                // read viewModel.praiseMap.getValue()
                viewModelPraiseMapGetValue = viewModelPraiseMap.getValue();
            }


            // 0xd covers post, viewModel and constants but not praiseMap. When it misses, the
            // counts stay 0 here, but the count update further down is skipped under the same
            // mask, so the bar keeps its previous numbers.
            if((dirtyFlags & 0xdL) != 0) {

                    // A missing post value leaves both counts at 0.
                    if (viewModelPostGetValue != null) {
                        // read viewModel.post.getValue().commentCount
                        viewModelCommentCount = viewModelPostGetValue.getCommentCount();
                        // read viewModel.post.getValue().praiseCount
                        viewModelPraiseCount = viewModelPostGetValue.getPraiseCount();
                    }
            }


            // Without a post value the id stays 0, so the praise lookup then uses key 0.
            if (viewModelPostGetValue != null) {
                // read viewModel.post.getValue().id
                viewModelPostId = viewModelPostGetValue.getId();
            }


            // SparseBooleanArray.get gives false for an absent key. For post id 42, a map holding
            // 42 as true shows the bar as praised, while a map without 42 shows it unpraised.
            if (viewModelPraiseMapGetValue != null) {
                // read viewModel.praiseMap.getValue().get(int)
                viewModelPraiseMapGetViewModelPostId = viewModelPraiseMapGetValue.get(viewModelPostId);
            }


            // read android.databinding.ViewDataBinding.safeUnbox(viewModel.praiseMap.getValue().get(int))
            viewModelPraised = android.databinding.ViewDataBinding.safeUnbox(viewModelPraiseMapGetViewModelPostId);
        }
        // Among the methods, only invalidateAll sets 0x8. The app bar setup and the four click
        // listeners are therefore applied on the first bind and after full invalidation, not on
        // ordinary data changes.
        if ((dirtyFlags & 0x8L) != 0) {

                this.appBar.setLeftVisible(true);
                this.appBar.setRightVisible(false);
                this.appBar.setTitleVisible(false);
                this.bottomBar.setOnCommentClickListener(mCallback34);
                this.bottomBar.setOnPraiseClickListener(mCallback35);
                this.bottomBar.setOnSendClickListener(mCallback36);
                this.bottomBar.setOnShareClickListener(mCallback37);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.bottomBar.setCommentNum(viewModelCommentCount);
                this.bottomBar.setPraiseNum(viewModelPraiseCount);
        }
        if ((dirtyFlags & 0xfL) != 0) {

                // Pushed on any change, including a praiseMap change alone.
                this.bottomBar.setPraised(viewModelPraised);
        }
    }

    /**
     * Called by the OnClickListener objects with their source id and the clicked view. The view
     * model is read once into a local. If it or its post LiveData is null the click does nothing,
     * but a null post value is still passed to the handler. Ids outside 1 to 4 fall through the
     * switch untouched.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.post
        android.arch.lifecycle.MutableLiveData<com.evvitia.notch.model.V3Post> viewModelPost = null;
        // viewModel.post.getValue()
        com.evvitia.notch.model.V3Post viewModelPostGetValue = null;
        // viewModel
        com.evvitia.notch.ui.photo.PhotoViewModel viewModel = mViewModel;
        // viewModel.post != null
        boolean viewModelPostJavaLangObjectNull = false;



        switch(sourceId) {
            // All four cases repeat the same null checks and differ only in the handler they call.
            case 1: {
                // viewModel.post.getValue()
                viewModelPostGetValue = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onCommentClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 2: {
                // viewModel.post.getValue()
                viewModelPostGetValue = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onPraiseClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 3: {
                // viewModel.post.getValue()
                viewModelPostGetValue = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onSendClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
            case 4: {
                // viewModel.post.getValue()
                viewModelPostGetValue = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPost = viewModel.getPost();

                    viewModelPostJavaLangObjectNull = (viewModelPost) != (null);
                    if (viewModelPostJavaLangObjectNull) {




                        viewModelPostGetValue = viewModelPost.getValue();

                        viewModel.onShareClick(callbackArg_0, viewModelPostGetValue);
                    }
                }
                break;
            }
        }
    }
}
