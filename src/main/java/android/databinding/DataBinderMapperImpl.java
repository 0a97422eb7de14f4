/*
 * Checks a view's tag before building a data binding for any of 84 app layouts, then hands the
 * work to the app-level mapper registered in the constructor. getDataBinder switches on a layout
 * resource id. For a known layout it reads the root view's tag, throws if the tag is null or
 * wrong, and on an exact match of the form "layout/<name>_0" defers to the merged superclass.
 * getLayoutId runs that mapping the other way, turning each of those tag strings back into its
 * layout id, and returns 0 for anything else. convertBrIdToString looks up binding-variable names
 * by id in a fixed table of 21 entries. Apart from what the superclass holds after construction,
 * no state is kept.
 */
package android.databinding;

import android.view.View;

import com.evvitia.notch.databinding.ActivityAdvertisementBinding;
import com.evvitia.notch.databinding.ActivityDeveloperBinding;
import com.evvitia.notch.databinding.ActivityVideoPlayerBinding;
import com.evvitia.notch.databinding.DialogDeletePostBinding;
import com.evvitia.notch.databinding.DialogShareBinding;
import com.evvitia.notch.databinding.DialogUnfollowBinding;
import com.evvitia.notch.databinding.FragmentAvatarDetailBinding;
import com.evvitia.notch.databinding.FragmentBindPhoneBinding;
import com.evvitia.notch.databinding.FragmentChangeInfoBinding;
import com.evvitia.notch.databinding.FragmentCountryCodeBinding;
import com.evvitia.notch.databinding.FragmentExplorationBinding;
import com.evvitia.notch.databinding.FragmentFeedbackBinding;
import com.evvitia.notch.databinding.FragmentFollowAuthorsBinding;
import com.evvitia.notch.databinding.FragmentFollowBinding;
import com.evvitia.notch.databinding.FragmentFollowTagsBinding;
import com.evvitia.notch.databinding.FragmentGifDetailBinding;
import com.evvitia.notch.databinding.FragmentHomepageBinding;
import com.evvitia.notch.databinding.FragmentImageViewerBinding;
import com.evvitia.notch.databinding.FragmentMainBinding;
import com.evvitia.notch.databinding.FragmentMobBinding;
import com.evvitia.notch.databinding.FragmentMobImagePreviewBinding;
import com.evvitia.notch.databinding.FragmentMobPublishBinding;
import com.evvitia.notch.databinding.FragmentMyPraiseBinding;
import com.evvitia.notch.databinding.FragmentMyPublishBinding;
import com.evvitia.notch.databinding.FragmentPhotoBinding;
import com.evvitia.notch.databinding.FragmentPostBinding;
import com.evvitia.notch.databinding.FragmentPostDetailBinding;
import com.evvitia.notch.databinding.FragmentPostPublishBinding;
import com.evvitia.notch.databinding.FragmentPostWallpaperBinding;
import com.evvitia.notch.databinding.FragmentRecommendationBinding;
import com.evvitia.notch.databinding.FragmentSearchBinding;
import com.evvitia.notch.databinding.FragmentSearchResultBinding;
import com.evvitia.notch.databinding.FragmentSetCoverBinding;
import com.evvitia.notch.databinding.FragmentSetDescriptionBinding;
import com.evvitia.notch.databinding.FragmentSetInfoBinding;
import com.evvitia.notch.databinding.FragmentShortArticleBinding;
import com.evvitia.notch.databinding.FragmentTopicBaseBinding;
import com.evvitia.notch.databinding.FragmentUserBinding;
import com.evvitia.notch.databinding.FragmentUserCenterBinding;
import com.evvitia.notch.databinding.FragmentUserLoginBinding;
import com.evvitia.notch.databinding.FragmentVideoBinding;
import com.evvitia.notch.databinding.FragmentVoteDetailBinding;
import com.evvitia.notch.databinding.FragmentVoteResultBinding;
import com.evvitia.notch.databinding.FragmentWallpaperDetailBinding;
import com.evvitia.notch.databinding.ItemExplorationArticleBinding;
import com.evvitia.notch.databinding.ItemExplorationBinding;
import com.evvitia.notch.databinding.ItemExplorationLabBinding;
import com.evvitia.notch.databinding.ItemExplorationPhotoBinding;
import com.evvitia.notch.databinding.ItemExplorationWallpaperBinding;
import com.evvitia.notch.databinding.ItemExploratonVideoBinding;
import com.evvitia.notch.databinding.ItemFeedbackBinding;
import com.evvitia.notch.databinding.ListItemAvatarBinding;
import com.evvitia.notch.databinding.ListItemCountryBinding;
import com.evvitia.notch.databinding.ListItemDecorationFooterMainBinding;
import com.evvitia.notch.databinding.ListItemDecorationHeaderMainBinding;
import com.evvitia.notch.databinding.ListItemExplorationAvatarBinding;
import com.evvitia.notch.databinding.ListItemExplorationGifBinding;
import com.evvitia.notch.databinding.ListItemExplorationWallpaperBinding;
import com.evvitia.notch.databinding.ListItemFollowAuthorsBinding;
import com.evvitia.notch.databinding.ListItemFollowTagsBinding;
import com.evvitia.notch.databinding.ListItemGifLeftBinding;
import com.evvitia.notch.databinding.ListItemGifRightBinding;
import com.evvitia.notch.databinding.ListItemMobHeaderBinding;
import com.evvitia.notch.databinding.ListItemMobImageBinding;
import com.evvitia.notch.databinding.ListItemMobTextBinding;
import com.evvitia.notch.databinding.ListItemNotchBinding;
import com.evvitia.notch.databinding.ListItemPostCommentBinding;
import com.evvitia.notch.databinding.ListItemPostCommentHeaderBinding;
import com.evvitia.notch.databinding.ListItemPostContentArticleBinding;
import com.evvitia.notch.databinding.ListItemPostContentLabBinding;
import com.evvitia.notch.databinding.ListItemPostContentPictureBinding;
import com.evvitia.notch.databinding.ListItemPostContentShortArticleBinding;
import com.evvitia.notch.databinding.ListItemPostContentVideoBinding;
import com.evvitia.notch.databinding.ListItemPostLastReadPositionBinding;
import com.evvitia.notch.databinding.ListItemSpeakSomethingBinding;
import com.evvitia.notch.databinding.ListItemStateBinding;
import com.evvitia.notch.databinding.ListItemVoteOptionBinding;
import com.evvitia.notch.databinding.ListItemVoteResultOptionBinding;
import com.evvitia.notch.databinding.ListItemWallpaperBinding;
import com.evvitia.notch.databinding.ListItemWallpaperDetailBinding;
import com.evvitia.notch.databinding.ViewExplorationHeaderBinding;
import com.evvitia.notch.databinding.ViewHomepageHeaderBinding;
import com.evvitia.notch.databinding.ViewVoteHeaderBinding;
import com.evvitia.notch.databinding.ViewVoteResultHeaderBinding;

