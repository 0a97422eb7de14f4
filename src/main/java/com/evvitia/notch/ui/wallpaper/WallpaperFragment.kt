/*
 * Adapts the shared topic-list screen to wallpapers. It gives TopicBaseFragment the topic type, a
 * fragment-scoped ViewModel, a two-column staggered grid, an adapter and an item decoration, and
 * it sets up the app bar. The adapter is built lazily once, so the adapter getter and the
 * decoration getter use the same instance. The app bar's right button asks for storage permission
 * and then launches a gallery pick. The guide dialog appears when the preferences report a first
 * entry.
 */
package com.evvitia.notch.ui.wallpaper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.arch.lifecycle.ViewModelProviders
import android.arch.paging.PagedListAdapter
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.model.Picture
import com.evvitia.notch.ui.topicbase.TopicBaseFragment
import com.evvitia.notch.ui.topicbase.TopicBaseViewModel
import com.evvitia.notch.ui.wallpaper.itemdecoration.MainListItemDecoration
import com.evvitia.notch.ui.wallpaper.itemdecoration.TopicDecorationAdapter
import com.evvitia.notch.ui.wallpaperdetail.WallpaperDetailActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.DirectoryUtils
import com.evvitia.notch.utilities.PackageUtil
import com.evvitia.notch.widget.CommonAppBar
import com.evvitia.notch.widget.GuideDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class WallpaperFragment : TopicBaseFragment() {

    /**
     * Cached adapter, null until adapterInstance first runs.
     */
    private var adapter: WallpaperListAdapter? = null

    override fun getTopicType(): Constants.TopicType {
        return Constants.TopicType.TOPIC_TYPE_WALLPAPER
    }

    override fun getViewModel(): TopicBaseViewModel {
        // ViewModelProviders scoped to this fragment returns the same WallpaperViewModel on
        // repeated calls, so the base class and the adapter share one ViewModel.
        return ViewModelProviders.of(this).get(WallpaperViewModel::class.java)
    }

    override fun setupAppBar(commonAppBar: CommonAppBar) {
        commonAppBar.apply {
            setTitleVisible(true)
            setLeftVisible(true)
            setRightVisible(true)
            setTitle("壁纸")
            setLeftIcon(R.drawable.ic_left)
            setLeftClickListener(View.OnClickListener {
                activity?.finish()
            })
            setRightIcon(R.drawable.ic_photo)
            // The listener uses the clicked view's context. Only a FragmentActivity gets a
            // permission request; any other context makes the tap do nothing.
            setRightClickListener(View.OnClickListener {
                v ->

                v.context.apply {
                    if (this is FragmentActivity) {
                        AnalyticsManager.instance.reportEvent("QN_AddPhoto")
                        // requestEachCombined emits one combined result for the listed
                        // permissions, here just the storage permission.
                        RxPermissions(this)
                                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(Consumer { permission ->
                                    if (permission.granted) {
                                        try {
                                            // This call goes to the host activity, not to the
                                            // fragment, so the result arrives in the activity's
                                            // onActivityResult. If no app can handle the pick
                                            // intent, the catch below shows a toast.
                                            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.REQUEST_CODE_GALLERY)
                                        } catch (e: Exception) {
                                            ToastManager.getInstance().showToast("未找到相册应用")
                                        }
                                    } else {
                                        // A denial without a rationale flag means the system will
                                        // not show the dialog again, so the user is sent to the
                                        // app settings instead. A plain denial does nothing, and
                                        // the next tap asks again.
                                        if (!permission.shouldShowRequestPermissionRationale) {
                                            ToastManager.getInstance().showToast("请授予【存储空间】权限")
                                            PackageUtil.gotoAppSetting(this)
                                        }
                                    }
                                })
                    }
                }
            })

        }
    }

    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {
        // Two columns laid out vertically; item heights may differ per column.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun getRecyclerViewAdapter(): PagedListAdapter<Picture, RecyclerView.ViewHolder> {
        // Returns the cached adapter, the same object the item decoration gets.
        return adapterInstance() as PagedListAdapter<Picture, RecyclerView.ViewHolder>
    }

    override fun getRecyclerViewItemDecoration(): RecyclerView.ItemDecoration? {

        val adapter = adapterInstance() as TopicDecorationAdapter<RecyclerView.ViewHolder>
        // With no attached context, the padding and divider fall back to 0.
        val padding = context?.resources?.getDimensionPixelOffset(R.dimen.list_padding_horizontal_main) ?: 0
        val divider = context?.resources?.getDimensionPixelOffset(R.dimen.list_divider_width_main) ?: 0;
        return MainListItemDecoration(adapter, padding, divider)
    }

    private fun adapterInstance(): WallpaperListAdapter {
        // Creates the adapter with the ViewModel and this fragment on the first call and stores
        // it; later calls return the stored one.
        return adapter ?: WallpaperListAdapter(getViewModel(), this).also {
            adapter = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The guide is skipped when the fragment has no context.
        if (SharedPreferenceManager.getInstance().isFirstInMain()) {
            val context = context
            if (context != null) {
                GuideDialog.wallpaperListInstance(context).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            data?.data?.apply {
                // Handles results from requests started through the fragment. Nothing happens if
                // the fragment is detached.
                context?.let { context -> WallpaperDetailActivity.start(context, DirectoryUtils.getPathFromUri(context, this)) }
            }
        }
    }
}
