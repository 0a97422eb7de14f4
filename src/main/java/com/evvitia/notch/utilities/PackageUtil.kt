package com.evvitia.notch.utilities

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings

/**
 * Version and channel of the installed app, read from its manifest.
 */
object PackageUtil {
    /** meta-data of the manifest naming the distribution channel */
    private const val META_CHANNEL = "CHANNEL"
    /** meta-data of the manifest holding the four-part developer version, e.g. 3.2.1.0 */
    private const val META_DEV_VERSION_NAME = "DEV_VERSION_NAME"

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
            context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getDevVersionName(context: Context): String = getMetaData(context, META_DEV_VERSION_NAME) ?: getVersionName(context)

    fun getChannelName(context: Context): String = getMetaData(context, META_CHANNEL) ?: ""

    private fun getMetaData(context: Context, key: String): String? =
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                    .metaData?.get(key)?.toString()

    /**
     * Opens the system settings page of this app, where the user grants denied permissions.
     */
    fun gotoAppSetting(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
