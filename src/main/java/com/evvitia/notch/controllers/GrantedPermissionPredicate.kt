/*
 * Filters RxPermissions results so that only granted permissions continue down an Rx chain.
 */
package com.evvitia.notch.controllers

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.functions.Predicate

object GrantedPermissionPredicate: Predicate<Permission> {
    override fun test(permission: Permission): Boolean {
        return permission.granted
    }
}
