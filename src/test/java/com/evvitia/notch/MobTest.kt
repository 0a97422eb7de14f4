package com.evvitia.notch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import android.view.View
import android.widget.ImageView
import com.evvitia.notch.ui.imagecrop.ImageCropActivity
import com.evvitia.notch.ui.mob.MobActivity
import com.evvitia.notch.ui.mob.imagepreview.MobImagePreviewActivity
import com.evvitia.notch.ui.mob.publish.MobPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** J31: a mob post, its options and adding one. */
class MobTest : AppTestBase() {

    /** Picks a 400 x 300 picture from the album for [host] and takes the square crop. */
    private fun pickAndCrop(host: Activity) {
        val picked = File(host.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = followStarted() as ImageCropActivity
        crop.findViewById<View>(R.id.rightText).performClick()
        waitFor("the crop") { crop.isFinishing }
        shadowOf(host).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureOfANewOptionOpensInThePreview() {
        signIn()
        MobActivity.start(host(), 7)
        val mob = followStarted()!!
        waitFor("the mob's options") { mob.findViewById<BaseRefreshRecyclerView>(R.id.rvSpeak).getInnerRecyclerView().adapter!!.itemCount > 1 }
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
