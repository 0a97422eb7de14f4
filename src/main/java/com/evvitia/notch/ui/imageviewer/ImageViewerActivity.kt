/*
 * Full-screen photo viewer: start packs the photos, starting position, rectangles, share title and
 * share/save flags into an intent, and onCreate unpacks them to build ImageViewerFragment. The
 * fragment is kept in a field so that back presses go to its finish() rather than closing the
 * activity directly.
 */
package com.evvitia.notch.ui.imageviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.model.Photo
import com.evvitia.notch.ui.BaseActivity

class ImageViewerActivity : BaseActivity() {

    companion object {
        const val KEY_IMAGES = "PHOTOS"
        const val KEY_POSITION = "POSITION"
        const val KEY_RECT_LIST = "RECT_LIST"
        const val KEY_SHARE_TITLE = "SHARE_TITLE"
        const val KEY_IS_SHOW_SHARE = "IS_SHOW_SHARE"
        const val KEY_IS_SHOW_SAVE = "IS_SHOW_SAVE"

        fun start(context: Context,
                  images: List<Photo>,
                  position: Int,
                  rectList: ArrayList<Rect>,
                  shareTitle: String,
                  isShowShare: Boolean = true,
                  isShowSave: Boolean = true) {

            val intent = Intent(context, ImageViewerActivity::class.java)
            // The list is copied into an ArrayList because this putExtra overload takes an
            // ArrayList, not a plain List.
            intent.putExtra(KEY_IMAGES, ArrayList(images))
            intent.putExtra(KEY_POSITION, position)
            intent.putExtra(KEY_RECT_LIST, rectList)
            intent.putExtra(KEY_SHARE_TITLE, shareTitle)
            intent.putExtra(KEY_IS_SHOW_SHARE, isShowShare)
            intent.putExtra(KEY_IS_SHOW_SAVE, isShowSave)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(0, 0)
        }
    }

    /**
     * Stays uninitialized if the restored container holds no ImageViewerFragment, which
     * onBackPressed checks for.
     */
    private lateinit var fragment: ImageViewerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        // The fragment is created on first creation; after recreation the restored fragment is
        // looked up and assigned to the field.
        if (null == savedInstanceState) {
            val images: ArrayList<Photo> = intent.getParcelableArrayListExtra(KEY_IMAGES)
            // A missing position falls back to 0, the first photo; both flags below default to
            // true, matching start's defaults.
            val position = intent.getIntExtra(KEY_POSITION, 0)
            val rectList: ArrayList<Rect> = intent.getParcelableArrayListExtra(KEY_RECT_LIST)
            val shareTitle: String = intent.getStringExtra(KEY_SHARE_TITLE)
            val isShowShare = intent.getBooleanExtra(KEY_IS_SHOW_SHARE, true)
            val isShowSave = intent.getBooleanExtra(KEY_IS_SHOW_SAVE, true)
            fragment = ImageViewerFragment.newInstance(images, position, rectList, shareTitle, isShowShare, isShowSave)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            transaction.commitNow()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? ImageViewerFragment)?.let { fragment = it }
        }
    }

    override fun onBackPressed() {
        // If no fragment is attached, back falls through to the default behaviour
        // instead of the fragment's finish().
        if (this::fragment.isInitialized) {
            fragment.finish()
        } else {
            super.onBackPressed()
        }
    }
}
