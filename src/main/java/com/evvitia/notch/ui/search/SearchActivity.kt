package com.evvitia.notch.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.evvitia.notch.R
import com.evvitia.notch.ui.BaseActivity

class SearchActivity : BaseActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    private lateinit var fragment: SearchFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        // The fragment is added only on a fresh start. After a restore the fragment manager brings
        // it back itself, and it is looked up and assigned to the field.
        if (savedInstanceState == null) {
            fragment = SearchFragment.newInstance()
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, fragment)
                    .commitNow()
        } else {
            (supportFragmentManager.findFragmentById(R.id.container) as? SearchFragment)?.let { fragment = it }
        }
    }

    override fun onBackPressed() {
        // If no fragment is attached, back falls through to the default behaviour
        if (::fragment.isInitialized) {
            // Back is consumed here whenever the fragment reports it cannot go back.
            if (fragment.canBackPress()) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }

    }

}
