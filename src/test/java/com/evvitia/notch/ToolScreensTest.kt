/*
 * Robolectric tests for three tool screens: the web page, the developer screen and the permission
 * screen. Each test starts a screen, acts on its views or sends it intents, and checks what it
 * shows or which screen it starts next. The helpers read the started screen, the web view's URL,
 * the cached post count, or answer one permission request.
 */
package com.evvitia.notch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.ui.LauncherActivity
import com.evvitia.notch.ui.developer.DeveloperActivity
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.requestpermission.RequestPermissionActivity
import com.evvitia.notch.ui.webview.WebViewActivity
import com.evvitia.notch.widget.QNWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/** The web page, the developer screen and the permission screen. */
class ToolScreensTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the next started screen, which must be the web page, and returns the URL it loaded. */
    private fun webPageUrl(): String {
        val page = followStarted() as WebViewActivity
        // The web view is looked up by position: it is the second child of the layout in the
        // content frame.
        val content = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        return (content.getChildAt(1) as QNWebView).url
    }

    @Test
    fun theAgreementEntryAndAWebPushOpenTheWebPage() {
        val main = launch(Intent(app, MainActivity::class.java))
        // The agreement entry is clicked only after the user tab is selected.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_user
        main.findViewById<View>(R.id.tvAgreement).performClick()
        assertTrue(webPageUrl().endsWith("/mobile/policies"))

        val page = server.baseUrl() + "notice"
        // This imitates a tapped push: content is URL-encoded JSON with push_target 4 and a
        // target_url, and the test expects that URL to open unchanged.
        app.sendBroadcast(Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.packageName)
                .putExtra("message_type", "clicked").putExtra("content", URLEncoder.encode(
                        """{"push_target":4,"target_url":"$page"}""", "UTF-8")))
        // The broadcast is handled later, so this waits for a queued activity start before reading
        // it.
        waitFor("the web page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(page, webPageUrl())
    }

    @Test
    fun theDeveloperScreenShowsTheIdsAndClearsTheListCache() {
        startMain()
        // The cache must hold posts first; otherwise the final count of zero would prove nothing.
        waitFor("the cached feed") { cachedPosts() > 0 }
        DeveloperActivity.start(host())
        val developer = followStarted()!!
        val list = developer.list(R.id.baseRefreshRecyclerView)
        // each row is a title over a value
        fun row(title: String) = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(android.R.id.text1)?.text == title }
        fun value(title: String): String {
            // Only rows on screen are children of the list, so each miss scrolls 100 pixels and
            // returns false to keep waiting.
            waitFor("the row $title") { row(title) != null || run { list.scrollBy(0, 100); false } }
            return row(title)!!.findViewById<TextView>(android.R.id.text2).text.toString()
        }
        val info = DeviceInfoManager.getInstance()
        assertEquals(QNotchApi.getBaseUrl(app), value("当前服务器"))
        assertEquals(info.UUID, value(info.UUID_TYPE.name))
        assertEquals(info.INSTALLATION_ID, value("INSTALL_ID"))

        // Reading the value first scrolls the row into view so it can be clicked.
        value("点击清除列表缓存")
        row("点击清除列表缓存")!!.performClick()
        waitFor("the cleared cache") { lastToast() == "清除成功" }
        assertEquals(0, cachedPosts())
    }

    /**
     * single() needs exactly one result row, which COUNT(*) gives.
     */
    private fun cachedPosts() = query("SELECT COUNT(*) FROM v3post").single()

    /** Answers the screen's permission request: [granted] are granted, the rest refused. Returns what was asked. */
    private fun answer(screen: Activity, vararg granted: String): List<String> {
        val request = shadowOf(screen).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Granting in the app's shadow makes the granted permissions show as held outside this
        // result too.
        shadowOf(app).grantPermissions(*granted)
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (names[it] in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
        return names.toList()
    }

    @Test
    fun thePermissionScreenAsksAgainForWhatWasRefusedAndGoesOnOnceAllAreGranted() {
        RequestPermissionActivity.start(host())
        val screen = followStarted() as RequestPermissionActivity
        val both = listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        // Nothing is granted the first time, so both are asked again. After the storage grant,
        // only phone state is asked; granting that starts the launcher and finishes the screen.
        assertEquals(both, answer(screen))
        assertEquals(both, answer(screen, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), answer(screen, Manifest.permission.READ_PHONE_STATE))
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
