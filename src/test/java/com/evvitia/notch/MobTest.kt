package com.evvitia.notch

import android.view.View
import android.widget.ImageView
import com.evvitia.notch.ui.mob.MobActivity
import com.evvitia.notch.ui.mob.imagepreview.MobImagePreviewActivity
import com.evvitia.notch.ui.mob.publish.MobPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** A mob post, its options and adding one. */
class MobTest : AppTestBase() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureOfANewOptionOpensInThePreview() {
        signIn()
        MobActivity.start(host(), 7)
        val mob = followStarted()!!
        waitFor("the mob's options") { mob.list(R.id.rvSpeak).adapter!!.itemCount > 1 }
        mob.findViewById<View>(R.id.tvSpeakSomething).performClick()
        val publish = followStarted() as MobPublishActivity

        publish.findViewById<View>(R.id.ivGallery).performClick()
        pickAndCrop(publish)
        waitFor("the picked picture") { publish.findViewById<View>(R.id.cvPreview).visibility == View.VISIBLE }
        publish.findViewById<View>(R.id.ivPreview).performClick()
        val preview = followStarted() as MobImagePreviewActivity
        val shown = preview.findViewById<ImageView>(R.id.pvImage).drawable
        assertEquals(shown.intrinsicWidth, shown.intrinsicHeight)
    }
}
