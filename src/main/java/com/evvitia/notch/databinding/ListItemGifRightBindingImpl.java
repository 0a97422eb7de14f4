/*
 * Binds a picture row to a Picture, a GifAdapter and a GifViewModel using the Android data binding
 * library. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. The picture drives the image, text and date views; the adapter decides divider and
 * header visibility for that picture; the listener is read only when the content area is clicked.
 */
package com.evvitia.notch.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.evvitia.notch.R;

public class ListItemGifRightBindingImpl extends ListItemGifRightBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views carry an id but no binding expression, and each value is the view's slot in
        // the bindings array: dateLine lands in bindings[10] and ivDownload in bindings[11].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dateLine, 10);
        sViewsWithIds.put(R.id.ivDownload, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1 listener, 0x2 picture, 0x4 adapter, 0x8 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Click listener for clContent. It is created once in the constructor and attached only on the
     * full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback76;

    public ListItemGifRightBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into a 12-slot array, indexes 0 to 11, which the
        // private constructor then unpacks into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemGifRightBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so no LiveData or
        // observable is registered here.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.v7.widget.CardView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tag on each bound view frees the tags mapBindings used to find them;
        // dateLine and ivDownload, found by id, are not cleared here.
        this.clContent.setTag(null);
        this.cvGif.setTag(null);
        this.divider.setTag(null);
        this.ivGif.setTag(null);
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvDes.setTag(null);
        this.tvMonthYear.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback76 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, because 0x8 alone passes every
                // mask executeBindings tests (0xa, 0xe and 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has run and zeroed the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id routes to a typed setter, and an unknown id returns false. Passing a
        // value of the wrong type for a known id throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((com.evvitia.notch.ui.gif.GifViewModel) variable);
        }
        else if (10 == variableId) {
            setPicture((com.evvitia.notch.model.Picture) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.evvitia.notch.ui.gif.GifAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set, and no mask in executeBindings tests it, so no view is redrawn. The new
     * listener still takes effect because the click handler reads mListener at click time.
     */
    public void setListener(@Nullable com.evvitia.notch.ui.gif.GifViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls in both masks 0xa and 0xe, so a new picture refreshes the image, texts and
     * dates as well as the adapter-driven visibilities.
     */
    public void setPicture(@Nullable com.evvitia.notch.model.Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in mask 0xe, so a new adapter re-evaluates divider and header visibility and
     * nothing else.
     */
    public void setAdapter(@Nullable com.evvitia.notch.ui.gif.GifAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never reports a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so that a setter running during this
            // pass marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvitia.notch.ui.gif.GifViewModel listener = mListener;
        android.graphics.drawable.Drawable ivGifandroidDrawableBgDetailListItemColor = null;
        java.lang.String tvTitleMJavaLangStringTopicTitleTitle = null;
        int adapterItemDividerVisiblePictureInt0 = 0;
        java.lang.String pictureTitleJavaLangString = null;
        java.lang.String picInfoSmallJavaLangString = null;
        int adapterItemHeaderVisiblePictureInt = 0;
        java.lang.String tvMonthYearAndroidStringMonthFromUnixTimeTopicPublishAt = null;
        java.lang.String tvDayAndroidStringDayFromUnixTimeTopicPublishAt = null;
        com.evvitia.notch.model.Picture picture = mPicture;
        java.lang.String tvTitleTopicTitle = null;
        com.evvitia.notch.model.Picture.PicInfo picInfo = null;
        com.evvitia.notch.model.Topic topic = null;
        com.evvitia.notch.ui.gif.GifAdapter adapter = mAdapter;
        java.lang.String picInfoSmall = null;

        // Mask 0xa means picture (0x2) or full rebind (0x8). For example, a pass after only
        // setAdapter has flags 0x4, which skips this block and the text and image updates below.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null picture leaves picInfo, topic and the title null, so the text views are
                // set to null rather than keeping old values.
                if (picture != null) {
                    // read picture.picInfo
                    picInfo = picture.getPicInfo();
                    // read picture.topic
                    topic = picture.getTopic();
                    // read picture.title
                    pictureTitleJavaLangString = picture.getTitle();
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(picInfo != null) {
                    // read picture.picInfo.small
                    picInfoSmallJavaLangString = picInfo.getSmall();
                }
            }
                // read DateUtils.getMonthFromUnixTime(picture.topic.publishAt)
                tvMonthYearAndroidStringMonthFromUnixTimeTopicPublishAt = com.evvitia.notch.utilities.DateUtils.getMonthFromUnixTime(topic != null ? topic.getPublishAt() : 0);

                // A null topic leaves the title null, while the two DateUtils calls receive 0 as
                // the publish time instead.
                if((dirtyFlags & 0xaL) != 0) {
                    if(topic != null) {
                        // read picture.topic.title
                        tvTitleTopicTitle = topic.getTitle();
                    }
                }

                // read DateUtils.getDateFromUnixTime(picture.topic.publishAt)
                tvDayAndroidStringDayFromUnixTimeTopicPublishAt = com.evvitia.notch.utilities.DateUtils.getDateFromUnixTime(topic != null ? topic.getPublishAt() : 0);
                // The placeholder drawable is fetched on each picture pass and handed to the image
                // loader together with the small image URL.
                ivGifandroidDrawableBgDetailListItemColor = getDrawableFromResource(ivGif, R.drawable.bg_detail_list_item_color);
                tvTitleMJavaLangStringTopicTitleTitle = tvTitleTopicTitle;
        }
        // Mask 0xe adds the adapter bit to 0xa because visibility depends on both the adapter and
        // the picture. With a null adapter both values stay 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {



                if (adapter != null) {
                    // read adapter.itemDividerVisible(picture)
                    adapterItemDividerVisiblePictureInt0 = adapter.itemDividerVisible(picture);
                    // read adapter.itemHeaderVisible(picture)
                    adapterItemHeaderVisiblePictureInt = adapter.itemHeaderVisible(picture);
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on the full-rebind pass, since mCallback76 is final and never changes.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.clContent, mCallback76);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The image, card ratio and all four texts are rewritten together whenever the picture
            // or a full rebind is flagged.
            com.evvitia.notch.utilities.DataBindingAdapter.bindPictureDimensionRatio(this.cvGif, picture);
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivGif, picInfoSmallJavaLangString, ivGifandroidDrawableBgDetailListItemColor, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, tvDayAndroidStringDayFromUnixTimeTopicPublishAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, pictureTitleJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthYear, tvMonthYearAndroidStringMonthFromUnixTimeTopicPublishAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, tvTitleMJavaLangStringTopicTitleTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter's ints are passed straight to setVisibility, so they must be View
            // visibility constants.
            this.divider.setVisibility(adapterItemDividerVisiblePictureInt0);
            this.llTitle.setVisibility(adapterItemHeaderVisiblePictureInt);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener.onPictureClick(callbackArg_0,picture)
        com.evvitia.notch.model.Picture picture = mPicture;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.evvitia.notch.ui.gif.GifViewModel listener = mListener;
        // listener.onPictureClick(callbackArg_0,picture)
        listenerJavaLangObjectNull = (listener) != (null);
        // mListener and mPicture are read at click time, so they reflect the latest setters even
        // before a rebind. A null listener makes the click do nothing, while a null picture is
        // still passed on.
        if (listenerJavaLangObjectNull) {
            listener.onPictureClick(callbackArg_0, picture);
        }
    }
}
