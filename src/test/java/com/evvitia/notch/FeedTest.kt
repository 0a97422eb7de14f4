/*
 * Drives the posts tab of the main screen against the test server, checking five things. The
 * recommended feed pages to its end with one holder class per show type, and it shows an error
 * view when the server cannot be reached. A pull puts newer posts above a last-read row. The
 * follow feed goes from a logged-out view to followed posts after sign-in. Liking and sharing
 * reach the server, the local postpraise table and the rows. openMain or startMain sets the shared
 * activity field, and feed(), posts() and the list helpers read it, so they only work after that
 * call.
 */
package com.evvitia.notch

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.main.post.follow.FollowFragment
import com.evvitia.notch.ui.main.post.recommendation.RecommendationFragment
import com.evvitia.notch.ui.main.post.viewholder.ArticleViewHolder
import com.evvitia.notch.ui.main.post.viewholder.LabViewHolder
import com.evvitia.notch.ui.main.post.viewholder.LastReadPositionViewHolder
import com.evvitia.notch.ui.main.post.viewholder.PhotoViewHolder
import com.evvitia.notch.ui.main.post.viewholder.ShortArticleViewHolder
import com.evvitia.notch.ui.main.post.viewholder.VideoViewHolder
import com.evvitia.notch.ui.main.post.viewholder.WallpaperViewHolder
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import com.evvitia.notch.widget.recyclerview.LoadMoreFooterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The two feeds of the posts tab, and like and share from their items. */
class FeedTest : AppTestBase() {

    /**
     * Set by openMain or startMain in each test; reading it earlier throws
     * UninitializedPropertyAccessException, since it is lateinit.
     */
    private lateinit var activity: FragmentActivity

    /**
     * Returns rvFeed only after the recommendation fragment holds at least one post, so tests read
     * rows of a loaded first page.
     */
    private fun openMain(): RecyclerView {
        activity = startMain()
        waitFor("the first page") { posts<RecommendationFragment>().isNotEmpty() }
        return activity.list(R.id.rvFeed)
    }

    /**
     * Generic over the fragment class, so one test can read either the recommendation or the
     * follow feed of the same activity.
     */
    private inline fun <reified T : PostListBaseFragment> feed(): T = activity.feed<T>()

    private inline fun <reified T : PostListBaseFragment> posts(): List<V3Post> = activity.posts<T>()


