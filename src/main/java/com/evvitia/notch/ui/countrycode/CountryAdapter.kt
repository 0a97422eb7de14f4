/*
 * Shows a list of CountryBean rows in a RecyclerView and hands a tapped country back to the
 * activity that opened the screen. onCreateViewHolder inflates a data-bound row through
 * ViewHolder.create, which gives the binding the lifecycle owner and this adapter so the row
 * layout can reach it. onBindViewHolder only sets the row's country. onItemClick puts the country
 * into the activity's intent under KEY_COUNTRY, sets RESULT_OK and finishes.
 */
package com.evvitia.notch.ui.countrycode

import android.app.Activity
import android.arch.lifecycle.LifecycleOwner
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvitia.notch.R
import com.evvitia.notch.databinding.ListItemCountryBinding

class CountryAdapter(private val lifecycleOwner: LifecycleOwner, var countryList: List<CountryBean>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val KEY_COUNTRY = "COUNTRY"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder.create(parent, this, lifecycleOwner)
    }

    override fun getItemCount() = countryList.size

    /**
     * The cast holds because onCreateViewHolder returns this ViewHolder for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.country = countryList[position]
    }

    class ViewHolder(val binding: ListItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup, adapter: CountryAdapter, lifecycleOwner: LifecycleOwner): ViewHolder {
                val binding = DataBindingUtil.inflate<ListItemCountryBinding>(LayoutInflater.from(parent.context),
                    R.layout.list_item_country, parent, false)
                binding.lifecycleOwner = lifecycleOwner
                binding.adapter = adapter
                return ViewHolder(binding)
            }
        }

    }

    fun onItemClick(view: View, country: CountryBean) {
        val activity = view.context as Activity
        // Reuses the activity's own launch intent as the result, so any extras it was started with
        // are returned too.
        val intent = activity.intent
        intent.putExtra(KEY_COUNTRY, country)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

}
