/*
 * Runs the phone-number login screen. It wires the phone and code fields, the get-code and login
 * buttons and a country picker to UserLoginViewModel, then reacts to that view model's LiveData
 * states. A successful code request moves focus to the code field and starts a countdown; its
 * ticks in timeCountDown relabel and lock the get-code button until they reach zero. Phone and
 * social sign-in results finish the hosting activity, and when a result's extra is true a
 * follow-up screen opens as well. The country chosen in CountryCodeActivity returns through
 * onActivityResult into viewModel.countryCode, which is passed to SetInfoActivity after a phone
 * sign-in.
 */
package com.evvitia.notch.ui.userlogin

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvitia.notch.R
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentUserLoginBinding
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.countrycode.CountryAdapter
import com.evvitia.notch.ui.countrycode.CountryBean
import com.evvitia.notch.ui.countrycode.CountryCodeActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity
import com.evvitia.notch.ui.userlogin.setinfo.SetInfoActivity
import com.evvitia.notch.ui.webview.WebViewActivity
import com.evvitia.notch.utilities.observeNew
import com.evvitia.notch.utilities.setThrottleClickListener

class UserLoginFragment : BaseFragment() {

    companion object {
        /**
         * Request code that onActivityResult matches to tell the country picker's result apart
         * from others.
         */
        private const val REQUEST_COUNTRY = 2
        private const val USER_POLICIES_URL = "http://m.app.example/mobile/policies"

        fun newInstance(): UserLoginFragment {
            return UserLoginFragment()
        }
    }

