/*
 * Hosts CountryCodeFragment in the container view, adding it only on first creation.
 */
package com.evvitia.notch.ui.countrycode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class CountryCodeActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_country_code)
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CountryCodeFragment.newInstance() as Fragment)
                .commitNow()
        }
    }


    companion object {
        fun start(context: Context) {
            // Uses plain startActivity, so the caller is not given a result.
            context.startActivity(Intent(context, CountryCodeActivity::class.java))
        }
    }
}
