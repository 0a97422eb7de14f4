/*
 * Shows one post, identified by the id passed to newInstance, as a scrolling page: a post header,
 * a "speak something" header, then a paged list of options loaded through MobViewModel. onCreate
 * must run before onCreateView, because the id it reads from the arguments is handed to the view
 * model factory and used to look up praise state. The first emission of the view model's post
 * drives two observers: one binds the header or shows a not-found view, and the other starts
 * observing the option list once and then detaches. A scroll listener fades the app bar according
 * to how far the header has moved, and a publish result from another screen adds a new option.
 */
package com.evvitia.notch.ui.mob

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.arch.paging.PagedList
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.FragmentMobBinding
import com.evvitia.notch.databinding.ListItemMobHeaderBinding
import com.evvitia.notch.model.MobOption
import com.evvitia.notch.model.V3Post
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.mob.viewholder.SpeakSomethingViewHolder
import kotlin.jvm.JvmStatic
import kotlin.math.abs

class MobFragment : BaseFragment() {

    private lateinit var binding: FragmentMobBinding
    private lateinit var headerBinding: ListItemMobHeaderBinding

    /**
     * Stays 0 until onCreate reads the argument; the factory and the praise lookup both read it.
     */
    private var postId = 0

    private lateinit var viewModel: MobViewModel

    companion object {

        private const val KEY_ID = "ID"

        /**
         * REQUEST_PUBLISH is not checked in onActivityResult; only RESULT_PUBLISH together with a
         * KEY_PUBLISH extra leads to an option being added.
         */
        const val REQUEST_PUBLISH = 1
        const val RESULT_PUBLISH = 2
        const val KEY_PUBLISH = "PUBLISH"

        @JvmStatic
        fun newInstance(id: Int): MobFragment {
            val fragment = MobFragment()
            val args = Bundle()
            args.putInt(KEY_ID, id)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Scoped to this fragment, so the same view model, with its layout manager and loaded
        // pages, is returned across configuration changes.
        viewModel = ViewModelProviders.of(this, MobViewModelFactory(postId)).get(MobViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mob, container, false)

        // Lets LiveData expressions in the layout update while this fragment's lifecycle is
        // active.
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        // Inflated with no parent, so the view has no layout params until the
        // StaggeredGridLayoutManager params are assigned below.
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.list_item_mob_header, null, false)

        //设置推荐相关内容
        viewModel.mob.observe(this, object : Observer<V3Post?> {
            override fun onChanged(post: V3Post?) {
                // A null post replaces the list with the not-found view and hides the bottom bar;
                // the header stays unbound.
                if (post == null) {
                    //无法加载 时
                    val notFoundView = LayoutInflater.from(context).inflate(R.layout.view_post_not_found, binding.rvSpeak.getInnerRecyclerView(), false)
                    binding.rvSpeak.showEmptyView(notFoundView)

                    binding.bottomBarLayout.visibility = View.GONE
                } else {
                    headerBinding.mob = post
                }
            }

        })

        //AppBar 制造空位 防止被状态栏遮住
        val statusBarHeight = DeviceInfoManager.getInstance().STATUS_BAR_HEIGHT
        binding.appBar.setPadding(0, statusBarHeight, 0, 0)

        //头部设置StagerdLayout整体占位
        val headerLp = StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Without full span, the header would take up a single column of the staggered grid.
        headerLp.isFullSpan = true
        headerBinding.root.layoutParams = headerLp

        //设置赞赏的数据观察
        viewModel.praiseMap.observe(this, Observer { map ->
            val praised = map?.get(postId) ?: false
            binding.ivPraise.isSelected = praised
        })

        // Observers are registered before refresh asks for data.
        setupRecyclerView()
        viewModel.refresh()

        return binding.root
    }

