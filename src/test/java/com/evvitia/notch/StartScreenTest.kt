/*
 * Covers the way from launch to the main screen and what that screen does: the launcher, the boot
 * ad, pushes and deep links, the rate prompt, device registration and tab behaviour. start
 * resolves an intent against the manifest and launches it. Robolectric records started activities
 * instead of running them, so tests take the next started intent from the application shadow and
 * either launch it or check its component and POST_ID extra with assertOpened. awaitNextScreen
 * advances the main looper half a second per poll until a screen is requested, which lets the
 * launcher's delay pass. Database reads go through onWorker, and server data through
 * server.state().
 */
package com.evvitia.notch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.widget.TextView
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.ui.advertisement.AdvertisementActivity
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.photo.PhotoActivity
import com.evvitia.notch.ui.postdetail.PostDetailActivity
import com.evvitia.notch.ui.video.VideoActivity
import com.evvitia.notch.utilities.EventPostListScroll
import com.evvitia.notch.widget.MarketRateDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URLEncoder
import java.time.Duration

class StartScreenTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The application shadow collects activity starts from any context, so all checks of opened
     * screens read from started.
     */
    private val started get() = shadowOf(app)

    /** Starts the activity the manifest resolves [intent] to, as Android does. */
    private fun start(intent: Intent): Activity {
        // first() fails if nothing in the package handles the intent; NEW_TASK is added as for a
        // start outside an activity.
        val info = app.packageManager.queryIntentActivities(intent.setPackage(app.packageName), 0).first().activityInfo
        return launch(intent.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Lets the launcher's clock run until the app asks for the next screen. */
    private fun awaitNextScreen() = waitFor("the next screen") {
        // The run block idles half a second and yields false so waitFor polls again; peek leaves
        // the intent for the caller to take.
        started.peekNextStartedActivity() != null || run {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); false
        }
    }

    private fun assertOpened(screen: Class<*>, postId: Int) {
        waitFor("${screen.simpleName} of post $postId") { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // getIntExtra gives 0 when POST_ID is missing, so a missing extra fails against any real
        // post id.
        assertEquals(postId, intent.getIntExtra("POST_ID", 0))
    }

    /** A notification click as the push service delivers it (see the stand-in PushMessageReceiver). */
    private fun clickPush(postId: Int, showType: Int) = app.sendBroadcast(Intent("com.xiaomi.mipush.RECEIVE_MESSAGE")
            .setPackage(app.packageName).putExtra("message_type", "clicked").putExtra("content", URLEncoder.encode(
                    """{"push_target":5,"target_url":"","post":{"id":$postId,"show_type":$showType}}""", "UTF-8")))

    @Test
    fun launcherOpensTheTabsThenTheCachedBootAdWhichCountsDownAndOpensItsRedirect() {
        // Uptime is taken before launch so the check below shows at least two seconds passed
        // before the launcher moved on.
        val begin = SystemClock.uptimeMillis()
        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        awaitNextScreen()
        assertTrue(SystemClock.uptimeMillis() - begin >= 2000)
        val main = followStarted() as MainActivity
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(tabs.isShown)
        val menu = tabs.menu
        // The tab titles are compared in menu order.
        assertEquals(listOf("首页", "探索", "我的"), (0 until menu.size()).map { menu.getItem(it).title.toString() })

        followStarted() // BackgroundService, started by the main screen, stores the stand-in's boot ad
        // The boot ad row is read on a worker through onWorker; once it exists, the second launch
        // below has an ad to show.
        waitFor("the stored boot ad") { onWorker { AppDatabase.getInstance().bootAdDao().get() } != null }

        start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        awaitNextScreen()
        // Robolectric hands out the last started first: the ad was started over the main screen
        val adIntent = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity.component!!.className)
        // Only the ad intent is launched; the main screen intent was taken without launching it.
        val ad = launch(adIntent) as AdvertisementActivity
        val skip = ad.findViewById<TextView>(R.id.skip)
        assertEquals("跳过 3", skip.text.toString())
        // The count starts at 3; each poll advances 100 ms until it reads 2.
        waitFor("a second counted") { skip.text == "跳过 2" || run { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); false } }
        ad.findViewById<View>(R.id.image).performClick()
        // A tap on the image opens post 2's detail and finishes the ad.
        assertOpened(PostDetailActivity::class.java, 2)
        assertTrue(ad.isFinishing)

        // left alone, the ad closes itself when the count ends, uncovering the main screen
        val again = launch(adIntent)
        // Three seconds covers the whole count from 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(again.isFinishing)
    }

    @Test
    fun clickedPushesAndDeepLinksOpenThePost() {
        // no activity runs: the push is stored, the launcher starts and the main screen routes it
        clickPush(2, 5)
        // The broadcast starts the launcher; followStarted runs it, awaitNextScreen lets its delay
        // pass until the main screen is requested, and launching that routes the stored push.
        waitFor("the launcher") { started.peekNextStartedActivity() != null }
        followStarted()
        awaitNextScreen()
        launch(started.nextStartedActivity)
        // show_type 5 gives PhotoActivity here, and 6 gives VideoActivity below.
        assertOpened(PhotoActivity::class.java, 2)
        assertNull(onWorker { AppDatabase.getInstance().stringEntityDao().get("push_json") }) // routed once

        // with the main screen on top the push is routed at once
        clickPush(3, 6)
        assertOpened(VideoActivity::class.java, 3)

        start(Intent(Intent.ACTION_VIEW, Uri.parse("qnotch://open?type=posts&id=4")))
        awaitNextScreen()
        launch(started.nextStartedActivity)
        assertOpened(PostDetailActivity::class.java, 4)
    }

    @Test
    fun aDeepLinkReachesTheMainScreenThatRunsAlready() {
        // setup() takes the main screen through create, start and resume, so it is running when
        // the link arrives.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        start(Intent(Intent.ACTION_VIEW, Uri.parse("qnotch://open?type=posts&id=4")))
        awaitNextScreen()
        val handOver = started.nextStartedActivity
        // SINGLE_TOP hands the intent to the running main screen rather than a new one; newIntent
        // delivers it there as Android would.
        assertTrue(handOver.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)
        main.newIntent(handOver)
        assertOpened(PostDetailActivity::class.java, 4)
    }

    @Test
    fun theRatePromptShowsOnceLaunchesPassFifteenUntilTheUserWentToTheStore() {
        launch(Intent(app, MainActivity::class.java))
        val preferences = SharedPreferenceManager.getInstance()
        // The first launch sets the count to 1 and shows no prompt.
        assertEquals(1, preferences.getLaunchCount())
        assertTrue(ShadowDialog.getShownDialogs().isEmpty())

        // the 16th launch on another day than the first
        preferences.setFirstLaunchTime(System.currentTimeMillis() - Duration.ofDays(2).toMillis())
        // Count 15 makes the next launch the 16th, with the first launch two days back.
        preferences.setLaunchCount(15)
        launch(Intent(app, MainActivity::class.java))
        val prompt = ShadowDialog.getLatestDialog() as MarketRateDialog
        assertTrue(prompt.isShowing)
        // Closing leaves the count as it is, so the next launch prompts again with a new dialog.
        prompt.findViewById<View>(R.id.close).performClick()
        assertFalse(prompt.isShowing)

        launch(Intent(app, MainActivity::class.java))
        val again = ShadowDialog.getLatestDialog()
        assertTrue(again !== prompt && again.isShowing)
        again.findViewById<View>(R.id.confirm).performClick()
        // Confirm sets the count to Int.MAX_VALUE; the next launch then shows no new dialog, so
        // the latest is still the same one.
        assertEquals(Int.MAX_VALUE, preferences.getLaunchCount())
        launch(Intent(app, MainActivity::class.java))
        assertTrue(ShadowDialog.getLatestDialog() === again)
    }

    @Test
    fun mainScreenRegistersTheDevice() {
        startMain()
        // Exactly one device record is expected, holding the uuid, device type and real screen
        // width DeviceInfoManager reports.
        waitFor("the registered device") { server.state().devices().isNotEmpty() }
        val device = server.state().devices().single()
        val info = DeviceInfoManager.getInstance()
        assertTrue(info.UUID.isNotEmpty())
        assertEquals(info.UUID, device["uuid"].asString)
        assertEquals(info.UUID_TYPE.value, device["device_type"].asInt)
        assertEquals(info.SCREEN_WIDTH_REAL, device["device_width"].asInt)
    }

    /**
     * Counts EventPostListScroll events on the default EventBus; it must be registered before the
     * tab changes it counts.
     */
    class ScrollCounter {
        var count = 0
        @Subscribe
        fun onScroll(event: EventPostListScroll) { count++ }
    }

    @Test
    fun reselectingPostsScrollsTheFeedAndShowingMeAgainFetchesTheUnreadCount() {
        val main = launch(Intent(app, MainActivity::class.java))
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val counter = ScrollCounter()
        EventBus.getDefault().register(counter)
        tabs.selectedItemId = R.id.navigation_post
        // Selecting the posts tab at launch posts one scroll event; coming back to it from another
        // tab posts none.
        assertEquals(1, counter.count)

        tabs.selectedItemId = R.id.navigation_user
        tabs.selectedItemId = R.id.navigation_post
        assertEquals(1, counter.count)
        // A reply added for this device's UUID shows only after the user tab is shown again, which
        // fetches the unread count.
        server.state().addFeedbackReply(DeviceInfoManager.getInstance().UUID, "Thanks")
        tabs.selectedItemId = R.id.navigation_user
        waitFor("the unread mark") { main.findViewById<View>(R.id.ivFeedbackUnread).visibility == View.VISIBLE }
    }
}
