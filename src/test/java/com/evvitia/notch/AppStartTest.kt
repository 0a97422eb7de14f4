/*
 * Checks that the app Robolectric starts is QNApplication and that its startup set up the
 * managers, which are read here only so that a missing one throws. It then writes and reads one
 * row through the Room DAO on a worker thread and checks the opened database's version.
 */
package com.evvitia.notch

import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.ActivityManager
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.DownloadManager
import com.evvitia.notch.controllers.GsonManager
import com.evvitia.notch.controllers.QNotchCookieManager
import com.evvitia.notch.controllers.ShareManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.SocialLoginManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.StringEntity
import com.evvitia.notch.utilities.imageloader.ImgLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class AppStartTest : AppTestBase() {
    @Test
    fun applicationInitialisesEveryManagerAndOpensTheDatabase() {
        // Robolectric creates the application class that the manifest names, so this fails if that
        // class is changed.
        assertEquals(QNApplication::class.java, RuntimeEnvironment.getApplication().javaClass)
        // each throws ManagerNotInitException unless QNApplication.onCreate initialised it
        listOf(AnalyticsManager.instance, ActivityManager.getInstance(), DeviceInfoManager.getInstance(),
                GsonManager.getInstance(), QNotchApi.getInstance(), SharedPreferenceManager.getInstance(),
                ShareManager.getInstance(), ToastManager.getInstance(), UserManager.getInstance(),
                QNotchCookieManager.getInstance(), SocialLoginManager.getInstance(),
                DownloadManager.getInstance(), ImgLoader.getInstance())

        // Room refuses queries on the main thread, so the insert and the read run through
        // onWorker, which rethrows any failure here.
        val value = onWorker {
            AppDatabase.getInstance().stringEntityDao().insert(StringEntity("k", "v"))
            AppDatabase.getInstance().stringEntityDao().get("k")
        }
        // The read sees the insert because both run in order on the same worker thread.
        assertEquals("v", value)
        // A schema version bump must update this number too.
        assertEquals(9, AppDatabase.getInstance().openHelper.readableDatabase.version)
    }
}
