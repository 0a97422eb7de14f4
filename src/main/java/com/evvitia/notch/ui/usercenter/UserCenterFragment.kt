/*
 * Shows the personal center through a layout data-bound to a UserCenterViewModel. The avatar
 * starts that view model's photo selector, and bind and unbind results appear as toasts.
 * onCreateView must inflate the binding before onActivityCreated fetches the view model, hands it
 * to the binding, wires clicks and observers, and only then calls userCenter(). Activity results
 * come back to the same photo selector.
 */
package com.evvitia.notch.ui.usercenter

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
import com.evvitia.notch.databinding.FragmentUserCenterBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.setThrottleClickListener

class UserCenterFragment : BaseFragment() {

    companion object {
        fun newInstance() = UserCenterFragment()
    }

    /**
     * Assigned in onActivityCreated, so it must not be read from onCreateView.
     */
    private lateinit var viewModel: UserCenterViewModel
    private lateinit var binding: FragmentUserCenterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate<FragmentUserCenterBinding>(
            inflater,
            R.layout.fragment_user_center,
            container,
            false
        )
        // Lets LiveData used in the layout update the views while this fragment is active.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes but is not shared with the
        // host activity.
        viewModel = ViewModelProviders.of(this)[UserCenterViewModel::class.java]
        binding.viewModel = viewModel
        // Hides the app bar's line and makes its left button close the host activity.
        binding.appBar.setLineVisible(false)
        binding.appBar.setLeftClickListener(View.OnClickListener {
            activity?.finish()
        })
        // Passes the fragment itself to the selector, and its results come back through
        // onActivityResult below.
        binding.avatar.setThrottleClickListener(View.OnClickListener {
            viewModel.selectPhotoManager.start(this)
        })
        viewModel.run {
            // Observers are tied to this fragment's lifecycle. A null state or any status other
            // than SUCCESS or FAILED falls to else and shows nothing.
            bindState.observe(this@UserCenterFragment, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        ToastManager.getInstance().showToast("绑定成功")
                    }
                    // A failure without msg shows no toast at all.
                    Status.FAILED -> {
                        it.msg?.let { msg ->
                            ToastManager.getInstance().showToast(msg)
                        }
                    }
                    else -> {}
                }
            })
            // Mirrors the bind observer, differing only in the success text.
            unbindState.observe(this@UserCenterFragment, Observer {
                when (it?.status) {
                    Status.SUCCESS -> {
                        ToastManager.getInstance().showToast("解绑成功")
                    }
                    Status.FAILED -> {
                        it.msg?.let { msg ->
                            ToastManager.getInstance().showToast(msg)
                        }
                    }
                    else -> {}
                }
            })
            // Runs last, once the binding has its view model and both observers are attached.
            userCenter()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the photo selector together with this fragment. The host
        // activity separately sends its own results to SocialLoginManager.
        viewModel.selectPhotoManager.onActivityResult(this, requestCode, resultCode, data)
    }
}
