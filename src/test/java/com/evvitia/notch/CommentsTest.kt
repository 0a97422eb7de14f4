package com.evvitia.notch

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import org.junit.Test

/** J14 and J16: comments on a post, and deleting one's own post. */
class CommentsTest : AppTestBase() {

    /** Opens the article screen of post [id] and waits for the post. */
    private fun openPost(id: Int): Activity {
        PostDetailActivity.start(host(), id)
        val detail = followStarted()!!
        waitFor("the post") { detail.findViewById<View>(R.id.bottomBar).isShown }
        return detail
    }

    /** Taps the bar's comment field and writes [text] into it. */
    private fun Activity.write(text: String) {
        findViewById<View>(R.id.fakeText).performClick()
        findViewById<EditText>(R.id.text).setText(text)
    }

    @Test
    fun aBlankCommentShowsTheStandInsRefusal() {
        signIn()
        val detail = openPost(2)
        detail.write("   ")
        detail.findViewById<View>(R.id.send).performClick()
        waitFor("the stand-in's refusal as the toast") { lastToast() == "Write something first" }
    }
}
