package com.evvitia.notch

import android.app.Activity
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInServer
import com.bumptech.glide.Glide
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.ui.imagecrop.ImageCropActivity
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.main.post.recommendation.RecommendationFragment
import com.evvitia.notch.ui.postlistbase.PostListBaseFragment
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * Runs each test against the app as Robolectric starts it, with the stand-in server up and the
 * setting pointing the app at it. The app's singletons are dropped after each test, so the next
 * test's QNApplication.onCreate builds them again for its own application.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: StandInServer

        // Class rules run before Robolectric creates the application of the first test.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start()
            // Android's runtime sets it on every device; the app reads it for its user agent
            System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; robolectric)")
            System.setProperty(QNotchApi.BASE_URL_PROPERTY, server.baseUrl())
            System.setProperty("notch.upload.host", URL(server.uploadUrl()).authority)
        }

        private val singletons = listOf("com.evvitia.notch.QNApplication",
                "com.evvitia.notch.api.QNotchApi\$Companion", "com.evvitia.notch.database.AppDatabase",
                "com.evvitia.notch.repository.search.SearchRepository",
                "com.evvitia.notch.utilities.imageloader.ImgLoader", "org.greenrobot.eventbus.EventBus") +
                listOf("ActivityManager", "AnalyticsManager", "DeviceInfoManager", "DownloadManager",
                        "GsonManager", "PostUploadManager", "QNotchCookieManager", "ShareManager",
                        "SharedPreferenceManager", "SocialLoginManager", "ToastManager", "UserManager",
                        "VideoPlayerManager").map { "com.evvitia.notch.controllers.$it" }
    }

    @Before
    fun giveDeviceAnId() {
        // every device has one; Robolectric's has none unless it is set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // The crash SDK the app starts ends the JVM on an exception no thread catches; work left
        // over from an earlier test may throw one, so it is printed instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
    }

    @After
    fun resetApp() {
        // frames and timers still pending run while the app's singletons are there
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The app's first query opens the database on a background thread; a close during that open
        // deadlocks in Room (the open waits for the close lock, the close for the open), so the open
        // is waited for first.
        AppDatabase.getInstance().openHelper.writableDatabase
        AppDatabase.getInstance().close()
        Glide.tearDown()
        server.stop()
        startServer()
        for (name in singletons) {
            Class.forName(name).declaredFields
                    .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.name in setOf("instance", "INSTANCE", "sInstance", "defaultInstance") }
                    .forEach { it.isAccessible = true; it.set(null, null) }
        }
    }

    /**
     * Runs the main looper until [condition] holds; background threads (network, database) go on
     * meanwhile.
     */
    fun waitFor(what: String, timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Starts what the app asked Android to start since the last call: services get their start
     * command, activities are created and resumed. Returns the last activity started, if any.
     */
    @Suppress("UNCHECKED_CAST")
    fun followStarted(): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var activity: Activity? = null
        while (true) {
            val service = app.nextStartedService ?: break
            Robolectric.buildService(Class.forName(service.component!!.className) as Class<Service>, service)
                    .create().startCommand(0, 1)
        }
        while (true) {
            val intent = app.nextStartedActivity ?: break
            // pickers and other apps' screens, which have no component, are answered by the test
            if (intent.component != null) activity = launch(intent)
        }
        return activity
    }

    /** Starts the main screen with the service it starts (which posts the install id the feeds wait for). */
    fun startMain(): FragmentActivity =
            (launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as FragmentActivity).also { followStarted() }

    /**
     * The row of post [id] in the recommended feed, scrolled into view; the feed pages on until it
     * has the post.
     */
    fun FragmentActivity.recommendedRow(id: Int): View {
        val list = list(R.id.rvFeed)
        waitFor("post $id in the feed") {
            list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
            posts<RecommendationFragment>().any { it.id == id }
        }
        // the list's one header comes before the posts
        val position = posts<RecommendationFragment>().indexOfFirst { it.id == id } + 1
        list.scrollToPosition(position)
        waitFor("row of post $id") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screen the app's screens are started from; starting an activity needs one. */
    fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Signs in through the app's own repository with the code the stand-in issued; the seed's
     * user 1 owns this phone.
     */
    fun signIn(phone: String = "13800000001") {
        val repository = UserRepository()
        repository.sendSignInVerCode(phone, "86")
        waitFor("a verification code") { server.state().lastCode("86", phone) != null }
        repository.phoneSignIn(phone, server.state().lastCode("86", phone), "86")
        waitFor("the signed-in user") { UserManager.getInstance().isLoggedIn() }
    }

    /** Drags the list down past its refresh header and lets go, as a finger does. */
    fun pull(list: RecyclerView) {
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the next frames lay it out
        val layout = list.parent as View
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 50) + (100..1000 step 100).map { MotionEvent.ACTION_MOVE to it } +
                listOf(MotionEvent.ACTION_UP to 1000)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y.toFloat(), 0))
        }
    }

    /** Picks a 400 x 300 picture from the album for [host] and takes the square crop. */
    fun pickAndCrop(host: Activity) {
        val picked = File(host.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = followStarted() as ImageCropActivity
        crop.findViewById<View>(R.id.rightText).performClick()
        waitFor("the crop") { crop.isFinishing }
        shadowOf(host).receiveResult(crop.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
    }

    /** The text of the app's toast (ToastManager shows its own view). */
    fun lastToast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /** The list inside the refreshable list [id]. */
    fun Activity.list(id: Int): RecyclerView = findViewById<BaseRefreshRecyclerView>(id).getInnerRecyclerView()

    /** The texts of the views [id] in the rows of [list], top to bottom. */
    fun texts(list: RecyclerView, id: Int) =
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    /** The row of [list] whose view [id] shows [text]. */
    fun rowWith(list: RecyclerView, id: Int, text: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(id)?.text == text }

    /** The texts a reader sees under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The feed page of the posts tab (MainFragment > PostFragment > this). */
    inline fun <reified T : PostListBaseFragment> FragmentActivity.feed(): T =
            supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

    inline fun <reified T : PostListBaseFragment> FragmentActivity.posts(): List<V3Post> =
            feed<T>().getViewModel().repository.getListing().pagedList.value.orEmpty()

    /** The ids of the posts of a post list screen (my posts, my likes). */
    fun Activity.postIds() = (this as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<PostListBaseFragment>().single().getViewModel().repository.getListing().pagedList.value.orEmpty().map { it.id }

    /** The first column of the rows [sql] selects from the app's database, as ints. */
    fun query(sql: String): List<Int> = onWorker {
        AppDatabase.getInstance().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList()
        }
    }

    /** Runs [block] off the main thread, where Room allows queries, and returns its result. */
    fun <T> onWorker(block: () -> T): T {
        var result: Result<T>? = null
        val thread = Thread { result = runCatching(block) }
        thread.start()
        thread.join()
        return result!!.getOrThrow()
    }
}
