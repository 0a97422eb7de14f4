/*
 * Hosts the registration-details screen: start packs the phone, code and country code into the
 * launching Intent, and onCreate hands them on to a SetInfoFragment placed in R.id.container.
 */
package com.evvitia.notch.ui.userlogin.setinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class SetInfoActivity : BaseActivity() {

    companion object {

        const val KEY_PHONE = "KEY_PHONE"
        const val KEY_CODE = "KEY_CODE"
        const val KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE"

        fun start(context: Context, phone: String, code: String, countryCode: String) {
            context.startActivity(Intent(context, SetInfoActivity::class.java).apply {
                putExtra(KEY_PHONE, phone)
                putExtra(KEY_CODE, code)
                putExtra(KEY_COUNTRY_CODE, countryCode)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_info)
        // Only on a first launch; after recreation the fragment manager restores the existing
        // fragment with its arguments, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // getStringExtra yields null when an extra is missing, and that null goes on to
            // newInstance unchanged.
            val phone = intent.getStringExtra(KEY_PHONE)
            val code = intent.getStringExtra(KEY_CODE)
            val countryCode = intent.getStringExtra(KEY_COUNTRY_CODE)
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SetInfoFragment.newInstance(phone, code, countryCode))
                .commitNow()
        }
    }

}
