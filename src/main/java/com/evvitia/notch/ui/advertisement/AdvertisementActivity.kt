/*
 * Shows a boot-screen advertisement taken from the intent and closes itself when its countdown
 * ends, when the skip view is tapped, or after a tapped image opens the ad's redirect page. A
 * missing or inner ad is swapped for BootAd.DEFAULT_AD before anything reads it, so every later
 * step works on a non-null ad. The image source is then chosen by the ad kind and the long-screen
 * check, and a show event is reported on each onCreate.
 */
package com.evvitia.notch.ui.advertisement

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import com.evvitia.notch.R
import com.evvitia.notch.controllers.AnalyticsManager
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.ActivityAdvertisementBinding
import com.evvitia.notch.model.BootAd
import com.evvitia.notch.ui.BaseActivity
import com.evvitia.notch.utilities.Log
import com.evvitia.notch.utilities.OpenNewPageUtil
import com.evvitia.notch.utilities.imageloader.ImgLoader
import com.evvitia.notch.utilities.setThrottleClickListener
import com.evvitia.notch.widget.CircleCountDownView

/**
 * 启动广告
 */
class AdvertisementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityAdvertisementBinding>(this, R.layout.activity_advertisement)

        // Declared var and captured by the image click listener below, which is why later reads
        // use !!; it cannot be null once the default has been substituted.
        var bootAd: BootAd? = intent.getParcelableExtra(INTENT_EXTRA_KEY_BOOT_AD)

        if (bootAd == null || bootAd.innerAd) {
            bootAd = BootAd.DEFAULT_AD
        }

        binding.skip.startCountDown(bootAd!!.totalSeconds)
        binding.skip.setOnFinishListener(object : CircleCountDownView.OnFinishListener {
            override fun onFinish() {
                finish()
                Log.i(AdvertisementActivity::class.java.simpleName, "setOnFinishListener")
            }
        })

        binding.skip.setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        binding.image.setThrottleClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // An empty redirect URL makes the tap do nothing, so the screen stays until the
                // countdown or skip closes it; otherwise the click is reported before the page
                // opens and this screen finishes.
                if (bootAd!!.redirectUrl.isNotEmpty()) {
                    AnalyticsManager.instance.reportEvent("QN_Ad_Click")
                    OpenNewPageUtil.openNewPage(this@AdvertisementActivity, bootAd!!.redirectUrl)
                    finish()
                }
            }
        })

        // Inner ads load bundled raw images; any other ad loads its own long or normal image URL
        // depending on the screen shape.
        if (bootAd.innerAd) {
            // 如果没有获取到广告，一律显示默认的图片
            if (DeviceInfoManager.getInstance().isLongScreen()) {
                ImgLoader.getInstance().loadImg(binding.image, R.raw.ima_ad_default_long)
            } else {
                ImgLoader.getInstance().loadImg(binding.image, R.raw.img_ad_defult_normal)
            }

        } else {
            if (DeviceInfoManager.getInstance().isLongScreen()) {
                ImgLoader.getInstance().loadImg(binding.image, bootAd.imageLong)
            } else {
                ImgLoader.getInstance().loadImg(binding.image, bootAd.imageNormal)
            }

        }

        AnalyticsManager.instance.reportEvent("QN_Ad_Show")
    }

    companion object {
        /**
         * 启动广告时使用
         */
        const val INTENT_EXTRA_KEY_BOOT_AD = "intent_extra_key_boot_ad"
    }
}
