/*
 * Shows a two-page ViewPager, recommendation at index 0 and follow at index 1, under a title bar
 * with search, publish and two tab labels. The starting page comes from the argument that
 * newInstance stores and is applied after the view is set up. Each page change restyles the tabs
 * and saves a 1-based position in shared preferences. getCurrentPagePosition reports the same
 * 1-based numbering. A successful publish result switches to the follow page.
 */
package com.evvitia.notch.ui.main.post

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.databinding.FragmentPostBinding
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.main.post.follow.FollowFragment
import com.evvitia.notch.ui.main.post.recommendation.RecommendationFragment
import com.evvitia.notch.ui.postpublish.PostPublishActivity
import com.evvitia.notch.ui.search.SearchActivity
import com.evvitia.notch.utilities.setThrottleClickListener

class PostFragment : BaseFragment() {

    private lateinit var binding: FragmentPostBinding

    /**
     * Pager index to open first; stays 0 (recommendation) when no arguments are set.
     */
    private var initPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getInt gives 0 when the key is missing, so a missing value also opens the
            // recommendation page.
            initPosition = it.getInt(KEY_POSITION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post, container, false)
        // Lets LiveData bound in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this as LifecycleOwner)

        // Top padding equal to the status bar height keeps the title bar from being drawn under
        // the status bar.
        binding.root.setPadding(0, DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT, 0, 0)

        initTitle()
        initViewPager()

        return binding.root
    }

    private fun initTitle() {
        binding.left.setThrottleClickListener(View.OnClickListener { view: View -> search(view) })
        binding.right.setThrottleClickListener(View.OnClickListener { view: View -> editPost(view) })
        // Setting currentItem fires the page listener, so the tab styling follows from
        // onPageSelected rather than being set here.
        binding.tvRecommendation.setThrottleClickListener(View.OnClickListener { binding.vpPost.currentItem = POSITION_RECOMMENDATION })
        binding.tvFollow.setThrottleClickListener(View.OnClickListener { binding.vpPost.currentItem = POSITION_FOLLOW })
    }

    /**
     * The selected tab gets the dark colour and a visible underline, and the other tab gets the
     * light colour with its underline gone. The stored value is 1-based: index 0 saves 1 and index
     * 1 saves 2. Any other index changes nothing.
     */
    private fun onPageSelected(position: Int) {
        val lightColor = ContextCompat.getColor(binding.root.context, R.color.gray_b1)
        val darkColor = ContextCompat.getColor(binding.root.context, R.color.black_21)
        when (position) {
            POSITION_RECOMMENDATION -> {
                binding.tvRecommendation.setTextColor(darkColor)
                binding.lineRecommendation.visibility = View.VISIBLE
                binding.tvFollow.setTextColor(lightColor)
                binding.lineFollow.visibility = View.GONE

                SharedPreferenceManager.getInstance().setLastHitPosition(1)
            }

            POSITION_FOLLOW -> {
                binding.tvFollow.setTextColor(darkColor)
                binding.lineFollow.visibility = View.VISIBLE
                binding.tvRecommendation.setTextColor(lightColor)
                binding.lineRecommendation.visibility = View.GONE

                SharedPreferenceManager.getInstance().setLastHitPosition(2)
            }
        }

    }

    private fun editPost(view: View) {
        // The publish screen opens only when needToLoginOrBindPhone returns false.
        if (!UserManager.getInstance().needToLoginOrBindPhone(view.context))
            PostPublishActivity.start(this, view.context, REQUEST_PUBLISH)
    }

    private fun search(view: View) {
        SearchActivity.start(view.context)
    }

    private fun initViewPager() {
        // Only page selection is handled; it forwards to the fragment's onPageSelected, and scroll
        // callbacks are left empty.
        binding.vpPost.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                this@PostFragment.onPageSelected(position)
            }
        })
        // Pages are child fragments, and getItem is asked only for a page the child manager does
        // not already hold. The count of 2 matches the two index constants, and any other index
        // throws.
        binding.vpPost.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = when (position) {
                POSITION_RECOMMENDATION -> RecommendationFragment.newInstance()
                POSITION_FOLLOW -> FollowFragment.newInstance()
                else -> throw IndexOutOfBoundsException()
            }

            override fun getCount(): Int = 2
        }

        // Posting delays the jump until the pager is attached, and false makes it switch without a
        // scroll animation.
        binding.vpPost.post {
            binding.vpPost.setCurrentItem(initPosition, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // After a successful publish, show the follow page
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            // Index 1 is POSITION_FOLLOW; the pager is changed only when another page is showing.
            if (binding.vpPost.currentItem != 1) {
                binding.vpPost.currentItem = 1
            }

        }
    }

    /**
     * Example: pager index 1 returns 2, matching the value onPageSelected saves. An unknown index
     * returns 1. Reading binding before onCreateView throws UninitializedPropertyAccessException,
     * which is caught and also returns 1.
     */
    fun getCurrentPagePosition(): Int {
        return try {
            when (binding.vpPost.currentItem) {
                POSITION_RECOMMENDATION -> 1
                POSITION_FOLLOW -> 2
                else -> 1
            }
        } catch (e: Exception) {
            1
        }
    }

    companion object {

        private const val KEY_POSITION = "POSITION"

        /**
         * onActivityResult matches this code to detect a finished publish.
         */
        const val REQUEST_PUBLISH = 17

        /**
         * These are 0-based pager indices, unlike the 1-based values written to preferences.
         */
        const val POSITION_RECOMMENDATION = 0
        const val POSITION_FOLLOW = 1

        @JvmStatic
        fun newInstance(position: Int = 0): PostFragment {
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            val fragment = PostFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
