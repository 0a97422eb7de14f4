package com.evvitia.notch.ui.main

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.databinding.FragmentMainBinding
import com.evvitia.notch.service.BackgroundService
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.main.exploration.ExplorationFragment
import com.evvitia.notch.ui.main.post.PostFragment
import com.evvitia.notch.ui.main.user.UserFragment
import com.evvitia.notch.utilities.EventPostListScroll
import com.evvitia.notch.utilities.EventRefreshUnreadMessageCount
import com.evvitia.notch.utilities.Log
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the posts, explore and me tabs over a bottom navigation. Tabs are shown and
 * hidden, not replaced, so each keeps its list and scroll position.
 */
class MainFragment : BaseFragment() {

    private lateinit var binding: FragmentMainBinding
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BackgroundService alone caches the boot ad, registers the device and posts the install
        // id that the recommended feed waits for, so the main screen starts it on every creation.
        context?.let { it.startService(Intent(it, BackgroundService::class.java)) }
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false)

        if (savedInstanceState == null) {
            // The feed page opened last time is opened again; the preference holds 1 or 2, the
            // pager positions are 0 and 1.
            val lastPage = if (SharedPreferenceManager.getInstance().getLastHitPosition() == SharedPreferenceManager.PAGE_POSITION_FOLLOW)
                PostFragment.POSITION_FOLLOW else PostFragment.POSITION_RECOMMENDATION
            childFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, PostFragment.newInstance(lastPage), TAG_POST)
                    .commitNow()
        }

        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            showTab(it.itemId)
            true
        }
        binding.bottomNavigationView.setOnNavigationItemReselectedListener {
            // A second tap on the posts tab scrolls the visible feed to the top and refreshes it.
            if (it.itemId == R.id.navigation_post) {
                EventBus.getDefault().post(EventPostListScroll)
            }
        }
        return binding.root
    }

    private fun showTab(itemId: Int) {
        val tag = when (itemId) {
            R.id.navigation_exploration -> TAG_EXPLORATION
            R.id.navigation_user -> TAG_USER
            else -> TAG_POST
        }
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments.forEach {
            if (it.tag != tag) transaction.hide(it)
        }
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown == null) {
            transaction.add(R.id.fragment_container, createTab(tag), tag)
        } else {
            transaction.show(shown)
        }
        transaction.commitNow()
    }

    private fun createTab(tag: String): Fragment = when (tag) {
        TAG_EXPLORATION -> ExplorationFragment.newInstance()
        TAG_USER -> UserFragment.newInstance()
        else -> PostFragment.newInstance()
    }

    override fun onPause() {
        super.onPause()
        // Remembers the feed page for the next start.
        (childFragmentManager.findFragmentByTag(TAG_POST) as? PostFragment)?.let {
            SharedPreferenceManager.getInstance().setLastHitPosition(it.getCurrentPagePosition())
        }
    }

    /**
     * The me tab asks for the unread feedback count; storing it posts the change the tab shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUnreadMessageCount(event: EventRefreshUnreadMessageCount) {
        disposables.add(QNotchApi.getInstance().getSystemMessageCount()
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    response.response?.let {
                        SharedPreferenceManager.getInstance().setMessageUnReadCount(it.count)
                    }
                }, { e -> Log.i(MainFragment::class.java.simpleName, e.message) }))
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val TAG_POST = "post"
        private const val TAG_EXPLORATION = "exploration"
        private const val TAG_USER = "user"

        @JvmStatic
        fun newInstance(): MainFragment {
            return MainFragment()
        }
    }
}
