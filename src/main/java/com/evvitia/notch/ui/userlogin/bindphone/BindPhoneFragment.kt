/*
 * Builds the phone-binding screen from a data-bound layout and a fragment-scoped
 * BindPhoneViewModel, copying the phone and code fields into the view model on every edit. When
 * the view model reports a successful code send, the fragment focuses the code field and starts
 * the view model's countdown. Each countdown tick disables and relabels the get-code button until
 * the count returns to zero. A country chosen in CountryCodeActivity returns through
 * onActivityResult and replaces the view model's country code. A successful phone update finishes
 * the host activity, and failures that carry a message are shown as toasts.
 */
package com.evvitia.notch.ui.userlogin.bindphone

import android.app.Activity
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
import com.evvitia.notch.databinding.FragmentBindPhoneBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.countrycode.CountryAdapter
import com.evvitia.notch.ui.countrycode.CountryBean
import com.evvitia.notch.ui.countrycode.CountryCodeActivity
import com.evvitia.notch.utilities.observeNew
import com.evvitia.notch.utilities.setThrottleClickListener

class BindPhoneFragment : BaseFragment() {
    companion object {
        @JvmStatic fun newInstance() : BindPhoneFragment {
            return BindPhoneFragment()
        }

        /**
         * Matches the country picker's result in onActivityResult against other results delivered
         * to this fragment.
         */
        private const val REQUEST_COUNTRY = 2
    }

    private lateinit var binding: FragmentBindPhoneBinding
    private lateinit var viewModel : BindPhoneViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bind_phone, container, false)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.setLifecycleOwner(this)

        // Scoped to this fragment, so the same view model, with its timer and typed values, is
        // returned after a configuration change.
        viewModel = ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
        binding.setViewModel(viewModel)

        // Registered only after binding and viewModel are assigned, because both watchers read
        // them on every edit.
        binding.phone.addTextChangedListener(phoneWatcher)
        binding.code.addTextChangedListener(codeWatcher)

        binding.country.setThrottleClickListener(View.OnClickListener {
            val intent = Intent(context, CountryCodeActivity::class.java)
            startActivityForResult(intent, REQUEST_COUNTRY)
        })

        // Observed with the fragment as owner, so toasts and focus changes stop once it is
        // destroyed.
        // A state already held by the view model when this view is created was handled before.
        viewModel.sendUpdatePhoneVerCodeState.observeNew(this, Observer { networkState ->
            when (networkState?.status) {
                Status.SUCCESS -> {
                    ToastManager.getInstance().showToast("发送成功，请查收短信")
                    binding.code.requestFocus()
                    viewModel.startTimeCountDown()
                }
                Status.FAILED -> {
                    if (networkState.msg != null) {
                        ToastManager.getInstance().showToast(networkState.msg)
                    }
                }
                else -> {}
            }
        })
        // A null value counts as 0 for the first test but fails the exact check below, so null
        // leaves the button untouched; 60 disables it and shows 60 in the text, and 0 re-enables
        // it with the default label.
        viewModel.timeCountDown.observe(this, Observer { second ->
            val s = second ?: 0
            if (s > 0) {
                binding.getCode.isEnabled = false
                binding.getCode.text = String.format("%d秒后重新发送", second)
            } else if (second == 0) {
                binding.getCode.isEnabled = true
                binding.getCode.text = "发送验证码"
            }
        })

        // Results are ignored while no activity is attached; on success the host activity closes.
        viewModel.phoneUpdateState.observe(this, Observer { networkState ->
            activity?.let {
                when (networkState?.status) {
                    Status.SUCCESS -> it.finish()
                    Status.FAILED -> {
                        if (networkState.msg != null) {
                            ToastManager.getInstance().showToast(networkState.msg)
                        }
                    }
                    else -> {}
                }
            }
        })

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            // The returned CountryBean's code becomes the view model's country code, which both
            // sending a code and submitting validate the phone against.
            val country = data?.getParcelableExtra<CountryBean>(CountryAdapter.KEY_COUNTRY) as CountryBean
            viewModel.countryCode.value = country.code
        }
    }

    private val phoneWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Both watchers recompute this from both fields, so submit is enabled only while phone
            // and code are both non-empty, whichever was edited last.
            binding.submit.isEnabled = binding.phone.text.isNotEmpty() && binding.code.text.isNotEmpty()
            // Mirrors the field into the view model, which reads phone only when a code is
            // requested or the form is submitted.
            viewModel.phone = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private val codeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding.submit.isEnabled = binding.phone.text.isNotEmpty() && binding.code.text.isNotEmpty()
            viewModel.code = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Wider spacing once digits are entered, narrow spacing for the hint
            if (s != null && s.isNotEmpty()) {
                binding.code.letterSpacing = 0.5f
            } else {
                binding.code.letterSpacing = 0.05f
            }
        }
    }
}
