package com.evvitia.notch.ui.userlogin.setinfo

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentSetInfoBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.utilities.setThrottleClickListener

/**
 * Registration after a first phone sign-in: a nickname and an optional avatar.
 */
class SetInfoFragment : BaseFragment() {

    companion object {
        /**
         * The arguments use the keys of SetInfoActivity's extras.
         */
        fun newInstance(phone: String, code: String, countryCode: String) = SetInfoFragment().apply {
            arguments = Bundle().apply {
                putString(SetInfoActivity.KEY_PHONE, phone)
                putString(SetInfoActivity.KEY_CODE, code)
                putString(SetInfoActivity.KEY_COUNTRY_CODE, countryCode)
            }
        }
    }

    private lateinit var binding: FragmentSetInfoBinding
    private lateinit var viewModel: SetInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_info, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(SetInfoViewModel::class.java)
        binding.viewModel = viewModel

        // The layout binds no handlers, so the clicks and the name are wired here.
        binding.appBar.setLeftClickListener(View.OnClickListener { activity?.finish() })
        binding.ivAvatar.setThrottleClickListener(View.OnClickListener { viewModel.selectImage(this) })
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.username = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tvFinish.setThrottleClickListener(View.OnClickListener {
            val args = arguments ?: Bundle()
            viewModel.submit(args.getString(SetInfoActivity.KEY_PHONE, ""), args.getString(SetInfoActivity.KEY_CODE, ""),
                    args.getString(SetInfoActivity.KEY_COUNTRY_CODE, ""))
        })

        // The cropped avatar is shown round, as it will be shown once registered.
        viewModel.facePic.observe(this, Observer { file ->
            file?.let { ImgLoader.getInstance().loadCircleImg(binding.ivAvatar, it.path) }
        })
        viewModel.registerState.observe(this, Observer { networkState ->
            when (networkState?.status) {
                Status.RUNNING -> showLoading()
                // The repository has saved the user before posting loaded, so the user is signed in.
                Status.SUCCESS -> {
                    dismissLoading()
                    activity?.finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    networkState.msg?.let { ToastManager.getInstance().showToast(it) }
                }
                else -> {}
            }
        })
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker and the crop screen were started from this fragment, so their results come here.
        viewModel.selectPhotoManager.onActivityResult(this, requestCode, resultCode, data)
    }
}
