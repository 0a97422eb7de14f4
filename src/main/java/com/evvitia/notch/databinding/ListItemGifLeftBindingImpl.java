/*
 * Fills the left-hand GIF row from three bound values. The Picture supplies the image, the
 * description, the topic title, and day and month-year texts derived from the topic's publish
 * time; the GifAdapter sets divider and header visibility; the GifViewModel handles taps on
 * llContent. Setters record bits in mDirtyFlags (0x1 listener, 0x2 picture, 0x4 adapter, 0x8 full
 * refresh) and request a rebind, and executeBindings updates only the views whose inputs changed.
 * The click callback is attached on a full refresh and reads mListener and mPicture at tap time.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evvitia.notch.R;

public class ListItemGifLeftBindingImpl extends ListItemGifLeftBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateLine, 10);
        sViewsWithIds.put(R.id.ivDownload, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ListItemGifLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 through 11, where slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemGifLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root and the views from slots 1 to 9 have their tags cleared, while dateLine and
        // ivDownload, taken from sViewsWithIds, are left alone.
        this.cvGif.setTag(null);
        this.divider.setTag(null);
        this.ivGif.setTag(null);
        this.llContent.setTag(null);
        this.llTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvDes.setTag(null);
        this.tvMonthYear.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback101 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        // The callback already exists at this point, so the 0x8 branch of executeBindings has a
        // listener to attach on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x8 alone, which passes every mask in
                // executeBindings, including the 0x8-only branch that attaches the click callback.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 10 and 4 match the ids the listener, picture and adapter setters pass to
        // notifyPropertyChanged; an unknown id returns false and changes nothing.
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

    @Override
    public void setListener(@Nullable com.evvitia.notch.ui.gif.GifViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No branch of executeBindings tests 0x1, so a new listener redraws nothing; the click
            // callback reads mListener directly on each tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPicture(@Nullable com.evvitia.notch.model.Picture Picture) {
        this.mPicture = Picture;
        synchronized(this) {
            // Bit 0x2 is in both masks 0xa and 0xe, so a new picture refreshes the image, the
            // texts, the card ratio and both visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.evvitia.notch.ui.gif.GifAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xe, so setting just the adapter recomputes divider and
            // header visibility without touching the image or texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a Picture or the adapter show only
        // after the matching setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared together under the lock, so setters racing with this
            // pass mark work for the next pass.
            mDirtyFlags = 0;
        }
        // Both visibility values start at 0, which is View.VISIBLE, so with a null adapter the
        // divider and header stay shown.
        int androidxDataBindingViewDataBindingSafeUnboxAdapterItemDividerVisible = 0;

        java.lang.String pictureTitle = null;
        com.evvitia.notch.ui.gif.GifViewModel listener = mListener;
        java.lang.String publishAtMonth = null;
        java.lang.String publishAtDate = null;
        java.lang.String pictureSmall = null;
        int androidxDataBindingViewDataBindingSafeUnboxAdapterItemHeaderVisible = 0;
        java.lang.String topicTitle = null;
        com.evvitia.notch.model.Picture picture = mPicture;
        com.evvitia.notch.ui.gif.GifAdapter adapter = mAdapter;
        com.evvitia.notch.model.Picture.PicInfo psPicInfo = null;
        com.evvitia.notch.model.Topic psTopic = null;
        long topicPublishAt = 0;

        // 0xe covers picture, adapter or full refresh. For example, dirty 0x4 passes here but
        // fails the 0xa test below, so only the two adapter calls run.
        if ((dirtyFlags & 0xeL) != 0) {


                // 0xa covers picture or full refresh, and only then are the picture's nested
                // values read.
                if ((dirtyFlags & 0xaL) != 0) {
                        if (picture != null) {
                            // read picture.picInfo
                            psPicInfo = picture.getPicInfo();
                            // read picture.topic
                            psTopic = picture.getTopic();
                            // read picture.title
                            pictureTitle = picture.getTitle();
                        }


                        // A missing picInfo leaves the image URL null; a missing topic leaves the
                        // topic title null and the publish time at 0, which is still passed to
                        // both DateUtils calls.
                        if (psPicInfo != null) {
                            // read picture.picInfo.small
                            pictureSmall = psPicInfo.getSmall();
                        }
                        if (psTopic != null) {
                            // read picture.topic.title
                            topicTitle = psTopic.getTitle();
                            // read picture.topic.publishAt
                            topicPublishAt = psTopic.getPublishAt();
                        }


                        // read DateUtils.getMonthFromUnixTime(picture.topic.publishAt)
                        publishAtMonth = com.evvitia.notch.utilities.DateUtils.getMonthFromUnixTime(topicPublishAt);
                        // read DateUtils.getDateFromUnixTime(picture.topic.publishAt)
                        publishAtDate = com.evvitia.notch.utilities.DateUtils.getDateFromUnixTime(topicPublishAt);
                }

            // The adapter receives the picture even when only the adapter changed, because picture
            // is read from mPicture on every pass; it may be null.
            if (adapter != null) {
                // read adapter.itemDividerVisible(picture)
                androidxDataBindingViewDataBindingSafeUnboxAdapterItemDividerVisible = adapter.itemDividerVisible(picture);
                // read adapter.itemHeaderVisible(picture)
                androidxDataBindingViewDataBindingSafeUnboxAdapterItemHeaderVisible = adapter.itemHeaderVisible(picture);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindPictureDimensionRatio(this.cvGif, picture);
            // The bg_detail_list_item_color drawable goes to the image helper along with the small
            // image URL, even when that URL is null.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.ivGif, pictureSmall, getDrawableFromResource(ivGif, R.drawable.bg_detail_list_item_color), (android.graphics.drawable.Drawable)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, publishAtDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, pictureTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthYear, publishAtMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, topicTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Also runs when only the adapter changed, so the visibilities match the latest
            // adapter and picture.
            this.divider.setVisibility(androidxDataBindingViewDataBindingSafeUnboxAdapterItemDividerVisible);
            this.llTitle.setVisibility(androidxDataBindingViewDataBindingSafeUnboxAdapterItemHeaderVisible);
        }
        // Only a full refresh, such as the constructor's first pass, attaches the click callback;
        // the picture, adapter and listener setters never do.
        if ((dirtyFlags & 0x8L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.llContent, mCallback101);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.evvitia.notch.ui.gif.GifViewModel listener = mListener;
        // picture
        com.evvitia.notch.model.Picture picture = mPicture;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // The fields were copied into locals first, so the null test and the call see the same
        // listener even if a setter runs meanwhile.
        listenerJavaLangObjectNull = (listener) != (null);
        // With no listener set, a tap does nothing.
        if (listenerJavaLangObjectNull) {



            // sourceId is not checked because this binding has a single callback; the picture is
            // passed as is and may be null.
            listener.onPictureClick(callbackArg_0, picture);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): picture
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
