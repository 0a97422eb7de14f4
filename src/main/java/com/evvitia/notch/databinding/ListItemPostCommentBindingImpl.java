/*
 * Binds one comment row of a post to a Comment and a PostBaseViewModel: the author's avatar and
 * name, the comment text, the praise count, the like icon's selected state, and the visibility of
 * the background and two guiding spaces that set a child comment apart. Each setter records which
 * input changed as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the mask, reads only the model parts those bits require, and pushes the results into the
 * views. The listener's praise map LiveData is observed as local field 0, so a change to it
 * refreshes only the like state. Clicks on the row, the like icon and the like count all go
 * through _internalCallbackOnClick to the listener, together with the current comment.
 */
package com.evvitia.notch.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.generated.callback.OnClickListener;
import com.evvitia.notch.model.Author;
import com.evvitia.notch.model.Comment;
import com.evvitia.notch.ui.postbase.PostBaseViewModel;
import com.evvitia.notch.utilities.DataBindingAdapter;
import com.evvitia.notch.utilities.NumberUtils;
import com.evvitia.notch.utilities.StringUtils;

/**
 * Implementing OnClickListener.Listener lets all three per-view click callbacks built in the
 * constructor reach _internalCallbackOnClick, each carrying its own callback id.
 */
public class ListItemPostCommentBindingImpl extends ListItemPostCommentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The time view has an id but no binding expression, so mapBindings puts it in slot 9 by
        // id and it is handed to the base class without ever being bound here.
        sViewsWithIds.put(R.id.time, 9);
    }
    /**
     * Pending-work bits: 0x1 means the praise map LiveData changed, 0x2 the listener was set, 0x4
     * the comment was set and 0x8 a full invalidation. executeBindings also adds 0x10 to 0x80 to
     * its local copy to choose between the child and top-level paths. The initial -1 is replaced
     * by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * mCallback72 carries callback id 3 and is attached to the like icon. mCallback70 carries id 1
     * for the root row, and mCallback71 carries id 2 for the like count. These ids are the cases
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback72;
    @Nullable
    private final View.OnClickListener mCallback70;
    @Nullable
    private final View.OnClickListener mCallback71;

    public ListItemPostCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 10-slot array: tagged views land at their tag
        // index and the time view at the slot given in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which here is only the praise map
        // LiveData in slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[7]
            , (Space) bindings[2]
            , (Space) bindings[8]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Clearing each tag removes the marker mapBindings used to find the view.
        this.avatar.setTag(null);
        this.background.setTag(null);
        this.comment.setTag(null);
        this.guidingSpace1.setTag(null);
        this.guidingSpace2.setTag(null);
        this.like.setTag(null);
        this.likeNum.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        // setRootTag links the root view back to this binding, so it can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback72 = new OnClickListener(this, 3);
        mCallback70 = new OnClickListener(this, 1);
        mCallback71 = new OnClickListener(this, 2);
        // Schedules the first pass, so the row is filled and the click listeners are attached even
        // if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because every block in executeBindings treats 0x8 as
                // dirty.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, and only executeBindings resets the mask to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 goes to setListener and id 6 to setCommentModel. Any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (8 == variableId) {
            setListener((PostBaseViewModel) variable);
        }
        else if (6 == variableId) {
            setCommentModel((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable PostBaseViewModel Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 alone reruns only the 0xf-masked work, which is the LiveData registration
            // and the like state. The text, the counts and the visibilities keep their old values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setCommentModel(@Nullable Comment CommentModel) {
        this.mCommentModel = CommentModel;
        synchronized(this) {
            // Bit 0x4 is inside both the 0xf and 0xc masks, so a new comment refreshes every view
            // derived from it, including the like state keyed by its id.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeListenerCommentPraiseMap((LiveData<SparseBooleanArray>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListenerCommentPraiseMap(LiveData<SparseBooleanArray> ListenerCommentPraiseMap, int fieldId) {
        // Field id 0 is the LiveData's value change. It sets 0x1, and returning true tells the
        // base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a setter that runs during binding
            // sets new bits that trigger another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<SparseBooleanArray> listenerCommentPraiseMap = null;
        SparseBooleanArray listenerCommentPraiseMapValue = null;
        boolean likeSelected = false;
        int CommentModelId = 0;
        Author CommentModelGetAuthor = null;
        boolean CommentModelIsChildComment = false;
        Author CommentModelGetParentUser = null;
        // The fields are read once into locals, so every view in this pass sees the same comment
        // and listener.
        Comment CommentModel = mCommentModel;
        PostBaseViewModel Listener = mListener;
        String CommentModelGetAuthorUsername = null;
        int childCommentVisibility = 0;
        String CommentModelGetAuthorFacePic = null;
        String NumberUtilsConvertNumberCommentModelGetPraiseCount = null;
        String CommentModelGetContent = null;
        CharSequence replyCommentContent = null;
        CharSequence commentText = null;
        int CommentModelGetPraiseCount = 0;
        String CommentModelGetParentUserUsername = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (Listener != null) {
                    // read Listener.commentPraiseMap
                    listenerCommentPraiseMap = Listener.getCommentPraiseMap();
                }
            // Registers the current LiveData, or null when there is no listener, as local field 0,
            // replacing whatever was observed before.
            updateLiveDataRegistration(0, listenerCommentPraiseMap);


                if (CommentModel != null) {
                    // read CommentModel.id
                    CommentModelId = CommentModel.getId();
                }
                // With no map, or a comment id absent from the map, likeSelected stays false. With
                // no comment at all, the lookup uses id 0.
                if (listenerCommentPraiseMap != null) {
                    // read Listener.commentPraiseMap.getValue()
                    listenerCommentPraiseMapValue = listenerCommentPraiseMap.getValue();
                }

                // read Listener.commentPraiseMap.getValue().get(CommentModel.id)
                likeSelected = ViewDataBinding.safeUnbox(listenerCommentPraiseMapValue != null ? listenerCommentPraiseMapValue.get(CommentModelId) : false);
        }
        // With a null comment, the author stays null, isChildComment is false and the praise count
        // is 0. The text then becomes null and the count becomes NumberUtils.convertNumber(0).
        if ((dirtyFlags & 0xcL) != 0) {



                if (CommentModel != null) {
                    // read CommentModel.author
                    CommentModelGetAuthor = CommentModel.getAuthor();
                    // read CommentModel.childComment
                    CommentModelIsChildComment = CommentModel.isChildComment();
                    // read CommentModel.praiseCount
                    CommentModelGetPraiseCount = CommentModel.getPraiseCount();
                }
                // A child comment adds 0x80 to the local copy, which requests the parent-user
                // lookup, the content and the reply text. A top-level comment adds 0x40, which
                // requests only the content.
                if((dirtyFlags & 0xcL) != 0) {
                    if(CommentModelIsChildComment) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read CommentModel.childComment ? View.VISIBLE : View.GONE
                childCommentVisibility = CommentModelIsChildComment ? 0 : 8;
                // read NumberUtils.convertNumber(CommentModel.praiseCount)
                NumberUtilsConvertNumberCommentModelGetPraiseCount = NumberUtils.convertNumber(CommentModelGetPraiseCount);


                // A null author leaves both the avatar URL and the name null, and both are still
                // passed to their views.
                if (CommentModelGetAuthor != null) {
                    // read CommentModel.author.facePic
                    CommentModelGetAuthorFacePic = CommentModelGetAuthor.getFacePic();
                    // read CommentModel.author.username
                    CommentModelGetAuthorUsername = CommentModelGetAuthor.getUsername();
                }
        }

        if ((dirtyFlags & 0x80L) != 0) {



                if (CommentModel != null) {
                    // read CommentModel.parentUser
                    CommentModelGetParentUser = CommentModel.getParentUser();
                }


                // A null parent user leaves the username null, and that null is still handed to
                // constructReplyCommentContent together with the content.
                if (CommentModelGetParentUser != null) {
                    // read CommentModel.parentUser.username
                    CommentModelGetParentUserUsername = CommentModelGetParentUser.getUsername();
                }
        }

        if ((dirtyFlags & 0xc0L) != 0) {

                if (CommentModel != null) {
                    // read CommentModel.content
                    CommentModelGetContent = CommentModel.getContent();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // read StringUtils.constructReplyCommentContent(CommentModel.parentUser.username, CommentModel.content)
                    replyCommentContent = StringUtils.constructReplyCommentContent(CommentModelGetParentUserUsername, CommentModelGetContent);
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // read CommentModel.childComment ? StringUtils.constructReplyCommentContent(CommentModel.parentUser.username, CommentModel.content) : CommentModel.content
                commentText = CommentModelIsChildComment ? replyCommentContent : CommentModelGetContent;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // The placeholder is resolved from the avatar view's resources, and the last argument
            // is passed as an explicit null Boolean.
            DataBindingAdapter.bindAvatarUrl2ImageView(this.avatar, CommentModelGetAuthorFacePic, getDrawableFromResource(this.avatar, R.drawable.ic_placeholder_comment_avatar), (Boolean) null);
            // The background and both guiding spaces share one value: 0 (VISIBLE) for child
            // comments and 8 (GONE) otherwise. bindBackground2ChildCommentView also receives the
            // whole comment, which may be null.
            this.background.setVisibility(childCommentVisibility);
            DataBindingAdapter.bindBackground2ChildCommentView(this.background, CommentModel);
            TextViewBindingAdapter.setText(this.comment, commentText);
            this.guidingSpace1.setVisibility(childCommentVisibility);
            this.guidingSpace2.setVisibility(childCommentVisibility);
            TextViewBindingAdapter.setText(this.likeNum, NumberUtilsConvertNumberCommentModelGetPraiseCount);
            TextViewBindingAdapter.setText(this.name, CommentModelGetAuthorUsername);
        }
        // The click listeners depend only on the fixed callbacks, so they are attached only on a
        // full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingAdapter.bindOnClickListener2View(this.like, mCallback72);
            DataBindingAdapter.bindOnClickListener2View(this.likeNum, mCallback71);
            DataBindingAdapter.bindOnClickListener2View(this.mboundView0, mCallback70);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.like.setSelected(likeSelected);
        }
    }

    /**
     * Copying the fields to locals means a setter running at the same time cannot swap the
     * listener between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // CommentModel
        Comment CommentModel = mCommentModel;
        // Listener != null
        boolean listenerNotNull = false;
        // Listener
        PostBaseViewModel Listener = mListener;



        switch(sourceId) {
            // Id 3 (like icon) and id 2 (like count) both call onCommentPraiseClick, and id 1 (the
            // row) calls onCommentClick. A null listener turns the click into a no-op, while a
            // null comment is passed through unchanged.
            case 3: {
                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    // Listener.onCommentPraiseClick(callbackArg_0, CommentModel)

                    Listener.onCommentPraiseClick(callbackArg_0, CommentModel);
                }
                break;
            }
            case 1: {
                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    // Listener.onCommentClick(callbackArg_0, CommentModel)

                    Listener.onCommentClick(callbackArg_0, CommentModel);
                }
                break;
            }
            case 2: {
                listenerNotNull = (Listener) != (null);
                if (listenerNotNull) {
                    // Listener.onCommentPraiseClick(callbackArg_0, CommentModel)

                    Listener.onCommentPraiseClick(callbackArg_0, CommentModel);
                }
                break;
            }
        }
    }
}