    /**
     * 设置列表相关的配置
     */
    private fun setupRecyclerView() {
        val adapter = MobOptionListAdapter(this, viewModel, binding.root.context)

        //设置RecyclerView相关的配置
        binding.rvSpeak.addItemDecoration(MobItemDecoration())
        binding.rvSpeak.setLayoutManager(viewModel.layoutManager)
        binding.rvSpeak.setAdapter(adapter)

        // Headers appear in the order they are added: post header first, then the speak-something
        // view.
        binding.rvSpeak.addHeader(headerBinding.root)

        //设置 "我" 想说的内容
        val speakSomeThingHeader = SpeakSomethingViewHolder.create(binding.rvSpeak.getInnerRecyclerView(), this)
        speakSomeThingHeader.bind(viewModel)
        binding.rvSpeak.addHeader(speakSomeThingHeader.binding.root)

        //设置加载更多状态的监听
        binding.rvSpeak
                .bindLoadMoreState(this,
                        viewModel.networkState,
                        viewModel.hasMore,
                        viewModel.retry)
        //设置滑动的监听
        binding.rvSpeak.getInnerRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The four thresholds are base, base+10, base+30 and base+40, converted by
            // designedDp2px, and they split the scroll distance into five bands.
            private val base = 140f
            //showWhiteIconYDiff => hideIconYDiff 完成图标的渐隐
            private val showWhiteIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base, 375)
            private val hideIconYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 10, 375)
            //titleStartFadeInYDiff => titleStartFadeOutYDiff 完成标题的变换
            private val titleStartFadeInYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 30, 375)
            private val titleStartFadeOutYDiff = DeviceInfoManager.getInstance().designedDp2px(base + 40, 375)
            // Starts true so the first setLightMode call really applies the white icon and clears
            // the status bar flag.
            private var isDark = true

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                // The header's y becomes negative as it scrolls up, so its absolute value is how
                // far the page has scrolled past it.
                val y = abs(headerBinding.root.y)
                if (y <= showWhiteIconYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (y > showWhiteIconYDiff && y <= hideIconYDiff) {
                    // Icons fade out linearly across the band; with thresholds of 140 and 150 px,
                    // y = 145 gives 1 - 5/10 = 0.5.
                    val alpha = 1 - ((y - showWhiteIconYDiff) / (hideIconYDiff - showWhiteIconYDiff))
                    binding.appBar.setLeftIconAlpha(alpha)
                    binding.appBar.setRightIconAlpha(alpha)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (y > hideIconYDiff && y <= titleStartFadeInYDiff) {
                    binding.appBar.setLeftIconAlpha(0f)
                    binding.appBar.setRightIconAlpha(0f)
                    binding.appBar.setBackgroundAlpha(0f)
                    binding.appBar.setLineAlpha(0f)
                    binding.appBar.setTitleAlpha(0f)
                    setLightMode()
                } else if (y > titleStartFadeInYDiff && y <= titleStartFadeOutYDiff) {
                    // Everything fades in together and dark mode starts; with thresholds of 170
                    // and 180 px, y = 175 gives alpha 0.5.
                    val alpha = (y - titleStartFadeInYDiff) / (titleStartFadeOutYDiff - titleStartFadeInYDiff)
                    binding.appBar.setLeftIconAlpha(alpha)
                    binding.appBar.setRightIconAlpha(alpha)
                    binding.appBar.setBackgroundAlpha(alpha)
                    binding.appBar.setLineAlpha(alpha)
                    binding.appBar.setTitleAlpha(alpha)
                    setDarkMode()
                } else if (y > titleStartFadeOutYDiff) {
                    binding.appBar.setLeftIconAlpha(1f)
                    binding.appBar.setRightIconAlpha(1f)
                    binding.appBar.setBackgroundAlpha(1f)
                    binding.appBar.setLineAlpha(1f)
                    binding.appBar.setTitleAlpha(1f)
                    setDarkMode()
                }
            }

            /**
             * 设置明亮模式
             */
            private fun setLightMode() {
                // Guarded by isDark, so the icon and the window flag change only on a transition,
                // not on every scroll event.
                if (isDark) {
                    //顶部icon setLightMode
                    binding.appBar.setLeftIcon(R.drawable.ic_left_white)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.systemUiVisibility?.let {
                            // Clearing the LIGHT_STATUS_BAR bit gives light status bar icons over
                            // the transparent bar; this flag exists only from API 23 on.
                            activity?.window?.decorView?.systemUiVisibility = it.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                        }
                    }
                    isDark = false
                }
            }

            /**
             * 设置黑暗模式
             */
            private fun setDarkMode() {
                if (!isDark) {
                    //顶部icon setDarkMode
                    binding.appBar.setLeftIcon(R.drawable.ic_left)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity?.window?.decorView?.systemUiVisibility?.let {
                            // Setting the bit gives dark status bar icons once the app bar
                            // background becomes opaque.
                            activity?.window?.decorView?.systemUiVisibility = it.or(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        }
                    }
                    isDark = true
                }
            }

        })

        //加载到内容后再观察选项列表
        viewModel.mob.observe(this, object : Observer<V3Post?> {
            override fun onChanged(t: V3Post?) {
                if (t != null) {
                    //对 PageList 进行观察
                    //对其监听 注意多次调用
                    viewModel.mobOptions.observe(this@MobFragment, object : Observer<PagedList<MobOption>> {

                        // Per observer instance, so the layout listener below is installed only
                        // after the first submitted list.
                        var notified = false

                        override fun onChanged(it: PagedList<MobOption>?) {
                            adapter.submitList(it)

                            //第一次提交后, 在第三次布局时刷新列表
                            if (!notified) {
                                notified = true

                                // On the first two global layouts, count only goes up; the third
                                // calls notifyDataSetChanged and removes the listener, so the full
                                // refresh happens once.
                                binding.rvSpeak.getInnerRecyclerView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                    var count = 0

                                    override fun onGlobalLayout() {
                                        if (count == 2) {
                                            adapter.notifyDataSetChanged()
                                            binding.rvSpeak.getInnerRecyclerView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        } else {
                                            count++
                                        }
                                    }
                                })

                            }

                        }

                    })

                }
                // Without this removal, each later post emission would add another mobOptions
                // observer and submit lists again.
                viewModel.mob.removeObserver(this)
            }
        })


    }

    private fun publishSucceed(newOption: MobOption) {
        // The view model owns the option data; the fragment only forwards the published option to
        // it.
        viewModel.addNewOption(newOption)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to 0, and so does a missing key, since Bundle.getInt
        // defaults to 0.
        postId = arguments?.getInt(KEY_ID) ?: 0
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_PUBLISH && data != null) {
            // The option is read from the KEY_PUBLISH extra that the publishing screen put into
            // the result.
            val option = data.getParcelableExtra<MobOption>(KEY_PUBLISH)
            publishSucceed(option)
        }
    }


}
