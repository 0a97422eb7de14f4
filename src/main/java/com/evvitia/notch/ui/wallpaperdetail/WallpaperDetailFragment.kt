/*
 * Shows a horizontally paged, one-page-per-swipe wallpaper viewer with a notch overlay picker and
 * a control panel for applying or saving the composed image. The factory methods store arguments
 * that onCreate copies into fields, and onCreateView uses them to choose the repository behind an
 * activity-scoped WallpaperDetailViewModel. LiveData observers feed the two adapters, scroll to
 * the starting page once, and slide the panels away while the preview mask is shown. The save
 * popup reports analytics, asks for storage permission, then runs a WallpaperUtils Rx call on
 * screenshotView under a StatusDialog. Those calls are held in disposables until onDestroyView,
 * and a gallery pick comes back through onActivityResult to open another detail screen.
 */
package com.evvitia.notch.ui.wallpaperdetail

import android.Manifest
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.provider.MediaStore
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.dgreenhalgh.android.simpleitemdecoration.linear.DividerItemDecoration
import com.dgreenhalgh.android.simpleitemdecoration.linear.EndOffsetItemDecoration
import com.dgreenhalgh.android.simpleitemdecoration.linear.StartOffsetItemDecoration
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.database.AppDatabase
import com.evvitia.notch.databinding.FragmentWallpaperDetailBinding
import com.evvitia.notch.model.Photo
import com.evvitia.notch.model.Picture
import com.evvitia.notch.repository.IListingRepository
import com.evvitia.notch.repository.topic.database.TopicDatabaseRepository
import com.evvitia.notch.repository.topic.local.TopicLocalDataSource
import com.evvitia.notch.repository.topic.local.TopicLocalRepository
import com.evvitia.notch.repository.topic.local.WallpaperLocalRepository
import com.evvitia.notch.repository.topic.wallpaper.WallpaperLocalDataSource
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.DirectoryUtils
import com.evvitia.notch.utilities.PackageUtil
import com.evvitia.notch.utilities.WallpaperUtils
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.GuideDialog
import com.evvitia.notch.widget.SavePicDialog
import com.evvitia.notch.widget.SaveOptionPopupWindow
import com.evvitia.notch.widget.StatusDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class WallpaperDetailFragment : BaseFragment() {

    /**
     * Every factory packs its inputs into the arguments Bundle. Which list key is present later
     * decides the data source: paths first, then the Photo list, otherwise the database.
     */
    companion object {
        @JvmStatic
        fun newWallpaperListInstance(
                wallpaperList: ArrayList<Photo>,
                position: Int
        ): WallpaperDetailFragment {
            // Only this factory sets WALLPAPER_ARRAY_LIST, so only fragments built here end up
            // with fromPost true.
            val fragment = WallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(WALLPAPER_ARRAY_LIST, wallpaperList)
            bundle.putInt(PICTURE_POSITION, position)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstance(position: Int): WallpaperDetailFragment {
            // With no list keys, onCreateView falls through to the database repository and only
            // the start position is used.
            val fragment = WallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putInt(PICTURE_POSITION, position)
            fragment.arguments = bundle

            return fragment
        }

        @JvmStatic
        fun newInstance(path: String): WallpaperDetailFragment {
            // A single path becomes a one-element list opened at position 0.
            return newInstance(arrayListOf(path), 0)
        }

        @JvmStatic
        fun newInstance(
                pathList: ArrayList<String>, position: Int): WallpaperDetailFragment {
            val fragment = WallpaperDetailFragment()
            val bundle = Bundle()
            bundle.putStringArrayList(PICTURE_PATH_LIST, pathList)
            bundle.putInt(PICTURE_POSITION, position)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * Bundle keys shared by the factories and onCreate; renaming one breaks the matching
         * lookup.
         */
        const val PICTURE_POSITION = "picture_position"
        const val PICTURE_PATH_LIST = "picture_path_list"
        const val WALLPAPER_ARRAY_LIST = "wallpaper_array_list"
    }

    private var pathList: ArrayList<String>? = null
    private var wallpaperList: ArrayList<Photo>? = null
    private var position: Int? = null
    private lateinit var binding: FragmentWallpaperDetailBinding
    /**
     * Lets only the first submitted page list trigger the initial scroll, so later submissions
     * (for example after onNewPicturePathList invalidates the source) do not jump back to the
     * start position.
     */
    private var firstIn = true
    /**
     * Chooses the content analytics call on save and is passed to WallpaperDetailListAdapter.
     */
    private var fromPost = false
    /**
     * Holds the wallpaper apply/save subscriptions so onDestroyView can cancel them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created on the first save click and reused afterwards; its option listener is replaced on
     * every click.
     */
    var popupWindow: SaveOptionPopupWindow? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments, position stays null, so no initial scroll happens and the database
        // repository is used.
        arguments?.let {
            // getInt returns 0 when the key is absent.
            position = it.getInt(PICTURE_POSITION)
            pathList = it.getStringArrayList(PICTURE_PATH_LIST)
            wallpaperList = it.getParcelableArrayList(WALLPAPER_ARRAY_LIST)
            fromPost = wallpaperList != null
        }
    }

    override fun onDestroyView() {
        // Runs before super so pending Rx callbacks cannot update dialogs after the view is gone.
        // clear, unlike dispose, leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Local picture paths first, then passed-in wallpapers, otherwise the database
        val listingRepository: IListingRepository<Picture> = if (pathList?.isNotEmpty() == true) {
            // The paths go to TopicLocalDataSource itself rather than to the repository
            // constructor. An empty list skips this branch and moves on to the wallpaper list
            // check.
            TopicLocalDataSource.setData(pathList!!)
            TopicLocalRepository()
        } else if (wallpaperList?.isNotEmpty() == true) {
            WallpaperLocalDataSource.setData(wallpaperList!!)
            WallpaperLocalRepository()
        } else {
            TopicDatabaseRepository(AppDatabase.getInstance(), Constants.TopicType.TOPIC_TYPE_WALLPAPER)
        }

        // The ViewModel is scoped to the activity, so the factory and its repository are used only
        // when no instance exists yet. A later fragment in the same activity gets the existing
        // ViewModel and its original repository.
        val viewModel = ViewModelProviders.of(requireActivity(),
                WallpaperDetailViewModelFactory(listingRepository))
                .get(WallpaperDetailViewModel::class.java)


        // The adapters are rebuilt on every onCreateView and stored on the shared ViewModel. They
        // share the selectedNotch, previewMaskVisible and notchExtraHeightPercent LiveData with
        // the bound layout.
        viewModel.adapter = WallpaperDetailListAdapter(
                viewModel.selectedNotch, this,
                viewModel.previewMaskVisible, viewModel.notchExtraHeightPercent,
                fromPost)

        // The last argument is true when pathList is null or empty (null != false is true) and
        // false only for a non-empty path list.
        viewModel.notchAdapter = NotchListAdapter(viewModel.selectedNotch,
                this, pathList?.isEmpty() != false)

        // These observers are registered before binding is inflated. LiveData calls them only once
        // the fragment is started, and by then binding has been assigned below.
        viewModel.pictures.observe(this, Observer { pagedList ->
            viewModel.adapter.submitList(pagedList)
            if (firstIn) {
                firstIn = false
                // Scrolls straight to the requested page rather than smoothly, so the pager opens
                // on it.
                position?.let { binding.detailRecyclerView.scrollToPosition(it) }
            }
        })

        viewModel.notches.observe(this, Observer {
            if (it != null) {
                viewModel.notchAdapter.submitList(it)
            }
        })

        // When the mask is visible, the notch list moves down by its height plus bottom margin,
        // for example 200 px + 16 px = 216 px, and the control panel moves right by its own width.
        // Both therefore leave the screen. False returns both to 0.
        viewModel.previewMaskVisible.observe(this, Observer {
            it?.let {
                if (it) {
                    binding.notchRecyclerView.animate()
                            .translationY(binding.notchRecyclerView.height.toFloat()
                                    + (binding.notchRecyclerView.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
                            .start()
                    binding.controlPanel.animate().translationX(binding.controlPanel.width.toFloat()).start()
                } else {
                    binding.notchRecyclerView.animate().translationY(0F).start()
                    binding.controlPanel.animate().translationX(0F).start()
                }
            }
        })

        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_wallpaper_detail, container, false)

        binding.viewModel = viewModel
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.setLifecycleOwner(this)

        // Paging touch slop together with PagerSnapHelper makes each swipe settle on exactly one
        // page.
        binding.detailRecyclerView.setScrollingTouchSlop(RecyclerView.TOUCH_SLOP_PAGING)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.detailRecyclerView)

        // The same offset is added before the first and after the last notch item, with a divider
        // drawable between items.
        val startEndOffset = DeviceInfoManager.getInstance().designedDp2px(18F, 375)
        binding.notchRecyclerView
                .addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(
                        binding.notchRecyclerView.context, R.drawable.drawable_notch_list_divider)))

        binding.notchRecyclerView
                .addItemDecoration(StartOffsetItemDecoration(startEndOffset))

        binding.notchRecyclerView
                .addItemDecoration(EndOffsetItemDecoration(startEndOffset))

        binding.previewMask.setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping the mask ends preview mode, which triggers the observer above to slide
                // the panels back.
                binding.viewModel?.previewMaskVisible?.value = false
            }
        })

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Every progress change, including programmatic ones since fromUser is ignored, is
                // written straight into notchExtraHeightPercent for the adapters to read.
                viewModel.notchExtraHeightPercent.value = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        if (SharedPreferenceManager.getInstance().isFirstInDetail()) {
            GuideDialog.wallpaperDetailInstance(binding.root.context).show()
        }

        // If the permission is granted, the system picker opens, and the catch covers a device
        // with no app for the pick intent. If it is denied with no rationale to show (permanently
        // denied), a toast appears and app settings open. A plain denial does nothing.
        binding.gallery.setThrottleClickListener(
                View.OnClickListener { v ->
                    RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe { permission ->
                                if (permission.granted) {
                                    val intent = Intent(Intent.ACTION_PICK,
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                    try {
                                        startActivityForResult(intent, Constants.REQUEST_CODE_GALLERY)
                                    } catch (e: Exception) {
                                        ToastManager.getInstance().showToast("未找到相册应用")
                                    }
                                } else if (!permission.shouldShowRequestPermissionRationale) {
                                    ToastManager.getInstance().showToast("请授予【存储空间】权限")
                                    PackageUtil.gotoAppSetting(v.context)
                                }
                            }
                }
        )

        binding.save.setThrottleClickListener(View.OnClickListener { v ->
            binding.seekBar.collapse()

            if (popupWindow == null) {
                popupWindow = SaveOptionPopupWindow(v.context)
            }

            popupWindow?.showAsDropDown(v)

            popupWindow?.setOnOptionClickListener(View.OnClickListener { view ->
                popupWindow?.dismiss()

                // The page is the first fully visible item. If none is fully visible, the layout
                // manager returns NO_POSITION (-1), which is still passed to getPictureId. The
                // result is -1 only when there is no ViewModel or adapter.
                val pageId = binding.viewModel?.adapter?.let {
                    val position = (binding.detailRecyclerView.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()
                    it.getPictureId(position)
                } ?: -1

                // -1 when no notch has been selected.
                val notchId = binding.viewModel?.selectedNotch?.value?.id ?: -1

                if (fromPost) {
                    AnalyticsManager.instance.reportPhotoContentDownload(pageId)
                } else {
                    AnalyticsManager.instance.reportPictureDownload(pageId)
                }

                AnalyticsManager.instance.reportEvent("QN_Wallpaper_browse", pageId.toString())
                AnalyticsManager.instance.reportEvent("QN_Notch_browse", notchId.toString())
                // notchId 3 and pageId 12 give "notch_3#wallpaper_12".
                AnalyticsManager.instance.reportEvent("QN_NotchWallpaper_Save", String.format("notch_%d#wallpaper_%d", notchId, pageId))

                // All the analytics above are sent before this permission request, so they are
                // reported even when permission is refused.
                RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { permission ->
                            if (permission.granted) {
                                // A fresh dialog for each chosen option. An option id not matched
                                // below creates it but never shows it.
                                val statusDialog = StatusDialog(v.context)
                                when (view.id) {
                                    R.id.homeScreen -> {
                                        AnalyticsManager.instance.reportEvent("QN_Set_Click", "1")
                                        // Each operation works on screenshotView, the composed
                                        // image on screen. doOnSubscribe shows the progress state
                                        // as work starts, and observeOn moves the result callbacks
                                        // onto the main thread before the dialog is touched.
                                        disposables.add(WallpaperUtils.setHomeScreen(binding.screenshotView)
                                                .doOnSubscribe { statusDialog.setStatus(StatusDialog.STATUS_PROGRESSING, "正在设置").show() }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_SUCCEED, "设置成功")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        },
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_FAILED, "设置失败")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        }))
                                    }
                                    R.id.lockScreen -> {
                                        // The QN_Set_Click values 1 to 4 tell the four options
                                        // apart: home, lock, both, gallery.
                                        AnalyticsManager.instance.reportEvent("QN_Set_Click", "2")
                                        disposables.add(WallpaperUtils.setLockScreen(binding.screenshotView)
                                                .doOnSubscribe { statusDialog.setStatus(StatusDialog.STATUS_PROGRESSING, "正在设置").show() }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_SUCCEED, "设置成功")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        },
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_FAILED, "设置失败")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        }))
                                    }
                                    R.id.bothScreen -> {
                                        // Same flow as the two options above, applied to both
                                        // screens.
                                        AnalyticsManager.instance.reportEvent("QN_Set_Click", "3")
                                        disposables.add(WallpaperUtils.setBothScreen(binding.screenshotView)
                                                .doOnSubscribe { statusDialog.setStatus(StatusDialog.STATUS_PROGRESSING, "正在设置").show() }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_SUCCEED, "设置成功")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        },
                                                        {
                                                            statusDialog.setStatus(StatusDialog.STATUS_FAILED, "设置失败")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        }))
                                    }
                                    R.id.save2Gallery -> {
                                        AnalyticsManager.instance.reportEvent("QN_Set_Click", "4")
                                        disposables.add(WallpaperUtils.save2Gallery(binding.screenshotView)
                                                .doOnSubscribe { statusDialog.setStatus(StatusDialog.STATUS_PROGRESSING, "正在保存").show() }
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(
                                                        {
                                                            // A successful save closes the status dialog at once
                                                            // and shows SavePicDialog, but only while the
                                                            // fragment is still attached to an activity.
                                                            statusDialog.dismiss()
                                                            activity?.let { SavePicDialog(it).show() }
                                                        },
                                                        {
                                                            // On failure the dialog stays up for at least one
                                                            // second, the same as the apply options.
                                                            statusDialog.setStatus(StatusDialog.STATUS_FAILED, "保存失败")
                                                            statusDialog.dismissAfterShowingAtLeastNSeconds(1)
                                                        }))
                                    }
                                }
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // Same permanent-denial handling as the gallery button.
                                ToastManager.getInstance().showToast("请授予【存储空间】权限")
                                PackageUtil.gotoAppSetting(v.context)
                            }
                        }
            })
        })

        return binding.root
    }

    /**
     * Replaces the local path data and invalidates the current page list's data source so the
     * pager reloads. Nothing is invalidated if pictures has no value yet. firstIn is already
     * false, so the view does not jump back to the start position.
     */
    fun onNewPicturePathList(picturePathList: List<String>) {
        TopicLocalDataSource.setData(picturePathList)
        binding.viewModel?.pictures?.value?.dataSource?.invalidate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Continues only for the gallery request code, an OK result and a non-null content Uri.
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK && data?.data != null) {
            context?.let {
                // A fragment showing local paths opens the chosen image through the startSingleTop
                // variant; other fragments use start. In both cases the Uri is first turned into a
                // file path.
                if (pathList?.isNotEmpty() == true) {
                    WallpaperDetailActivity.startSingleTop(it, DirectoryUtils.getPathFromUri(it, data.data!!))
                } else {
                    WallpaperDetailActivity.start(it, DirectoryUtils.getPathFromUri(it, data.data!!))
                }
            }
        }
    }
}
