package com.evvitia.notch

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.support.v4.app.FragmentActivity
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.ui.avatar.AvatarActivity
import com.evvitia.notch.ui.avatardetail.AvatarDetailActivity
import com.evvitia.notch.ui.gif.GifActivity
import com.evvitia.notch.ui.gifdetail.GifDetailActivity
import com.evvitia.notch.ui.imageviewer.ImageViewerActivity
import com.evvitia.notch.ui.photo.PhotoActivity
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.wallpaper.WallpaperActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.widget.PostImageLayout
import com.evvitia.notch.widget.SavePicDialog
import com.evvitia.notch.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** The picture screens and the counts they send. */
class PicturesTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the recommended feed and taps the first picture of the long-photo post [postId]. */
    private fun openLongPhoto(postId: Int): WallpaperDetailActivity {
        val images = startMain().recommendedRow(postId).findViewById<PostImageLayout>(R.id.mobImageLayout)
        images.getChildAt(0).performClick()
        return followStarted() as WallpaperDetailActivity
    }

    /** Starts the topic list [screen] and waits for its pictures; returns their ids as they are shown. */
    private fun openTopicList(screen: Class<out Activity>, count: Int): Pair<FragmentActivity, () -> List<Int>> {
        val list = launch(Intent(app, screen)) as FragmentActivity
        val viewModel = (list.supportFragmentManager.findFragmentById(R.id.container) as TopicBaseFragment).getViewModel()
        val shown = { viewModel.getPagedListLiveData().value.orEmpty().map { it.id } }
        waitFor("the pictures") { shown().size == count }
        return list to shown
    }

    /** The files in the public Pictures folder, where pictures are saved into the gallery. */
    private fun savedFiles() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles().orEmpty().toList()

    /** The bytes the stand-in serves at [path]. */
    private fun served(path: String) = URL(URL(server.baseUrl()), path).readBytes()

    @Test
    fun theWallpaperListPagesOnFromItsCachedFirstTopicAndAPushForItReloadsIt() {
        val db = AppDatabase.getInstance()
        val dao = db.pictureDao()
        /** Keeps only the pictures of [topic] in the wallpaper cache. */
        fun keepOnly(topic: Int) = onWorker {
            db.runInTransaction {
                val kept = dao.queryAllByTopicType(Constants.TopicType.TOPIC_TYPE_WALLPAPER.type).filter { it.topic.id == topic }
                dao.deleteAllByTopicType(Constants.TopicType.TOPIC_TYPE_WALLPAPER.type)
                dao.insertAll(kept)
            }
        }
        /** A push for the list [target] as it arrives while the app runs (see the stand-in PushMessageReceiver). */
        fun pushArrives(target: Int) = app.sendBroadcast(Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.packageName)
                .putExtra("content", URLEncoder.encode("""{"push_target":$target,"target_url":""}""", "UTF-8")))
        val earlier = Robolectric.buildActivity(WallpaperActivity::class.java).setup()
        waitFor("the cached list") { onWorker { dao.queryAllByTopicType(Constants.TopicType.TOPIC_TYPE_WALLPAPER.type).size } == 4 }
        earlier.pause().stop().destroy()

        // Left after its first page: the refresh finds the cache a prefix of the first page and
        // keeps it, and the list's end asks for the page after its last topic.
        keepOnly(1)
        val (_, shown) = openTopicList(WallpaperActivity::class.java, 4)
        assertEquals(listOf(1, 2, 3, 4), shown()) // newest topic first

        // The stand-in's topics are fixed, so the cache loses the newest topic instead of the
        // server gaining one: only a push for the wallpaper list brings it back.
        keepOnly(2)
        waitFor("the stale list") { shown() == listOf(3, 4) }
        pushArrives(7) // the GIF list's
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf(3, 4), shown())
        pushArrives(1)
        waitFor("the reloaded list") { shown() == listOf(1, 2, 3, 4) }
    }

    @Test
    fun avatarAndGifDetailsSaveOnceStorageIsGrantedAndShare() {
        /** Opens the topic list [screen] and taps its first picture's [view]. */
        fun openFirst(screen: Class<out Activity>, view: Int): Activity {
            val rows = openTopicList(screen, 4).first.list(R.id.base_refresh_recycler_view)
            rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(view).performClick()
            return followStarted()!!.also { shadowOf(Looper.getMainLooper()).idle() } // the next frame binds its clicks
        }
        val avatar = openFirst(AvatarActivity::class.java, R.id.cardView) as AvatarDetailActivity

        // refused: nothing is saved and the user is sent to the app's settings
        avatar.findViewById<View>(R.id.ivDownload).performClick()
        val ask = shadowOf(avatar).nextStartedActivityForResult
        shadowOf(avatar).receiveResult(ask.intent, Activity.RESULT_OK, Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        assertEquals("请授予【存储空间】权限", lastToast())
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click throttle
        avatar.findViewById<View>(R.id.ivDownload).performClick()
        waitFor("the saved avatar") { lastToast() == "已保存到相册" }
        assertEquals(listOf("png"), savedFiles().map { it.extension }) // one: the refused tap saved nothing
        assertTrue(served("/media/pink.png").contentEquals(savedFiles().single().readBytes()))
        // each tap counts, refused or not, as in the wallpaper preview
        waitFor("the downloads counted") { server.state().storageCount("picture", 5) == 2 }

        avatar.findViewById<View>(R.id.tvWechat).performClick()
        waitFor("the share") { ShadowLog.getLogsForTag("ShareAction").isNotEmpty() }
        assertTrue(ShadowLog.getLogsForTag("ShareAction").single().msg.startsWith("Share to WEIXIN"))
        waitFor("the share counted") { server.state().shareCount("picture", 5) == 1 }

        // a GIF from its list; its QQ share asks for storage too, which is held now
        val gif = openFirst(GifActivity::class.java, R.id.llContent) as GifDetailActivity
        gif.findViewById<View>(R.id.ivDownload).performClick()
        waitFor("the saved GIF") { savedFiles().size == 2 }
        assertTrue(savedFiles().any { it.readBytes().contentEquals(served("/media/orange.png")) })
        waitFor("the download counted") { server.state().storageCount("picture", 9) == 1 }
        gif.findViewById<View>(R.id.tvQQ).performClick()
        waitFor("the share") { ShadowLog.getLogsForTag("ShareAction").size == 2 }
        assertTrue(ShadowLog.getLogsForTag("ShareAction").last().msg.startsWith("Share to QQ"))
        waitFor("the share counted") { server.state().shareCount("picture", 9) == 1 }
    }

    @Test
    fun theImageViewerOpensOnTheTappedPhotoCountsEachPageAndSavesAndSharesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PhotoActivity.start(host(), 2)
        val post = followStarted()!!
        waitFor("the photos") { post.findViewById<PostImageLayout>(R.id.mobImageLayout)?.childCount == 3 }
        post.findViewById<PostImageLayout>(R.id.mobImageLayout).getChildAt(1).performClick()
        val viewer = followStarted() as ImageViewerActivity
        val pages = viewer.findViewById<TextView>(R.id.tvPages)
        assertEquals("2/3", pages.text.toString())
        waitFor("the read counted") { server.state().readCount("photo_content", 201) == 1 }

        viewer.findViewById<ViewPager>(R.id.vpImages).currentItem = 2
        assertEquals("3/3", pages.text.toString())
        waitFor("the page's read counted") { server.state().readCount("photo_content", 202) == 1 }

        viewer.findViewById<View>(R.id.ivDownload).performClick()
        waitFor("the saved photo") { lastToast() == "已保存到相册" }
        assertTrue(served("/media/yellow.png").contentEquals(savedFiles().single().readBytes()))
        waitFor("the download counted") { server.state().storageCount("photo_content", 202) == 1 }

        viewer.findViewById<View>(R.id.ivShare).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        shadowOf(Looper.getMainLooper()).idle()
        dialog.findViewById<View>(R.id.wechat).performClick()
        waitFor("the share") { ShadowLog.getLogsForTag("ShareAction").isNotEmpty() }
        assertTrue(ShadowLog.getLogsForTag("ShareAction").single().msg.startsWith("Share to WEIXIN (not sent): text=#好奇怪#"))
        waitFor("the share counted") { server.state().shareCount("photo_content", 202) == 1 }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongPhotoPreviewsWithTheNotchesAndSavesIntoTheGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = openLongPhoto(22)
        val pages = detail.findViewById<RecyclerView>(R.id.detailRecyclerView)
        val notches = detail.findViewById<RecyclerView>(R.id.notchRecyclerView)
        waitFor("the page and the notch row") { pages.childCount == 1 && notches.childCount > 2 }
        waitFor("the read counted") { server.state().readCount("photo_content", 2200) == 1 }

        val viewModel = ViewModelProviders.of(detail).get(WallpaperDetailViewModel::class.java)
        val picked = viewModel.notchAdapter.currentList!![1]
        notches.getChildAt(2).performClick()
        assertEquals(picked.id, viewModel.selectedNotch.value!!.id)

        detail.findViewById<View>(R.id.save).performClick()
        val options = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        options.findViewById<View>(R.id.save2Gallery).performClick()
        waitFor("the saved picture") { ShadowDialog.getLatestDialog() is SavePicDialog }
        val saved = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.MIME_TYPE),
                null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf("image/jpeg"), saved)
        waitFor("the download counted") { server.state().storageCount("photo_content", 2200) == 1 }
    }
}
