/*
 * A popup that lists save options and reports which one was tapped. The constructor picks a
 * shorter layout on some manufacturers and measures it once, so its size is known before showing.
 * It routes every option button it finds to onClick, which forwards the tapped view to listener.
 * showAsDropDown then uses the measured size to place the popup to the left of the anchor and
 * shifted upward.
 */
package com.evvitia.notch.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evvitia.notch.R
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.utilities.setThrottleClickListener

class SaveOptionPopupWindow(context: Context) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), View.OnClickListener {

    var listener: View.OnClickListener? = null
    val lockScreen: View?

    init {
        // Options below are looked up with safe calls, so a layout without one of these ids simply
        // has no listener for it. Whether lockScreen was found also changes the vertical offset in
        // showAsDropDown.
        contentView = if (
                DeviceInfoManager.getInstance().MANUFACTURER == DeviceInfoManager.DeviceManufacturer.XIAOMI ||
                DeviceInfoManager.getInstance().MANUFACTURER == DeviceInfoManager.DeviceManufacturer.VIVO ||
                DeviceInfoManager.getInstance().MANUFACTURER == DeviceInfoManager.DeviceManufacturer.SMARTISAN) {
            LayoutInflater.from(context).inflate(R.layout.popup_window_save_option_less,null,false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.popup_window_save_option,null,false)
        }
        setBackgroundDrawable(context.getDrawable(R.drawable.bg_popup_window_save_option))
        elevation = 8.0f
        isFocusable = true
        // Measuring with UNSPECIFIED gives the content's natural size. showAsDropDown reads
        // measuredWidth and measuredHeight before the popup has ever been laid out.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        contentView.findViewById<View>(R.id.homeScreen)?.setThrottleClickListener(this)
        lockScreen = contentView.findViewById(R.id.lockScreen)
        lockScreen?.setThrottleClickListener(this)
        contentView.findViewById<View>(R.id.bothScreen)?.setThrottleClickListener(this)
        contentView.findViewById<View>(R.id.save2Gallery)?.setThrottleClickListener(this)
        animationStyle = R.style.SaveOptionPopupWindowAnimation
    }

    override fun showAsDropDown(anchor: View?) {
        val mainView = contentView
        // Example: content 200 px tall with lockScreen present and an anchor 40 px tall gives
        // -200*0.75 - 20 = -170. The popup's top then sits 170 px above the anchor's bottom. The x
        // offset of minus the content width puts the popup's right edge at the anchor's left edge.
        val offsetY = - mainView.measuredHeight * (if(lockScreen != null) 0.75f else 0.5f) - (anchor?.measuredHeight ?: 0) / 2
        super.showAsDropDown(anchor, - mainView.measuredWidth, offsetY.toInt(), Gravity.NO_GRAVITY)
    }

    /**
     * Sets the same field as the public listener property; either way replaces the previous
     * listener.
     */
    fun setOnOptionClickListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    override fun onClick(v: View?) {
        listener?.onClick(v)
    }

}
