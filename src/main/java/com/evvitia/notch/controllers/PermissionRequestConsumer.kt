/*
 * Handles a permission result. If the permission is denied and the system will show no rationale,
 * it shows a toast and opens the app's settings page so the user can grant it there.
 */
package com.evvitia.notch.controllers

import android.content.Context
import com.evvitia.notch.utilities.PackageUtil
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Consumer

internal class PermissionRequestConsumer(private val context: Context): Consumer<Permission> {
    override fun accept(permission: Permission) {
        if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
            ToastManager.getInstance().showToast("请授予【存储空间】权限")
            PackageUtil.gotoAppSetting(context)
        }
    }
}
