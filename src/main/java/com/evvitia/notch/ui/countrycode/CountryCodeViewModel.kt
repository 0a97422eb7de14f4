/*
 * Holds the data for the country picker. On construction it parses countrycode.json from the app's
 * assets with Gson into CountryBean objects. It then derives letterList from that list through
 * SortUtil. Both are vals, so they are loaded once per view model. The fragment sets adapter after
 * getting the view model.
 */
package com.evvitia.notch.ui.countrycode

import android.app.Activity
import android.arch.lifecycle.ViewModel
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evvitia.notch.QNApplication
import java.io.BufferedReader
import java.io.InputStreamReader

class CountryCodeViewModel : ViewModel() {

    lateinit var adapter: CountryAdapter
    val sortUtil = SortUtil()
    val countryList: List<CountryBean>
    val letterList: List<String>

    init {
        countryList = getData()
        letterList = sortUtil.getLetters(countryList)
    }

    // Reads the country list from the bundled asset; falls back to an empty list on any failure.
    private fun getData(): List<CountryBean> {
        return try {
            // If the application or its assets are null, the stream is null, InputStreamReader
            // throws, and the catch returns an empty list.
            QNApplication.instance()?.assets?.open("countrycode.json").let { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).let { reader ->
                    val data = Gson().fromJson<List<CountryBean>>(reader, object : TypeToken<List<CountryBean>>(){}.type)
                    inputStream?.close()
                    reader.close()
                    val result: List<CountryBean> = data
                    result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Finishes without setting a result, so the caller receives RESULT_CANCELED.
     */
    fun goBack(view: View) {
        (view.context as Activity).finish()
    }
}
