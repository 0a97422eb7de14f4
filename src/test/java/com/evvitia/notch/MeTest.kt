/*
 * Exercises the Me tab of the main screen and the screens it opens. These are the feedback chat
 * with its unread dot, followed tags and authors, published and liked posts, and the user center.
 * The center covers nickname, description, WeChat binding, avatar and cover uploads, and logging
 * out. openMe stores the main activity in main; tab() then looks views up only inside the single
 * UserFragment, because rows of the hidden posts tab reuse some ids. Started screens come from
 * open() or followStarted(), and server.state() is read to check what reached the server. Repeated
 * taps go through click(), which first moves the main looper one second so the app's click
 * throttle takes them.
 */
package com.evvitia.notch

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.ui.main.user.UserFragment
import com.evvitia.notch.ui.usercenter.UserCenterActivity
import com.evvitia.notch.ui.usercenter.feedback.FeedBackActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/** The Me tab and the screens it opens. */
class MeTest : AppTestBase() {

    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by openMe; tab(), unreadDot() and showMeAgain() read it.
     */
    private lateinit var main: FragmentActivity

    /** Starts the main screen on the Me tab. */
    private fun openMe() {
        main = startMain()
        // Selecting by item id switches to the Me tab without a tap on the navigation view.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_user
    }

    /** Shows the posts tab and the Me tab again, which asks for the unread count. */
    private fun showMeAgain() {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Going to the posts tab first makes the next selection a change of tab rather than a
        // reselect of the current one.
        tabs.selectedItemId = R.id.navigation_post
        tabs.selectedItemId = R.id.navigation_user
    }

    /**
     * True only while the dot is VISIBLE; INVISIBLE and GONE both count as no dot.
     */
    private fun unreadDot() = main.findViewById<View>(R.id.ivFeedbackUnread).visibility == View.VISIBLE

    /** A view of the Me tab (rows of the hidden posts tab reuse some of its ids, such as tvTag). */
    private fun tab(id: Int): View = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<UserFragment>().single().view!!.findViewById(id)

    /** Clicks the view; the app ignores a second click on a view within its throttle, so time moves on first. */
    private fun View.click() {
        // Time moves before every click, the first one included, which also runs any tasks that
        // fall due in that second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        performClick()
    }

    /** Clicks the view and returns the screen the click started. */
    private fun View.open(): Activity {
        click()
        // The !! makes a click that started no screen fail here instead of later.
        return followStarted()!!
    }

    private fun Activity.view(id: Int): View = findViewById(id)

    /**
     * Throws ClassCastException on a view that is not a TextView.
     */
    private fun View.text() = (this as TextView).text.toString()

    /** Seed user 1 as the stand-in holds it. */
    private fun account() = server.state().users().single { it["user_id"].asInt == 1 }