/**
 * Layered over MergedDataBinderMapper: this class keeps the per-layout tag checks, and the
 * superclass keeps the list of mappers that actually build bindings. Both getDataBinder and
 * getLayoutId use the same set of 84 "layout/<name>_0" strings, so a layout added to one switch
 * without the other breaks the round trip from tag to id to binding.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The bindings are built by the app's generated mapper (and the mappers it depends on), which
   * matches every generated *BindingImpl; this one checks the tag first.
   */
  public DataBinderMapperImpl() {
    // Registration has to happen here, before any lookup, because every successful branch of
    // getDataBinder ends in super.getDataBinder, and the merged superclass can only answer from
    // mappers added through addMapper. The fully qualified name keeps this from pointing back at
    // this class, which has the same simple name DataBinderMapperImpl.
    addMapper(new com.evvitia.notch.DataBinderMapperImpl());
  }

  /**
   * Returns a binding for a single root view inflated from layoutId. Each recognised layout
   * follows the same three steps: read the tag, reject null, then require the one exact tag string
   * for that layout before delegating. An unrecognised layout id skips the switch and yields null,
   * so callers can tell "not mine" (null) apart from "mine but mis-tagged" (an exception).
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case label is an R.layout constant; a switch on int requires these to be compile-time
    // constants with distinct values. The braces around each case give every branch its own block,
    // so the local name tag can be declared again in each one.
    switch(layoutId) {
        // Detailed walk-through for fragment_avatar_detail; the cases after it repeat these steps
        // with their own layout name. A view tagged "layout/fragment_avatar_detail_0" is
        // delegated, a view with no tag throws RuntimeException, and a view tagged with any other
        // value throws IllegalArgumentException.
        case  com.evvitia.notch.R.layout.fragment_avatar_detail:{
          // The tag is read once into a final local, so the null check, the comparison and the
          // error message all see the same value.
          final Object tag = view.getTag();
          // A missing tag throws a plain RuntimeException, not IllegalArgumentException, so a
          // handler that catches only IllegalArgumentException will not catch this case.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          // The literal is the receiver of equals, so the check works on any Object tag. A
          // non-String tag, such as an Integer, never matches, and the test is exact and
          // case-sensitive: "Layout/fragment_avatar_detail_0" fails.
          if ("layout/fragment_avatar_detail_0".equals(tag)) {
            // Whatever the registered mapper returns for this id and view is passed straight back,
            // with no further check here.
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          // String concatenation calls the tag's toString, so a mis-tagged view built with the tag
          // "abc" reports "Received: abc" in the message.
          throw new IllegalArgumentException("The tag for fragment_avatar_detail is invalid. Received: " + tag);
        }
        // fragment_bind_phone accepts only "layout/fragment_bind_phone_0". A tag for a different
        // layout, such as "layout/fragment_user_0", fails here even though that string is valid
        // elsewhere.
        case  com.evvitia.notch.R.layout.fragment_bind_phone:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        // fragment_change_info: with the exact tag "layout/fragment_change_info_0" the request
        // goes to the registered mapper; any other non-null tag ends in the
        // IllegalArgumentException below.
        case  com.evvitia.notch.R.layout.fragment_change_info:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_change_info_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_change_info is invalid. Received: " + tag);
        }
        // fragment_country_code needs the tag "layout/fragment_country_code_0". getLayoutId turns
        // that same string back into this layout id.
        case  com.evvitia.notch.R.layout.fragment_country_code:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_country_code_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
        }
        // fragment_exploration: the string checked here is also one of the cases in getLayoutId,
        // so renaming the layout means changing both switches together.
        case  com.evvitia.notch.R.layout.fragment_exploration:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_exploration_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_exploration is invalid. Received: " + tag);
        }
        // fragment_feedback accepts only "layout/fragment_feedback_0". A view with no tag throws
        // RuntimeException before the comparison runs.
        case  com.evvitia.notch.R.layout.fragment_feedback:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_feedback_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // fragment_follow is a separate case from fragment_follow_authors and
        // fragment_follow_tags. Because equals compares whole strings, a shared prefix never lets
        // one layout's tag pass another layout's check.
        case  com.evvitia.notch.R.layout.fragment_follow:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_follow_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        // fragment_follow_authors: the full string "layout/fragment_follow_authors_0" is required.
        // "layout/fragment_follow_0" fails here with IllegalArgumentException.
        case  com.evvitia.notch.R.layout.fragment_follow_authors:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_follow_authors_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_authors is invalid. Received: " + tag);
        }
        // fragment_follow_tags goes to the registered mapper only when its root view is tagged
        // "layout/fragment_follow_tags_0".
        case  com.evvitia.notch.R.layout.fragment_follow_tags:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_follow_tags_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_tags is invalid. Received: " + tag);
        }
        // fragment_gif_detail: the only accepted tag is "layout/fragment_gif_detail_0"; any other
        // value is quoted back in the exception message.
        case  com.evvitia.notch.R.layout.fragment_gif_detail:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_gif_detail_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_detail is invalid. Received: " + tag);
        }
        // fragment_homepage needs the tag "layout/fragment_homepage_0". This is separate from
        // view_homepage_header, which is checked against its own string further down.
        case  com.evvitia.notch.R.layout.fragment_homepage:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_homepage_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        // fragment_image_viewer: on a tag match the call is delegated; any other tag, including
        // one with extra whitespace, throws IllegalArgumentException.
        case  com.evvitia.notch.R.layout.fragment_image_viewer:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_image_viewer_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        // fragment_main accepts only "layout/fragment_main_0", which getLayoutId also maps back to
        // this id.
        case  com.evvitia.notch.R.layout.fragment_main:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_main_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        // fragment_mob is a case of its own, apart from fragment_mob_image_preview and
        // fragment_mob_publish, and each of them checks its own full tag string.
        case  com.evvitia.notch.R.layout.fragment_mob:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_mob_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_mob is invalid. Received: " + tag);
        }
        // fragment_mob_image_preview: the exact tag "layout/fragment_mob_image_preview_0" is
        // required before the binding request reaches the superclass.
        case  com.evvitia.notch.R.layout.fragment_mob_image_preview:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_mob_image_preview_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_mob_image_preview is invalid. Received: " + tag);
        }
        // fragment_mob_publish needs "layout/fragment_mob_publish_0". A null tag ends in
        // RuntimeException, a mismatched one in IllegalArgumentException.
        case  com.evvitia.notch.R.layout.fragment_mob_publish:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_mob_publish_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_mob_publish is invalid. Received: " + tag);
        }
        // fragment_my_praise delegates only for the tag "layout/fragment_my_praise_0".
        case  com.evvitia.notch.R.layout.fragment_my_praise:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_praise_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_my_praise is invalid. Received: " + tag);
        }
        // fragment_my_publish: this tag differs from fragment_my_praise's, so the two layouts
        // cannot share a root tag.
        case  com.evvitia.notch.R.layout.fragment_my_publish:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_my_publish_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish is invalid. Received: " + tag);
        }
        // fragment_photo accepts "layout/fragment_photo_0"; the item_exploration_photo layout has
        // its own case and string.
        case  com.evvitia.notch.R.layout.fragment_photo:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_photo_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        // fragment_post is one of several layouts whose names start with fragment_post; each is
        // matched against its own full tag.
        case  com.evvitia.notch.R.layout.fragment_post:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_post_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        // fragment_post_detail: only "layout/fragment_post_detail_0" passes. A view tagged
        // "layout/fragment_post_0" throws here.
        case  com.evvitia.notch.R.layout.fragment_post_detail:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_post_detail_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
        }
        // fragment_post_publish needs the exact tag "layout/fragment_post_publish_0" before the
        // registered mapper is asked.
        case  com.evvitia.notch.R.layout.fragment_post_publish:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_post_publish_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_post_publish is invalid. Received: " + tag);
        }
        // fragment_post_wallpaper: on a match the call goes through to the superclass, and a
        // mismatch is reported with the tag actually received.
        case  com.evvitia.notch.R.layout.fragment_post_wallpaper:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_post_wallpaper_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_post_wallpaper is invalid. Received: " + tag);
        }
        // fragment_recommendation accepts only "layout/fragment_recommendation_0"; getLayoutId
        // returns this id for that string.
        case  com.evvitia.notch.R.layout.fragment_recommendation:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_recommendation_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
        }
        // fragment_search is checked apart from fragment_search_result, each against its own
        // complete tag.
        case  com.evvitia.notch.R.layout.fragment_search:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_search_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        // fragment_search_result requires "layout/fragment_search_result_0"; the shorter
        // fragment_search tag is rejected here.
        case  com.evvitia.notch.R.layout.fragment_search_result:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_search_result_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        // fragment_set_cover: the tag "layout/fragment_set_cover_0" is the only value that leads
        // to delegation.
        case  com.evvitia.notch.R.layout.fragment_set_cover:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_set_cover_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_set_cover is invalid. Received: " + tag);
        }
        // fragment_set_description accepts only its own tag, "layout/fragment_set_description_0".
        case  com.evvitia.notch.R.layout.fragment_set_description:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_set_description_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_set_description is invalid. Received: " + tag);
        }
        // fragment_set_info needs "layout/fragment_set_info_0". Any other string, even one for
        // fragment_set_cover, throws.
        case  com.evvitia.notch.R.layout.fragment_set_info:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_set_info_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_set_info is invalid. Received: " + tag);
        }
        // fragment_short_article: on an exact tag match the registered mapper builds the binding.
        // The separate list_item_post_content_short_article layout has its own case.
        case  com.evvitia.notch.R.layout.fragment_short_article:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_short_article_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_short_article is invalid. Received: " + tag);
        }
        // fragment_topic_base delegates only for the tag "layout/fragment_topic_base_0".
        case  com.evvitia.notch.R.layout.fragment_topic_base:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_topic_base_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_base is invalid. Received: " + tag);
        }
        // fragment_user is matched exactly, so "layout/fragment_user_center_0" and
        // "layout/fragment_user_login_0" are both rejected here even though they start with the
        // same text.
        case  com.evvitia.notch.R.layout.fragment_user:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_user_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // fragment_user_center requires the complete string "layout/fragment_user_center_0".
        case  com.evvitia.notch.R.layout.fragment_user_center:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_user_center_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        // fragment_user_login: a null tag gives RuntimeException, a wrong tag gives
        // IllegalArgumentException, and only "layout/fragment_user_login_0" goes through.
        case  com.evvitia.notch.R.layout.fragment_user_login:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_user_login_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
        }
        // fragment_video accepts "layout/fragment_video_0". Layouts such as activity_video_player
        // and list_item_post_content_video are checked in their own cases.
        case  com.evvitia.notch.R.layout.fragment_video:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_video_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        // fragment_vote_detail needs "layout/fragment_vote_detail_0" before the request is
        // forwarded.
        case  com.evvitia.notch.R.layout.fragment_vote_detail:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_vote_detail_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_detail is invalid. Received: " + tag);
        }
        // fragment_vote_result: only its own tag passes, and the tag for view_vote_result_header
        // does not.
        case  com.evvitia.notch.R.layout.fragment_vote_result:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_vote_result_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_result is invalid. Received: " + tag);
        }
        // fragment_wallpaper_detail accepts only "layout/fragment_wallpaper_detail_0", which
        // getLayoutId maps back to this id.
        case  com.evvitia.notch.R.layout.fragment_wallpaper_detail:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
        }
        // item_exploration is matched exactly, so the tags of the longer item_exploration_*
        // layouts do not satisfy this check.
        case  com.evvitia.notch.R.layout.item_exploration:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploration_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploration is invalid. Received: " + tag);
        }
        // item_exploration_article delegates only when the root view is tagged
        // "layout/item_exploration_article_0".
        case  com.evvitia.notch.R.layout.item_exploration_article:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploration_article_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploration_article is invalid. Received: " + tag);
        }
        // item_exploration_lab: the exact string "layout/item_exploration_lab_0" is required, and
        // anything else is reported in the exception.
        case  com.evvitia.notch.R.layout.item_exploration_lab:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploration_lab_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploration_lab is invalid. Received: " + tag);
        }
        // item_exploration_photo needs "layout/item_exploration_photo_0" before the superclass is
        // asked for a binding.
        case  com.evvitia.notch.R.layout.item_exploration_photo:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploration_photo_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploration_photo is invalid. Received: " + tag);
        }
        // item_exploration_wallpaper accepts only its own tag; list_item_exploration_wallpaper is
        // a different layout with a different string.
        case  com.evvitia.notch.R.layout.item_exploration_wallpaper:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploration_wallpaper_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploration_wallpaper is invalid. Received: " + tag);
        }
        // item_exploraton_video: the layout name, the tag literal and the message all use the same
        // spelling as the resource, and the tag must match "layout/item_exploraton_video_0"
        // character for character.
        case  com.evvitia.notch.R.layout.item_exploraton_video:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_exploraton_video_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_exploraton_video is invalid. Received: " + tag);
        }
        // item_feedback is separate from fragment_feedback, and each layout accepts only its own
        // tag.
        case  com.evvitia.notch.R.layout.item_feedback:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/item_feedback_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        // list_item_avatar needs "layout/list_item_avatar_0"; list_item_exploration_avatar has its
        // own case.
        case  com.evvitia.notch.R.layout.list_item_avatar:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_avatar_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_avatar is invalid. Received: " + tag);
        }
        // list_item_country: on the tag "layout/list_item_country_0" the call is delegated, and
        // any other tag throws.
        case  com.evvitia.notch.R.layout.list_item_country:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_country_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
        // list_item_decoration_footer_main accepts only
        // "layout/list_item_decoration_footer_main_0".
        case  com.evvitia.notch.R.layout.list_item_decoration_footer_main:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_decoration_footer_main_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_decoration_footer_main is invalid. Received: " + tag);
        }
        // list_item_decoration_header_main requires its own tag, so the footer's tag is rejected
        // here.
        case  com.evvitia.notch.R.layout.list_item_decoration_header_main:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_decoration_header_main_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_decoration_header_main is invalid. Received: " + tag);
        }
        // list_item_exploration_avatar delegates for "layout/list_item_exploration_avatar_0" and
        // throws for any other non-null tag.
        case  com.evvitia.notch.R.layout.list_item_exploration_avatar:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_exploration_avatar_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_avatar is invalid. Received: " + tag);
        }
        // list_item_exploration_gif: only the exact tag passes. A view tagged for
        // list_item_gif_left or list_item_gif_right fails here.
        case  com.evvitia.notch.R.layout.list_item_exploration_gif:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_exploration_gif_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_gif is invalid. Received: " + tag);
        }
        // list_item_exploration_wallpaper needs "layout/list_item_exploration_wallpaper_0" before
        // the registered mapper is asked.
        case  com.evvitia.notch.R.layout.list_item_exploration_wallpaper:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_exploration_wallpaper_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_wallpaper is invalid. Received: " + tag);
        }
        // list_item_follow_authors is separate from fragment_follow_authors; each checks its own
        // full tag.
        case  com.evvitia.notch.R.layout.list_item_follow_authors:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_follow_authors_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_follow_authors is invalid. Received: " + tag);
        }
        // list_item_follow_tags accepts only "layout/list_item_follow_tags_0".
        case  com.evvitia.notch.R.layout.list_item_follow_tags:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_follow_tags_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_follow_tags is invalid. Received: " + tag);
        }
        // list_item_gif_left and list_item_gif_right are two layouts with two tags; this case
        // accepts only the left one's.
        case  com.evvitia.notch.R.layout.list_item_gif_left:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_gif_left_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_gif_left is invalid. Received: " + tag);
        }
        // list_item_gif_right requires "layout/list_item_gif_right_0"; the left variant's tag
        // throws IllegalArgumentException here.
        case  com.evvitia.notch.R.layout.list_item_gif_right:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_gif_right_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_gif_right is invalid. Received: " + tag);
        }
        // list_item_mob_header: on an exact match the superclass builds the binding, and a
        // mismatch reports the received tag.
        case  com.evvitia.notch.R.layout.list_item_mob_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_mob_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_header is invalid. Received: " + tag);
        }
        // list_item_mob_image accepts only "layout/list_item_mob_image_0".
        case  com.evvitia.notch.R.layout.list_item_mob_image:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_mob_image_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_image is invalid. Received: " + tag);
        }
        // list_item_mob_text needs its own tag; those of the other list_item_mob_* layouts are
        // rejected.
        case  com.evvitia.notch.R.layout.list_item_mob_text:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_mob_text_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_text is invalid. Received: " + tag);
        }
        // list_item_notch delegates only for "layout/list_item_notch_0", which getLayoutId maps
        // back to this id.
        case  com.evvitia.notch.R.layout.list_item_notch:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_notch_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_notch is invalid. Received: " + tag);
        }
        // list_item_post_comment is matched exactly, so the tag of list_item_post_comment_header
        // does not pass here.
        case  com.evvitia.notch.R.layout.list_item_post_comment:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_comment_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_comment is invalid. Received: " + tag);
        }
        // list_item_post_comment_header requires the full string
        // "layout/list_item_post_comment_header_0".
        case  com.evvitia.notch.R.layout.list_item_post_comment_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_comment_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_comment_header is invalid. Received: " + tag);
        }
        // list_item_post_content_article accepts only its own tag and not the short-article
        // variant's.
        case  com.evvitia.notch.R.layout.list_item_post_content_article:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_content_article_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_article is invalid. Received: " + tag);
        }
        // list_item_post_content_lab: the tag "layout/list_item_post_content_lab_0" leads to
        // delegation, and any other value throws.
        case  com.evvitia.notch.R.layout.list_item_post_content_lab:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_content_lab_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_lab is invalid. Received: " + tag);
        }
        // list_item_post_content_picture needs "layout/list_item_post_content_picture_0" before
        // the request is forwarded.
        case  com.evvitia.notch.R.layout.list_item_post_content_picture:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_content_picture_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_picture is invalid. Received: " + tag);
        }
        // list_item_post_content_short_article is checked against its own complete tag, apart from
        // list_item_post_content_article.
        case  com.evvitia.notch.R.layout.list_item_post_content_short_article:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_content_short_article_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_short_article is invalid. Received: " + tag);
        }
        // list_item_post_content_video accepts only "layout/list_item_post_content_video_0".
        case  com.evvitia.notch.R.layout.list_item_post_content_video:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_content_video_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_video is invalid. Received: " + tag);
        }
        // list_item_post_last_read_position: on an exact tag match the registered mapper is asked,
        // and otherwise an exception quotes the tag.
        case  com.evvitia.notch.R.layout.list_item_post_last_read_position:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_post_last_read_position_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_post_last_read_position is invalid. Received: " + tag);
        }
        // list_item_speak_something delegates only when tagged
        // "layout/list_item_speak_something_0".
        case  com.evvitia.notch.R.layout.list_item_speak_something:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_speak_something_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_speak_something is invalid. Received: " + tag);
        }
        // list_item_state requires "layout/list_item_state_0"; a view without a tag throws
        // RuntimeException.
        case  com.evvitia.notch.R.layout.list_item_state:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_state_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_state is invalid. Received: " + tag);
        }
        // list_item_vote_option accepts only its own tag, so list_item_vote_result_option's is
        // rejected.
        case  com.evvitia.notch.R.layout.list_item_vote_option:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_vote_option_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_vote_option is invalid. Received: " + tag);
        }
        // list_item_vote_result_option needs the full "layout/list_item_vote_result_option_0"
        // string.
        case  com.evvitia.notch.R.layout.list_item_vote_result_option:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_vote_result_option_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_vote_result_option is invalid. Received: " + tag);
        }
        // list_item_wallpaper is matched exactly, so the tag of list_item_wallpaper_detail fails
        // here.
        case  com.evvitia.notch.R.layout.list_item_wallpaper:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_wallpaper_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_wallpaper is invalid. Received: " + tag);
        }
        // list_item_wallpaper_detail accepts only "layout/list_item_wallpaper_detail_0".
        case  com.evvitia.notch.R.layout.list_item_wallpaper_detail:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/list_item_wallpaper_detail_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for list_item_wallpaper_detail is invalid. Received: " + tag);
        }
        // Activity layouts such as activity_advertisement go through the same check: the exact tag
        // "layout/activity_advertisement_0", then delegation.
        case  com.evvitia.notch.R.layout.activity_advertisement:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_advertisement_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        // activity_developer delegates only for "layout/activity_developer_0", and any other tag
        // throws IllegalArgumentException.
        case  com.evvitia.notch.R.layout.activity_developer:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_developer_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        // activity_video_player requires its own tag before the registered mapper is asked.
        case  com.evvitia.notch.R.layout.activity_video_player:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/activity_video_player_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // Dialog layouts such as dialog_delete_post follow the same rule and need
        // "layout/dialog_delete_post_0".
        case  com.evvitia.notch.R.layout.dialog_delete_post:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_delete_post_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_post is invalid. Received: " + tag);
        }
        // dialog_share accepts only "layout/dialog_share_0", which getLayoutId maps back to this
        // id.
        case  com.evvitia.notch.R.layout.dialog_share:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_share_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // dialog_unfollow: on an exact tag match the call is delegated, and otherwise the tag
        // received is reported.
        case  com.evvitia.notch.R.layout.dialog_unfollow:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        // view_exploration_header needs "layout/view_exploration_header_0"; the item_exploration
        // layouts have their own tags.
        case  com.evvitia.notch.R.layout.view_exploration_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_exploration_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for view_exploration_header is invalid. Received: " + tag);
        }
        // view_homepage_header accepts only its own tag and not fragment_homepage's.
        case  com.evvitia.notch.R.layout.view_homepage_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_homepage_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for view_homepage_header is invalid. Received: " + tag);
        }
        // view_vote_header requires "layout/view_vote_header_0"; view_vote_result_header is a
        // separate case.
        case  com.evvitia.notch.R.layout.view_vote_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_vote_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for view_vote_header is invalid. Received: " + tag);
        }
        // view_vote_result_header, the last case, delegates only for
        // "layout/view_vote_result_header_0".
        case  com.evvitia.notch.R.layout.view_vote_result_header:{
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          }
          if ("layout/view_vote_result_header_0".equals(tag)) {
            return super.getDataBinder(bindingComponent, view, layoutId);
          }
          throw new IllegalArgumentException("The tag for view_vote_result_header is invalid. Received: " + tag);
        }
    }
    // An id not listed above, such as a layout without data binding, falls out of the switch.
    // Neither the superclass nor any exception is involved; the method simply returns null.
    return null;
  }

  /**
   * Maps a root-view tag string back to its layout resource id, the reverse of the tag check in
   * getDataBinder. For example, "layout/list_item_avatar_0" gives R.layout.list_item_avatar. A
   * null tag, or one that is close but not exact such as "layout/list_item_avatar_1", gives 0,
   * which is never a valid Android resource id and so serves as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because a Java switch on a null String throws NullPointerException;
    // here null is treated like any other unknown tag.
    if (tag == null) {
      return 0;
    }
    // A switch on a String selects by hashCode and then confirms with equals, so matching is exact
    // and case-sensitive, and the order of the cases has no effect on the result.
    switch(tag) {
      case "layout/list_item_avatar_0": {
        return com.evvitia.notch.R.layout.list_item_avatar;
      }
      case "layout/fragment_short_article_0": {
        return com.evvitia.notch.R.layout.fragment_short_article;
      }
      case "layout/fragment_follow_authors_0": {
        return com.evvitia.notch.R.layout.fragment_follow_authors;
      }
      case "layout/list_item_follow_tags_0": {
        return com.evvitia.notch.R.layout.list_item_follow_tags;
      }
      case "layout/list_item_mob_image_0": {
        return com.evvitia.notch.R.layout.list_item_mob_image;
      }
      case "layout/list_item_wallpaper_detail_0": {
        return com.evvitia.notch.R.layout.list_item_wallpaper_detail;
      }
      case "layout/fragment_post_publish_0": {
        return com.evvitia.notch.R.layout.fragment_post_publish;
      }
      case "layout/fragment_photo_0": {
        return com.evvitia.notch.R.layout.fragment_photo;
      }
      case "layout/fragment_vote_result_0": {
        return com.evvitia.notch.R.layout.fragment_vote_result;
      }
      case "layout/list_item_notch_0": {
        return com.evvitia.notch.R.layout.list_item_notch;
      }
      case "layout/fragment_search_0": {
        return com.evvitia.notch.R.layout.fragment_search;
      }
      case "layout/fragment_my_publish_0": {
        return com.evvitia.notch.R.layout.fragment_my_publish;
      }
      case "layout/list_item_state_0": {
        return com.evvitia.notch.R.layout.list_item_state;
      }
      case "layout/list_item_exploration_avatar_0": {
        return com.evvitia.notch.R.layout.list_item_exploration_avatar;
      }
      case "layout/list_item_post_content_picture_0": {
        return com.evvitia.notch.R.layout.list_item_post_content_picture;
      }
      case "layout/fragment_my_praise_0": {
        return com.evvitia.notch.R.layout.fragment_my_praise;
      }
      case "layout/fragment_homepage_0": {
        return com.evvitia.notch.R.layout.fragment_homepage;
      }
      case "layout/item_exploration_0": {
        return com.evvitia.notch.R.layout.item_exploration;
      }
      // The tag and layout here use the item_exploraton_video spelling, matching the resource name
      // and the literal that getDataBinder checks.
      case "layout/item_exploraton_video_0": {
        return com.evvitia.notch.R.layout.item_exploraton_video;
      }
      case "layout/fragment_follow_tags_0": {
        return com.evvitia.notch.R.layout.fragment_follow_tags;
      }
      case "layout/fragment_gif_detail_0": {
        return com.evvitia.notch.R.layout.fragment_gif_detail;
      }
      case "layout/list_item_mob_text_0": {
        return com.evvitia.notch.R.layout.list_item_mob_text;
      }
      case "layout/fragment_main_0": {
        return com.evvitia.notch.R.layout.fragment_main;
      }
      case "layout/fragment_avatar_detail_0": {
        return com.evvitia.notch.R.layout.fragment_avatar_detail;
      }
      case "layout/list_item_exploration_wallpaper_0": {
        return com.evvitia.notch.R.layout.list_item_exploration_wallpaper;
      }
      case "layout/fragment_country_code_0": {
        return com.evvitia.notch.R.layout.fragment_country_code;
      }
      case "layout/fragment_exploration_0": {
        return com.evvitia.notch.R.layout.fragment_exploration;
      }
      case "layout/fragment_post_0": {
        return com.evvitia.notch.R.layout.fragment_post;
      }
      case "layout/fragment_video_0": {
        return com.evvitia.notch.R.layout.fragment_video;
      }
      case "layout/fragment_user_0": {
        return com.evvitia.notch.R.layout.fragment_user;
      }
      case "layout/fragment_vote_detail_0": {
        return com.evvitia.notch.R.layout.fragment_vote_detail;
      }
      case "layout/fragment_mob_0": {
        return com.evvitia.notch.R.layout.fragment_mob;
      }
      // Dialog and activity tags sit among the fragment and list-item ones here; each case returns
      // the layout whose name appears in its own tag.
      case "layout/dialog_delete_post_0": {
        return com.evvitia.notch.R.layout.dialog_delete_post;
      }
      case "layout/fragment_set_info_0": {
        return com.evvitia.notch.R.layout.fragment_set_info;
      }
      case "layout/item_exploration_lab_0": {
        return com.evvitia.notch.R.layout.item_exploration_lab;
      }
      case "layout/item_exploration_wallpaper_0": {
        return com.evvitia.notch.R.layout.item_exploration_wallpaper;
      }
      case "layout/item_exploration_photo_0": {
        return com.evvitia.notch.R.layout.item_exploration_photo;
      }
      case "layout/item_feedback_0": {
        return com.evvitia.notch.R.layout.item_feedback;
      }
      case "layout/activity_developer_0": {
        return com.evvitia.notch.R.layout.activity_developer;
      }
      case "layout/activity_advertisement_0": {
        return com.evvitia.notch.R.layout.activity_advertisement;
      }
      case "layout/fragment_wallpaper_detail_0": {
        return com.evvitia.notch.R.layout.fragment_wallpaper_detail;
      }
      case "layout/fragment_mob_image_preview_0": {
        return com.evvitia.notch.R.layout.fragment_mob_image_preview;
      }
      case "layout/list_item_post_content_lab_0": {
        return com.evvitia.notch.R.layout.list_item_post_content_lab;
      }
      case "layout/fragment_post_detail_0": {
        return com.evvitia.notch.R.layout.fragment_post_detail;
      }
      case "layout/list_item_post_content_article_0": {
        return com.evvitia.notch.R.layout.list_item_post_content_article;
      }
      case "layout/list_item_post_content_short_article_0": {
        return com.evvitia.notch.R.layout.list_item_post_content_short_article;
      }
      case "layout/list_item_vote_result_option_0": {
        return com.evvitia.notch.R.layout.list_item_vote_result_option;
      }
      case "layout/fragment_recommendation_0": {
        return com.evvitia.notch.R.layout.fragment_recommendation;
      }
      case "layout/list_item_speak_something_0": {
        return com.evvitia.notch.R.layout.list_item_speak_something;
      }
      case "layout/fragment_image_viewer_0": {
        return com.evvitia.notch.R.layout.fragment_image_viewer;
      }
      case "layout/list_item_gif_left_0": {
        return com.evvitia.notch.R.layout.list_item_gif_left;
      }
      case "layout/fragment_set_description_0": {
        return com.evvitia.notch.R.layout.fragment_set_description;
      }
      // "layout/view_homepage_header_0" gives the header layout, while
      // "layout/fragment_homepage_0" gives the fragment layout, which has its own case.
      case "layout/view_homepage_header_0": {
        return com.evvitia.notch.R.layout.view_homepage_header;
      }
      case "layout/list_item_country_0": {
        return com.evvitia.notch.R.layout.list_item_country;
      }
      case "layout/dialog_unfollow_0": {
        return com.evvitia.notch.R.layout.dialog_unfollow;
      }
      case "layout/item_exploration_article_0": {
        return com.evvitia.notch.R.layout.item_exploration_article;
      }
      case "layout/fragment_topic_base_0": {
        return com.evvitia.notch.R.layout.fragment_topic_base;
      }
      case "layout/fragment_change_info_0": {
        return com.evvitia.notch.R.layout.fragment_change_info;
      }
      case "layout/fragment_post_wallpaper_0": {
        return com.evvitia.notch.R.layout.fragment_post_wallpaper;
      }
      case "layout/list_item_post_comment_0": {
        return com.evvitia.notch.R.layout.list_item_post_comment;
      }
      case "layout/view_vote_header_0": {
        return com.evvitia.notch.R.layout.view_vote_header;
      }
      case "layout/fragment_bind_phone_0": {
        return com.evvitia.notch.R.layout.fragment_bind_phone;
      }
      case "layout/fragment_user_center_0": {
        return com.evvitia.notch.R.layout.fragment_user_center;
      }
      case "layout/fragment_set_cover_0": {
        return com.evvitia.notch.R.layout.fragment_set_cover;
      }
      case "layout/list_item_decoration_footer_main_0": {
        return com.evvitia.notch.R.layout.list_item_decoration_footer_main;
      }
      case "layout/list_item_follow_authors_0": {
        return com.evvitia.notch.R.layout.list_item_follow_authors;
      }
      case "layout/list_item_exploration_gif_0": {
        return com.evvitia.notch.R.layout.list_item_exploration_gif;
      }
      case "layout/fragment_search_result_0": {
        return com.evvitia.notch.R.layout.fragment_search_result;
      }
      case "layout/view_vote_result_header_0": {
        return com.evvitia.notch.R.layout.view_vote_result_header;
      }
      case "layout/list_item_post_comment_header_0": {
        return com.evvitia.notch.R.layout.list_item_post_comment_header;
      }
      case "layout/list_item_post_last_read_position_0": {
        return com.evvitia.notch.R.layout.list_item_post_last_read_position;
      }
      case "layout/fragment_mob_publish_0": {
        return com.evvitia.notch.R.layout.fragment_mob_publish;
      }
      case "layout/list_item_vote_option_0": {
        return com.evvitia.notch.R.layout.list_item_vote_option;
      }
      case "layout/fragment_feedback_0": {
        return com.evvitia.notch.R.layout.fragment_feedback;
      }
      case "layout/fragment_user_login_0": {
        return com.evvitia.notch.R.layout.fragment_user_login;
      }
      case "layout/list_item_wallpaper_0": {
        return com.evvitia.notch.R.layout.list_item_wallpaper;
      }
      case "layout/list_item_mob_header_0": {
        return com.evvitia.notch.R.layout.list_item_mob_header;
      }
      case "layout/list_item_gif_right_0": {
        return com.evvitia.notch.R.layout.list_item_gif_right;
      }
      case "layout/list_item_decoration_header_main_0": {
        return com.evvitia.notch.R.layout.list_item_decoration_header_main;
      }
      case "layout/activity_video_player_0": {
        return com.evvitia.notch.R.layout.activity_video_player;
      }
      case "layout/fragment_follow_0": {
        return com.evvitia.notch.R.layout.fragment_follow;
      }
      case "layout/dialog_share_0": {
        return com.evvitia.notch.R.layout.dialog_share;
      }
      case "layout/list_item_post_content_video_0": {
        return com.evvitia.notch.R.layout.list_item_post_content_video;
      }
      // The last case; if a new layout gets a tag check in getDataBinder, its tag must also be
      // added here, or getLayoutId returns 0 for it.
      case "layout/view_exploration_header_0": {
        return com.evvitia.notch.R.layout.view_exploration_header;
      }
    }
    // Every unmatched non-null tag ends here with 0, the same result as the null guard above.
    return 0;
  }

  /**
   * Turns a numeric binding-variable id into its name by using the id as an index into
   * InnerBrLookup.sKeys. With 21 entries, id 0 gives "_all", id 2 gives "author", id 20 gives
   * "viewModel", and id 21 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so an out-of-range id returns null rather than
    // throwing ArrayIndexOutOfBoundsException.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The result depends only on the position in the array, so inserting or reordering entries
    // changes the name returned for every later id.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The multi-view overload returns null for every layout id and view array: it neither checks
   * tags nor calls the registered mapper, so a binding for several root views does not come
   * through this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * A nested holder whose only job is the name table used by convertBrIdToString. The table is a
   * static field, so it is built once when the holder class is first used and then shared by every
   * mapper instance.
   */
  private static class InnerBrLookup {
    /**
     * The names are in ascending order with "_all" at index 0, since '_' sorts before the
     * lowercase letters. Each name's index is the id convertBrIdToString accepts for it: "post"
     * sits at 15, "tag" at 18 and "viewModel" at 20.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"adapter"
      ,"author"
      ,"commentModel"
      ,"content"
      ,"country"
      ,"exploration"
      ,"feed"
      ,"feedback"
      ,"listener"
      ,"mob"
      ,"notch"
      ,"option"
      ,"picUrl"
      ,"picture"
      ,"post"
      ,"selectedNotch"
      ,"showHeart"
      ,"tag"
      ,"topic"
      ,"viewModel"};
  }
}
