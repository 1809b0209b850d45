/*
 * Covers the login screen against the test server: a correct captcha, a wrong captcha, a refused
 * captcha load and an empty user name. Each test first waits for a captcha state before typing.
 * The correct captcha is always read back from the server with lastCaptcha. Success is judged by
 * the next started activity, the stored LoginUser row, the in-memory login user and the saved
 * token. Failures are judged by the latest toast and the captcha that gets loaded in its place.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.appServer
import com.alsania.detection.nucleic.acid.sd.database.LoginUser
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.ui.activity.LoginActivity
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {
    private val server = appServer()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Returns only once the captcha image is visible, so the server has issued a captcha that
     * lastCaptcha can report.
     */
    private fun openLogin(): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        waitFor { activity.findViewById<ImageView>(R.id.iv_verify_code).takeIf { it.visibility == View.VISIBLE } }
        return activity
    }

    /**
     * Fills all three fields and presses login in one step. The captcha argument may be null, and
     * the wrong-captcha test passes a value the server rejects.
     */
    private fun LoginActivity.fill(user: String, password: String, captcha: String?) {
        findViewById<EditText>(R.id.et_user_name).setText(user)
        findViewById<EditText>(R.id.et_password).setText(password)
        findViewById<EditText>(R.id.et_verify_code).setText(captcha)
        findViewById<View>(R.id.btn_login).performClick()
    }

    @Test
    fun loginWithTheCaptchaOpensTheMainScreenAndRemembersTheUser() {
        val login = openLogin()
        // The auto-login box is ticked before logging in. The second half of this test expects the
        // next login screen to come back pre-filled.
        login.findViewById<CheckBox>(R.id.cb_login_auto).isChecked = true
        login.fill("caiyang01", server.password("caiyang01")!!, server.lastCaptcha())

        // Login succeeds only if the next activity started by the application is the main screen.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // single() also proves that exactly one LoginUser row was written.
        val saved = ObjectBox.boxStore.boxFor(LoginUser::class.java).all.single()
        assertEquals("u-0001", saved.uuid)
        assertEquals("市中区", saved.county)
        assertEquals("张采样", MeshApplication.loginUser?.realname)
        // The token is read with an empty default, so a missing key fails this check in the same
        // way as a blank token.
        assertNotEquals("", MMKV.defaultMMKV()!!.decodeString("GlobalUserToken", ""))

        // A fresh login screen shows the remembered user name and the server's password for that
        // user.
        val again = openLogin()
        assertEquals("caiyang01", again.findViewById<EditText>(R.id.et_user_name).text.toString())
        assertEquals(server.password("caiyang01"), again.findViewById<EditText>(R.id.et_password).text.toString())
    }

    @Test
    fun wrongCaptchaShowsTheServerMessageAndLoadsANewOne() {
        val login = openLogin()
        val first = server.lastCaptcha()
        // The captcha text matches nothing the server issued, so the server answers with its error
        // message and not with a login.
        login.fill("caiyang01", server.password("caiyang01")!!, "0000")
        waitFor { ShadowToast.getTextOfLatestToast()?.toString() }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A refreshed captcha shows up as a lastCaptcha value different from the one read before
        // the failed attempt.
        waitFor { server.lastCaptcha()?.takeIf { it != first } }
        // The old captcha entry is cleared for the new image.
        assertEquals("", login.findViewById<EditText>(R.id.et_verify_code).text.toString())
        // No activity may have been started, so the failed login never leaves the login screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }

    @Test
    fun refusedCaptchaShowsRetryWhichLoadsANewOne() {
        // While failCaptcha is set, the server refuses captcha requests with this message.
        server.failCaptcha = "服务维护中"
        val login = try {
            launch(LoginActivity::class.java).also { login ->
                waitFor<View> { login.findViewById<View>(R.id.tv_verify_code_retry).takeIf { it.visibility == View.VISIBLE } }
            }
        } finally {
            // Resetting in finally means later captcha loads are served normally, including the
            // retry below, even if the wait above fails.
            server.failCaptcha = null
        }
        // After a refusal the spinner is hidden and only the retry text is shown.
        assertEquals(View.GONE, login.findViewById<View>(R.id.pb_verify_code).visibility)
        login.findViewById<View>(R.id.tv_verify_code_retry).performClick()
        // The retry runs after the reset, so a new captcha loads and its image becomes visible.
        waitFor { login.findViewById<ImageView>(R.id.iv_verify_code).takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun emptyUserNameIsRefusedBeforeAnyRequest() {
        val login = openLogin()
        // The toast is read straight after the click without waiting, so the empty-name check has
        // to run before any network call.
        login.fill("", "x", "ABCD")
        assertEquals(app.getString(R.string.login_tip_no_username), ShadowToast.getTextOfLatestToast())
    }
}
