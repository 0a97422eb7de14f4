/*
 * Maps the app's layout resource ids and root-view tag strings to the binding classes that wrap
 * inflated views, covering 84 layouts in all. A static SparseIntArray first turns an R.layout id
 * into a local number from 1 to 84. getDataBinder then switches on that number, checks that the
 * root view's tag is exactly the layout's tag literal, and constructs the matching binding around
 * the view. getLayoutId goes the other way, from a tag string to an R.layout id, and
 * convertBrIdToString turns a small variable id into a name. Both reverse tables sit in nested
 * holder classes, so they are filled only on first use.
 */
package com.evvitia.notch;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.databinding.ActivityAdvertisementBindingImpl;
import com.evvitia.notch.databinding.ActivityDeveloperBindingImpl;
import com.evvitia.notch.databinding.ActivityVideoPlayerBindingImpl;
import com.evvitia.notch.databinding.DialogDeletePostBindingImpl;
import com.evvitia.notch.databinding.DialogShareBindingImpl;
import com.evvitia.notch.databinding.DialogUnfollowBindingImpl;
import com.evvitia.notch.databinding.FragmentAvatarDetailBindingImpl;
import com.evvitia.notch.databinding.FragmentBindPhoneBindingImpl;
import com.evvitia.notch.databinding.FragmentChangeInfoBindingImpl;
import com.evvitia.notch.databinding.FragmentCountryCodeBindingImpl;
import com.evvitia.notch.databinding.FragmentExplorationBindingImpl;
import com.evvitia.notch.databinding.FragmentFeedbackBindingImpl;
import com.evvitia.notch.databinding.FragmentFollowAuthorsBindingImpl;
import com.evvitia.notch.databinding.FragmentFollowBindingImpl;
import com.evvitia.notch.databinding.FragmentFollowTagsBindingImpl;
import com.evvitia.notch.databinding.FragmentGifDetailBindingImpl;
import com.evvitia.notch.databinding.FragmentHomepageBindingImpl;
import com.evvitia.notch.databinding.FragmentImageViewerBindingImpl;
import com.evvitia.notch.databinding.FragmentMainBindingImpl;
import com.evvitia.notch.databinding.FragmentMobBindingImpl;
import com.evvitia.notch.databinding.FragmentMobImagePreviewBindingImpl;
import com.evvitia.notch.databinding.FragmentMobPublishBindingImpl;
import com.evvitia.notch.databinding.FragmentMyPraiseBindingImpl;
import com.evvitia.notch.databinding.FragmentMyPublishBindingImpl;
import com.evvitia.notch.databinding.FragmentPhotoBindingImpl;
import com.evvitia.notch.databinding.FragmentPostBindingImpl;
import com.evvitia.notch.databinding.FragmentPostDetailBindingImpl;
import com.evvitia.notch.databinding.FragmentPostPublishBindingImpl;
import com.evvitia.notch.databinding.FragmentPostWallpaperBindingImpl;
import com.evvitia.notch.databinding.FragmentRecommendationBindingImpl;
import com.evvitia.notch.databinding.FragmentSearchBindingImpl;
import com.evvitia.notch.databinding.FragmentSearchResultBindingImpl;
import com.evvitia.notch.databinding.FragmentSetCoverBindingImpl;
import com.evvitia.notch.databinding.FragmentSetDescriptionBindingImpl;
import com.evvitia.notch.databinding.FragmentSetInfoBindingImpl;
import com.evvitia.notch.databinding.FragmentShortArticleBindingImpl;
import com.evvitia.notch.databinding.FragmentTopicBaseBindingImpl;
import com.evvitia.notch.databinding.FragmentUserBindingImpl;
import com.evvitia.notch.databinding.FragmentUserCenterBindingImpl;
import com.evvitia.notch.databinding.FragmentUserLoginBindingImpl;
import com.evvitia.notch.databinding.FragmentVideoBindingImpl;
import com.evvitia.notch.databinding.FragmentVoteDetailBindingImpl;
import com.evvitia.notch.databinding.FragmentVoteResultBindingImpl;
import com.evvitia.notch.databinding.FragmentWallpaperDetailBindingImpl;
import com.evvitia.notch.databinding.ItemExplorationArticleBindingImpl;
import com.evvitia.notch.databinding.ItemExplorationBindingImpl;
import com.evvitia.notch.databinding.ItemExplorationLabBindingImpl;
import com.evvitia.notch.databinding.ItemExplorationPhotoBindingImpl;
import com.evvitia.notch.databinding.ItemExplorationWallpaperBindingImpl;
import com.evvitia.notch.databinding.ItemExploratonVideoBindingImpl;
import com.evvitia.notch.databinding.ItemFeedbackBindingImpl;
import com.evvitia.notch.databinding.ListItemAvatarBindingImpl;
import com.evvitia.notch.databinding.ListItemCountryBindingImpl;
import com.evvitia.notch.databinding.ListItemDecorationFooterMainBindingImpl;
import com.evvitia.notch.databinding.ListItemDecorationHeaderMainBindingImpl;
import com.evvitia.notch.databinding.ListItemExplorationAvatarBindingImpl;
import com.evvitia.notch.databinding.ListItemExplorationGifBindingImpl;
import com.evvitia.notch.databinding.ListItemExplorationWallpaperBindingImpl;
import com.evvitia.notch.databinding.ListItemFollowAuthorsBindingImpl;
import com.evvitia.notch.databinding.ListItemFollowTagsBindingImpl;
import com.evvitia.notch.databinding.ListItemGifLeftBindingImpl;
import com.evvitia.notch.databinding.ListItemGifRightBindingImpl;
import com.evvitia.notch.databinding.ListItemMobHeaderBindingImpl;
import com.evvitia.notch.databinding.ListItemMobImageBindingImpl;
import com.evvitia.notch.databinding.ListItemMobTextBindingImpl;
import com.evvitia.notch.databinding.ListItemNotchBindingImpl;
import com.evvitia.notch.databinding.ListItemPostCommentBindingImpl;
import com.evvitia.notch.databinding.ListItemPostCommentHeaderBindingImpl;
import com.evvitia.notch.databinding.ListItemPostContentArticleBindingImpl;
import com.evvitia.notch.databinding.ListItemPostContentLabBindingImpl;
import com.evvitia.notch.databinding.ListItemPostContentPictureBindingImpl;
import com.evvitia.notch.databinding.ListItemPostContentShortArticleBindingImpl;
import com.evvitia.notch.databinding.ListItemPostContentVideoBindingImpl;
import com.evvitia.notch.databinding.ListItemPostLastReadPositionBindingImpl;
import com.evvitia.notch.databinding.ListItemSpeakSomethingBindingImpl;
import com.evvitia.notch.databinding.ListItemStateBindingImpl;
import com.evvitia.notch.databinding.ListItemVoteOptionBindingImpl;
import com.evvitia.notch.databinding.ListItemVoteResultOptionBindingImpl;
import com.evvitia.notch.databinding.ListItemWallpaperBindingImpl;
import com.evvitia.notch.databinding.ListItemWallpaperDetailBindingImpl;
import com.evvitia.notch.databinding.ViewExplorationHeaderBindingImpl;
import com.evvitia.notch.databinding.ViewHomepageHeaderBindingImpl;
import com.evvitia.notch.databinding.ViewVoteHeaderBindingImpl;
import com.evvitia.notch.databinding.ViewVoteResultHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The instance holds no fields of its own, and every method reads static tables that are written
 * only in static initializers. A result therefore depends only on the arguments, never on earlier
 * calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 84 with no gaps. 0 is never assigned because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads 0 as "not a layout of
   * this mapper". A new layout needs a fresh positive number, a put in the static block, a switch
   * case and a tag entry in InnerLayoutIdLookup, or its binding is never built.
   */
  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 1;

  private static final int LAYOUT_ACTIVITYDEVELOPER = 2;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 3;

  /**
   * The dialog_ layouts take numbers 4 to 6, directly after the three activity_ layouts.
   */
  private static final int LAYOUT_DIALOGDELETEPOST = 4;

  private static final int LAYOUT_DIALOGSHARE = 5;

  private static final int LAYOUT_DIALOGUNFOLLOW = 6;

  /**
   * The fragment_ layouts span numbers 7 through 44, which is 38 constants. The block is ordered
   * by layout name, and the same order is repeated in the put calls and the switch cases.
   */
  private static final int LAYOUT_FRAGMENTAVATARDETAIL = 7;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 8;

  private static final int LAYOUT_FRAGMENTCHANGEINFO = 9;

  private static final int LAYOUT_FRAGMENTCOUNTRYCODE = 10;

  private static final int LAYOUT_FRAGMENTEXPLORATION = 11;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 12;

  private static final int LAYOUT_FRAGMENTFOLLOW = 13;

  private static final int LAYOUT_FRAGMENTFOLLOWAUTHORS = 14;

  private static final int LAYOUT_FRAGMENTFOLLOWTAGS = 15;

  private static final int LAYOUT_FRAGMENTGIFDETAIL = 16;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 17;

  private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 18;

  /**
   * Worked value: fragment_main is number 19. The static block stores 19 under
   * R.layout.fragment_main, and getDataBinder's case for 19 builds FragmentMainBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTMAIN = 19;

  private static final int LAYOUT_FRAGMENTMOB = 20;

  private static final int LAYOUT_FRAGMENTMOBIMAGEPREVIEW = 21;

  private static final int LAYOUT_FRAGMENTMOBPUBLISH = 22;

  private static final int LAYOUT_FRAGMENTMYPRAISE = 23;

  private static final int LAYOUT_FRAGMENTMYPUBLISH = 24;

  private static final int LAYOUT_FRAGMENTPHOTO = 25;

  private static final int LAYOUT_FRAGMENTPOST = 26;

  private static final int LAYOUT_FRAGMENTPOSTDETAIL = 27;

  private static final int LAYOUT_FRAGMENTPOSTPUBLISH = 28;

  private static final int LAYOUT_FRAGMENTPOSTWALLPAPER = 29;

  private static final int LAYOUT_FRAGMENTRECOMMENDATION = 30;

  private static final int LAYOUT_FRAGMENTSEARCH = 31;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 32;

  private static final int LAYOUT_FRAGMENTSETCOVER = 33;

  private static final int LAYOUT_FRAGMENTSETDESCRIPTION = 34;

  private static final int LAYOUT_FRAGMENTSETINFO = 35;

  private static final int LAYOUT_FRAGMENTSHORTARTICLE = 36;

  private static final int LAYOUT_FRAGMENTTOPICBASE = 37;

  private static final int LAYOUT_FRAGMENTUSER = 38;

  private static final int LAYOUT_FRAGMENTUSERCENTER = 39;

  private static final int LAYOUT_FRAGMENTUSERLOGIN = 40;

  private static final int LAYOUT_FRAGMENTVIDEO = 41;

  private static final int LAYOUT_FRAGMENTVOTEDETAIL = 42;

  private static final int LAYOUT_FRAGMENTVOTERESULT = 43;

  private static final int LAYOUT_FRAGMENTWALLPAPERDETAIL = 44;

  /**
   * The item_ layouts span numbers 45 through 51, seven constants in all.
   */
  private static final int LAYOUT_ITEMEXPLORATION = 45;

  private static final int LAYOUT_ITEMEXPLORATIONARTICLE = 46;

  private static final int LAYOUT_ITEMEXPLORATIONLAB = 47;

  private static final int LAYOUT_ITEMEXPLORATIONPHOTO = 48;

  private static final int LAYOUT_ITEMEXPLORATIONWALLPAPER = 49;

  /**
   * The name item_exploraton_video appears in this exact form in the constant, the R.layout field,
   * the tag literal and the binding class. The tag check is an exact string match, so these names
   * must change together if any of them changes.
   */
  private static final int LAYOUT_ITEMEXPLORATONVIDEO = 50;

  private static final int LAYOUT_ITEMFEEDBACK = 51;

  /**
   * The list_item_ layouts span numbers 52 through 80, 29 constants, which makes this the largest
   * group after the fragment layouts.
   */
  private static final int LAYOUT_LISTITEMAVATAR = 52;

  private static final int LAYOUT_LISTITEMCOUNTRY = 53;

  private static final int LAYOUT_LISTITEMDECORATIONFOOTERMAIN = 54;

  private static final int LAYOUT_LISTITEMDECORATIONHEADERMAIN = 55;

  private static final int LAYOUT_LISTITEMEXPLORATIONAVATAR = 56;

  private static final int LAYOUT_LISTITEMEXPLORATIONGIF = 57;

  private static final int LAYOUT_LISTITEMEXPLORATIONWALLPAPER = 58;

  private static final int LAYOUT_LISTITEMFOLLOWAUTHORS = 59;

  private static final int LAYOUT_LISTITEMFOLLOWTAGS = 60;

  private static final int LAYOUT_LISTITEMGIFLEFT = 61;

  private static final int LAYOUT_LISTITEMGIFRIGHT = 62;

  private static final int LAYOUT_LISTITEMMOBHEADER = 63;

  private static final int LAYOUT_LISTITEMMOBIMAGE = 64;

  private static final int LAYOUT_LISTITEMMOBTEXT = 65;

  private static final int LAYOUT_LISTITEMNOTCH = 66;

  private static final int LAYOUT_LISTITEMPOSTCOMMENT = 67;

  private static final int LAYOUT_LISTITEMPOSTCOMMENTHEADER = 68;

  private static final int LAYOUT_LISTITEMPOSTCONTENTARTICLE = 69;

  private static final int LAYOUT_LISTITEMPOSTCONTENTLAB = 70;

  private static final int LAYOUT_LISTITEMPOSTCONTENTPICTURE = 71;

  private static final int LAYOUT_LISTITEMPOSTCONTENTSHORTARTICLE = 72;

  private static final int LAYOUT_LISTITEMPOSTCONTENTVIDEO = 73;

  private static final int LAYOUT_LISTITEMPOSTLASTREADPOSITION = 74;

  private static final int LAYOUT_LISTITEMSPEAKSOMETHING = 75;

  private static final int LAYOUT_LISTITEMSTATE = 76;

  private static final int LAYOUT_LISTITEMVOTEOPTION = 77;

  private static final int LAYOUT_LISTITEMVOTERESULTOPTION = 78;

  private static final int LAYOUT_LISTITEMWALLPAPER = 79;

  private static final int LAYOUT_LISTITEMWALLPAPERDETAIL = 80;

  /**
   * The view_ layouts take the last four numbers, 81 to 84.
   */
  private static final int LAYOUT_VIEWEXPLORATIONHEADER = 81;

  private static final int LAYOUT_VIEWHOMEPAGEHEADER = 82;

  private static final int LAYOUT_VIEWVOTEHEADER = 83;

  /**
   * 84 is both the highest local number and the count of layouts, and it is also the initial
   * capacity given to both layout tables.
   */
  private static final int LAYOUT_VIEWVOTERESULTHEADER = 84;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its int keys sorted and finds them by binary search, without boxing. The table is written only
   * in the static block below, which finishes during class initialization, before any instance can
   * exist.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(84);

  static {
    // Each put pairs one resource id with its local number. Call order does not affect lookups
    // because SparseIntArray sorts by key. For example, R.layout.activity_advertisement is stored
    // with 1, so a later get with that id returns 1 and selects the first switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    // Keys must be distinct. A second put with the same resource id would replace the first value
    // and leave one local number unreachable from any layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_post, LAYOUT_DIALOGDELETEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_unfollow, LAYOUT_DIALOGUNFOLLOW);
    // The fragment entries start here and run to fragment_wallpaper_detail. Each resource id named
    // here must also have a case in getDataBinder and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_detail, LAYOUT_FRAGMENTAVATARDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_info, LAYOUT_FRAGMENTCHANGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_code, LAYOUT_FRAGMENTCOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exploration, LAYOUT_FRAGMENTEXPLORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow, LAYOUT_FRAGMENTFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_authors, LAYOUT_FRAGMENTFOLLOWAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_tags, LAYOUT_FRAGMENTFOLLOWTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_detail, LAYOUT_FRAGMENTGIFDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
    // Trace: get(R.layout.fragment_main) returns 19 after this put. An id that was never put, such
    // as a layout from another module, returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mob, LAYOUT_FRAGMENTMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mob_image_preview, LAYOUT_FRAGMENTMOBIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mob_publish, LAYOUT_FRAGMENTMOBPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_praise, LAYOUT_FRAGMENTMYPRAISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish, LAYOUT_FRAGMENTMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_detail, LAYOUT_FRAGMENTPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_publish, LAYOUT_FRAGMENTPOSTPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_wallpaper, LAYOUT_FRAGMENTPOSTWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation, LAYOUT_FRAGMENTRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_cover, LAYOUT_FRAGMENTSETCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_description, LAYOUT_FRAGMENTSETDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_info, LAYOUT_FRAGMENTSETINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_short_article, LAYOUT_FRAGMENTSHORTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_base, LAYOUT_FRAGMENTTOPICBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_login, LAYOUT_FRAGMENTUSERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_detail, LAYOUT_FRAGMENTVOTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vote_result, LAYOUT_FRAGMENTVOTERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENTWALLPAPERDETAIL);
    // The item_ entries map to 45 through 51. The item_exploraton_video key is stored under its
    // R.layout field exactly as that field is named.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploration, LAYOUT_ITEMEXPLORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploration_article, LAYOUT_ITEMEXPLORATIONARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploration_lab, LAYOUT_ITEMEXPLORATIONLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploration_photo, LAYOUT_ITEMEXPLORATIONPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploration_wallpaper, LAYOUT_ITEMEXPLORATIONWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exploraton_video, LAYOUT_ITEMEXPLORATONVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    // The list_item_ entries begin here, with list_item_avatar at 52 and
    // list_item_wallpaper_detail at 80.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_avatar, LAYOUT_LISTITEMAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_country, LAYOUT_LISTITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_decoration_footer_main, LAYOUT_LISTITEMDECORATIONFOOTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_decoration_header_main, LAYOUT_LISTITEMDECORATIONHEADERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exploration_avatar, LAYOUT_LISTITEMEXPLORATIONAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exploration_gif, LAYOUT_LISTITEMEXPLORATIONGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_exploration_wallpaper, LAYOUT_LISTITEMEXPLORATIONWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_follow_authors, LAYOUT_LISTITEMFOLLOWAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_follow_tags, LAYOUT_LISTITEMFOLLOWTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gif_left, LAYOUT_LISTITEMGIFLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_gif_right, LAYOUT_LISTITEMGIFRIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mob_header, LAYOUT_LISTITEMMOBHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mob_image, LAYOUT_LISTITEMMOBIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_mob_text, LAYOUT_LISTITEMMOBTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notch, LAYOUT_LISTITEMNOTCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_comment, LAYOUT_LISTITEMPOSTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_comment_header, LAYOUT_LISTITEMPOSTCOMMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_content_article, LAYOUT_LISTITEMPOSTCONTENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_content_lab, LAYOUT_LISTITEMPOSTCONTENTLAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_content_picture, LAYOUT_LISTITEMPOSTCONTENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_content_short_article, LAYOUT_LISTITEMPOSTCONTENTSHORTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_content_video, LAYOUT_LISTITEMPOSTCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_post_last_read_position, LAYOUT_LISTITEMPOSTLASTREADPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_speak_something, LAYOUT_LISTITEMSPEAKSOMETHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_state, LAYOUT_LISTITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vote_option, LAYOUT_LISTITEMVOTEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_vote_result_option, LAYOUT_LISTITEMVOTERESULTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wallpaper, LAYOUT_LISTITEMWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_wallpaper_detail, LAYOUT_LISTITEMWALLPAPERDETAIL);
    // The last four entries cover the view_ layouts, numbers 81 to 84.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exploration_header, LAYOUT_VIEWEXPLORATIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_homepage_header, LAYOUT_VIEWHOMEPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vote_header, LAYOUT_VIEWVOTEHEADER);
    // This completes the 84 entries, matching the capacity given to the SparseIntArray above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vote_result_header, LAYOUT_VIEWVOTERESULTHEADER);
  }

  /**
   * Builds the binding for one inflated root view. A layoutId missing from the table produces
   * local number 0, and the method returns null without reading the tag. For a known layout, the
   * view's tag must be present and equal that layout's literal. Otherwise the method throws
   * instead of returning null, so a known layout either yields a binding or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Worked case: R.layout.fragment_main gives 19 and R.layout.view_vote_result_header gives 84.
    // Any id not put in the static block gives 0, because SparseIntArray.get defaults to 0 for
    // missing keys.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. Because the tag is read inside this branch, a
    // view without a tag passes through silently when its layout is not in the table.
    if(localizedLayoutId > 0) {
      // The tag is fetched once, before the switch, and each case compares this single value
      // against its own literal.
      final Object tag = view.getTag();
      // A null tag means the view carries no tag at all. That case throws a plain
      // RuntimeException, which is separate from the IllegalArgumentException thrown below for a
      // tag that is present but does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, construct the binding, or throw. Each case
      // ends in a return or a throw, so no case falls through into the next and no break is
      // needed.
      switch(localizedLayoutId) {
        // equals is called on the string literal, not on the tag. A tag that is not a String, such
        // as an Integer, is simply unequal, and execution goes to the throw. The exception message
        // then includes the tag's toString.
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          // The literal is "layout/", then the layout name, then "_0". getLayoutId maps these same
          // strings back to resource ids, so a literal changed here must also change in
          // InnerLayoutIdLookup.
          if ("layout/activity_advertisement_0".equals(tag)) {
            // Each call constructs a new binding object and nothing is cached, so two calls for
            // the same view yield two separate binding instances.
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          // Example: layoutId R.layout.activity_advertisement with a view tagged
          // layout/activity_developer_0 reaches this throw. A case accepts only its own tag, even
          // when the other tag belongs to a known layout.
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVELOPER: {
          if ("layout/activity_developer_0".equals(tag)) {
            return new ActivityDeveloperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        // The dialog_ cases, numbers 4 to 6, use the same compare, construct or throw pattern with
        // their own literals.
        case  LAYOUT_DIALOGDELETEPOST: {
          if ("layout/dialog_delete_post_0".equals(tag)) {
            return new DialogDeletePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_post is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUNFOLLOW: {
          if ("layout/dialog_unfollow_0".equals(tag)) {
            return new DialogUnfollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unfollow is invalid. Received: " + tag);
        }
        // The fragment_ cases, numbers 7 to 44, begin here. Each accepts only its own tag, so a
        // view inflated from one fragment layout is rejected when it is passed with another
        // fragment layout's id.
        case  LAYOUT_FRAGMENTAVATARDETAIL: {
          if ("layout/fragment_avatar_detail_0".equals(tag)) {
            return new FragmentAvatarDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEINFO: {
          if ("layout/fragment_change_info_0".equals(tag)) {
            return new FragmentChangeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYCODE: {
          if ("layout/fragment_country_code_0".equals(tag)) {
            return new FragmentCountryCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORATION: {
          if ("layout/fragment_exploration_0".equals(tag)) {
            return new FragmentExplorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exploration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOW: {
          if ("layout/fragment_follow_0".equals(tag)) {
            return new FragmentFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWAUTHORS: {
          if ("layout/fragment_follow_authors_0".equals(tag)) {
            return new FragmentFollowAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWTAGS: {
          if ("layout/fragment_follow_tags_0".equals(tag)) {
            return new FragmentFollowTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIFDETAIL: {
          if ("layout/fragment_gif_detail_0".equals(tag)) {
            return new FragmentGifDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_homepage_0".equals(tag)) {
            return new FragmentHomepageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEVIEWER: {
          if ("layout/fragment_image_viewer_0".equals(tag)) {
            return new FragmentImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
        }
        // Trace for number 19: a view tagged layout/fragment_main_0 returns a
        // FragmentMainBindingImpl. A view tagged layout/fragment_mob_0 with the same layoutId
        // throws, and the message contains that received tag.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOB: {
          if ("layout/fragment_mob_0".equals(tag)) {
            return new FragmentMobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mob is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBIMAGEPREVIEW: {
          if ("layout/fragment_mob_image_preview_0".equals(tag)) {
            return new FragmentMobImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mob_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBPUBLISH: {
          if ("layout/fragment_mob_publish_0".equals(tag)) {
            return new FragmentMobPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mob_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPRAISE: {
          if ("layout/fragment_my_praise_0".equals(tag)) {
            return new FragmentMyPraiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_praise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPUBLISH: {
          if ("layout/fragment_my_publish_0".equals(tag)) {
            return new FragmentMyPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTO: {
          if ("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTDETAIL: {
          if ("layout/fragment_post_detail_0".equals(tag)) {
            return new FragmentPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTPUBLISH: {
          if ("layout/fragment_post_publish_0".equals(tag)) {
            return new FragmentPostPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTWALLPAPER: {
          if ("layout/fragment_post_wallpaper_0".equals(tag)) {
            return new FragmentPostWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDATION: {
          if ("layout/fragment_recommendation_0".equals(tag)) {
            return new FragmentRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETCOVER: {
          if ("layout/fragment_set_cover_0".equals(tag)) {
            return new FragmentSetCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETDESCRIPTION: {
          if ("layout/fragment_set_description_0".equals(tag)) {
            return new FragmentSetDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETINFO: {
          if ("layout/fragment_set_info_0".equals(tag)) {
            return new FragmentSetInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTARTICLE: {
          if ("layout/fragment_short_article_0".equals(tag)) {
            return new FragmentShortArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_short_article is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICBASE: {
          if ("layout/fragment_topic_base_0".equals(tag)) {
            return new FragmentTopicBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTER: {
          if ("layout/fragment_user_center_0".equals(tag)) {
            return new FragmentUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLOGIN: {
          if ("layout/fragment_user_login_0".equals(tag)) {
            return new FragmentUserLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTEDETAIL: {
          if ("layout/fragment_vote_detail_0".equals(tag)) {
            return new FragmentVoteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOTERESULT: {
          if ("layout/fragment_vote_result_0".equals(tag)) {
            return new FragmentVoteResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vote_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERDETAIL: {
          if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
            return new FragmentWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
        }
        // The item_ cases, numbers 45 to 51, start here.
        case  LAYOUT_ITEMEXPLORATION: {
          if ("layout/item_exploration_0".equals(tag)) {
            return new ItemExplorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORATIONARTICLE: {
          if ("layout/item_exploration_article_0".equals(tag)) {
            return new ItemExplorationArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploration_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORATIONLAB: {
          if ("layout/item_exploration_lab_0".equals(tag)) {
            return new ItemExplorationLabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploration_lab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORATIONPHOTO: {
          if ("layout/item_exploration_photo_0".equals(tag)) {
            return new ItemExplorationPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploration_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORATIONWALLPAPER: {
          if ("layout/item_exploration_wallpaper_0".equals(tag)) {
            return new ItemExplorationWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploration_wallpaper is invalid. Received: " + tag);
        }
        // Here the tag literal, the exception text and the binding class all use the name
        // item_exploraton_video exactly as the static block does, so the lookup and the tag check
        // agree.
        case  LAYOUT_ITEMEXPLORATONVIDEO: {
          if ("layout/item_exploraton_video_0".equals(tag)) {
            return new ItemExploratonVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exploraton_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        // The list_item_ cases, numbers 52 to 80, start here and make up the longest run of cases
        // after the fragment ones.
        case  LAYOUT_LISTITEMAVATAR: {
          if ("layout/list_item_avatar_0".equals(tag)) {
            return new ListItemAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOUNTRY: {
          if ("layout/list_item_country_0".equals(tag)) {
            return new ListItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDECORATIONFOOTERMAIN: {
          if ("layout/list_item_decoration_footer_main_0".equals(tag)) {
            return new ListItemDecorationFooterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_decoration_footer_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMDECORATIONHEADERMAIN: {
          if ("layout/list_item_decoration_header_main_0".equals(tag)) {
            return new ListItemDecorationHeaderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_decoration_header_main is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPLORATIONAVATAR: {
          if ("layout/list_item_exploration_avatar_0".equals(tag)) {
            return new ListItemExplorationAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPLORATIONGIF: {
          if ("layout/list_item_exploration_gif_0".equals(tag)) {
            return new ListItemExplorationGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPLORATIONWALLPAPER: {
          if ("layout/list_item_exploration_wallpaper_0".equals(tag)) {
            return new ListItemExplorationWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exploration_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOLLOWAUTHORS: {
          if ("layout/list_item_follow_authors_0".equals(tag)) {
            return new ListItemFollowAuthorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_follow_authors is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFOLLOWTAGS: {
          if ("layout/list_item_follow_tags_0".equals(tag)) {
            return new ListItemFollowTagsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_follow_tags is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGIFLEFT: {
          if ("layout/list_item_gif_left_0".equals(tag)) {
            return new ListItemGifLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_gif_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMGIFRIGHT: {
          if ("layout/list_item_gif_right_0".equals(tag)) {
            return new ListItemGifRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_gif_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMOBHEADER: {
          if ("layout/list_item_mob_header_0".equals(tag)) {
            return new ListItemMobHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMOBIMAGE: {
          if ("layout/list_item_mob_image_0".equals(tag)) {
            return new ListItemMobImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMOBTEXT: {
          if ("layout/list_item_mob_text_0".equals(tag)) {
            return new ListItemMobTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_mob_text is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTCH: {
          if ("layout/list_item_notch_0".equals(tag)) {
            return new ListItemNotchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCOMMENT: {
          if ("layout/list_item_post_comment_0".equals(tag)) {
            return new ListItemPostCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCOMMENTHEADER: {
          if ("layout/list_item_post_comment_header_0".equals(tag)) {
            return new ListItemPostCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCONTENTARTICLE: {
          if ("layout/list_item_post_content_article_0".equals(tag)) {
            return new ListItemPostContentArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCONTENTLAB: {
          if ("layout/list_item_post_content_lab_0".equals(tag)) {
            return new ListItemPostContentLabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_lab is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCONTENTPICTURE: {
          if ("layout/list_item_post_content_picture_0".equals(tag)) {
            return new ListItemPostContentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCONTENTSHORTARTICLE: {
          if ("layout/list_item_post_content_short_article_0".equals(tag)) {
            return new ListItemPostContentShortArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_short_article is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTCONTENTVIDEO: {
          if ("layout/list_item_post_content_video_0".equals(tag)) {
            return new ListItemPostContentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_content_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPOSTLASTREADPOSITION: {
          if ("layout/list_item_post_last_read_position_0".equals(tag)) {
            return new ListItemPostLastReadPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_post_last_read_position is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSPEAKSOMETHING: {
          if ("layout/list_item_speak_something_0".equals(tag)) {
            return new ListItemSpeakSomethingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_speak_something is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSTATE: {
          if ("layout/list_item_state_0".equals(tag)) {
            return new ListItemStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVOTEOPTION: {
          if ("layout/list_item_vote_option_0".equals(tag)) {
            return new ListItemVoteOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vote_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMVOTERESULTOPTION: {
          if ("layout/list_item_vote_result_option_0".equals(tag)) {
            return new ListItemVoteResultOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_vote_result_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLPAPER: {
          if ("layout/list_item_wallpaper_0".equals(tag)) {
            return new ListItemWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMWALLPAPERDETAIL: {
          if ("layout/list_item_wallpaper_detail_0".equals(tag)) {
            return new ListItemWallpaperDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_wallpaper_detail is invalid. Received: " + tag);
        }
        // The view_ cases, numbers 81 to 84, close the switch.
        case  LAYOUT_VIEWEXPLORATIONHEADER: {
          if ("layout/view_exploration_header_0".equals(tag)) {
            return new ViewExplorationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_exploration_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEPAGEHEADER: {
          if ("layout/view_homepage_header_0".equals(tag)) {
            return new ViewHomepageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_homepage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOTEHEADER: {
          if ("layout/view_vote_header_0".equals(tag)) {
            return new ViewVoteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vote_header is invalid. Received: " + tag);
        }
        // This is the last case. All 84 local numbers have a case, and the table stores no other
        // values, so every positive lookup result is handled by some case.
        case  LAYOUT_VIEWVOTERESULTHEADER: {
          if ("layout/view_vote_result_header_0".equals(tag)) {
            return new ViewVoteResultHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_vote_result_header is invalid. Received: " + tag);
        }
      }
    }
    // This return is reached only when the layout id is not in the table. Every case above returns
    // or throws, so a known layout never gets here.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views. The tag is taken from the first
   * root only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view overload: an unknown id gives 0, and the
    // method returns null without reading a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the later roots in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first root has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // This return covers a null or empty array and an unknown layout. For a known layout with a
    // tagged first view, no case matches either, so control also ends here.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. A null tag and a tag absent from the
   * table both yield 0. For example, "layout/fragment_main_0" returns R.layout.fragment_main.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null skips the map entirely, so a null tag never triggers the holder
    // class's one-time initialization.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills all 84
    // entries. The JVM runs a class's initializer exactly once, even when several threads reach it
    // at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds boxed Integers, and unboxing a null would throw a NullPointerException. A
    // missing key is therefore turned into 0 explicitly before the int return.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id into its name through InnerBrLookup. Ids 0 through 20 are present, and any
   * other id returns null because SparseArray.get yields null for missing keys. For example, 16
   * gives viewModel and 0 gives _all.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so the names are built only if some caller
    // actually asks for one.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one newly constructed mapper. No method above
   * delegates to that mapper; this list is the only place where it is exposed.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, and importing it would clash with this class's own name.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class so that it is built on the first call to
   * convertBrIdToString rather than when the outer class loads. Java initializes a nested static
   * class only when one of its members is first accessed.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray maps int keys to objects without boxing the keys. Only the static block below
     * writes to it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      // Keys run from 0 to 20 with no gaps, 21 entries in all. A lookup with 21 or higher, or with
      // a negative id, returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "mob");
      sKeys.put(2, "country");
      sKeys.put(3, "selectedNotch");
      sKeys.put(4, "adapter");
      sKeys.put(5, "exploration");
      sKeys.put(6, "commentModel");
      sKeys.put(7, "author");
      sKeys.put(8, "listener");
      sKeys.put(9, "showHeart");
      sKeys.put(10, "picture");
      sKeys.put(11, "content");
      sKeys.put(12, "feedback");
      sKeys.put(13, "feed");
      sKeys.put(14, "picUrl");
      sKeys.put(15, "post");
      // Example: convertBrIdToString(16) finds this entry and returns viewModel.
      sKeys.put(16, "viewModel");
      sKeys.put(17, "topic");
      sKeys.put(18, "notch");
      sKeys.put(19, "tag");
      // option at 20 is the highest key stored.
      sKeys.put(20, "option");
    }
  }

  /**
   * The reverse of the tag literals tested in getDataBinder: each key is a root-view tag string
   * and each value is an R.layout id. Only getLayoutId reads it, so it is built on that method's
   * first non-null call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. Its values are boxed Integers, which is why
     * getLayoutId converts a missing entry to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(84);

    static {
      // Every key is "layout/", then the layout name, then "_0", identical to the literal tested
      // by that layout's case. Changing only one side would make getLayoutId and getDataBinder
      // disagree about the same view.
      sKeys.put("layout/activity_advertisement_0", R.layout.activity_advertisement);
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/dialog_delete_post_0", R.layout.dialog_delete_post);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_unfollow_0", R.layout.dialog_unfollow);
      // The fragment_ tags begin here, 38 of them, matching the fragment_ constants and cases one
      // for one.
      sKeys.put("layout/fragment_avatar_detail_0", R.layout.fragment_avatar_detail);
      sKeys.put("layout/fragment_bind_phone_0", R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_change_info_0", R.layout.fragment_change_info);
      sKeys.put("layout/fragment_country_code_0", R.layout.fragment_country_code);
      sKeys.put("layout/fragment_exploration_0", R.layout.fragment_exploration);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
      sKeys.put("layout/fragment_follow_authors_0", R.layout.fragment_follow_authors);
      sKeys.put("layout/fragment_follow_tags_0", R.layout.fragment_follow_tags);
      sKeys.put("layout/fragment_gif_detail_0", R.layout.fragment_gif_detail);
      sKeys.put("layout/fragment_homepage_0", R.layout.fragment_homepage);
      sKeys.put("layout/fragment_image_viewer_0", R.layout.fragment_image_viewer);
      // Example: getLayoutId("layout/fragment_main_0") returns the R.layout.fragment_main value
      // stored here, and the SparseIntArray maps that id to local number 19.
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mob_0", R.layout.fragment_mob);
      sKeys.put("layout/fragment_mob_image_preview_0", R.layout.fragment_mob_image_preview);
      sKeys.put("layout/fragment_mob_publish_0", R.layout.fragment_mob_publish);
      sKeys.put("layout/fragment_my_praise_0", R.layout.fragment_my_praise);
      sKeys.put("layout/fragment_my_publish_0", R.layout.fragment_my_publish);
      sKeys.put("layout/fragment_photo_0", R.layout.fragment_photo);
      sKeys.put("layout/fragment_post_0", R.layout.fragment_post);
      sKeys.put("layout/fragment_post_detail_0", R.layout.fragment_post_detail);
      sKeys.put("layout/fragment_post_publish_0", R.layout.fragment_post_publish);
      sKeys.put("layout/fragment_post_wallpaper_0", R.layout.fragment_post_wallpaper);
      sKeys.put("layout/fragment_recommendation_0", R.layout.fragment_recommendation);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_set_cover_0", R.layout.fragment_set_cover);
      sKeys.put("layout/fragment_set_description_0", R.layout.fragment_set_description);
      sKeys.put("layout/fragment_set_info_0", R.layout.fragment_set_info);
      sKeys.put("layout/fragment_short_article_0", R.layout.fragment_short_article);
      sKeys.put("layout/fragment_topic_base_0", R.layout.fragment_topic_base);
      sKeys.put("layout/fragment_user_0", R.layout.fragment_user);
      sKeys.put("layout/fragment_user_center_0", R.layout.fragment_user_center);
      sKeys.put("layout/fragment_user_login_0", R.layout.fragment_user_login);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_vote_detail_0", R.layout.fragment_vote_detail);
      sKeys.put("layout/fragment_vote_result_0", R.layout.fragment_vote_result);
      sKeys.put("layout/fragment_wallpaper_detail_0", R.layout.fragment_wallpaper_detail);
      // The item_ tags follow, seven entries, including item_exploraton_video written exactly as
      // in its case.
      sKeys.put("layout/item_exploration_0", R.layout.item_exploration);
      sKeys.put("layout/item_exploration_article_0", R.layout.item_exploration_article);
      sKeys.put("layout/item_exploration_lab_0", R.layout.item_exploration_lab);
      sKeys.put("layout/item_exploration_photo_0", R.layout.item_exploration_photo);
      sKeys.put("layout/item_exploration_wallpaper_0", R.layout.item_exploration_wallpaper);
      sKeys.put("layout/item_exploraton_video_0", R.layout.item_exploraton_video);
      sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
      // The list_item_ tags run from here to list_item_wallpaper_detail, 29 entries.
      sKeys.put("layout/list_item_avatar_0", R.layout.list_item_avatar);
      sKeys.put("layout/list_item_country_0", R.layout.list_item_country);
      sKeys.put("layout/list_item_decoration_footer_main_0", R.layout.list_item_decoration_footer_main);
      sKeys.put("layout/list_item_decoration_header_main_0", R.layout.list_item_decoration_header_main);
      sKeys.put("layout/list_item_exploration_avatar_0", R.layout.list_item_exploration_avatar);
      sKeys.put("layout/list_item_exploration_gif_0", R.layout.list_item_exploration_gif);
      sKeys.put("layout/list_item_exploration_wallpaper_0", R.layout.list_item_exploration_wallpaper);
      sKeys.put("layout/list_item_follow_authors_0", R.layout.list_item_follow_authors);
      sKeys.put("layout/list_item_follow_tags_0", R.layout.list_item_follow_tags);
      sKeys.put("layout/list_item_gif_left_0", R.layout.list_item_gif_left);
      sKeys.put("layout/list_item_gif_right_0", R.layout.list_item_gif_right);
      sKeys.put("layout/list_item_mob_header_0", R.layout.list_item_mob_header);
      sKeys.put("layout/list_item_mob_image_0", R.layout.list_item_mob_image);
      sKeys.put("layout/list_item_mob_text_0", R.layout.list_item_mob_text);
      sKeys.put("layout/list_item_notch_0", R.layout.list_item_notch);
      sKeys.put("layout/list_item_post_comment_0", R.layout.list_item_post_comment);
      sKeys.put("layout/list_item_post_comment_header_0", R.layout.list_item_post_comment_header);
      sKeys.put("layout/list_item_post_content_article_0", R.layout.list_item_post_content_article);
      sKeys.put("layout/list_item_post_content_lab_0", R.layout.list_item_post_content_lab);
      sKeys.put("layout/list_item_post_content_picture_0", R.layout.list_item_post_content_picture);
      sKeys.put("layout/list_item_post_content_short_article_0", R.layout.list_item_post_content_short_article);
      sKeys.put("layout/list_item_post_content_video_0", R.layout.list_item_post_content_video);
      sKeys.put("layout/list_item_post_last_read_position_0", R.layout.list_item_post_last_read_position);
      sKeys.put("layout/list_item_speak_something_0", R.layout.list_item_speak_something);
      sKeys.put("layout/list_item_state_0", R.layout.list_item_state);
      sKeys.put("layout/list_item_vote_option_0", R.layout.list_item_vote_option);
      sKeys.put("layout/list_item_vote_result_option_0", R.layout.list_item_vote_result_option);
      sKeys.put("layout/list_item_wallpaper_0", R.layout.list_item_wallpaper);
      sKeys.put("layout/list_item_wallpaper_detail_0", R.layout.list_item_wallpaper_detail);
      // The last four tags belong to the view_ layouts.
      sKeys.put("layout/view_exploration_header_0", R.layout.view_exploration_header);
      sKeys.put("layout/view_homepage_header_0", R.layout.view_homepage_header);
      sKeys.put("layout/view_vote_header_0", R.layout.view_vote_header);
      // This completes the 84 keys, one for each local layout number. A tag missing from this
      // table makes getLayoutId return 0 even if getDataBinder still accepts it.
      sKeys.put("layout/view_vote_result_header_0", R.layout.view_vote_result_header);
    }
  }
}