    /** The holder of the [position]th post (after the list's one header), scrolled into view. */
    private fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
        // Adapter positions are post indexes plus one for the header, so post 0 sits at position
        // 1; scrolling first gets the row bound, since findViewHolderForAdapterPosition finds no
        // holder for rows that are not laid out.
        scrollToPosition(position + 1)
        waitFor("row $position laid out") { findViewHolderForAdapterPosition(position + 1) != null }
        return findViewHolderForAdapterPosition(position + 1)!!
    }

    /**
     * Reads view [id] in the row of post [position]; it throws if the row lacks that view or it is
     * not a TextView.
     */
    private fun RecyclerView.text(position: Int, id: Int) = holderAt(position).itemView.findViewById<TextView>(id).text.toString()

    /** Scrolls [list] to its end until it shows [ids] and its footer says there are no more. */
    private inline fun <reified T : PostListBaseFragment> scrollToEnd(list: RecyclerView, ids: List<Int>) {
        // The scroll sits inside the waited block, so each retry scrolls again to the current last
        // position, the footer row at itemCount - 1, which grows as pages arrive.
        waitFor("$ids, then the end of the list") {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            val footer = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)?.itemView as? LoadMoreFooterView
            // Both must hold: the ids equal [ids] in that exact order, and the footer's second
            // child shows the end text; a missing or other footer yields false rather than
            // throwing.
            posts<T>().map { it.id } == ids && (footer?.getChildAt(1) as? TextView)?.text == "没有更多了"
        }
    }

    /**
     * Post ids from the app's local postpraise table.
     */
    private fun praisedIds(): List<Int> = query("SELECT postId FROM postpraise")

    /** Lets the refresh header close and the throttled click listeners take the next click. */
    private fun afterThrottle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun recommendedFeedShowsEveryShowTypeThroughItsHolderAndPagesToTheEnd() {
        val list = openMain()
        // scrolling to the end loads the next page, until the stand-in has no more
        scrollToEnd<RecommendationFragment>(list, (25 downTo 1).toList())
        // Expected holder per indexType; types 1 and 2 share ArticleViewHolder and 3 and 4 share
        // LabViewHolder, and any other type maps to null and fails the check.
        val holders = mapOf(1 to ArticleViewHolder::class, 2 to ArticleViewHolder::class, 3 to LabViewHolder::class,
                4 to LabViewHolder::class, 5 to PhotoViewHolder::class, 6 to VideoViewHolder::class,
                7 to WallpaperViewHolder::class, 8 to ShortArticleViewHolder::class)
        // Index i of the posts is the row at adapter position i + 1, which holderAt handles.
        posts<RecommendationFragment>().forEachIndexed { i, post ->
            assertEquals("post ${post.id}", holders[post.indexType], list.holderAt(i)::class)
            assertEquals(post.title, list.text(i, R.id.tvTitle))
        }

        // a tap on an item counts a read and opens its detail
        list.holderAt(0).itemView.performClick()
        // A tap on the first row must start PostDetailActivity.
        assertEquals(PostDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The first row is post 25, the top of the 25-down-to-1 order checked above, so its read
        // count must reach 1.
        waitFor("the read counted") { server.state().readCount("post", 25) == 1 }
    }

    @Test
    fun recommendedFeedShowsItsErrorViewWhenTheServerCannotBeReached() {
        // Stopping the server before the screen starts makes its first load fail.
        server.stop()
        activity = startMain()
        val feed = feed<RecommendationFragment>()
        waitFor("the error view") { feed.binding.errorView.visibility == View.VISIBLE }
        // Once the error view shows, the loading view must be GONE too, not left under it.
        assertEquals(View.GONE, feed.binding.loadingView.visibility)
    }

    @Test
    fun pullingLoadsNewerPostsAboveTheLastReadRow() {
        val list = openMain()
        // addPost returns the new post's id, which the expected order below starts with.
        val added = server.state().addPost(3, "Fresh clip")
        val hint = activity.findViewById<ImageView>(R.id.hint)

        pull(list)
        // The top three become the new post, then an entry with id -1, the last-read row checked
        // by its holder below, then the former first post 25.
        waitFor("the newer post") { posts<RecommendationFragment>().take(3).map { it.id } == listOf(added, -1, 25) }
        assertEquals(VideoViewHolder::class, list.holderAt(0)::class)
        assertEquals("Fresh clip", list.text(0, R.id.tvTitle))
        assertEquals(LastReadPositionViewHolder::class, list.holderAt(1)::class)
        // After a pull that found newer posts, the hint shows bg_post_list_update.
        assertEquals(R.drawable.bg_post_list_update, shadowOf(hint.drawable).createdFromResId)

        // nothing newer: the last-read row goes and the hint says so
        afterThrottle()
        pull(list)
        // Only two ids are compared: with nothing newer the -1 entry is gone, so 25 directly
        // follows the added post.
        waitFor("the last-read row gone") { posts<RecommendationFragment>().take(2).map { it.id } == listOf(added, 25) }
        assertEquals(R.drawable.bg_post_list_no_update, shadowOf(hint.drawable).createdFromResId)
    }

    @Test
    fun followFeedShowsTheLoggedOutViewThenTheFollowedPosts() {
        // The returned rvFeed is not needed; the follow tab has its own rvFollow list.
        openMain()
        activity.findViewById<View>(R.id.tvFollow).performClick()
        val empty = activity.findViewById<ImageView>(R.id.emptyView)
        waitFor("the logged-out view") { empty.visibility == View.VISIBLE }
        // Before sign-in the empty view shows bg_follow_unlogged, and a tap on it must start
        // UserLoginActivity.
        assertEquals(R.drawable.bg_follow_unlogged, shadowOf(empty.drawable).createdFromResId)
        empty.performClick()
        assertEquals(UserLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        signIn()
        // signed in, the page holds the user's own posts, then those of what the user follows
        waitFor("the user's own posts") { posts<FollowFragment>().map { it.id } == listOf(23, 15, 8, 4) }
        // Run inside onWorker because blockingFirst waits for each call; the server records
        // following author 2 and tag 3 for the signed-in user.
        onWorker {
            QNotchApi.getInstance().subscribes(2, "author", true).blockingFirst()
            QNotchApi.getInstance().subscribes(3, "tag", true).blockingFirst()
        }
        // The posts tab is selected again before the follow list is scrolled and checked.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_post
        // The expected ids merge the user's four posts with those of author 2 and tag 3, in
        // descending id order.
        scrollToEnd<FollowFragment>(activity.list(R.id.rvFollow), listOf(23, 21, 17, 15, 12, 9, 8, 5, 4, 3, 1))
        // Once followed posts show, the logged-out image must be hidden.
        assertEquals(View.GONE, empty.visibility)
    }

    @Test
    fun likingAnItemCountsItEverywhereAndUnlikingRevertsIt() {
        val list = openMain()
        // Post 25 starts at 14 likes.
        assertEquals("14", list.text(0, R.id.tvPraise))

        list.holderAt(0).itemView.findViewById<View>(R.id.clPraise).performClick()
        // Both the shown count and the server's count must reach 15 before going on.
        waitFor("the like") { list.text(0, R.id.tvPraise) == "15" && server.state().praiseCount(25) == 15 }
        // A like adds the post id to postpraise and selects the heart.
        assertEquals(listOf(25), praisedIds())
        assertEquals(true, list.holderAt(0).itemView.findViewById<View>(R.id.ivPraise).isSelected)

        afterThrottle()
        // The same button again, past the throttle, takes the like back.
        list.holderAt(0).itemView.findViewById<View>(R.id.clPraise).performClick()
        waitFor("the unlike") { list.text(0, R.id.tvPraise) == "14" && server.state().praiseCount(25) == 14 }
        // Unliking removes the row from postpraise rather than leaving it.
        assertEquals(emptyList<Int>(), praisedIds())
        assertEquals(false, list.holderAt(0).itemView.findViewById<View>(R.id.ivPraise).isSelected)
    }

    @Test
    fun sharingCopiesTheLinkOrSendsItAndCountsTheShare() {
        val list = openMain()
        // Taken once and used for both taps below; the link is read from the first post before any
        // click.
        val share = list.holderAt(0).itemView.findViewById<View>(R.id.flShare)
        val link = posts<RecommendationFragment>()[0].share!!
        val url = link.url

        share.performClick()
        // Idling the main looper lets the share dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The copied url ends with the first post's id, 25.
        assertTrue(url!!.endsWith("/share/posts/25"))

        // any other way counts the share; "more" hands the link to the system's chooser
        afterThrottle()
        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.more).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser's inner intent carries the link title, a newline, then the url.
        assertEquals("${link.title}\n$url", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // Expected at 1: the copy earlier is not counted, only the share through more.
        waitFor("the share counted") { server.state().shareCount("post", 25) == 1 }
    }
}
