/*
 * Drives the main screen's explore tab, the tag and author pages and the search screen under
 * Robolectric, at a fixed w360dp-h740dp screen. Each test checks what the screen shows against the
 * server's data and state. exploreScreen launches MainActivity and taps the explore tab, and
 * exploreList also waits for its first tags. The search helper types a word and taps search, while
 * fragment and page reach the result tabs through the first fragment's child fragment manager.
 * Follow tests compare the counts on screen with server.state(), and history reads the stored
 * search words from Room on a worker.
 */
package com.evvitia.notch

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.homepage.author.AuthorActivity
import com.evvitia.notch.ui.homepage.tag.TagActivity
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.search.SearchActivity
import com.evvitia.notch.ui.search.author.SearchAuthorFragment
import com.evvitia.notch.ui.search.content.SearchContentFragment
import com.evvitia.notch.ui.search.tag.SearchTagFragment
import com.evvitia.notch.ui.search.tag.SearchTagViewModel
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The explore tab, the tag page, the author page and search. */
@Config(qualifiers = "w360dp-h740dp")
class ExploreTest : AppTestBase() {

    /**
     * A getter, so each use asks RuntimeEnvironment for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun exploreTabListsTagsWithTheirPostsAndPagesOn() {
        val list = exploreList()
        // the first tag's carousel shows its newest post; the header shows the stored banners
        assertTrue(texts(list).contains("Libraries I have loved"))
        waitFor("the banners") { list.findViewById<View>(R.id.banner).visibility == View.VISIBLE }
        // the stand-in pages tags by ten: scrolling to the end brings the last ones
        waitFor("the next page of tags") {
            // The scroll is repeated on every check, because each page that arrives adds rows and
            // moves the end of the list.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            texts(list).contains("Quiet")
        }
    }

    @Test
    fun offlineTheExploreTabShowsTheStoredTagsOrTheErrorView() {
        // A first load while online fills the stored tags that the offline screen then relies on.
        exploreList()
        // From here on every request to the server fails.
        server.stop()
        // a new main screen shows the tags stored by the last refresh, and says that it is offline
        val main = exploreScreen()
        waitFor("the stored tags") { texts(main.findViewById(R.id.rvExploration)).contains("Reading") }
        // The latest toast's view must hold exactly this one text, the offline message.
        waitFor("the offline toast") { ShadowToast.getLatestToast()?.let { texts(it.view!!) } == listOf("似乎断开与互联网的连接") }
        // While stored tags are on screen, the error view stays GONE.
        assertEquals(View.GONE, errorView(main).visibility)

        // Without stored tags, a new screen has nothing to show offline, so the error view must
        // appear.
        onWorker { AppDatabase.getInstance().tagDao().deleteAll() }
        val error = errorView(exploreScreen())
        waitFor("the error view") { error.visibility == View.VISIBLE }
        // a tap retries, and the error view comes back while still offline
        error.performClick()
        // The tap hides the error view at once, before the retry fails and shows it again.
        assertEquals(View.GONE, error.visibility)
        waitFor("the error view again") { error.visibility == View.VISIBLE }
    }

    @Test
    fun tagRowOpensTheTagPageWhereFollowingCountsTheFollower() {
        signIn()
        val list = exploreList()
        rowWith(list, "Reading").performClick()
        // The cast fails if anything other than the tag page was started.
        val page = followStarted() as TagActivity
        val posts = page.list(R.id.rvPost)
        waitFor("the tag's posts") { texts(posts).containsAll(listOf("Libraries I have loved", "A year of reading slowly")) }
        assertEquals("10", page.findViewById<TextView>(R.id.tvFollowNum).text.toString())

        page.findViewById<View>(R.id.btnFollow).performClick()
        // One follow takes the count from 10 to 11, and the server holds both the new count and
        // the follow itself.
        waitFor("the new follower count") { page.findViewById<TextView>(R.id.tvFollowNum).text == "11" }
        assertEquals(11, server.state().followerCount("tag", 1))
        assertTrue(server.state().isFollowing(1, "tag", 1))
    }

    @Test
    fun followingAsksForSignInAndNobodyFollowsThemselves() {
        val tag = launch(Intent(app, TagActivity::class.java).putExtra(TagActivity.KEY_ID, 1))
        waitFor("the tag") { tag.findViewById<TextView>(R.id.tvFollowNum).text == "10" }
        tag.findViewById<View>(R.id.btnFollow).performClick()
        // Signed out, the tap starts the sign-in screen and leaves the server's count at 10.
        assertEquals(UserLoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(10, server.state().followerCount("tag", 1))

        signIn()
        val own = launch(Intent(app, AuthorActivity::class.java).putExtra(AuthorActivity.KEY_ID, 1))
        waitFor("the own page") { own.findViewById<TextView>(R.id.tvTitle).text == "Lin Mo" }
        // After signIn, author 1's page is the user's own; its button is INVISIBLE, so it still
        // takes its layout space.
        assertEquals(View.INVISIBLE, own.findViewById<View>(R.id.btnFollow).visibility)
    }

    @Test
    fun authorNameOnAPostOpensTheAuthorPage() {
        val page = launch(Intent(app, TagActivity::class.java).putExtra(TagActivity.KEY_ID, 1))
        val posts = page.list(R.id.rvPost)
        waitFor("the tag's posts") { texts(posts).contains("Libraries I have loved") }
        // The tap lands on llSource inside the post's row, not on the row itself.
        rowWith(posts, "Libraries I have loved").findViewById<View>(R.id.llSource).performClick()
        val author = followStarted() as AuthorActivity
        val authorPosts = author.list(R.id.rvPost)
        // the header names the author; the list holds the author's newest posts, in and out of the tag
        waitFor("the author's posts") { texts(authorPosts).containsAll(listOf("Ada Wen", "Libraries I have loved", "Trailer: The Long Road")) }
    }

    @Test
    fun searchShowsPostsTagsAndAuthorsInTheirTabsAndHeadsTheHistory() {
        val search = launch(Intent(app, SearchActivity::class.java))
        search("film", search)
        waitFor("matching posts") { texts(page<SearchContentFragment>(search)).contains("The making of a short film") }
        search.findViewById<View>(R.id.tvTag).performClick()
        // The tag tab is page index 1 of the result pager.
        assertEquals(1, search.findViewById<ViewPager>(R.id.vpResult).currentItem)
        waitFor("matching tags") { texts(page<SearchTagFragment>(search)).containsAll(listOf("Films", "+ 关注")) }
        search.findViewById<View>(R.id.tvAuthor).performClick()
        waitFor("matching authors") { texts(page<SearchAuthorFragment>(search)).contains("Kai Shu") }
        // The history is stored as one JSON array string.
        waitFor("the word in the history") { history() == "[\"film\"]" }

        // With no matches, every tab must show only the empty-view text.
        search("zzzz", search)
        waitFor("the empty views") {
            listOf(page<SearchContentFragment>(search), page<SearchTagFragment>(search), page<SearchAuthorFragment>(search))
                    .all { texts(it) == listOf("没有找到相关内容") }
        }
    }

    @Test
    fun aSearchMadeBeforeTheLastIsAnsweredShowsOnlyItsOwnResults() {
        val search = launch(Intent(app, SearchActivity::class.java))
        // the stand-in answers no request while its state is held, so "film" is still unanswered
        // when "zzzz" is searched; both pages are seen loading "film" first
        synchronized(server.state()) {
            search("film", search)
            val tags = fragment<SearchTagFragment>(search)
            waitFor("film asked") {
                page<SearchContentFragment>(search).findViewById<View>(R.id.emptyView).visibility == View.VISIBLE &&
                        ViewModelProviders.of(tags).get(SearchTagViewModel::class.java).refreshState.value?.status == Status.RUNNING
            }
            search("zzzz", search)
            // Half a second of main-looper time runs while the lock is still held, so "zzzz" is
            // handled before any answer for "film" can arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        search.findViewById<View>(R.id.tvTag).performClick()
        // Once the lock is released the late "film" answers can arrive, yet both tabs must still
        // show the empty result for "zzzz".
        waitFor("the empty views") {
            listOf(page<SearchContentFragment>(search), page<SearchTagFragment>(search)).all { texts(it) == listOf("没有找到相关内容") }
        }
    }

    @Test
    fun searchResultRowsFollowAndUnfollowAfterAsking() {
        signIn()
        val search = launch(Intent(app, SearchActivity::class.java))
        search("film", search)
        val tags = page<SearchTagFragment>(search)
        waitFor("the tag row") { texts(tags).containsAll(listOf("Films", "+ 关注")) }
        // The first follow button in the tag tab, which is in the Films row.
        tags.findViewById<View>(R.id.btnFollow).performClick()
        waitFor("the followed tag") { texts(tags).contains("已关注") }
        // After the tap the server counts 31 followers for tag 3.
        assertEquals(31, server.state().followerCount("tag", 3))

        val authors = page<SearchAuthorFragment>(search)
        waitFor("the author row") { texts(authors).containsAll(listOf("Kai Shu", "+ 关注")) }
        authors.findViewById<View>(R.id.btnFollow).performClick()
        waitFor("the followed author") { texts(authors).contains("已关注") }
        assertEquals(88, server.state().followerCount("author", 3))
        // unfollowing asks first
        authors.findViewById<View>(R.id.btnFollow).performClick()
        // The confirming choice is the first child of R.id.delete_btn in the dialog that opened
        // last.
        val sure = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.delete_btn).getChildAt(0)
        // A click before the listener is set would do nothing, so the test waits for it.
        waitFor("the question") { sure.hasOnClickListeners() }
        sure.performClick()
        waitFor("the unfollowed author") { texts(authors).contains("+ 关注") }
        // Unfollowing after confirming takes the author's count back from 88 to 87.
        assertEquals(87, server.state().followerCount("author", 3))
    }

    @Test
    fun searchHistoryKeepsTheLastFiveWordsNewestFirstUntilCleared() {
        val search = launch(Intent(app, SearchActivity::class.java))
        val shown = search.findViewById<RecyclerView>(R.id.rvHistory)
        // Six words are searched, one more than the history keeps.
        for (word in listOf("light", "rain", "tea", "blue", "quiet", "walk")) {
            search(word, search)
            // back in the box, the history shows the word on top
            search.findViewById<View>(R.id.etSearch).requestFocus()
            waitFor("$word at the top of the history") { texts(shown).firstOrNull() == word }
        }
        // The first word, light, has dropped off, and the other five are shown newest first.
        assertEquals(listOf("walk", "quiet", "blue", "tea", "rain"), texts(shown))
        // a word searched again from the history moves to the top
        rowWith(shown, "tea").performClick()
        // Searching tea again moves it to the front without a second copy, so five words remain.
        waitFor("tea at the top") { history() == "[\"tea\",\"walk\",\"quiet\",\"blue\",\"rain\"]" }
        // back in the box, the bin clears it
        search.findViewById<View>(R.id.etSearch).requestFocus()
        search.findViewById<View>(R.id.ivClear).performClick()
        // Clearing removes the stored entry, so get returns null, and hides the list as INVISIBLE.
        waitFor("no history") { history() == null && shown.visibility == View.INVISIBLE }
    }

    private fun search(word: String, search: Activity) {
        val box = search.findViewById<EditText>(R.id.etSearch)
        box.requestFocus()
        box.setText(word)
        // The box is focused, given the word, and then the search button is tapped.
        search.findViewById<View>(R.id.tvSearch).performClick()
    }

    /**
     * The result tabs are child fragments of the activity's first fragment; first throws if no tab
     * of type T is there.
     */
    private inline fun <reified T : Fragment> fragment(search: Activity): T =
            (search as FragmentActivity).supportFragmentManager.fragments[0].childFragmentManager.fragments.first { it is T } as T

    /**
     * view!! fails if the tab's view has not been created yet.
     */
    private inline fun <reified T : Fragment> page(search: Activity): View = fragment<T>(search).view!!

    /**
     * Returns the raw stored JSON text, or null once the history is cleared.
     */
    private fun history() = onWorker { AppDatabase.getInstance().stringEntityDao().get("search_history") }

    /** Opens the main screen's explore tab and waits for its first tags. */
    private fun exploreList(): RecyclerView {
        val main = exploreScreen()
        val list = main.list(R.id.rvExploration)
        waitFor("the explored tags") { texts(list).contains("Reading") }
        return list
    }

    private fun exploreScreen(): Activity {
        val main = launch(Intent(app, MainActivity::class.java))
        main.findViewById<View>(R.id.navigation_exploration).performClick()
        return main
    }

    /**
     * The error view is looked up in the list's parent, as a sibling of rvExploration.
     */
    private fun errorView(main: Activity): View = (main.findViewById<View>(R.id.rvExploration).parent as View).findViewById(R.id.errorView)

    /**
     * Only attached child views are searched, so the row must be on screen; first throws if no row
     * holds the text.
     */
    private fun rowWith(list: RecyclerView, text: String): View =
            (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }
}
