/*
 * Backs the wallpaper list screen by building a topic repository over the app database and taking
 * one Listing of pictures from it. The listing's paged list and its network, refresh and hasMore
 * states are exposed as LiveData for the view to observe. The model also owns the list adapter and
 * the item decoration, and the decoration is given that same adapter instance, so both read one
 * data source for the model's lifetime. refresh and retry forward to the listing, and
 * onGalleryClick asks for storage permission and then opens an image picker whose result returns
 * to the hosting activity.
 */
package com.evvitia.notch.ui.main.wallpaper

import android.Manifest
import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.LiveData
import android.arch.paging.PagedList
import android.content.Intent
import android.provider.MediaStore
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.Listing
import com.evvitia.notch.repository.NetworkState
import com.evvitia.notch.repository.topic.database.TopicDatabaseRepository
import com.evvitia.notch.ui.main.wallpaper.itemdecoration.MainListItemDecoration
import com.evvitia.notch.ui.main.wallpaper.itemdecoration.TopicDecorationAdapter
import com.evvitia.notch.utilities.PackageUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

class WallPaperViewModel(application: Application) : AndroidViewModel(application) {

    val repository: TopicDatabaseRepository
    /**
     * The single listing is obtained once in init; refresh and retry act on it, and every exposed
     * LiveData is taken from it.
     */
    private val repoResult: Listing<Picture>

    val pictures: LiveData<PagedList<Picture>>
    val networkState: LiveData<NetworkState>
    val refreshState: LiveData<NetworkState>
    val hasMore: LiveData<Boolean>
    val adapter: WallpaperListAdapter
    val itemDecoration: MainListItemDecoration

    init {
        repository = TopicDatabaseRepository(AppDatabase.getInstance())
        repoResult = repository.getListing()
        pictures = repoResult.pagedList
        networkState = repoResult.networkState
        refreshState = repoResult.refreshState
        hasMore = repoResult.hasMore
        adapter = WallpaperListAdapter()
        // The cast requires WallpaperListAdapter to also be a TopicDecorationAdapter, or init
        // throws ClassCastException. Horizontal padding and divider width are read from dimension
        // resources as pixel offsets.
        itemDecoration = MainListItemDecoration(
            adapter as TopicDecorationAdapter<RecyclerView.ViewHolder>,
            application.resources.getDimensionPixelOffset(R.dimen.list_padding_horizontal_main),
            application.resources.getDimensionPixelOffset(R.dimen.list_divider_width_main)
        )
    }

    fun refresh() {
        repoResult.refresh()
    }

    fun retry() {
        repoResult.retry()
    }

    /**
     * The method only acts when the clicked view's context is a FragmentActivity, because
     * RxPermissions and startActivityForResult need one; any other context makes the click a
     * no-op.
     */
    fun onGalleryClick(view: View) {
        val context = view.context
        if (context is FragmentActivity) {
            AnalyticsManager.instance.reportEvent("QN_AddPhoto")
            val rxPermissions = RxPermissions(context)
            // requestEachCombined emits one combined Permission, which here reflects
            // WRITE_EXTERNAL_STORAGE alone.
            rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            // The catch covers devices where no activity handles ACTION_PICK for
                            // images, which makes the launch throw; the user gets a toast instead
                            // of a crash.
                            try {
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                )
                                // 666 is the request code for the picked gallery image
                                context.startActivityForResult(intent, 666)
                            } catch (e: Exception) {
                                ToastManager.getInstance().showToast("未找到相册应用")
                            }

                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            // This branch is reached on denial when the system will no longer show
                            // a rationale, so the user is sent to the app's settings page; a plain
                            // denial that still allows a rationale does nothing.
                            ToastManager.getInstance().showToast("请授予【存储空间】权限")
                            PackageUtil.gotoAppSetting(context)
                        }
                    }
                })

        }
    }
}