    /** The rows of the feedback list as "me:" or "service:" with their text, or "picture". */
    private fun FeedBackActivity.bubbles(): List<String> {
        val list = list(R.id.rvFeedback)
        // Only attached children are read, so rows scrolled out of view are left out; children
        // without user_layout are not bubbles and are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.user_layout) != null }.map {
            // A visible user_layout marks the user's own bubble; otherwise the service side's text
            // view is read, and a hidden text view is reported as a picture.
            val mine = it.findViewById<View>(R.id.user_layout).visibility == View.VISIBLE
            val text = it.findViewById<TextView>(if (mine) R.id.userTv else R.id.serviceTv)
            (if (mine) "me:" else "service:") + (if (text.visibility == View.VISIBLE) text.text else "picture")
        }
    }

    private fun FeedBackActivity.send(text: String) {
        val field = findViewById<EditText>(R.id.edit_feedback)
        field.setText(text)
        // Sent through the editor's send action; the wait below takes an emptied field as the sign
        // that the message went.
        field.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("\"$text\" sent") { field.text.isEmpty() }
    }

    @Test
    fun messagesAndAPictureReachTheServiceAndItsReplyLightsTheDotUntilShown() {
        openMe()
        main.findViewById<View>(R.id.tvFeedback).performClick()
        val feedback = followStarted() as FeedBackActivity
        feedback.send("The feed froze")
        feedback.send("After a pull")
        // The picture button starts a picker, whose result is handed back by hand below.
        feedback.findViewById<View>(R.id.img_picture).performClick()
        val picture = File(app.cacheDir, "shot.png")
        // Copies a PNG from the test resources into the cache, so the result points at a real file
        // of known length.
        javaClass.getResourceAsStream("/media/ad_long.png")!!.use { input -> picture.outputStream().use { input.copyTo(it) } }
        // The picked file comes back as the first clipData item with RESULT_OK.
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivity, Activity.RESULT_OK,
                Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(picture)) })
        // The picture shows as the third bubble, after both texts in sending order.
        waitFor("three bubbles") { feedback.bubbles() == listOf("me:The feed froze", "me:After a pull", "me:picture") }
        val uuid = DeviceInfoManager.getInstance().UUID
        val sent = server.state().feedback(uuid)
        // The picture message is stored with empty content; its bytes are checked through
        // image_url instead.
        assertEquals(listOf("The feed froze", "After a pull", ""), sent.map { it["content"].asString })
        // The upload's size must equal the local file's length, so it arrived whole; the part
        // after /uploads/ is the key that upload() takes.
        assertEquals(listOf(picture.length().toInt()), sent.filter { it["content_type"].asString == "image" }
                .map { server.state().upload(it["image_url"].asString.substringAfter("/uploads/"))!!.size })

        // A reply added on the server alone changes nothing shown until the tab asks again.
        server.state().addFeedbackReply(uuid, "Fixed in the next version")
        showMeAgain()
        waitFor("the unread dot") { unreadDot() }
        // The first chat screen is finished and a new one opened, so the dot can be checked after
        // the reply has been shown there.
        feedback.finish()
        main.findViewById<View>(R.id.tvFeedback).performClick()
        val again = followStarted() as FeedBackActivity
        waitFor("the reply") { again.bubbles().lastOrNull() == "service:Fixed in the next version" }
        showMeAgain()
        waitFor("the dot gone") { !unreadDot() }
    }

    @Test
    fun followedTagsAndAuthorsAreListedNewestFirstAndATagIsUnfollowedOnlyOnceConfirmed() {
        signIn()
        onWorker {
            // Tags 3 and 7 and authors 2 and 4, followed in this order, so newest-first lists put
            // 7 before 3 and 4 before 2.
            for ((id, type) in listOf(3 to "tag", 7 to "tag", 2 to "author", 4 to "author")) {
                QNotchApi.getInstance().subscribes(id, type, true).blockingFirst()
            }
        }
        openMe()
        // open() returns the started screen, whose rvFollow list is read.
        val authors = tab(R.id.tvAuthor).open().list(R.id.rvFollow)
        waitFor("the followed authors") { texts(authors, R.id.tvName) == listOf("Rui Tan", "Ada Wen") }
        val tags = tab(R.id.tvTag).open().list(R.id.rvFollow)
        waitFor("the followed tags") { texts(tags, R.id.tvTitle) == listOf("Photos", "Films") }
        // Both tag rows start with the followed text on their buttons.
        assertEquals(listOf("已关注", "已关注"), texts(tags, R.id.btnFollow))

        // unfollowing asks first; cancelling keeps the follow
        rowWith(tags, R.id.tvTitle, "Films").findViewById<View>(R.id.btnFollow).performClick()
        // Kept and used again after the second tap below, which expects the same dialog object.
        val question = ShadowDialog.getLatestDialog()
        val cancel = question.findViewById<View>(R.id.cancelBtn)
        // Clicking cancel before it has a listener would do nothing, so the wait comes first.
        waitFor("the question") { cancel.hasOnClickListeners() }
        cancel.performClick()
        assertFalse(question.isShowing)
        // Moves time past the throttle before the second tap on the same button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rowWith(tags, R.id.tvTitle, "Films").findViewById<View>(R.id.btnFollow).performClick()
        // The confirm action is the first child of delete_btn.
        question.findViewById<ViewGroup>(R.id.delete_btn).getChildAt(0).performClick()
        waitFor("the unfollowed tag") { texts(tags, R.id.btnFollow) == listOf("已关注", "+ 关注") }
        assertFalse(server.state().isFollowing(1, "tag", 3))
        assertTrue(server.state().isFollowing(1, "tag", 7))
        // Only tag 3 was unfollowed: tag 7 stays followed, and tag 3's follower count on the
        // server is 30 afterwards.
        assertEquals(30, server.state().followerCount("tag", 3))
    }

    @Test
    fun myPostsAreTheUsersOwnAndAPostUnlikedInMyLikesLeavesThem() {
        signIn()
        // Posts 2 and 12 are liked in that order, which is why the likes list below puts 12 first.
        onWorker { listOf(2, 12).forEach { QNotchApi.getInstance().praises(1, "post", id = it).blockingFirst() } }
        openMe()
        val published = tab(R.id.tvPublish).open()
        // The same four own posts the follow feed shows first.
        waitFor("my posts") { published.postIds() == listOf(23, 15, 8, 4) }

        val liked = tab(R.id.tvPraise).open()
        waitFor("my likes, newest first") { liked.postIds() == listOf(12, 2) }
        // the list stores its posts as liked, so their hearts show it and a tap takes the like back
        assertEquals(listOf(2, 12), query("SELECT postId FROM postpraise ORDER BY postId"))
        val list = liked.list(R.id.rvPost)
        waitFor("the liked heart") { rowWith(list, R.id.tvTitle, "Quiet mornings").findViewById<View>(R.id.ivPraise).isSelected }
        rowWith(list, R.id.tvTitle, "Quiet mornings").findViewById<View>(R.id.clPraise).performClick()
        // Post 12 drops to 15 likes on the server.
        waitFor("the unlike") { server.state().praiseCount(12) == 15 }
        // Only post 2 stays in the local table.
        assertEquals(listOf(2), query("SELECT postId FROM postpraise"))
        // The row's count follows the server's.
        waitFor("the count shown") { rowWith(list, R.id.tvTitle, "Quiet mornings").let { it.findViewById<TextView>(R.id.tvPraise).text == "15" } }

        // Finishing and reopening shows what the server now lists, without post 12.
        liked.finish()
        val again = tab(R.id.tvPraise).open()
        waitFor("my likes without it") { again.postIds() == listOf(2) }
    }

    @Test
    fun userCenterSavesTheNicknameAndOnlyANonEmptyDescriptionAndBindsAndUnbindsWechat() {
        signIn()
        openMe()
        val center = tab(R.id.tvName).open()
        // The nickname screen is opened from the center, so the center's text is checked again
        // after it finishes.
        val nick = center.view(R.id.nick).open()
        nick.findViewById<EditText>(R.id.username).setText("Lin M.")
        nick.view(R.id.login).click()
        // The screen finishing is taken as the save being done.
        waitFor("the nickname saved") { nick.isFinishing }
        assertEquals("Lin M.", account()["username"].asString)
        // Both the center and the Me tab header show the new name.
        waitFor("the new nickname shown") { center.view(R.id.nick).text() == "Lin M." && tab(R.id.tvName).text() == "Lin M." }

        val description = center.view(R.id.des).open()
        val field = description.findViewById<EditText>(R.id.etContent)
        // The field opens holding the current description.
        assertEquals("Small things, written down", field.text.toString())
        field.setText("")
        description.view(R.id.btnSubmit).click()
        // an empty description is not sent: the screen stays and the stand-in keeps the old one
        repeat(10) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        assertFalse(description.isFinishing)
        assertEquals("Small things, written down", account()["description"].asString)
        field.setText("Notes, mostly")
        description.view(R.id.btnSubmit).click()
        waitFor("the description saved") { description.isFinishing }
        // Only the non-empty second text reaches the server.
        assertEquals("Notes, mostly", account()["description"].asString)
        waitFor("the new description shown") { center.view(R.id.des).text() == "Notes, mostly" }

        // the stand-in of the social SDK authorizes a local WeChat account, which the server binds
        assertEquals("未绑定", center.view(R.id.wechat).text())
        center.view(R.id.wechat).click()
        waitFor("the binding") { center.view(R.id.wechat).text() == "已绑定" && lastToast() == "绑定成功" }
        // wechat_status on the server is true after binding and false again after unbinding.
        assertTrue(account()["wechat_status"].asBoolean)
        center.view(R.id.wechat).click()
        waitFor("the unbinding") { center.view(R.id.wechat).text() == "未绑定" && lastToast() == "解绑成功" }
        assertFalse(account()["wechat_status"].asBoolean)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAvatarAndTheCoverArePickedCroppedToTheirShapesAndUploaded() {
        /** The picture the stand-in stored for the user's [field] (face_pic or pic). */
        fun uploaded(field: String) = ImageIO.read(ByteArrayInputStream(server.state().upload(account()[field].asString.removePrefix("/uploads/"))))

        signIn()
        openMe()
        val center = tab(R.id.tvName).open()
        center.view(R.id.avatar).click()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // from the album
        // pickAndCrop answers the album request the center made.
        pickAndCrop(center)
        waitFor("the uploaded avatar") { account()["face_pic"].asString.startsWith("/uploads/") }
        val avatar = uploaded("face_pic")
        // The avatar is cropped to a square.
        assertEquals(avatar.width, avatar.height)
        // The app's stored user must carry the new face_pic, matched by its suffix against the
        // server's path.
        waitFor("the app's user") { UserManager.getInstance().user.value?.facePic?.endsWith(account()["face_pic"].asString) == true }
        // Finishing the center returns to the main screen, whose header changes the cover.
        center.finish()

        // the cover is changed from the Me tab's header
        tab(R.id.ivImage).click()
        // The cover offer's deleteBtn is the button that starts the change.
        val change = ShadowDialog.getLatestDialog().findViewById<View>(R.id.deleteBtn)
        waitFor("the cover offer") { change.hasOnClickListeners() }
        change.performClick()
        pickAndCrop(main)
        waitFor("the uploaded cover") { account()["pic"].asString.startsWith("/uploads/") }
        val cover = uploaded("pic")
        // The cover must be more than twice as wide as tall; the message shows the size if not.
        assertTrue("${cover.width} x ${cover.height}", cover.width > 2 * cover.height)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAvatarPickedWhileTheScreenIsBuiltAgainIsStillUploaded() {
        signIn()
        openMe()
        tab(R.id.tvName).click()
        // Built by hand from the started intent so the ActivityController can recreate it.
        val center = Robolectric.buildActivity(UserCenterActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        center.get().view(R.id.avatar).click()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // from the album
        // a configuration change builds the screen again while the album is open
        center.recreate()
        // The result goes to center.get(), the rebuilt activity, not the one that opened the
        // album.
        pickAndCrop(center.get())
        waitFor("the uploaded avatar") { account()["face_pic"].asString.startsWith("/uploads/") }
    }

    @Test
    fun loggingOutClearsTheUserTheFollowFeedAndTheCookieAndThenTheEntriesAskForSignIn() {
        signIn()
        openMe()
        // Rows of v3post with type 1 are taken as the stored follow feed.
        val followFeedRows = "SELECT id FROM v3post WHERE type = 1"
        waitFor("the follow feed stored") { query(followFeedRows).isNotEmpty() }
        assertTrue(SharedPreferenceManager.getInstance().cookie.isNotEmpty())
        // Log lines of the user center call; lines starting with --> are requests and those with
        // <-- are answers.
        val centerCalls = { ShadowLog.getLogsForTag("API").map { it.msg }.filter { "v2/users/center" in it } }
        // Requests made before the center opens, so the wait below needs more answers than that
        // count.
        val asked = centerCalls().count { it.startsWith("-->") }
        val center = tab(R.id.tvName).open()
        // the center stores the user the stand-in answers; logging out before that lands would see
        // the user stored again, so the answer (logged before it is stored) and a moment pass first
        waitFor("the center's answer") { centerCalls().count { it.startsWith("<--") } > asked }
        Thread.sleep(300)
        // The center's login button logs out and finishes the center at once.
        center.view(R.id.login).click()
        assertTrue(center.isFinishing)
        waitFor("the user gone") { UserManager.getInstance().user.value == null && tab(R.id.tvName).text() == "登录/注册" }
        assertEquals(emptyList<Int>(), query(followFeedRows))
        // Logging out removes the follow feed rows and empties the stored cookie.
        assertEquals("", SharedPreferenceManager.getInstance().cookie)

        // signed out, the entries that need a user open sign-in instead
        for (entry in listOf(R.id.ivAvatar, R.id.tvName, R.id.tvPublish, R.id.tvPraise, R.id.tvAuthor, R.id.tvTag)) {
            // click() moves time each round so the throttle does not drop a repeated tap.
            tab(entry).click()
            // nextStartedActivity takes the intent off the queue, so each entry must start its own
            // sign-in screen.
            assertEquals(UserLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }
}
