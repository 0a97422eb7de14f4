/*
 * Reads the mob post from its arguments, builds MobPublishViewModel through its factory and binds
 * it to the layout. The views then feed the view model: every text change is copied into
 * contentText, and the camera, gallery, delete and preview icons act on the view model's image
 * file. Two observers drive the screen. image shows or hides the preview card, and publishState
 * shows loading, then on success returns the new option as the activity result and closes, or on
 * failure shows a toast. Activity results go on to the view model's photo manager.
 */
package com.evvitia.notch.ui.mob.publish

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentMobPublishBinding
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.mob.MobFragment
import com.evvitia.notch.ui.mob.imagepreview.MobImagePreviewActivity
import com.evvitia.notch.utilities.setThrottleClickListener

/**
 * Adds an option to a mob post: up to 140 characters and an optional square picture. The new
 * option goes back to MobFragment as the activity result.
 */
class MobPublishFragment : BaseFragment() {

    companion object {

        /**
         * The same key that MobPublishActivity uses for the post.
         */
        private const val KEY_MOB = MobPublishActivity.KEY_MOB
        /**
         * Used only by the counter here: above it the count turns red, and this code does not
         * disable publishing.
         */
        private const val MAX_LENGTH = 140

        fun newInstance(mob: V3Post): MobPublishFragment {
            val fragment = MobPublishFragment()
            val args = Bundle()
            args.putParcelable(KEY_MOB, mob)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentMobPublishBinding
    private lateinit var viewModel: MobPublishViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without the post there is nothing to add an option to, so a missing argument fails at
        // once with IllegalStateException.
        val mob: V3Post = arguments?.getParcelable(KEY_MOB) ?: throw IllegalStateException()
        // The factory passes the post in; the instance survives configuration changes, so text and
        // picture are kept across a rotation.
        viewModel = ViewModelProviders.of(this, MobPublishViewModelFactory(mob)).get(MobPublishViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mob_publish, container, false)
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The view model only reads the text when publishing, so it is kept in step here.
                viewModel.contentText = s?.toString() ?: ""
                // For example, 12 characters show "12/140" in gray and 141 show "141/140" in the
                // too-much colour.
                val length = viewModel.contentText.length
                binding.tvNumber.text = "$length/$MAX_LENGTH"
                binding.tvNumber.setTextColor(ContextCompat.getColor(binding.root.context,
                        if (length > MAX_LENGTH) R.color.mob_text_too_much_color else R.color.gray_b1))
                // The binding starts the publish button disabled; any text enables it.
                binding.appBar.setRightEnabled(length > 0)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.ivCamera.setThrottleClickListener(View.OnClickListener { viewModel.startCamera(this) })
        binding.ivGallery.setThrottleClickListener(View.OnClickListener { viewModel.startGallery(this) })
        // Clearing image makes the observer below drop the bitmap and hide the preview card.
        binding.ivDel.setThrottleClickListener(View.OnClickListener { viewModel.image.value = null })
        binding.ivPreview.setThrottleClickListener(View.OnClickListener {
            // Does nothing when no picture has been chosen; otherwise the file goes to the preview
            // screen as a file Uri.
            viewModel.image.value?.let { MobImagePreviewActivity.start(requireContext(), Uri.fromFile(it)) }
        })

        viewModel.image.observe(this, Observer { file ->
            // Decoded directly: the crop always writes the same file, which an image cache would
            // keep showing after a new pick.
            binding.ivPreview.setImageBitmap(file?.let { BitmapFactory.decodeFile(it.absolutePath) })
            // A null file gives a null bitmap and a hidden card; a chosen file shows the card.
            binding.cvPreview.visibility = if (file == null) View.GONE else View.VISIBLE
        })

        // A null state, or any status other than these three, leaves the screen as it is.
        viewModel.publishState.observe(this, Observer { state ->
            when (state?.status) {
                Status.RUNNING -> showLoading(true)
                Status.SUCCESS -> {
                    dismissLoading()
                    activity?.run {
                        // On success extra must hold the created MobOption, or this cast throws;
                        // MobFragment reads the option under KEY_PUBLISH with the RESULT_PUBLISH
                        // code.
                        setResult(MobFragment.RESULT_PUBLISH, Intent().putExtra(MobFragment.KEY_PUBLISH, state.extra as MobOption))
                        finish()
                    }
                }
                Status.FAILED -> {
                    dismissLoading()
                    // A generic failure text is used when the state carries no message.
                    ToastManager.getInstance().showToast(state.msg ?: "发布失败")
                }
                else -> {
                }
            }
        })

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Camera, album and crop results all belong to the photo manager.
        viewModel.selectPhotoManager.onActivityResult(this, requestCode, resultCode, data)
    }
}
