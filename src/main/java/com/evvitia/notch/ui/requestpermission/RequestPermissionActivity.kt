/*
 * Gates app start on storage-write and phone-state permissions. onCreate asks only for those not
 * yet granted, and each permission result re-runs the same check. Once nothing is missing, it
 * opens LauncherActivity without animation and finishes itself.
 */
package com.evvitia.notch.ui.requestpermission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.evvitia.notch.ui.LauncherActivity

class RequestPermissionActivity : AppCompatActivity() {

    companion object {
        val REQUEST_CODE = 0
        val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.READ_PHONE_STATE
        )

        fun start(context: Context) {
            context.startActivity(Intent(context, RequestPermissionActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestMissingPermissions()
    }

    private fun requestMissingPermissions() {
        // Collects only ungranted permissions; e.g. with storage granted and phone state not, the
        // prompt lists phone state alone.
        val missingPermissions = ArrayList<String>().apply {
            PERMISSIONS.forEach {
                if (ContextCompat.checkSelfPermission(this@RequestPermissionActivity, it) != PackageManager.PERMISSION_GRANTED) {
                    add(it)
                }
            }
        }
        if (missingPermissions.size > 0) {
            ActivityCompat.requestPermissions(this@RequestPermissionActivity, missingPermissions.toTypedArray(), REQUEST_CODE)
        } else {
            gotoMain()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays mean the prompt ended without answers, so nothing is asked again and the
        // activity stays open.
        if (permissions.size == 0 || grantResults.size == 0) {
            return

        }
        if (requestCode == REQUEST_CODE) {
            // Re-checks instead of reading grantResults, so a denial triggers another prompt and
            // the launcher opens only once all are granted.
            requestMissingPermissions()
        }
    }

    private fun gotoMain() {
        val intent = Intent(this@RequestPermissionActivity, LauncherActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        // Zero for both resources disables the enter and exit animations.
        overridePendingTransition(0, 0)
        finish()
    }
}
