/*
 * Edits the nickname by keeping the name field and the view model in step by hand. The field is
 * filled once from viewModel.user, and each edit is copied into viewModel.userName. The save is
 * not started in this file. The fragment only reacts to userUpdateTrigger: it shows loading while
 * RUNNING, closes the host activity on SUCCESS, and toasts the server message on FAILED.
 */
package com.evvitia.notch.ui.usercenter.changeinfo

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentChangeInfoBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment

/**
 * Edits the nickname; the screen closes once the server has saved it.
 */
class ChangeInfoFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = ChangeInfoFragment()
    }

    private lateinit var binding: FragmentChangeInfoBinding
    private lateinit var viewModel: ChangeInfoViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_info, container, false)
        binding.setLifecycleOwner(this)
        // Scoped to this fragment, so userName outlives a configuration change.
        viewModel = ViewModelProviders.of(this).get(ChangeInfoViewModel::class.java)
        binding.viewModel = viewModel

        // The name field is not bound in the layout: it starts with the current name (after
        // recreation the field restores its own text) and every edit goes to the view model.
        if (savedInstanceState == null) binding.username.setText(viewModel.user?.username)
        // The watcher is added after setText, so filling in the current name does not write
        // userName; only later changes do.
        binding.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.userName = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Only status and msg are read; a null state or any other status leaves the screen as it
        // is.
        viewModel.userUpdateTrigger.observe(this, Observer { state ->
            when (state?.status) {
                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    dismissLoading()
                    // Closing the activity is the only sign of success; no toast is shown.
                    activity?.finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    // A failure without msg only hides the loading and keeps the typed name for
                    // another try.
                    state.msg?.let { ToastManager.getInstance().showToast(it) }
                }
                else -> {}
            }
        })
        return binding.root
    }
}
