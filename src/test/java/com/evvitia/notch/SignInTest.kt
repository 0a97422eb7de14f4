/*
 * Exercises phone sign-in, registration, country picking and social binding, reading verification
 * codes and accounts from server.state() to see what the app sent. Tests enter through openLogin,
 * which asks UserManager whether a login is needed and takes the screen that call started. Fields
 * are filled with type and buttons pressed with click, which first advances the main looper one
 * second. A code exists only after the app asks for it, so each test waits for the code before
 * typing it. Results are checked on both sides: the stored user record and UserManager's current
 * user.
 */
package com.evvitia.notch

import android.app.Activity
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evvitia.notch.controllers.UserManager
import com.evvitia.notch.repository.Status
import com.evvitia.notch.repository.user.UserRepository
import com.evvitia.notch.ui.countrycode.CountryCodeActivity
import com.evvitia.notch.ui.userlogin.UserLoginActivity
import com.evvitia.notch.ui.userlogin.bindphone.BindPhoneActivity
import com.evvitia.notch.ui.userlogin.setinfo.SetInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Each test uses its own phone number so single() lookups over all users stay unambiguous;
 * 13800000001 is one the server already knows, with user id 1.
 */
class SignInTest : AppTestBase() {

    /** Opens sign-in as the screens that need a user do. */
    private fun openLogin(): UserLoginActivity {
        // The assertion shows a login was reported as needed; the login screen that call started
        // is then taken up by followStarted.
        assertTrue(UserManager.getInstance().needToLogin(host()))
        return followStarted() as UserLoginActivity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Clicks a view; the app ignores a second click on a view within its throttle, so time moves on first. */
    private fun Activity.click(id: Int) {
        // Idling a second also runs any main-looper tasks due in that time before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        findViewById<View>(id).performClick()
    }

    @Test
    fun newPhoneGetsACodeAndRegistersWithANickname() {
        val login = openLogin()
        val phone = "13900000002"
        login.type(R.id.phone, phone)
        login.click(R.id.getCode)
        // The code appears in the server state only once the request arrives, so this wait comes
        // before the button checks.
        waitFor("the code") { server.state().lastCode("86", phone) != null }
        waitFor("the timer") { !login.text(R.id.getCode).isEnabled }
        assertEquals("60秒后重新发送", login.text(R.id.getCode).text.toString())

        // "1" is refused, which shows up only as the toast text.
        login.type(R.id.code, "1")
        login.click(R.id.login)
        waitFor("the refusal") { lastToast() == "Wrong verification code" }

        // lastCode is read again rather than kept; it is the same code as long as no new request
        // was made.
        login.type(R.id.code, server.state().lastCode("86", phone))
        login.click(R.id.login)
        // A phone with no account closes the login screen and starts SetInfoActivity, unlike the
        // known phone below, which starts nothing.
        waitFor("the login screen to close") { login.isFinishing }
        val setInfo = followStarted() as SetInfoActivity
        setInfo.type(R.id.etName, "New Reader")
        setInfo.click(R.id.tvFinish)
        waitFor("registration") { setInfo.isFinishing }

        // single() fails on zero or several users with this phone, so registration must have made
        // exactly one record.
        val user = server.state().users().single { it.get("phone").asString == phone }
        assertEquals("New Reader", user.get("username").asString)
        waitFor("the app's user") { UserManager.getInstance().user.value?.username == "New Reader" }
        // the session cookie the registration set goes with later calls
        val repository = UserRepository()
        // getUserCenter reports through getUserCenterState, so its status is polled rather than
        // read from a return value.
        repository.getUserCenter()
        waitFor("the user center") { repository.getUserCenterState.value?.status == Status.SUCCESS }
    }

    /**
     * NATIVE graphics mode lets the picked picture be decoded, cropped and encoded into real image
     * bytes, which the JPEG check at the end needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun registrationSendsThePickedAndCroppedAvatar() {
        val phone = "13900000004"
        // The code is requested through the repository, not a login screen, and SetInfoActivity is
        // started directly with that phone, code and country code 86.
        UserRepository().sendSignInVerCode(phone, "86")
        waitFor("the code") { server.state().lastCode("86", phone) != null }
        SetInfoActivity.start(host(), phone, server.state().lastCode("86", phone), "86")
        val setInfo = followStarted() as SetInfoActivity
        setInfo.click(R.id.ivAvatar)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1) // from the album
        pickAndCrop(setInfo)

        setInfo.type(R.id.etName, "Avatar Owner")
        setInfo.click(R.id.tvFinish)
        waitFor("registration") { setInfo.isFinishing }
        // face_pic is a path under /uploads/; removing the prefix leaves the name
        // server.state().upload looks up.
        val facePic = server.state().users().single { it.get("phone").asString == phone }.get("face_pic").asString
        val stored = server.state().upload(facePic.removePrefix("/uploads/"))
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), stored.take(2)) // a JPEG
    }

    @Test
    fun knownPhoneSignsInDirectly() {
        val login = openLogin()
        login.type(R.id.phone, "13800000001")
        login.click(R.id.getCode)
        waitFor("the code") { server.state().lastCode("86", "13800000001") != null }
        login.type(R.id.code, server.state().lastCode("86", "13800000001"))
        login.click(R.id.login)
        waitFor("the signed-in user") { login.isFinishing && UserManager.getInstance().isLoggedIn() }
        // The known number maps to user id 1, and no registration screen follows, so followStarted
        // gives null.
        assertEquals(1, UserManager.getInstance().user.value?.userId)
        assertNull(followStarted())
    }

    @Test
    fun phoneThatIsNoPhoneSendsNothing() {
        val login = openLogin()
        // too short for a Chinese mobile number, though the stand-in would issue a code for it
        login.type(R.id.phone, "1380000")
        login.click(R.id.getCode)
        // A second passes so any request the click made could reach the server before checking no
        // code exists; getCode staying enabled shows no countdown began.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(server.state().lastCode("86", "1380000"))
        assertTrue(login.text(R.id.getCode).isEnabled)
    }

    @Test
    fun pickedCountryChangesTheCodeShown() {
        val login = openLogin()
        assertEquals("+86", login.text(R.id.country).text.toString())
        login.click(R.id.country)
        val picker = followStarted() as CountryCodeActivity
        val list = picker.findViewById<RecyclerView>(R.id.rvCountry)
        // The first row of the country list is expected to carry +355, replacing the default +86.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        val result = shadowOf(picker).resultIntent
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to login by hand; the idle lets login apply them.
        shadowOf(login).receiveResult(picker.intent, shadowOf(picker).resultCode, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+355", login.text(R.id.country).text.toString())
    }

    @Test
    fun newSocialAccountBindsAPhone() {
        val login = openLogin()
        // The wechat button finishes login and opens BindPhoneActivity, so the social account
        // counts as new and has no phone yet.
        login.findViewById<View>(R.id.wechat).performClick()
        waitFor("the social sign-in") { login.isFinishing }
        val bind = followStarted() as BindPhoneActivity
        val phone = "13900000003"
        bind.type(R.id.phone, phone)
        bind.click(R.id.getCode)
        waitFor("the code") { server.state().lastCode("86", phone) != null }
        bind.type(R.id.code, server.state().lastCode("86", phone))
        bind.click(R.id.submit)
        waitFor("the binding") { bind.isFinishing }
        // The user is found by wechat_status since it had no phone before binding; single() needs
        // exactly one such user.
        val user = server.state().users().single { it.get("wechat_status").asBoolean }
        assertEquals(phone, user.get("phone").asString)
        // the local account has no avatar to download, so none was sent
        assertEquals("/media/gray.png", user.get("face_pic").asString)
        // UserManager's user updates after the binding answer, so its phone is polled.
        waitFor("the app's user") { UserManager.getInstance().user.value?.phone == phone }
    }
}
