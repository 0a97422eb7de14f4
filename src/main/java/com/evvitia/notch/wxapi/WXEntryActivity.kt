/*
 * Declares an activity whose behavior is entirely inherited from WXCallbackActivity, adding
 * nothing.
 */
package com.evvitia.notch.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
}