    private lateinit var binding: FragmentUserLoginBinding
    private lateinit var viewModel: UserLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_login, container, false)
        // Setting the lifecycle owner lets layout expressions bound to the view model's LiveData
        // refresh while this fragment is active.
        binding.setLifecycleOwner(this)

        // The view model is scoped to this fragment, so it and its states outlive a recreated
        // view; the send-code observer below relies on observeNew for that reason.
        viewModel = ViewModelProviders.of(this).get(UserLoginViewModel::class.java)
        binding.viewModel = viewModel

        // Both watchers recompute whether login is enabled, so a change in either field can turn
        // the button on or off.
        binding.phone.addTextChangedListener(phoneWatcher)
        binding.code.addTextChangedListener(codeWatcher)

        // The code field's focus drives the selected state of the background view, so the
        // background can change its look while the code is being typed.
        binding.code.setOnFocusChangeListener { v, hasFocus -> binding.background.isSelected = hasFocus }

        binding.getCode.setThrottleClickListener(View.OnClickListener {
            viewModel.sendVerificationCode(binding.phone.text.toString())
        })
        binding.login.setThrottleClickListener(View.OnClickListener {
            viewModel.login(binding.phone.text.toString(), binding.code.text.toString())
        })

        setClickableSpan(binding.textRight)
        binding.country.setThrottleClickListener(View.OnClickListener {
            val intent = Intent(context, CountryCodeActivity::class.java)
            startActivityForResult(intent, REQUEST_COUNTRY)
        })

        // The value held when this view is created was already handled before recreation.
        viewModel.sendSignInVerCodeState.observeNew(this, Observer { networkState ->
            when (networkState?.status) {
                Status.SUCCESS -> {
                    ToastManager.getInstance().showToast("发送成功，请查收短信")
                    binding.code.requestFocus()
                    // Each value of the countdown arrives through the timeCountDown observer
                    // below, which locks the button until it reaches zero.
                    viewModel.startTimeCountDown()
                }
                // A failure without a message shows nothing, and any other status falls through to
                // the empty branch.
                Status.FAILED -> {
                    if (networkState.msg != null) {
                        networkState.msg.let { msg -> ToastManager.getInstance().showToast(msg) }
                    }
                }
                else -> {
                }
            }
        })
        viewModel.timeCountDown.observe(this, Observer { timeCountDown ->
            val second = timeCountDown ?: 0
            if (second > 0) {
                binding.getCode.text = "${second}秒后重新发送"
                binding.getCode.isEnabled = false
            } else if (timeCountDown == 0) {
                binding.getCode.text = "发送验证码"
                binding.getCode.isEnabled = true
            }
        })
        viewModel.phoneSignInState.observe(this, Observer { networkState ->
            val activity = activity
            when (networkState?.status) {
                Status.SUCCESS -> {
                    // When extra is true, the activity finishes and SetInfoActivity opens with the
                    // typed phone, the code and the country code, using CHINA_CODE when none is
                    // set. When extra is false the activity only finishes, and when it is null
                    // nothing is finished.
                    if (networkState.extra == true) {
                        if (activity != null) {
                            activity.finish()
                            SetInfoActivity.start(activity, binding.phone.text.toString(),
                                    binding.code.text.toString(),
                                    viewModel.countryCode.value ?: UserLoginViewModel.CHINA_CODE)
                        }
                    } else if (networkState.extra == false) {
                        activity?.finish()
                    }


                    // The success toast is shown whatever extra holds.
                    ToastManager.getInstance().showToast("登录成功")
                }
                Status.FAILED -> {
                    if (networkState.msg != null) {
                        networkState.msg.let { msg -> ToastManager.getInstance().showToast(msg) }
                    }
                }
                else -> {
                }
            }
        })
        viewModel.socialSignInState.observe(this, Observer { networkState ->
            val activity = activity
            when (networkState?.status) {
                Status.SUCCESS -> {
                    // Same branching as the phone sign-in, except that a true extra opens
                    // BindPhoneActivity with no arguments.
                    if (networkState.extra == true) {
                        if (activity != null) {
                            activity.finish()
                            BindPhoneActivity.start(activity)
                        }
                    } else if (networkState.extra == false) {
                        activity?.finish()
                    }

                    ToastManager.getInstance().showToast("登录成功")
                    // The downloaded avatar is removed after both success and failure, but not for
                    // any other status.
                    viewModel.deleteDownloadedAvatar()
                }
                Status.FAILED -> {
                    if (networkState.msg != null) {
                        networkState.msg.let { msg -> ToastManager.getInstance().showToast(msg) }
                    }
                    viewModel.deleteDownloadedAvatar()
                }
                else -> {
                }
            }
        })
        return binding.root
    }

    /**
     * This watcher is a property initialised at construction. It reads binding only inside
     * callbacks, which run after onCreateView has assigned it.
     */
    private val phoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Login is enabled only when both the code and the phone are non-empty.
            binding.login.isEnabled = binding.code.text.length > 0 && binding.phone.text.length > 0
        }
    }

    private val codeWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // A non-empty code gets wide letter spacing (0.5), and an empty field goes back to
            // narrow spacing (0.05).
            if (s != null && s.isNotEmpty()) {
                binding.code.letterSpacing = 0.5f
            } else {
                binding.code.letterSpacing = 0.05f
            }
        }

        override fun afterTextChanged(s: Editable?) {
            binding.login.isEnabled = binding.code.text.length > 0 && binding.phone.text.length > 0
        }
    }

    /**
     * Turns the whole text of textView into one clickable link that opens USER_POLICIES_URL in
     * WebViewActivity.
     */
    private fun setClickableSpan(textView: TextView) {
        // Without LinkMovementMethod, a ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val spannableString = SpannableString(textView.text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View?) {
                widget?.context.let { context ->
                    if (context != null) {
                        WebViewActivity.start(context, USER_POLICIES_URL)
                    }
                }

            }

            override fun updateDrawState(ds: TextPaint?) {
                if (ds != null) {
                    // Uses the black_15 color resource while the fragment has a context, and falls
                    // back to Color.BLACK once it is detached.
                    ds.color = context?.let { ContextCompat.getColor(it, R.color.black_15) } ?: Color.BLACK
                    ds.isUnderlineText = true
                }
            }
        }
        // The span runs from 0 to the full length, so any tap on the text opens the page.
        spannableString.setSpan(clickableSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
        // A transparent highlight hides the colored background that would otherwise flash on a
        // tap.
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the country picker is used, so a cancelled pick keeps the current
        // country code.
        if (requestCode == REQUEST_COUNTRY && resultCode == Activity.RESULT_OK) {
            val country = data?.getParcelableExtra<CountryBean>(CountryAdapter.KEY_COUNTRY) as CountryBean
            // Assigning the value updates anything bound to countryCode and the code later passed
            // to SetInfoActivity.
            viewModel.countryCode.value = country.code
        }
    }
}
