/*
 * Holds an upload token string together with a filename.
 */
package com.evvitia.notch.model

class QiniuToken(val token: String, val filename: String) {
}
