package com.evvitia.notch.ui.countrycode

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

/**
 * Ties the country list, which countrycode.json keeps sorted by letter, to the side bar and to the
 * letter header pinned above the list.
 */
class SortUtil {

    /**
     * The letters the countries start with, in list order, once each: the side bar's entries.
     */
    fun getLetters(countryList: List<CountryBean>): List<String> = countryList.map { it.letter }.distinct()

    /**
     * Shows the letter of the topmost visible country in the pinned header.
     */
    fun onScrolled(recyclerView: RecyclerView?, llLetter: View, tvLetter: TextView) {
        val list = (recyclerView?.adapter as? CountryAdapter)?.countryList ?: return
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        if (first in list.indices) {
            tvLetter.text = list[first].letter
        }
        llLetter.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Scrolls the list so the first country under the side bar's letter is at the top.
     */
    fun onChange(index: Int, letter: String, recyclerView: RecyclerView) {
        val list = (recyclerView.adapter as? CountryAdapter)?.countryList ?: return
        val position = list.indexOfFirst { it.letter == letter }
        if (position >= 0) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }
}
