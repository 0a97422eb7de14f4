/*
 * Shows a full-screen, swipeable gallery of the photos passed in its arguments, with optional save
 * and share buttons, a page counter, and a drag-down gesture that dismisses it. newInstance stores
 * the arguments in a Bundle, onCreate reads them back, and onCreateView builds the binding, view
 * model, animation manager and view pager. Each pull gesture moves pullDownState from
 * STATE_DEFAULT to STATE_PULLING or STATE_DISABLE, and bound-back or pull-over resets it. finish
 * plays an exit animation toward the photo's source rect, then closes the host activity.
 */
package com.evvitia.notch.ui.imageviewer

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.databinding.FragmentImageViewerBinding
import com.evvitia.notch.model.Photo
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.widget.piiic.PiiicPhotoView

class ImageViewerFragment : BaseFragment() {

  private lateinit var binding: FragmentImageViewerBinding
  private lateinit var adapter: ImageViewerAdapter
  private var startPosition: Int = 0
  private var images: List<Photo>? = null
  private var rectList: List<Rect>? = null
  private var shareTitle: String? = null
  private var isShowShare: Boolean = true
  private var isShowSave: Boolean = true
  /**
   * Judged once per gesture on the first onPullDown; onBoundBack and onPullOver both reset it to
   * STATE_DEFAULT so the next gesture is judged afresh.
   */
  private var pullDownState: Int = STATE_DEFAULT
  private lateinit var viewModel: ImageViewerViewModel
  /**
   * Created only when rectList is non-null, so later uses guard with
   * ::animationManager.isInitialized.
   */
  private lateinit var animationManager: ImageViewerAnimationManager

