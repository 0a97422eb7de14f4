package com.evvitia.notch

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.usercenter.feedback.FeedBackActivity
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J21 to J23 and J28 to J30: the Me tab and the screens it opens. */
class MeTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: FragmentActivity

    /** Starts the main screen on the Me tab. */
    private fun openMe() {
        main = launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        followStarted()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_user
    }

    /** Shows the posts tab and the Me tab again, which asks for the unread count. */
    private fun showMeAgain() {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = R.id.navigation_post
        tabs.selectedItemId = R.id.navigation_user
    }

    private fun unreadDot() = main.findViewById<View>(R.id.ivFeedbackUnread).visibility == View.VISIBLE

    /** The rows of the feedback list as "me:" or "service:" with their text, or "picture". */
    private fun FeedBackActivity.bubbles(): List<String> {
        val list = findViewById<BaseRefreshRecyclerView>(R.id.rvFeedback).getInnerRecyclerView()
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.user_layout) != null }.map {
            val mine = it.findViewById<View>(R.id.user_layout).visibility == View.VISIBLE
            val text = it.findViewById<TextView>(if (mine) R.id.userTv else R.id.serviceTv)
            (if (mine) "me:" else "service:") + (if (text.visibility == View.VISIBLE) text.text else "picture")
        }
    }

    private fun FeedBackActivity.send(text: String) {
        val field = findViewById<EditText>(R.id.edit_feedback)
        field.setText(text)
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
        feedback.findViewById<View>(R.id.img_picture).performClick()
        val picture = File(app.cacheDir, "shot.png")
        javaClass.getResourceAsStream("/media/ad_long.png")!!.use { input -> picture.outputStream().use { input.copyTo(it) } }
        shadowOf(feedback).receiveResult(shadowOf(feedback).nextStartedActivity, Activity.RESULT_OK,
                Intent().apply { clipData = ClipData.newRawUri("", Uri.fromFile(picture)) })
        waitFor("three bubbles") { feedback.bubbles() == listOf("me:The feed froze", "me:After a pull", "me:picture") }
        val uuid = DeviceInfoManager.getInstance().UUID
        val sent = server.state().feedback(uuid)
        assertEquals(listOf("The feed froze", "After a pull", ""), sent.map { it["content"].asString })
        assertEquals(listOf(picture.length().toInt()), sent.filter { it["content_type"].asString == "image" }
                .map { server.state().upload(it["image_url"].asString.substringAfter("/uploads/"))!!.size })

        server.state().addFeedbackReply(uuid, "Fixed in the next version")
        showMeAgain()
        waitFor("the unread dot") { unreadDot() }
        feedback.finish()
        main.findViewById<View>(R.id.tvFeedback).performClick()
        val again = followStarted() as FeedBackActivity
        waitFor("the reply") { again.bubbles().lastOrNull() == "service:Fixed in the next version" }
        showMeAgain()
        waitFor("the dot gone") { !unreadDot() }
    }
}
