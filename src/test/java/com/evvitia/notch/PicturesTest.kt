package com.evvitia.notch

import android.Manifest
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.provider.MediaStore
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.ui.main.MainActivity
import com.evvitia.notch.ui.main.post.recommendation.RecommendationFragment
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailViewModel
import com.evvitia.notch.widget.PostImageLayout
import com.evvitia.notch.widget.SavePicDialog
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** J32 to J36: the picture screens and the counts they send. */
class PicturesTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens the recommended feed and taps the first picture of the long-photo post [postId]. */
    private fun openLongPhoto(postId: Int): WallpaperDetailActivity {
        val main = launch(Intent(app, MainActivity::class.java)) as FragmentActivity
        followStarted()
        waitFor("the first page") { main.posts<RecommendationFragment>().isNotEmpty() }
        val list = main.findViewById<BaseRefreshRecyclerView>(R.id.rvFeed).getInnerRecyclerView()
        val row = main.posts<RecommendationFragment>().indexOfFirst { it.id == postId } + 1 // after the header
        list.scrollToPosition(row)
        waitFor("the post's row") { list.findViewHolderForAdapterPosition(row) != null }
        val images = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<PostImageLayout>(R.id.mobImageLayout)
        images.getChildAt(0).performClick()
        return followStarted() as WallpaperDetailActivity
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
