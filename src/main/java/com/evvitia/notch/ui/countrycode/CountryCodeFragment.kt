/*
 * Builds the country picker screen. It inflates the data-bound layout, gets a CountryCodeViewModel
 * scoped to this fragment and creates the adapter over that view model's list. It then wires the
 * list and the side bar to the view model's SortUtil. Scrolling lets SortUtil update the letter
 * header views, and a letter chosen on the side bar is passed to SortUtil together with the
 * RecyclerView.
 */
package com.evvitia.notch.ui.countrycode

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.FragmentCountryCodeBinding
import com.evvitia.notch.ui.BaseFragment

class CountryCodeFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CountryCodeFragment()
    }

    private lateinit var binding: FragmentCountryCodeBinding
    private lateinit var viewModel: CountryCodeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_country_code, container, false)
        binding.lifecycleOwner = this
        // The view model outlives configuration changes, so the country data is loaded once while
        // the adapter is rebuilt with each new view.
        viewModel = ViewModelProviders.of(this).get(CountryCodeViewModel::class.java)
        // The adapter is stored on the view model before the view model is handed to the binding,
        // since adapter is lateinit and unreadable until set.
        viewModel.adapter = CountryAdapter(this, viewModel.countryList)
        binding.viewModel = viewModel
        binding.rvCountry.layoutManager = LinearLayoutManager(context)
        binding.rvCountry.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.sortUtil.onScrolled(recyclerView, binding.llLetter, binding.tvLetter)
            }
        })
        // The side bar gets letters derived from the same list the adapter shows, so both views
        // stay in step.
        binding.sideBar.reset(viewModel.letterList)
        binding.sideBar.setOnLetterChangedListener(object : SideBar.OnLetterChangedListener {
            override fun onChange(index: Int, c: String) {
                viewModel.sortUtil.onChange(index, c, binding.rvCountry)
            }
        })

        return binding.root
    }

}
