/*
 * Binds one post card: it holds the nine views of the list_item_post layout, keeps a PostsBean and
 * a PostsListAdapter as bound variables, and copies the bean's title, description, picture,
 * comment count and praise count into those views. Setters and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, and it updates only the views that the set bits cover. Clicks on the root layout go
 * through mCallback58 into _internalCallbackOnClick, which reads the current bean and listener
 * when the click arrives. Instances come from the static inflate and bind factories.
 */
package com.evvitia.notch.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitia.notch.R;
import com.evvitia.notch.model.PostsBean;
import com.evvitia.notch.ui.main.post.PostsListAdapter;
import com.evvitia.notch.utilities.NumberUtils;

public class ListItemPostBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the card view is listed here, so mapBindings finds it by its id and stores it at
        // index 8 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 8);
    }

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView comment;
    @NonNull
    public final TextView commentNum;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView like;
    @NonNull
    public final TextView likeNum;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView textView;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private PostsListAdapter mListener;
    @Nullable
    private PostsBean mPostsBean;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Finds all nine views in one mapBindings pass over root and casts each one from its fixed
     * slot. It clears the tag of each view in slots 0 to 7, then ends with invalidateAll so that
     * the first executeBindings fills every view and attaches the click listener.
     */
    public ListItemPostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[8];
        this.comment = (ImageView) bindings[7];
        this.comment.setTag(null);
        this.commentNum = (TextView) bindings[6];
        this.commentNum.setTag(null);
        this.description = (TextView) bindings[3];
        this.description.setTag(null);
        this.like = (ImageView) bindings[5];
        this.like.setTag(null);
        this.likeNum = (TextView) bindings[4];
        this.likeNum.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (ImageView) bindings[1];
        this.textView.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, the full-refresh bit, which also passes the 0x6 test in
            // executeBindings. The assignment replaces any pending 0x1 or 0x2 bits rather than
            // ORing with them; the full pass rereads the bean anyway, and the listener is never
            // read at bind time.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 8 are mapped to the listener and the bean. Any other id returns false, so the
        // caller knows this binding does not hold that variable.
        if (5 == variableId) {
            setListener((PostsListAdapter) variable);
        } else if (8 == variableId) {
            setPostsBean((PostsBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable PostsListAdapter Listener) {
        // Only the dirty bit is set under the lock; the field itself is written outside it. Bit
        // 0x1 on its own changes no view in executeBindings, because the listener is read only
        // when a click arrives.
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public PostsListAdapter getListener() {
        return mListener;
    }

    public void setPostsBean(@Nullable PostsBean PostsBean) {
        // Bit 0x2 makes the next executeBindings reread every bean property. Passing null leaves
        // the counts at 0, which hides both count icons.
        this.mPostsBean = PostsBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public PostsBean getPostsBean() {
        return mPostsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // sets fresh bits and requests another rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postsBeanDescription = null;
        int postsBeanCommentCountInt = 0;
        int postsBeanPraiseCountInt = 0;
        com.evvitia.notch.ui.main.post.PostsListAdapter listener = mListener;
        com.evvitia.notch.model.PostsBean postsBean = mPostsBean;
        java.lang.String postsBeanTitle = null;

        boolean postsBeanCommentCountGt0 = false;
        int commentVisibility = 0;
        java.lang.String convertNumberPostsBeanCommentCount = null;
        java.lang.String postsBeanIndexPic = null;
        java.lang.String convertNumberPostsBeanPraiseCount = null;
        boolean posterBeanPraiseCountGT0 = false;
        int likeVisibility = 0;

        // Bit 0x2 (new bean) or bit 0x4 (full refresh) triggers the reads below. With a null bean
        // the counts stay 0 and the strings stay null, so both icons end up GONE and the texts are
        // given null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (postsBean != null) {
                // read postsBean.description
                postsBeanDescription = postsBean.getDescription();
                // read postsBean.commentCount
                postsBeanCommentCountInt = postsBean.getCommentCount();
                // read postsBean.praiseCount
                postsBeanPraiseCountInt = postsBean.getPraiseCount();
                // read postsBean.title
                postsBeanTitle = postsBean.getTitle();
                // read postsBean.indexPic
                postsBeanIndexPic = postsBean.getIndexPic();
            }


            // read NumberUtils.convertNumber(postsBeanCommentCount)
            convertNumberPostsBeanCommentCount = NumberUtils.convertNumber(postsBeanCommentCountInt);
            // read postsBeanCommentCount > 0
            postsBeanCommentCountGt0 = postsBeanCommentCountInt > 0;
            // read postsBeanPraiseCount > 0
            posterBeanPraiseCountGT0 = postsBeanPraiseCountInt > 0;
            // read NumberUtils.convertNumber(postsBeanPraiseCount)
            convertNumberPostsBeanPraiseCount = NumberUtils.convertNumber(postsBeanPraiseCountInt);

            if ((dirtyFlags & 0x6L) != 0) {
                if (postsBeanCommentCountGt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (posterBeanPraiseCountGT0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Example: a commentCount of 3 makes the comment icon VISIBLE. A praiseCount of 0
            // makes the like icon GONE, yet likeNum still receives convertNumber(0), because the
            // count texts are formatted whatever the count is.
            commentVisibility = postsBeanCommentCountGt0 ? View.VISIBLE : View.GONE;
            likeVisibility = posterBeanPraiseCountGT0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.comment.setVisibility(commentVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentNum, convertNumberPostsBeanCommentCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, postsBeanDescription);
            this.like.setVisibility(likeVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeNum, convertNumberPostsBeanPraiseCount);
            // Passes the picture URL, the bg_detail_list_item_color drawable and null to the
            // project's bindUrl2ImageView.
            com.evvitia.notch.utilities.DataBindingAdapter.bindUrl2ImageView(this.textView, postsBeanIndexPic, getDrawableFromResource(this.textView, R.drawable.bg_detail_list_item_color), null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, postsBeanTitle);
            // The title doubles as the picture's content description; the call is made only when
            // the build SDK level is 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.textView.setContentDescription(postsBeanTitle);
            }
        }
        // Only the full-refresh bit attaches the click listener, so it is set after construction
        // or invalidateAll and not on each bean change. The same callback object serves every
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback58);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // postsBean
        com.evvitia.notch.model.PostsBean postsBean = mPostsBean;
        // listener
        com.evvitia.notch.ui.main.post.PostsListAdapter listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // Because the listener and bean are read at click time, a listener set after the last
        // rebind still gets the click. With no listener the click is dropped, and a null bean is
        // passed through unchanged.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClick(callbackArg_0, postsBean);
        }
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The four-argument form inflates list_item_post into
        // root through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemPostBinding) DataBindingUtil.<ListItemPostBinding>inflate(inflater, R.layout.list_item_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting view.
        return bind(inflater.inflate(R.layout.list_item_post, null, false), bindingComponent);
    }

    @NonNull
    public static com.evvitia.notch.databinding.ListItemPostBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static com.evvitia.notch.databinding.ListItemPostBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the list_item_post layout tag. Any other tag, or no tag, throws
        // RuntimeException before a binding is built.
        if (!"layout/list_item_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPostBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): postsBean
        flag 2 (0x4L): null
        flag 3 (0x8L): postsBean.commentCount > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): postsBean.commentCount > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): postsBean.praiseCount > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): postsBean.praiseCount > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
