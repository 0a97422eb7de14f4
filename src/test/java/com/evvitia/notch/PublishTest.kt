package com.evvitia.notch

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.EditText
import com.evvitia.notch.ui.main.post.follow.FollowFragment
import com.evvitia.notch.service.PostUploadService
import com.evvitia.notch.ui.postpublish.PostPublishActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Publishing from the posts tab through the upload service to the follow feed. */
class PublishTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A file of the stand-in's media copied where a gallery would hand it over. */
    private fun media(name: String): Uri {
        val file = File(app.cacheDir, name)
        javaClass.getResourceAsStream("/media/$name")!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return Uri.fromFile(file)
    }

    /** Signs in, writes [text] with [picked] from the gallery on the posts tab's publish screen and sends it. */
    private fun publish(text: String, vararg picked: Uri): FragmentActivity {
        val main = startMain()
        signIn()
        compose(main, text, *picked)
        followStarted() // the upload service
        return main
    }

    /** Writes [text] with [picked] on the posts tab's publish screen and sends it; the upload service is not started yet. */
    private fun compose(main: FragmentActivity, text: String, vararg picked: Uri) {
        main.findViewById<View>(R.id.right).performClick()
        val publish = followStarted() as PostPublishActivity

        publish.findViewById<View>(R.id.openGalleryBtn).performClick()
        val pick = shadowOf(publish).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val clip = ClipData.newRawUri("", picked[0]).apply { picked.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        publish.findViewById<EditText>(R.id.etContent).setText(text)
        publish.findViewById<View>(R.id.appBar).findViewById<View>(R.id.right).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)
        shadowOf(main).receiveResult(publish.intent, Activity.RESULT_OK, null) // the posts tab turns to the follow page
    }

    /** [video] with metadata that needs no compressing. */
    private fun smallVideo(video: Uri) {
        val source = DataSource.toDataSource(video.path)
        for ((key, value) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "640",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "360", MediaMetadataRetriever.METADATA_KEY_BITRATE to "1000000"))
            ShadowMediaMetadataRetriever.addMetadata(source, key, value)
    }

    @Test
    fun aPostWithTwoPicturesIsUploadedAndShowsAtTheTopOfTheFollowFeed() {
        val main = publish("Two colours", media("red.png"), media("blue.png"))
        waitFor("the new post in the follow feed") { main.posts<FollowFragment>().firstOrNull()?.title == "Two colours" }
        val post = server.state().post(main.posts<FollowFragment>().first().id)!!
        // the stand-in's follow feed holds the user's own posts, so a refresh (a second tap on
        // the posts tab) keeps it on top
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val shown = main.posts<FollowFragment>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_post
        waitFor("the refreshed feed") { main.posts<FollowFragment>() !== shown }
        assertEquals(post["id"].asInt, main.posts<FollowFragment>().first().id)
        assertEquals("Two colours", post["show_info"].asJsonObject["content"].asString)
        assertEquals(listOf(187, 188), post["photos"].asJsonArray.map { server.state().upload(it.asJsonObject["original_pic"].asString.substringAfter("/uploads/"))!!.size })
    }

    @Test
    fun aVideoThatNeedsCompressingFailsThroughTheAppsErrorPath() {
        val video = media("clip.mp4")
        val source = DataSource.toDataSource(video.path)
        for ((key, value) in mapOf(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "1920",
                MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "1080", MediaMetadataRetriever.METADATA_KEY_BITRATE to "8000000"))
            ShadowMediaMetadataRetriever.addMetadata(source, key, value)
        val main = publish("Too big", video)
        waitFor("the failure") { lastToast() == "发布失败" }
        assertTrue(main.posts<FollowFragment>().none { it.title == "Too big" })
    }

    @Test
    fun twoVideosSentOneAfterTheOtherArePublishedOnceEach() {
        val main = startMain()
        signIn()
        val video = media("clip.mp4")
        smallVideo(video)
        // Android hands both to the one running upload service, so the second arrives while the first uploads.
        val sent = listOf("First clip", "Second clip").map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the publish button's click throttle
            compose(main, it, video)
            shadowOf(app).nextStartedService
        }
        Robolectric.buildService(PostUploadService::class.java, sent[0]).create().startCommand(0, 1)
                .withIntent(sent[1]).startCommand(0, 2)
        val titles = { main.posts<FollowFragment>().map { it.title } }
        waitFor("both videos in the follow feed") { titles().containsAll(listOf("First clip", "Second clip")) }
        // a video sent twice reaches the stand-in within these seconds
        val quietUntil = System.currentTimeMillis() + 3000
        waitFor("a quiet moment") { System.currentTimeMillis() > quietUntil }
        val shown = main.posts<FollowFragment>()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_post
        waitFor("the refreshed feed") { main.posts<FollowFragment>() !== shown }
        assertEquals(listOf("Second clip", "First clip"), titles().filter { it!!.endsWith(" clip") })
    }
}
