/*
 * Shows a developer screen with three values read from other components: the API base URL, the
 * device UUID with its type name on a second line, and the MiPush registration id. Other code
 * opens it through the companion start helper, which launches it with an explicit intent from any
 * Context.
 */
package com.evvitia.notch.ui

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.evvitia.notch.R
import com.evvitia.notch.api.QNotchApi
import com.evvitia.notch.controllers.DeviceInfoManager
import com.evvitia.notch.databinding.ActivityDeveloperBinding
import com.xiaomi.mipush.sdk.MiPushClient

class DeveloperActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DeveloperActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding =
            DataBindingUtil.setContentView<ActivityDeveloperBinding>(this, R.layout.activity_developer)

        binding.baseUrl.setText(QNotchApi.getBaseUrl(this))
        // Returning false leaves the long click unconsumed, so the field's default long-press
        // handling still runs.
        binding.baseUrl.setOnLongClickListener { false }

        binding.uuid.append(DeviceInfoManager.getInstance().UUID)
        binding.uuid.append("\n" + DeviceInfoManager.getInstance().UUID_TYPE.name)

        binding.miPushRegId.setText(MiPushClient.getRegId(this))
    }
}
