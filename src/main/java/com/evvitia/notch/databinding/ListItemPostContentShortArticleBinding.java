/*
 * Base type for the short-article list item. It holds a bindable, nullable content string and
 * offers static ways to create or attach a binding for
 * R.layout.list_item_post_content_short_article. setContent is left to the subclass, which marks
 * the value dirty and schedules a rebind. getContent reads the stored field. No views are exposed
 * as public fields, so callers change the shown text only through the content variable.
 */
package com.evvitia.notch.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitia.notch.R;

public abstract class ListItemPostContentShortArticleBinding extends ViewDataBinding {
 @Nullable
@Bindable
 protected String mContent;
     protected ListItemPostContentShortArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Abstract so the implementation can set its dirty bit and request a rebind after storing the
     * value.
     */
    public abstract void setContent(@Nullable String content);
    @Nullable
    public String getContent() {
        // Returns the last value given to setContent, or null if none has been set yet.
        return mContent;
    }
        @NonNull
        public static ListItemPostContentShortArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentShortArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // With attachToRoot true the inflated view is added to root; the result is cast to
            // this type.
            return (ListItemPostContentShortArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_short_article, root, attachToRoot, bindingComponent);
        }
        @NonNull
        public static ListItemPostContentShortArticleBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        @NonNull
        public static ListItemPostContentShortArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            // No parent is given, so the view is not attached and gets no parent layout
            // parameters.
            return (ListItemPostContentShortArticleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_post_content_short_article, null, false, bindingComponent);
        }
        public static ListItemPostContentShortArticleBinding bind(@NonNull View view)  {
            return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
        }
        @Deprecated()
        public static ListItemPostContentShortArticleBinding bind(@NonNull View view, @Nullable Object bindingComponent)  {
            // Wraps an existing view of this layout; the result is cast to this type.
            return (ListItemPostContentShortArticleBinding)bind(bindingComponent, view, R.layout.list_item_post_content_short_article);
        }
}
