/*
 * Robolectric tests that drive MainActivity through its home tiles, pager, bottom sheet and
 * broadcasts, with a user logged in to the stub server. They check the badge counts taken from
 * ObjectBox, that tiles and settings rows open their destinations and that back returns to the
 * main destination. They also check that the "突发疫情" sheet passes the chosen code as the Mavericks
 * argument, that the default flavor shows the people tiles and that a scanner broadcast reaches
 * the scan bus.
 */
package com.alsania.detection.nucleic.acid.sd.ui.activity

import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp
import com.alsania.detection.nucleic.acid.sd.findViews
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.ui.view.HomeActionView
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.jeremyliao.liveeventbus.LiveEventBus
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test starts logged in.
     */
    init {
        loggedIn()
    }

    /**
     * Waiting for the "登记记录" tile ensures the main screen is laid out before any test goes on.
     */
    private fun openMain(): MainActivity = launch(MainActivity::class.java).also { it.viewWithText("登记记录") }

    private fun MainActivity.destination() = findNavController(R.id.main_nav_host_fragment).currentDestination?.id

    /**
     * Returns the badge text only when the tile's badge frame is visible and null otherwise, and
     * single fails unless exactly one tile has that name.
     */
    private fun MainActivity.badge(tile: String): String? = findViews(window.decorView) { it is HomeActionView }
        .map { it as HomeActionView }
        .single { it.findViewById<android.widget.TextView>(R.id.tv_action_name).text == tile }
        .findViewById<View>(R.id.fl_notification).takeIf { it.visibility == View.VISIBLE }
        ?.findViewById<android.widget.TextView>(R.id.tv_action_notification)?.text?.toString()

    @Test
    fun badgesCountOpenRecordsAndDrafts() {
        // Of the four samples only A and B are neither uploaded nor deleted, so the records badge
        // must read "2".
        ObjectBox.boxStore.boxFor(SampleInfo::class.java).put(
            listOf(SampleInfo(sampleTube = "A"), SampleInfo(sampleTube = "B"), SampleInfo(sampleTube = "C", upload = true), SampleInfo(sampleTube = "D", delete = true))
        )
        // The single temporary record gives the "未封管记录" badge its "1".
        ObjectBox.boxStore.boxFor(SampleInfoTemp::class.java).put(SampleInfoTemp(sampleTube = "T1"))
        val main = openMain()
        // waitFor keeps retrying until the badge shows up.
        assertEquals("2", waitFor { main.badge("登记记录") })
        assertEquals("1", main.badge("未封管记录"))
    }

    @Test
    fun tilesAndRowsOpenTheirScreensAndBackReturns() {
        val main = openMain()
        for ((text, destination) in listOf(
            "常态化疫情" to R.id.nav_fragment_sampleRegister, "未封管记录" to R.id.nav_fragment_sampleUnregister,
            "导出记录" to R.id.nav_fragment_exportRecords, "已上传记录" to R.id.nav_fragment_sampleUploaded,
            "设置" to R.id.nav_fragment_setting, "修改密码" to R.id.nav_fragment_modify_password,
            "用户协议" to R.id.nav_fragment_agreement,
        )) {
            // "设置" sits on the pager's second page, and the two rows tapped after it are on that
            // same page.
            if (text == "设置") main.findViewById<ViewPager>(R.id.pager).currentItem = 1
            main.tap(text)
            // The tile's text is the assertion message, and waitFor retries until the destination
            // has left the main one.
            assertEquals(text, destination, waitFor { main.destination().takeIf { it != R.id.nav_fragment_main } })
            main.onBackPressed()
            assertEquals(R.id.nav_fragment_main, waitFor { main.destination() })
        }
        // A back press on the main screen shows the quit tip and leaves the activity running.
        main.onBackPressed()
        assertEquals(main.getString(R.string.common_quit_tip), ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
    }

    @Test
    fun specialEpidemicPicksACategoryFromTheSheet() {
        val main = openMain()
        main.tap("突发疫情")
        val sheet = waitFor { ShadowDialog.getLatestDialog() as? QMUIBottomSheet }
        // The click goes to the parent of the text view, the sheet row that handles it.
        sheet.findViews { (it as? android.widget.TextView)?.text == "入境人员" }.first().let { (it.parent as View).performClick() }
        assertEquals(R.id.nav_fragment_sampleRegister, waitFor { main.destination().takeIf { it != R.id.nav_fragment_main } })
        val args = main.findNavController(R.id.main_nav_host_fragment).currentBackStackEntry?.arguments
        // Choosing "入境人员" passes "5" under the Mavericks argument key.
        assertEquals("5", args?.get("mavericks:arg"))
    }

    @Test
    fun defaultFlavorShowsThePeopleTiles() {
        // The flavor is set before launch, so the main screen is built with the people tiles.
        MeshApplication.productFlavor = "default"
        val main = openMain()
        main.viewWithText("下载我单位人员信息")
        main.tap("人员名单")
        assertEquals(R.id.nav_fragment_dept_people_list, waitFor { main.destination().takeIf { it != R.id.nav_fragment_main } })
    }

    @Test
    fun chainWayBroadcastReachesTheScanBus() {
        val main = openMain()
        var received: String? = null
        // observeForever needs no lifecycle owner, so the test can collect the value itself.
        LiveEventBus.get<String>("chain_way_scan_result").observeForever { received = it }
        // The scan arrives as the "data" extra of a "com.scanner.broadcast" intent.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("com.scanner.broadcast").putExtra("data", "TUBE-77"))
        assertEquals("TUBE-77", waitFor { received })
        main.finish()
    }

    /**
     * Searches the views under the dialog's decor view.
     */
    private fun android.app.Dialog.findViews(matches: (View) -> Boolean) = findViews(window!!.decorView, matches)
}
