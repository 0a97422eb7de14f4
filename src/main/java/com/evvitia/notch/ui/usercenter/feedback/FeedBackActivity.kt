package com.evvitia.notch.ui.usercenter.feedback

import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo

import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentFeedbackBinding
import com.evvitia.notch.model.FeedBackEntity
import com.evvitia.notch.repository.Status
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.utilities.Constants
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.recyclerview.BaseRefreshRecyclerView
import com.luck.picture.lib.PictureSelector

/**
 * Feedback chat: the user's messages and pictures and the replies, oldest first. It shows the
 * feedback layout itself rather than through a fragment.
 */
class FeedBackActivity : BaseActivity() {

    companion object {
        private const val TAG_PICKER = "picker"

        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }

    private lateinit var binding: FragmentFeedbackBinding
    private lateinit var viewModel: FeedBackViewModel
    private var lastItem: FeedBackEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_feedback)
        binding.setLifecycleOwner(this)
        viewModel = ViewModelProviders.of(this).get(FeedBackViewModel::class.java)
        binding.viewModel = viewModel
        binding.appBar.setLeftClickListener(View.OnClickListener { finish() })

        val adapter = FeedBackAdapter(this, this)
        // Only a new last message scrolls to the bottom; earlier pages added on top leave the
        // reader where they are.
        adapter.setOnCurrentListChangedListener {
            val last = adapter.currentList?.lastOrNull()
            if (last != null && lastItem?.let { adapter.isLastItemEquals(it) } != true) {
                binding.rvFeedback.scrollToPosition(adapter.itemCount - 1)
            }
            lastItem = last
        }
        binding.rvFeedback.run {
            setLayoutManager(LinearLayoutManager(this@FeedBackActivity))
            addItemDecoration(viewModel.itemDecoration)
            setAdapter(adapter)
            // Earlier messages page in at the top by themselves, so the footer's "no more" below
            // the newest message would mislead.
            setLoadMoreEnabled(false)
            // Pulling asks for replies newer than the last message.
            setOnRefreshListener(object : BaseRefreshRecyclerView.OnRefreshListener {
                override fun onRefresh(refreshLayout: BaseRefreshRecyclerView) = viewModel.loadMore()
            })
        }
        viewModel.networkState.observe(this, Observer {
            if (it?.status != Status.RUNNING) binding.rvFeedback.setRefreshing(false, false)
        })
        viewModel.feedBackList.observe(this, Observer {
            adapter.submitList(it)
            updateStateViews()
        })
        viewModel.refreshState.observe(this, Observer { updateStateViews() })

        // The layout has no send button: the keyboard's action sends. The raw input type keeps
        // the field wrapping over lines while the keyboard offers "send" instead of a new line.
        binding.editFeedback.imeOptions = EditorInfo.IME_ACTION_SEND
        binding.editFeedback.setRawInputType(InputType.TYPE_CLASS_TEXT)
        binding.editFeedback.setOnEditorActionListener { v, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEND).also {
                if (it) viewModel.send(v.text.toString().trim(), binding.editFeedback)
            }
        }
        binding.imgPicture.setThrottleClickListener(View.OnClickListener {
            viewModel.selectImage(pickerFragment(), binding.editFeedback)
        })
    }

    /**
     * The loading and error views cover the list only while it has no rows.
     */
    private fun updateStateViews() {
        val status = viewModel.refreshState.value?.status
        val empty = viewModel.feedBackList.value.isNullOrEmpty()
        binding.loadingView.visibility = if (empty && status == Status.RUNNING) View.VISIBLE else View.GONE
        binding.errorView.visibility = if (empty && status == Status.FAILED) View.VISIBLE else View.GONE
    }

    /**
     * PictureSelector, and so the view model's selectImage, starts the gallery from a fragment,
     * and this screen has none: a bare fragment without a view stands in, kept under a tag so it
     * is found again after recreation.
     */
    private fun pickerFragment(): Fragment = supportFragmentManager.findFragmentByTag(TAG_PICKER)
        ?: Fragment().also { supportFragmentManager.beginTransaction().add(it, TAG_PICKER).commitNow() }

    /**
     * The bare fragment's request is started as this activity's own, so its result comes to
     * onActivityResult below under 666 instead of to the fragment, which would drop it.
     */
    override fun startActivityFromFragment(fragment: Fragment, intent: Intent, requestCode: Int, options: Bundle?) {
        startActivityForResult(intent, requestCode, options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_GALLERY && resultCode == Activity.RESULT_OK) {
            // Pictures are sent one per request, in the order picked.
            viewModel.sendPictures(PictureSelector.obtainMultipleResult(data))
        }
    }
}
