/*
 * Checks two rules below the UI. V3Post rows in Room are kept per feed type, and their nested
 * author, tag and photo data survive a write and a read. QNotchCookieJar keeps only the session
 * cookie, stores it in SharedPreferenceManager and returns it for requests. The database work runs
 * inside onWorker, and its result is asserted afterwards on the test thread.
 */
package com.evvitia.notch

import com.evvitia.notch.api.QNotchCookieJar
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.AuthorInfo
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.TagInfo
import com.evvitia.notch.model.V3Post
import okhttp3.Cookie
import okhttp3.HttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreRulesTest : AppTestBase() {

    /**
     * Builds a post with fixed fields and one photo; type is set after construction, so the same
     * id can be made for each feed.
     */
    private fun post(id: Int, type: Int) = V3Post(id, "post $id", null, 1, "a", 5, 5, 3, 0, 0, 0L, null,
            AuthorInfo(1, "Lin", null, "f.png", null, 12, true, null),
            TagInfo(7, "Photos", null, null, 70, false, "photo", null, 4)).apply {
        this.type = type
        photos = listOf(Photo(9, "p.png", "o.png", 30, 40))
    }

    @Test
    fun postsRoundTripThroughRoomPerFeedType() {
        val rows = onWorker {
            val dao = AppDatabase.getInstance().v3PostDao()
            // Post 5 goes in under both types, and post 6 only as a follow post.
            dao.insertAll(listOf(post(5, V3Post.POST_TYPE_RECOMMENDATION), post(5, V3Post.POST_TYPE_FOLLOW), post(6, V3Post.POST_TYPE_FOLLOW)))
            listOf(dao.queryAllByType(V3Post.POST_TYPE_RECOMMENDATION), dao.queryAllByType(V3Post.POST_TYPE_FOLLOW))
        }
        // the same post id is kept once per feed type
        assertEquals(listOf(5), rows[0].map { it.id })
        // Sorted, because the order of the query's rows is not part of this rule.
        assertEquals(listOf(5, 6), rows[1].map { it.id }.sorted())
        val read = rows[0][0]
        // photo lists go through the JSON converter both ways; an absent list stays absent
        assertEquals(listOf(Photo(9, "p.png", "o.png", 30, 40)), read.photos)
        assertNull(read.longPhotos)
        assertEquals(AuthorInfo(1, "Lin", null, "f.png", null, 12, true, null), read.authorInfo)
        assertEquals("photo", read.tag?.indexType)
    }

    @Test
    fun onlyTheSessionCookieIsKeptAndSentBack() {
        val jar = QNotchCookieJar()
        val url = HttpUrl.get(server.baseUrl())
        jar.saveFromResponse(url, listOf(Cookie.parse(url, "other=1; Path=/")!!,
                Cookie.parse(url, "_evvitia_notch_session=abc; Path=/")!!))
        // startsWith leaves room for whatever else the stored cookie string carries after
        // name=value.
        assertTrue(SharedPreferenceManager.getInstance().cookie.startsWith("_evvitia_notch_session=abc"))
        // Of the two cookies saved, only the session one comes back, with its value unchanged.
        assertEquals(listOf("_evvitia_notch_session=abc"), jar.loadForRequest(url).map { "${it.name()}=${it.value()}" })
    }
}
