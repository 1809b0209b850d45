/*
 * Exercises the "mine" page and what it leads to: the user header, the update check, the about and
 * agreement pages, the settings switches, database cleanup, password change and logout. openMine
 * logs in a named user, launches the main activity and swaps the pager to its second page once the
 * home page has drawn. Results are read back from the latest toast, from MMKV keys, from ObjectBox
 * boxes and from the test server. Every test runs in a 360dp-wide, 1600dp-tall configuration,
 * which decides how much of each page is laid out for the text-based view lookups.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.appServer
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.tapInDialog
import com.alsania.detection.nucleic.acid.sd.ui.activity.LoginActivity
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.tencent.mmkv.MMKV
import io.objectbox.kotlin.boxFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MineFragmentTest {
    private val server = appServer()
    private val app = RuntimeEnvironment.getApplication()
    private val mmkv = MMKV.defaultMMKV()!!

    /**
     * The user's display name is passed to loggedIn. The header test expects it shown as the name
     * followed by the login id in brackets.
     */
    private fun openMine(user: String = "caiyang02"): MainActivity {
        loggedIn(user, "李登记")
        return launch(MainActivity::class.java).also {
            // Waiting for the home page text first means the pager exists before its current item
            // is changed to page 1.
            it.viewWithText("登记记录")
            it.findViewById<ViewPager>(R.id.pager).currentItem = 1
        }
    }

    /**
     * Returns null when no toast has been shown yet, which lets waitFor keep polling.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Fills the new-password field and its repeat, then confirms. The repeat field's id is used
     * exactly as the layout defines it.
     */
    private fun MainActivity.submitNewPassword(password: String, again: String) {
        waitFor { findViewById<EditText>(R.id.et_new_password) }.setText(password)
        findViewById<EditText>(R.id.et_news_password_again).setText(again)
        tap("确定")
    }

    @Test
    fun mineShowsTheUserAndChecksForUpdates() {
        val main = openMine()
        main.viewWithText("李登记(caiyang02)")
        main.tap("检查更新")
        // The test server reports no newer version, so the "no new version" tip is expected.
        assertEquals(main.getString(R.string.check_update_no_new_version_tip), waitFor { toast() })
        main.findNavController(R.id.main_nav_host_fragment).navigate(R.id.action_nav_fragment_aboutus)
        main.viewWithText("枣庄核酸采样登记")
        main.viewWithText("1.9.5(55)")
        // Back returns to the mine page, where the user agreement entry is tapped next.
        main.onBackPressed()
        main.tap("用户协议")
        assertEquals(true, waitFor { main.findViewById<TextView>(R.id.tx_agreement) }.text.contains("核酸采样工作人员"))
    }

    @Test
    fun settingsSwitchesAreStoredAndShown() {
        val main = openMine()
        main.tap("设置")
        main.viewWithText("记录仅上传")
        // Each tap flips a switch and stores it at once in MMKV.
        main.tap("记录仅上传")
        // The read uses a default of false, so true proves the tap wrote the key.
        assertEquals(true, mmkv.decodeBool("SampleOnlyUploadSwitch", false))
        main.tap("包码管码验证")
        // This read uses a default of true, so false proves the switch was written as off.
        assertEquals(false, mmkv.decodeBool("PackageValidSwitch", true))
        main.viewWithText("关")
    }

    @Test
    fun cleanUpRemovesUploadedAndDeletedRecordsAfterConfirm() {
        val samples = ObjectBox.boxStore.boxFor<SampleInfo>()
        val main = openMine()
        main.tap("设置")
        main.tap("数据大小")
        // With nothing to clean, one confirmation is enough, and the no-data toast follows.
        tapInDialog("确定")
        assertEquals(main.getString(R.string.setting_clean_database_no_data), waitFor { toast() })

        // Three records: one uploaded (U), one deleted (D) and one kept (K). Each has one person
        // named after its tube, so the checks below can tell whose people survive.
        listOf(SampleInfo(sampleTube = "U", upload = true), SampleInfo(sampleTube = "D", delete = true), SampleInfo(sampleTube = "K"))
            .onEach { it.people.add(SamplePeople(name = "P-" + it.sampleTube)) }.let { samples.put(it) }
        main.tap("数据大小")
        tapInDialog("确定")
        // This time a second confirmation is needed before the cleanup runs.
        tapInDialog("确定")
        // Waits for a toast starting with the completion text, skipping the earlier no-data toast
        // that is still the latest one.
        assertEquals(main.getString(R.string.setting_clean_database_completed), waitFor { toast()?.takeIf { it.startsWith("清理完成") } })
        assertEquals(listOf("K"), samples.all.map { it.sampleTube })
        // Only the kept record's person remains, so cleanup also removes the people of the records
        // it drops.
        assertEquals(listOf("P-K"), ObjectBox.boxStore.boxFor<SamplePeople>().all.map { it.name })
    }

    @Test
    fun passwordChangeChecksTheInputThenLogsOut() {
        val main = openMine("caiyang02")
        main.tap("修改密码")
        // Mismatched entries are rejected locally with the error tip, and no toast wait is needed.
        main.submitNewPassword("New@2026", "Other@2026")
        assertEquals(main.getString(R.string.password_modify_password_error_tip), toast())

        // Stores the user's current server password under "Password" before the valid attempt.
        mmkv.encode("Password", server.password("caiyang02"))
        main.submitNewPassword("New@2026", "New@2026")
        // A successful change ends on the login screen.
        val next = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The server now holds the new password, and both the token and the stored password are
        // cleared.
        assertEquals("New@2026", server.password("caiyang02"))
        assertEquals("", mmkv.decodeString("GlobalUserToken", ""))
        assertEquals("", mmkv.decodeString("Password", ""))
    }

    @Test
    fun passwordChangeTheServerRefusesShowsItsMessage() {
        // Logs in as a user the server does not know, so the password change comes back refused.
        val main = openMine("nobody")
        main.tap("修改密码")
        main.submitNewPassword("New@2026", "New@2026")
        // The server's own refusal text is shown as the toast.
        assertEquals("用户不存在", waitFor { toast() })
    }

    @Test
    fun logoutAsksThenOpensTheLoginScreen() {
        val main = openMine()
        main.tap("退出登录")
        // Logout only goes ahead after the dialog is confirmed.
        tapInDialog("确定")
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity }.component?.className)
        assertEquals("", mmkv.decodeString("GlobalUserToken", ""))
        assertFalse(main.isDestroyed && !main.isFinishing)
    }
}
