/*
 * Runs a search screen that switches between a history panel and a three-page result pager,
 * depending on whether the search box has focus. A query reaches doSearch from the keyboard search
 * action, the tvSearch button or a tap on a history row. doSearch then clears focus, hides the
 * keyboard and passes the text to SearchViewModel.search. Losing focus shows the results and
 * regaining it shows history again. History rows come from the view model's searchHistoryList, and
 * selectTab keeps the tab headers in step with the pager.
 */
package com.evvitia.notch.ui.search

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.databinding.FragmentSearchBinding
import com.evvitia.notch.ui.BaseFragment
import com.evvitia.notch.ui.main.exploration.HorizontalLineItemDecoration
import com.evvitia.notch.ui.search.author.SearchAuthorFragment
import com.evvitia.notch.ui.search.content.SearchContentFragment
import com.evvitia.notch.ui.search.tag.SearchTagFragment
import com.evvitia.notch.utilities.QNUtil

class SearchFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }

        /**
         * These positions are both the ViewPager page indexes and the cases that getItem and
         * selectTab switch on, so they must stay 0 to 2 to match getCount.
         */
        const val TAB_POSITION_CONTENT = 0
        const val TAB_POSITION_TAG = 1
        const val TAB_POSITION_AUTHOR = 2
    }

    private lateinit var binding: FragmentSearchBinding
    private lateinit var viewModel: SearchViewModel


    /**
     * The adapter keeps its own list, which setData replaces in full, and it builds each row in
     * code as a single-line TextView ending in an ellipsis.
     */
    private val historyAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val list = ArrayList<String>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val tv = TextView(parent.context)
            tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = DeviceInfoManager.getInstance().designedDp2px(5f, 375)
            tv.setTextColor(QNUtil.getColorFromRes(this@SearchFragment.context, R.color.black_21))
            tv.setPadding(0, padding, 0, padding)
            tv.maxLines = 1
            tv.ellipsize = TextUtils.TruncateAt.END
            return HistoryViewHolder(tv)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is HistoryViewHolder) {
                holder.bind(list[position])
            }
        }

        // A null list leaves the adapter empty, so the observer can pass the LiveData value
        // straight in. notifyDataSetChanged redraws every row because no diffing is done.
        fun setData(historyList: List<String>?) {
            list.clear()
            if (historyList != null) {
                list.addAll(historyList)
            }
            notifyDataSetChanged()
        }
    }

    /**
     * The holder is inner so its click handler can reach the enclosing fragment's binding and
     * doSearch.
     */
    inner class HistoryViewHolder(private val tv: TextView) : RecyclerView.ViewHolder(tv) {
        fun bind(history: String) {
            tv.text = history
            // The listener is set again on each bind, so a recycled row always searches for the
            // text it shows. The text goes into etSearch first because doSearch reads the query
            // from there.
            tv.setOnClickListener {
                binding.etSearch.setText(history)
                doSearch()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // The lifecycle owner lets layout expressions bound to the view model's LiveData refresh
        // on their own.
        binding.lifecycleOwner = this

        viewModel = ViewModelProviders.of(this).get(SearchViewModel::class.java)
        binding.viewModel = viewModel
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // tvSearch is enabled only while the box holds text; deleting the last character
                // gives length 0 and disables it. The keyboard action skips this button, so
                // doSearch still checks for empty input.
                binding.tvSearch.isEnabled = (s?.length ?: 0) > 0
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Returning true consumes the search action, and any other IME action falls through to
        // default handling.
        binding.etSearch.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                true
            } else {
                false
            }
        }
        binding.tvSearch.setOnClickListener { doSearch() }
        // The panels change only here, so doSearch and canBackPress switch panels by clearing
        // focus.
        binding.etSearch.onFocusChangeListener = View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                showHistory()
            } else {
                showResult()
            }
        }
        // Focus is requested after the listener is in place, so if focus is granted the screen
        // opens on the history panel.
        binding.etSearch.requestFocus()

        // Both setup calls run after viewModel is assigned, because initHistory observes it.
        initHistory()
        initResult()

        return binding.root
    }

    fun doSearch() {
        // view!! throws if doSearch runs before onCreateView returns a view; the lookup finds the
        // same EditText as binding.etSearch.
        val text = view!!.findViewById<EditText>(R.id.etSearch)
        val temp = text.text.toString()
        if (temp.isNotEmpty()) {
            // Clearing focus first fires the focus listener, which shows the results panel before
            // the search starts.
            binding.etSearch.clearFocus()
            hideSoftKeyboard()
            viewModel.search(temp)
        } else {
            // This branch runs for an empty box, for example when the keyboard search key is
            // pressed with nothing typed.
            ToastManager.getInstance().showToast("请输入内容")
        }
    }

    private fun hideSoftKeyboard() {
        // The keyboard is hidden only while the fragment is attached to an activity, using the
        // search box's window token.
        activity?.let {
            val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
        }
    }

    private fun initHistory() {
        binding.rvHistory.layoutManager = LinearLayoutManager(binding.root.context)
        val hor = DeviceInfoManager.getInstance().designedDp2px(10f, 375)
        binding.rvHistory.addItemDecoration(HorizontalLineItemDecoration(0, hor, 0))
        binding.rvHistory.adapter = historyAdapter

        // The clear icon, header and list are shown or hidden together; null or empty makes all
        // three INVISIBLE, which keeps their space in the layout. The adapter receives the value
        // in every case.
        viewModel.searchHistoryList.observe(this, Observer {
            if (it.isNullOrEmpty()) {
                binding.ivClear.visibility = View.INVISIBLE
                binding.tvHistory.visibility = View.INVISIBLE
                binding.rvHistory.visibility = View.INVISIBLE
            } else {
                binding.ivClear.visibility = View.VISIBLE
                binding.tvHistory.visibility = View.VISIBLE
                binding.rvHistory.visibility = View.VISIBLE
            }
            historyAdapter.setData(it)
        })
    }

    private fun initResult() {
        // Swipes reach selectTab through onPageSelected, and a header click sets currentItem,
        // which also fires this listener.
        binding.vpResult.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectTab(position)
            }

        })
        // With three pages, a limit of 2 keeps every result fragment alive from any page, so
        // switching tabs never recreates one.
        binding.vpResult.offscreenPageLimit = 2
        binding.tvContent.setOnClickListener {
            binding.vpResult.currentItem = TAB_POSITION_CONTENT
        }
        binding.tvTag.setOnClickListener {
            binding.vpResult.currentItem = TAB_POSITION_TAG
        }
        binding.tvAuthor.setOnClickListener {
            binding.vpResult.currentItem = TAB_POSITION_AUTHOR
        }
        // childFragmentManager nests the page fragments inside this fragment.
        binding.vpResult.adapter = MyPagerAdapter(childFragmentManager)
        binding.vpResult.currentItem = TAB_POSITION_CONTENT
        // The first page is highlighted directly rather than relying on the page listener for the
        // initial page.
        selectTab(TAB_POSITION_CONTENT)
    }

    /**
     * All three headers are cleared before one is marked, so a position outside 0 to 2 leaves none
     * selected.
     */
    private fun selectTab(position: Int) {
        binding.tvContent.isSelected = false
        binding.lineContent.visibility = View.GONE
        binding.tvTag.isSelected = false
        binding.lineTag.visibility = View.GONE
        binding.tvAuthor.isSelected = false
        binding.lineAuthor.visibility = View.GONE

        when (position) {
            TAB_POSITION_CONTENT -> {
                binding.tvContent.isSelected = true
                binding.lineContent.visibility = View.VISIBLE
            }
            TAB_POSITION_TAG -> {
                binding.tvTag.isSelected = true
                binding.lineTag.visibility = View.VISIBLE
            }
            TAB_POSITION_AUTHOR -> {
                binding.tvAuthor.isSelected = true
                binding.lineAuthor.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any position other than 0 or 1 gets the author page.
     */
    private class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_POSITION_CONTENT -> {
                    SearchContentFragment.newInstance()
                }
                TAB_POSITION_TAG -> {
                    SearchTagFragment.newInstance()
                }
                // TAB_POSITION_AUTHOR
                else -> {
                    SearchAuthorFragment.newInstance()
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }

    }

    /**
     * History hides the results with INVISIBLE, while showResult hides history with GONE.
     */
    private fun showHistory() {
        binding.clHistory.visibility = View.VISIBLE
        binding.clResult.visibility = View.INVISIBLE
    }

    private fun showResult() {
        binding.clHistory.visibility = View.GONE
        binding.clResult.visibility = View.VISIBLE
    }

    /**
     * Returns true, letting back proceed, when there are no last search words or history is not
     * showing. Otherwise it clears focus, which shows the results again, and returns false to
     * consume the press. For example, after a search followed by tapping the box, the first back
     * returns to the results and the second leaves.
     */
    fun canBackPress(): Boolean {
        return if (viewModel.lastSearchWords.value.isNullOrEmpty() || binding.clHistory.visibility != View.VISIBLE) {
            true
        } else {
            binding.etSearch.clearFocus()
            false
        }
    }
}
