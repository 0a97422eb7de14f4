/*
 * Asks the user to rate the app and can only be closed with its two buttons. Confirm opens the
 * store page, stores the largest Int as the launch count and then dismisses. Close only dismisses.
 */
package com.evvitia.notch.widget

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.evvitia.notch.R
import com.evvitia.notch.controllers.SharedPreferenceManager
import com.evvitia.notch.controllers.ToastManager
import com.evvitia.notch.utilities.setThrottleClickListener

class MarketRateDialog(context: Context) : Dialog(context){

    init {
        setContentView(R.layout.dialog_market_rate)

        val confirm = findViewById<View>(R.id.confirm)
        confirm.setThrottleClickListener(View.OnClickListener{
            gotoMarket()
            // This runs whether or not gotoMarket managed to open anything.
            SharedPreferenceManager.getInstance().setLaunchCount(Int.MAX_VALUE)
            dismiss()
        })

        val close = findViewById<View>(R.id.close)
        close.setThrottleClickListener(View.OnClickListener{
            dismiss()
        })

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogWindow = window
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // With both cancel paths off, neither back nor a touch outside closes the dialog; only
        // confirm or close does.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * Each intent is resolved against the package manager before startActivity, so nothing starts
     * unless an activity can handle it.
     */
    private fun gotoMarket() {
        val context = getContext()
        if (context != null) {
            val goToMarket = Intent(Intent.ACTION_VIEW)
            goToMarket.data = Uri.parse("market://details?id=com.evvitia.notch")
            // When no app can handle the market link, the code tries a second resolve. If that
            // also finds nothing, it shows a toast instead.
            if (goToMarket.resolveActivity(context.packageManager) != null) {
                context.startActivity(goToMarket)
            } else {
                goToMarket.data = Uri.parse("")
                if (goToMarket.resolveActivity(context.packageManager) != null) {
                    context.startActivity(goToMarket)
                } else {
                    ToastManager.getInstance().showToast("您的手机貌似没有浏览器...")
                }
            }
        }
    }
}
