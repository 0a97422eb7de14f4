/*
 * Builds the post-composing screen: a data-bound text editor plus a three-column image grid, wired
 * to PostPublishViewModel for opening the gallery, previewing images and publishing. Text edits
 * and grid changes both call updatePublishState, which asks the ViewModel whether the current text
 * and images can be published and swaps the app-bar icon to match. Images picked in the gallery
 * come back through onActivityResult, replace the adapter's data and refresh the publish state.
 * The binding, ViewModel and adapter are lateinit and set in onCreateView, so every listener and
 * helper relies on that having run first.
 */
package com.evvitia.notch.ui.postpublish

import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.FragmentPostPublishBinding
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.gallery.NineGridImageAdapter

/**
 * 创建字贴的Fragment
 *
 */
class PostPublishFragment : BaseFragment() {

    companion object {
        private const val PARAM_COLUMN_SIZE = 3
        const val SELECT_PHOTO_MAX = 9

        fun newInstance(): PostPublishFragment {
            return PostPublishFragment()
        }
    }

    private lateinit var binding: FragmentPostPublishBinding
    private lateinit var viewModel: PostPublishViewModel
    private lateinit var mediaAdapter: NineGridImageAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        //初始化ViewModel
        viewModel = ViewModelProviders.of(this, PostPublishViewModelFactory()).get(PostPublishViewModel::class.java)

        val inflate = DataBindingUtil.inflate<FragmentPostPublishBinding>(inflater, R.layout.fragment_post_publish, container, false)
        binding = inflate.apply {
            // The lifecycle owner lets LiveData used in the layout update the views while this
            // fragment is active.
            lifecycleOwner = this@PostPublishFragment
            // This is qualified with the fragment label because inside apply an unqualified
            // viewModel would resolve to the binding's own property.
            viewModel = this@PostPublishFragment.viewModel
            //设置加载图片的表格布局
            recycler.layoutManager = GridLayoutManager(context, PARAM_COLUMN_SIZE)

            mediaAdapter = NineGridImageAdapter()
            recycler.adapter = mediaAdapter
            // The gap between grid items is 10dp, converted to pixels for the current device.
            recycler.addItemDecoration(GridSpacingItemDecoration(PARAM_COLUMN_SIZE, DeviceInfoManager.getInstance().dp2px(10f), false))

            //首图打开图库按钮
            openGalleryBtn.setThrottleClickListener(View.OnClickListener {
                // The adapter's current images go along with this fragment; a gallery pick made
                // under REQUEST_CODE_GALLERY is handled in onActivityResult.
                this@PostPublishFragment.viewModel.openGallery(this@PostPublishFragment, mediaAdapter.data)
            })
            //打开预览图
            mediaAdapter.itemClickListener = (object : NineGridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    this@PostPublishFragment.viewModel.openPreview(this@PostPublishFragment, recycler, mediaAdapter.data, position)
                }
            })
            //发布
            appBar.setRightClickListener(View.OnClickListener {
                // The text is read at click time, so publishing uses whatever is in the editor at
                // that moment, together with the grid's current images.
                this@PostPublishFragment.viewModel.publish(this@PostPublishFragment, etContent.text.toString(), mediaAdapter.data)
            })

            etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The counter appears from 130 characters and shows what is left of 140: at
                    // 135 it shows 5, and at 150 it shows -10 in the too-much colour. A null
                    // Editable counts as 0 and hides the counter.
                    if ((s?.length ?: 0) >= 130) {
                        tvNumber.visibility = View.VISIBLE
                        tvNumber.text = (140 - (s?.length ?: 0)).toString()
                        if ((s?.length ?: 0) > 140) {
                            tvNumber.setTextColor(ContextCompat.getColor(root.context, R.color.mob_text_too_much_color))
                        } else {
                            tvNumber.setTextColor(ContextCompat.getColor(root.context, R.color.gray_75))
                        }
                    } else {
                        tvNumber.visibility = View.GONE
                    }
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // This runs on every text change, so the publish icon keeps track of whether
                    // the current text allows publishing.
                    updatePublishState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }
            })

            // Any change to the grid's items re-evaluates the publish icon.
            mediaAdapter.setChangeItemListener {
                updatePublishState()
                updateGalleryEnable()
            }
            contentExtra.setThrottleClickListener(View.OnClickListener {
                //让输入框获取焦点并弹出键盘
                if (!etContent.hasFocus()) {
                    etContent.isFocusable = true;
                    etContent.isFocusableInTouchMode = true;
                    etContent.requestFocus()
                }
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .showSoftInput(etContent, 0)
            })
        }

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //gallery 选择照片
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_CODE_GALLERY) {
            // The picker's full selection replaces the grid's data rather than being appended to
            // it.
            val photos = PictureSelector.obtainMultipleResult(data)
            mediaAdapter.data = photos
            updateGalleryEnable()
            updatePublishState()
        }
    }

    /**
     * 判断发布按钮的状态
     */
    private fun updatePublishState() {
        val content = binding.etContent.text.toString()
        // Only the icon changes here; the right-click listener set in onCreateView stays attached
        // either way.
        if (viewModel.isCanPublish(content, mediaAdapter.data)) {
            binding.appBar.setRightIcon(R.drawable.ic_mob_publish)
        } else {
            binding.appBar.setRightIcon(R.drawable.ic_mob_publish_disable)
        }
    }

    private fun updateGalleryEnable() {
    }
}
