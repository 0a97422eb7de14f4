package com.evvitia.notch

import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.StringEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun applicationStartsAndDatabaseOpens() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(QNApplication::class.java, app.javaClass)
        var value: String? = null
        val t = Thread {
            AppDatabase.getInstance().stringEntityDao().insert(StringEntity("k", "v"))
            value = AppDatabase.getInstance().stringEntityDao().get("k")
        }
        t.start(); t.join()
        assertEquals("v", value)
        assertEquals(9, AppDatabase.getInstance().openHelper.readableDatabase.version)
    }
}
