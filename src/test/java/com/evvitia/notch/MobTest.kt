/*
 * Covers the screen of mob 7: picking a picture for a new option and opening it in the preview,
 * and fetching the options again when the screen is rebuilt. Both tests sign in first and start
 * MobActivity from host(). The first follows each started screen with followStarted; the second
 * builds it with an ActivityController so it can be recreated.
 */
package com.evvitia.notch

import android.view.View
import android.widget.ImageView
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.ui.mob.MobActivity
import com.evvitia.notch.ui.mob.imagepreview.MobImagePreviewActivity
import com.evvitia.notch.ui.mob.publish.MobPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A mob post, its options and adding one. */
class MobTest : AppTestBase() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureOfANewOptionOpensInThePreview() {
        signIn()
        MobActivity.start(host(), 7)
        val mob = followStarted()!!
        // At least two rows must be present before the tests go on.
        waitFor("the mob's options") { mob.list(R.id.rvSpeak).adapter!!.itemCount > 1 }
        mob.findViewById<View>(R.id.tvSpeakSomething).performClick()
        val publish = followStarted() as MobPublishActivity

        publish.findViewById<View>(R.id.ivGallery).performClick()
        pickAndCrop(publish)
        // The preview card shows once the crop is back.
        waitFor("the picked picture") { publish.findViewById<View>(R.id.cvPreview).visibility == View.VISIBLE }
        publish.findViewById<View>(R.id.ivPreview).performClick()
        val preview = followStarted() as MobImagePreviewActivity
        val shown = preview.findViewById<ImageView>(R.id.pvImage).drawable
        // Equal intrinsic width and height show the preview got the square crop.
        assertEquals(shown.intrinsicWidth, shown.intrinsicHeight)
    }

    @Test
    fun theMobScreenBuiltAgainFetchesItsOptionsAgain() {
        signIn()
        MobActivity.start(host(), 7)
        val screen = Robolectric.buildActivity(MobActivity::class.java,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        waitFor("the mob's options") { screen.get().list(R.id.rvSpeak).adapter!!.itemCount > 1 }
        // The option is created on the server after the first fetch, so only a new fetch can show
        // it.
        onWorker { QNotchApi.createMobOption(7, "Meet by the river").blockingFirst() }
        // a configuration change, such as turning the phone, builds the screen again
        screen.recreate()
        waitFor("the new option") { texts(screen.get().list(R.id.rvSpeak).parent as View).contains("Meet by the river") }
    }
}
