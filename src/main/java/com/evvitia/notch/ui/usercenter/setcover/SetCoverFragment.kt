/*
 * Lets the user pick a new profile cover and upload it. A tap on the image calls the view model's
 * selectImage with this fragment. The picker's result therefore comes back to onActivityResult
 * here and is forwarded to the view model's photo manager. The chosen file then arrives through
 * coverPic and is loaded into the image view. The upload state drives a loading dialog: success
 * closes the activity, and failure dismisses the dialog and toasts the message.
 */
package com.evvitia.notch.ui.usercenter.setcover

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentSetCoverBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.utilities.setThrottleClickListener

/**
 * Picks and uploads the profile cover. The layout shows the current cover and enables the button
 * once a picture is chosen; the chosen picture is previewed here.
 */
class SetCoverFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = SetCoverFragment()
    }

    private lateinit var binding: FragmentSetCoverBinding
    private lateinit var viewModel: SetCoverViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_cover, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(SetCoverViewModel::class.java)
        binding.viewModel = viewModel

        binding.ivImage.setThrottleClickListener(View.OnClickListener { viewModel.selectImage(this) })
        // A null value leaves the current image as it is.
        viewModel.coverPic.observe(this, Observer { file ->
            file?.let { ImgLoader.getInstance().loadImg(binding.ivImage, it.absolutePath) }
        })
        // A null state or any other status falls through to the else branch and changes nothing.
        viewModel.updateUserState.observe(this, Observer { state ->
            when (state?.status) {
                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    dismissLoading()
                    // Returns to the caller as soon as the upload succeeds; if the fragment is no
                    // longer attached, activity is null and nothing closes.
                    activity?.finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    // A failure without a message still dismisses the dialog but shows no toast.
                    state.msg?.let { ToastManager.getInstance().showToast(it) }
                }
                else -> {}
            }
        })
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super runs first, then the same result is offered to the photo manager, which checks the
        // request code itself.
        super.onActivityResult(requestCode, resultCode, data)
        // The photo manager was started from this fragment, so its results arrive here.
        viewModel.selectPhotoManager.onActivityResult(this, requestCode, resultCode, data)
    }
}
