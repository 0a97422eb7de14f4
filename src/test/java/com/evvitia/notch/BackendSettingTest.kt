/*
 * Checks how QNotchApi picks its base URL: with the property set, a post fetched through the API
 * matches the server's own state, and with it cleared, getBaseUrl falls back to DEFAULT_BASE_URL.
 */
package com.evvitia.notch

import com.evvitia.notch.api.QNotchApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class BackendSettingTest : AppTestBase() {
    @Test
    fun theSettingPointsTheAppAtTheStandInServer() {
        val response = QNotchApi.getInstance().getV3Post(4).blockingFirst()
        assertEquals(server.state().post(4).get("title").asString, response.response!!.post.title)
        assertEquals(server.state().post(4).get("praise_count").asInt, response.response!!.post.praiseCount)
    }

    @Test
    fun withoutTheSettingTheDefaultHostIsUsed() {
        // clearProperty hands back the earlier value, so the finally block can put it back for the
        // tests that run after this one.
        val saved = System.clearProperty(QNotchApi.BASE_URL_PROPERTY)
        try {
            assertEquals(QNotchApi.DEFAULT_BASE_URL, QNotchApi.getBaseUrl(RuntimeEnvironment.getApplication()))
        } finally {
            System.setProperty(QNotchApi.BASE_URL_PROPERTY, saved)
        }
    }
}
