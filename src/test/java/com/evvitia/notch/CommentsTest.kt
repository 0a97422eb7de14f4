/*
 * Drives the post detail screen under Robolectric against the base class's server. It checks
 * comments, replies, comment likes and post deletion both on screen and in server.state(). Each
 * test opens a post through openPost, and then acts on that screen or reads it through the write,
 * commentTexts, commentRow and commentCount extensions. Tests that send anything call signIn
 * first, because a signed-out tap on the comment box opens the sign-in screen.
 */
package com.evvitia.notch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvitia.notch.ui.main.post.follow.FollowFragment
import com.evvitia.notch.ui.mypublish.MyPublishActivity
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Comments on a post, and deleting one's own post. */
class CommentsTest : AppTestBase() {

    /** Opens the article screen of post [id] and waits for the post. */
    private fun openPost(id: Int): Activity {
        PostDetailActivity.start(host(), id)
        // The !! makes the test fail at once if no activity was started.
        val detail = followStarted()!!
        waitFor("the post") { detail.findViewById<View>(R.id.bottomBar).isShown }
        return detail
    }

    /** Taps the bar's comment field and writes [text] into it. */
    private fun Activity.write(text: String) {
        findViewById<View>(R.id.fakeText).performClick()
        findViewById<EditText>(R.id.text).setText(text)
    }

    /** The texts of the comment rows on screen, top to bottom, scrolling on to the last. */
    private fun Activity.commentTexts() = list(R.id.recyclerView).let { list ->
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The scroll comes first so that the rows near the end are laid out before their texts are
        // read.
        texts(list, R.id.comment)
    }

    private fun Activity.commentRow(text: String) = rowWith(list(R.id.recyclerView), R.id.comment, text)

    private fun Activity.commentCount() = findViewById<TextView>(R.id.commentNum).text.toString()

    /**
     * Builds the texts the list should hold from the server's stored comments. A reply gets its
     * parent user's username and " <- " in front: for example, "Thank you" to user X becomes "X <-
     * Thank you".
     */
    private fun standInComments(postId: Int) = server.state().comments(postId).map {
        (if (it.has("parent_user")) it["parent_user"].asJsonObject["username"].asString + " <- " else "") + it["content"].asString
    }

    @Test
    fun signedOutTheCommentBoxLeadsToSignIn() {
        val detail = openPost(2)
        detail.findViewById<View>(R.id.fakeText).performClick()
        assertEquals(UserLoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCommentAndAReplyReachTheStandInAndTheCountAndACommentIsLiked() {
        signIn()
        val detail = openPost(2)
        // The post starts with one comment, so the count must read "1" before anything is sent.
        waitFor("the comment there is") { detail.commentTexts() == listOf("Lovely colours.") && detail.commentCount() == "1" }

        detail.write("The river at six")
        detail.findViewById<View>(R.id.send).performClick()
        waitFor("the comment") { "The river at six" in detail.commentTexts() && detail.commentCount() == "2" }

        // a tap on a comment makes the next one a reply to its author; time moves past the send
        // button's throttle, which ignores a second click within it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.commentRow("Lovely colours.").performClick()
        detail.write("Thank you")
        detail.findViewById<View>(R.id.send).performClick()
        // On screen the reply must sit directly below its parent, at the parent's index plus one,
        // and the count must rise to 3.
        waitFor("the reply under its parent") {
            detail.commentTexts().let { it.indexOf("回复 Rui Tan：Thank you") == it.indexOf("Lovely colours.") + 1 } && detail.commentCount() == "3"
        }
        // The server keeps comments in the order they were sent, so the reply comes last here even
        // though the screen shows it second.
        assertEquals(listOf("Lovely colours.", "The river at six", "Rui Tan <- Thank you"), standInComments(2))
        // The post's comment_count on the server counts the reply too: 1 + 2 = 3.
        assertEquals(3, server.state().post(2)!!["comment_count"].asInt)

        detail.commentRow("Lovely colours.").findViewById<View>(R.id.like).performClick()
        // One tap on the like raises the shown count to 4, and the server's praise_count for the
        // first comment must match it.
        waitFor("the like") { detail.commentRow("Lovely colours.").findViewById<TextView>(R.id.likeNum).text == "4" }
        assertEquals(4, server.state().comments(2)[0]["praise_count"].asInt)
    }

    @Test
    fun aBlankCommentShowsTheStandInsRefusal() {
        signIn()
        val detail = openPost(2)
        // The text is only spaces; the expected toast is the message the server returns for it.
        detail.write("   ")
        detail.findViewById<View>(R.id.send).performClick()
        waitFor("the stand-in's refusal as the toast") { lastToast() == "Write something first" }
    }

    @Test
    fun theOwnerDeletesAPostThroughMoreAndItLeavesTheStandInRoomAndTheLists() {
        signIn()
        // the follow feed keeps the user's own posts in Room
        val main = startMain()
        main.findViewById<View>(R.id.tvFollow).performClick()
        // Before deleting anything, the follow feed holds the user's four posts, ids in descending
        // order.
        waitFor("the follow feed") { main.posts<FollowFragment>().map { it.id } == listOf(23, 15, 8, 4) }
        // The own-posts screen stays open, so the deletion can be seen leaving both lists.
        val mine = launch(Intent(RuntimeEnvironment.getApplication(), MyPublishActivity::class.java))
        waitFor("my posts") { mine.postIds() == listOf(23, 15, 8, 4) }

        val detail = openPost(8)
        val more = detail.findViewById<View>(R.id.right)
        waitFor("more") { more.isShown }
        more.performClick()
        // Runs the pending main-looper work, so the dialog opened by the click exists before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteBtn).performClick()
        // On success the detail screen finishes itself and shows the success toast.
        waitFor("the post deleted") { detail.isFinishing && lastToast() == "删除成功" }
        assertNull(server.state().post(8))
        waitFor("the lists without it") { mine.postIds() == listOf(23, 15, 4) && main.posts<FollowFragment>().map { it.id } == listOf(23, 15, 4) }
        // The query checks that the row for post 8 is gone from the V3Post table too, and not just
        // from the lists on screen.
        assertEquals(emptyList<Int>(), query("SELECT id FROM V3Post WHERE id = 8"))
    }

    @Test
    fun moreIsHiddenOnAnotherUsersPost() {
        signIn()
        val detail = openPost(25)
        // The like count reading "14" marks the post as loaded.
        waitFor("the post") { detail.findViewById<TextView>(R.id.likeNum).text == "14" }
        shadowOf(Looper.getMainLooper()).idle()
        // On a post by another author the more button is GONE, so it takes no space either.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.right).visibility)
    }
}
