package com.evvitia.notch.ui.main.user

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.databinding.FragmentUserBinding
import com.evvitia.notch.model.User
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.utilities.DataBindingAdapter
import com.evvitia.notch.utilities.EventMessageCountChanged
import com.evvitia.notch.utilities.EventRefreshUnreadMessageCount
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.DeletePostDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shows the profile screen and keeps the feedback unread marker in sync through EventBus while the
 * view exists.
 */
class UserFragment : BaseFragment() {
    private lateinit var binding: FragmentUserBinding
    private lateinit var viewModel: UserViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false)
        // Needed so LiveData used in the layout bindings updates with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.ivImage.setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Changing the cover is offered only to a logged-in user; otherwise the tap does
                // nothing.
                if (UserManager.getInstance().isLoggedIn()) {
                    val deletePostDialog = DeletePostDialog(view.context)
                    deletePostDialog.setDeleteButtonText("更换封面图")
                    deletePostDialog.setOnDeleteClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // Passing the fragment makes the album result come back to this
                            // fragment's onActivityResult.
                            viewModel.selectImage(this@UserFragment)
                        }
                    })
                    deletePostDialog.show()
                }
            }
        })
        // A null user or a userId of 0 counts as logged out, and the default images are set again
        // so the previous user's pictures are not left showing.
        viewModel.user.observe(this, Observer<User> {
            if (it == null || it.userId == 0) {
                binding.ivImageIcon.visibility = View.GONE
                binding.tvName.text = "登录/注册"
                binding.ivImage.setImageResource(R.drawable.bg_author_default)
                binding.ivAvatar.setImageResource(R.drawable.ic_avatar_default)
            } else {
                binding.ivImageIcon.visibility = View.VISIBLE
                binding.tvName.text = it.username
                DataBindingAdapter.bindUrl2ImageView(binding.ivImage, it.pic,
                    ContextCompat.getDrawable(binding.root.context, R.drawable.ic_placeholder_homepage), null)
                DataBindingAdapter.bindAvatarUrl2ImageView(binding.ivAvatar, it.facePic, null, false)
            }
        })

        // Registered here and unregistered in onDestroyView, so events only arrive while binding
        // exists. EventBus rejects registering the same subscriber twice, so the two must stay
        // paired.
        EventBus.getDefault().register(this)
        // Runs the handler once right away so the marker matches the stored flag without waiting
        // for a post. It reads binding, so it must come after binding is set.
        onUnreadMessageCountRefresh(EventMessageCountChanged)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result on so the selected photo reaches the manager's PhotoReadyHandler.
        viewModel.selectPhotoManager.onActivityResult(this, requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnreadMessageCountRefresh(event: EventMessageCountChanged) {
        // 更新反馈未读提示
        if (SharedPreferenceManager.getInstance().isMessageUnRead()) {
            binding.ivFeedbackUnread.visibility = View.VISIBLE
        } else {
            binding.ivFeedbackUnread.visibility = View.GONE
        }
    }

    /**
     * A fragment switched by show or hide gets this call instead of a new view, so becoming
     * visible asks for a fresh unread count.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden)
            EventBus.getDefault().post(EventRefreshUnreadMessageCount)
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }
}
