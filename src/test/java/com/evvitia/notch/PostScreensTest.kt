/*
 * Drives the post screens end to end: most tests open a post from the recommended feed through
 * openFromFeed, wait for one piece of its text, then check which activity class came up and what
 * it shows. Texts are read by walking the window's whole view tree, so a check sees whatever is
 * laid out rather than one view id. Screens fill in after asynchronous loads, so every check goes
 * through waitFor polling a condition instead of reading at once. The vote test also drives the
 * option views and confirm button and follows the result screen the confirm starts.
 */
package com.evvitia.notch

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.evvitia.notch.ui.photo.PhotoActivity
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.postwallpaper.PostWallpaperActivity
import com.evvitia.notch.ui.shortarticle.ShortArticleActivity
import com.evvitia.notch.ui.video.VideoActivity
import com.evvitia.notch.ui.videoplayer.VideoPlayerActivity
import com.evvitia.notch.ui.vote.VoteActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.widget.PostImageLayout
import com.evvitia.notch.widget.QNVideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens a feed row opens for each show type, and voting. */
class PostScreensTest : AppTestBase() {

    /**
     * Taps post [id]'s row in the recommended feed (scrolling on until the feed has it) and
     * returns the screen it opens once that shows [shown].
     */
    private fun openFromFeed(id: Int, shown: String): Activity {
        // The click only records the started intent; followStarted yields the screen, and the !!
        // fails the test at once if the click started nothing.
        startMain().recommendedRow(id).performClick()
        val screen = followStarted()!!
        // Waiting on text rather than on the activity matters because the screen exists before its
        // content arrives; the message names the activity class so a timeout shows which screen
        // was reached.
        waitFor("\"$shown\" on ${screen.javaClass.simpleName}") { shown in screen.texts() }
        return screen
    }

    /**
     * Reads from the decor view rather than one content id, so every text in the window is
     * searched.
     */
    private fun Activity.texts() = texts(window.decorView)

    /** [view] and every view under it. */
    private fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * The article body is checked through the WebView shadow's last loadDataWithBaseURL call, so
     * the test sees the HTML handed over without rendering it; single() needs exactly one WebView
     * in the window.
     */
    @Test
    fun anArticleShowsTheStandInsBodyAndItsRelatedPosts() {
        val article = openFromFeed(25, "14")
        assertTrue(article is PostDetailActivity)
        val web = views(article.window.decorView).filterIsInstance<WebView>().single()
        // The body can be loaded after the first texts show, so this waits; reading the shadow
        // earlier would give null.
        waitFor("the body") { shadowOf(web).lastLoadDataWithBaseURL != null }
        val loaded = shadowOf(web).lastLoadDataWithBaseURL
        // Only the end of the base URL is compared, so the host does not matter, only the share
        // path with post id 25.
        assertTrue(loaded.baseUrl.endsWith("/share/posts/25"))
        assertTrue(loaded.data.contains("On doing one thing at a time begins here."))
        // the posts of the same tag, below the article
        val list = article.list(R.id.recyclerView)
        // The related posts sit lower in the list; scrolling to position 1 on each poll makes the
        // RecyclerView bind that row, and its texts exist only once bound.
        waitFor("the related posts") { list.scrollToPosition(1); "相关推荐" in article.texts() }
        assertTrue(article.texts().containsAll(listOf("Quiet mornings", "Stillness")))
    }

    @Test
    fun aPhotoPostShowsItsPicturesInTheGrid() {
        val photo = openFromFeed(20, "Night buses, taken last week.")
        assertTrue(photo is PhotoActivity)
        // The picture count is read as the child count of PostImageLayout, polled because the
        // children come after the post loads.
        waitFor("the three pictures") { photo.findViewById<PostImageLayout>(R.id.mobImageLayout).childCount == 3 }
    }

    @Test
    fun aVideoPlaysAndOpensTheFullScreenPlayer() {
        val video = openFromFeed(23, "Rain in one take")
        assertTrue(video is VideoActivity)
        assertTrue("Clip: waves in one clip." in video.texts())
        // The cast below fails the test if the click on exo_mode started another screen or none.
        video.findViewById<View>(R.id.exo_mode).performClick()
        val player = followStarted() as VideoPlayerActivity
        val view = player.findViewById<QNVideoView>(R.id.videoView)
        // isPlaying is polled because playback starts asynchronously after the player screen is
        // created.
        waitFor("the full-screen player playing") { view.isPlaying() }
    }

    @Test
    fun aShortArticleShowsItsText() {
        val article = openFromFeed(24, "Stillness: a few lines, no more.")
        assertTrue(article is ShortArticleActivity)
        // The body text shown above is the readiness sign; the comment list is then expected to be
        // empty for post 24.
        waitFor("the empty comment list") { "暂无评论，快来抢沙发吧" in article.texts() }
    }

    @Test
    fun aLongPhotoPostShowsItsPictureWhichOpensThePreview() {
        val wallpaper = openFromFeed(22, "A tall picture for your lock screen.")
        assertTrue(wallpaper is PostWallpaperActivity)
        val pictures = wallpaper.findViewById<PostImageLayout>(R.id.mobImageLayout)
        waitFor("the picture") { pictures.childCount == 1 }
        // The single picture's click must start WallpaperDetailActivity, whose detailRecyclerView
        // then binds exactly one page.
        pictures.getChildAt(0).performClick()
        val preview = followStarted() as WallpaperDetailActivity
        waitFor("the picture's page") { preview.findViewById<RecyclerView>(R.id.detailRecyclerView).childCount == 1 }
    }

    @Test
    fun aPostTheStandInNoLongerHasShowsNotFound() {
        // Post 99 is opened directly, not from the feed; its bottom bar is then expected to be
        // GONE alongside the not-found text.
        PostDetailActivity.start(host(), 99)
        val detail = followStarted()!!
        waitFor("the not-found view") { "内容不存在或已被删除" in detail.texts() }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.bottomBar).visibility)
    }

    @Test
    fun aMultiChoiceVoteSendsTwoOptionsAndShowsTheStandInsPercentages() {
        val vote = openFromFeed(14, "Spring")
        val confirm = vote.findViewById<View>(R.id.confirm)
        // Confirm starts disabled and is only enabled after options are chosen; two options are
        // picked since this vote allows several.
        assertFalse(confirm.isEnabled)
        val options = vote.findViewById<ViewGroup>(R.id.optionContainer)
        options.getChildAt(0).performClick()
        options.getChildAt(1).performClick()
        waitFor("confirm enabled") { confirm.isEnabled }
        confirm.performClick()
        // peekNextStartedActivity checks without taking the intent, so followStarted below still
        // gets the result screen.
        waitFor("the result screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // The percentages follow from 4/20 = 20%, 5/20 = 25% and 6/20 = 30%; containsAll ignores
        // counts, so one "25%" covers both Summer and Autumn.
        val result = followStarted() as VoteActivity
        // 3 + 1, 4 + 1, 5 and 6 of 20 votes
        waitFor("the result") { result.texts().containsAll(listOf("Spring", "20%", "Summer", "25%", "Autumn", "Winter", "30%")) }
    }
}