  companion object {
    private val KEY_IMAGES = "PHOTOS"
    private val KEY_POSITION = "POSITION"
    private val KEY_RECT_LIST = "RECT_LIST"
    private val KEY_SHARE_TITLE = "SHARE_TITLE"
    private val KEY_IS_SHOW_SHARE = "IS_SHOW_SHARE"
    private val KEY_IS_SHOW_SAVE = "IS_SHOW_SAVE"
    private val STATE_DEFAULT = 0
    private val STATE_PULLING = 1
    private val STATE_DISABLE = 2

    /**
     * Puts every value in the fragment's arguments Bundle so it survives fragment recreation;
     * onCreate reads each one back under the same key.
     */
    @JvmStatic
    fun newInstance(
        images: ArrayList<Photo>,
        position: Int,
        rectList: ArrayList<Rect>,
        shareTitle: String,
        isShowShare: Boolean,
        isShowSave: Boolean
    ): ImageViewerFragment {
      val fragment = ImageViewerFragment()
      val bundle = Bundle()
      bundle.putParcelableArrayList(KEY_IMAGES, images)
      bundle.putInt(KEY_POSITION, position)
      bundle.putParcelableArrayList(KEY_RECT_LIST, rectList)
      bundle.putString(KEY_SHARE_TITLE, shareTitle)
      bundle.putBoolean(KEY_IS_SHOW_SHARE, isShowShare)
      bundle.putBoolean(KEY_IS_SHOW_SAVE, isShowSave)
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      images = it.getParcelableArrayList(KEY_IMAGES)
      startPosition = it.getInt(KEY_POSITION)
      rectList = it.getParcelableArrayList(KEY_RECT_LIST)
      shareTitle = it.getString(KEY_SHARE_TITLE)
      // Defaults of true match the field initial values, so missing flags show both buttons.
      isShowShare = it.getBoolean(KEY_IS_SHOW_SHARE, true)
      isShowSave = it.getBoolean(KEY_IS_SHOW_SAVE, true)
    }
  }


  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    rectList?.let { animationManager = ImageViewerAnimationManager(it) }
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false)
    binding.lifecycleOwner = this
    viewModel = ViewModelProviders.of(this).get(ImageViewerViewModel::class.java)
    viewModel.setShareTitle(shareTitle)
    binding.ivDownload.visibility = if (isShowSave) View.VISIBLE else View.GONE
    binding.ivShare.visibility = if (isShowShare) View.VISIBLE else View.GONE
    // Acts on the photo at vpImages.currentItem; `it` is the clicked View, passed along to the
    // view model.
    binding.ivDownload.setThrottleClickListener(View.OnClickListener {
      images?.let { list ->
        viewModel.downloadImage(it, list[binding.vpImages.currentItem])
      }
    })
    binding.ivShare.setThrottleClickListener(View.OnClickListener {
      images?.let { list -> viewModel.shareImage(it, list[binding.vpImages.currentItem]) }
    })
    initViewPager()
    // The counter is 1-based: start position 0 of 5 images shows "1/5".
    binding.tvPages.text = String.format("%d/%d", startPosition + 1, images?.size ?: 0)
    return binding.root
  }

  private fun initViewPager() {
    // The adapter calls this lambda with a view, and the enter animation then runs for the start
    // photo; without an animation manager the photo just appears.
    adapter = ImageViewerAdapter(binding.root.context, images ?: ArrayList(), startPosition) {
      if (::animationManager.isInitialized && images != null) {
        animationManager.playEnterTranslationAnimation(startPosition, images?.get(startPosition), it, binding.background)
      }
    }
    adapter.setOnImageClickListener(object : ImageViewerAdapter.OnImageClickListener {
      override fun onImageClick() {
        finish()
      }
    })
    binding.vpImages.adapter = adapter
    binding.vpImages.currentItem = startPosition
    // The listener is added after currentItem is set, so the initial page does not reach
    // onPageSelected.
    binding.vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) = Unit
      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
      override fun onPageSelected(position: Int) {
        images?.get(position)?.let { AnalyticsManager.instance.reportPhotoContentReads(it.id) }
        binding.tvPages.text = String.format("%d/%d", position + 1, images?.size ?: 0)
      }
    })
    binding.vpImages.setOnPullDownListener(object : ImageViewerViewPager.OnPullDownListener {
      override fun onPullDown(diffX: Float, diffY: Float, scale: Float) {
        val view = adapter.currentView
        if (pullDownState == STATE_DEFAULT) {
          // On the first move of a gesture, decides whether this drag dismisses or is left to the
          // photo view.
          judgeIfCanBePulledDown(view)
        }
        if (view == null) {
          return
        }
        if (pullDownState == STATE_PULLING) {
          // Zoom is switched off so the drag only moves the view; the bound-back callback turns it
          // on again.
          view.setZoomable(false)
          hideFunctionViews()
          playPullAnimation(view, diffX, diffY, scale)
        }
      }

      override fun onBoundBack(diffX: Float, diffY: Float, scale: Float) {
        val view = adapter.currentView ?: return
        if (pullDownState == STATE_PULLING && ::animationManager.isInitialized) {
          animationManager.playPullDownBoundBackAnimation(view, binding.background) {
            view.setZoomable(true)
            showFunctionViews()
          }
        }
        // Reset even when no animation ran, so a disabled gesture never carries over.
        pullDownState = STATE_DEFAULT
      }

      override fun onPullOver() {
        if (pullDownState == STATE_PULLING) {
          // A gesture that was disabled only resets and does not close the viewer.
          finish()
        }
        pullDownState = STATE_DEFAULT
      }
    })
  }

  /**
   * 判断当前的状态：是否可以被下拉
   */
  private fun judgeIfCanBePulledDown(view: PiiicPhotoView?) {
    // values[5] is the translate-Y entry of the photo's supplementary matrix. A photo panned so
    // its content sits 40px up gives -40, which disables pulling so the drag pans the image
    // instead; 0 or more allows pulling.
    if (view == null) {
      pullDownState = STATE_DISABLE
    } else {
      val matrix = Matrix()
      view.attacher.getSuppMatrix(matrix)
      val values = FloatArray(9)
      matrix.getValues(values)
      pullDownState = if (values[5] >= 0) {
        STATE_PULLING
      } else {
        STATE_DISABLE
      }
    }
  }

  /**
   * 播放下拉动画
   */
  private fun playPullAnimation(view: View, diffX: Float, diffY: Float, scale: Float) {
    view.translationX = diffX
    view.translationY = diffY
    view.scaleX = scale
    view.scaleY = scale
    // Scale also sets the backdrop opacity, so a scale of 0.6 leaves the background 60% opaque.
    binding.background.alpha = scale
  }


  private fun hideFunctionViews() {
    // Runs on every pull move, so each view is hidden only when it is currently visible.
    if (binding.ivDownload.visibility == View.VISIBLE) {
      binding.ivDownload.visibility = View.GONE
    }
    if (binding.tvPages.visibility == View.VISIBLE) {
      binding.tvPages.visibility = View.GONE
    }
    if (binding.ivShare.visibility == View.VISIBLE) {
      binding.ivShare.visibility = View.GONE
    }
  }

  private fun showFunctionViews() {
    // Uses the same flags as onCreateView, so a button turned off by the arguments stays hidden
    // after a bound-back.
    binding.ivDownload.visibility = if (isShowSave) View.VISIBLE else View.GONE
    binding.tvPages.visibility = View.VISIBLE
    binding.ivShare.visibility = if (isShowShare) View.VISIBLE else View.GONE
  }

  fun finish() {
    // The controls are hidden first so they are not visible during the exit animation.
    context?.let {
      cancelFullScreenMode(it as Activity)
      binding.ivDownload.visibility = View.GONE
      binding.ivShare.visibility = View.GONE
      binding.tvPages.visibility = View.GONE
      val position = binding.vpImages.currentItem

      val view = adapter.currentView
      // With no current photo view there is nothing to animate, so the activity closes at once.
      if (view == null) {
        it.finish()
        return
      }
      animationManager.playExitTranslationAnimation(position, images?.get(position), view, binding.background) {
        it.finish()
        // Zero transitions suppress the activity's window animation, so only the exit animation is
        // seen.
        it.overridePendingTransition(0, 0)
      }
    }
  }

  private fun cancelFullScreenMode(context: Activity) {
    // Both branches take the window out of full-screen mode before the activity closes.
    if (Build.VERSION.SDK_INT < 16) {
      context.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
      context.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops this fragment's image requests and disposes the adapter's subscriptions, so neither
    // touches the destroyed views.
    ImgLoader.getInstance().pauseAllRequests(this)
    adapter.disposeAllDisposable()
  }
}
