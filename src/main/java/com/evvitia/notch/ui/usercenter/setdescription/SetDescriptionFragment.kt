package com.evvitia.notch.ui.usercenter.setdescription

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentSetDescriptionBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment

/**
 * Edits the profile description; the screen closes once the server has saved it.
 */
class SetDescriptionFragment : BaseFragment() {

    companion object {
        /**
         * The counter in the layout reads "0/30".
         */
        private const val MAX_LENGTH = 30

        @JvmStatic
        fun newInstance() = SetDescriptionFragment()
    }

    private lateinit var binding: FragmentSetDescriptionBinding
    private lateinit var viewModel: SetDescriptionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_description, container, false)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(SetDescriptionViewModel::class.java)
        binding.viewModel = viewModel

        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        // The field is not bound in the layout: each edit goes to the view model and the counter.
        // Added before the current description is set, so that text reaches both as well.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.description = s.toString()
                binding.tvCount.text = "${s?.length ?: 0}/$MAX_LENGTH"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // After recreation the field restores its own text.
        if (savedInstanceState == null) binding.etContent.setText(viewModel.user?.description)

        viewModel.userUpdateTrigger.observe(this, Observer { state ->
            when (state?.status) {
                Status.RUNNING -> showLoading()
                Status.SUCCESS -> {
                    dismissLoading()
                    activity?.finish()
                }
                Status.FAILED -> {
                    dismissLoading()
                    state.msg?.let { ToastManager.getInstance().showToast(it) }
                }
                else -> {}
            }
        })
        return binding.root
    }
}
