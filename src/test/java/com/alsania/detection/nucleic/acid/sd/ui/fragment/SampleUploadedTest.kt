/*
 * Checks the uploaded-records screen. openUploaded() stores three uploaded samples in ObjectBox
 * under two package numbers (PKG-A holds U-1 and U-2, PKG-B holds U-3), then opens the list from
 * MainActivity. The tests fold a package group, upload a package again to the stub server, answer
 * a refused token, and export a package to an .xls workbook that the export screen can then share
 * and delete. Most of them go through packageAction(), which clicks the action view on a package's
 * row and picks an entry in the dialog that opens. server is what loggedIn() returns, and the
 * upload test reads its uploadedPeople record.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.content.Intent
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.findViews
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.tapInDialog
import com.alsania.detection.nucleic.acid.sd.ui.activity.LoginActivity
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.ui.view.SampleInfoItemView
import com.alsania.detection.nucleic.acid.sd.util.ExcelUtils
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.tencent.mmkv.MMKV
import io.objectbox.kotlin.boxFor
import java.io.File
import jxl.Workbook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SampleUploadedTest {
    private val server = loggedIn()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity

    private fun openUploaded() {
        // Marks external storage as mounted before launch; the export test later looks for its
        // workbook in ExcelUtils.getExcelStorageDir.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED)
        // The index i feeds each sample's minute, person name, card suffix and phone suffix, so i
        // = 2 gives 人员2, a card ending in 2X and phone 13900000002.
        listOf("PKG-A" to "U-1", "PKG-A" to "U-2", "PKG-B" to "U-3").forEachIndexed { i, (pkg, tube) ->
            val sample = SampleInfo(categoryCode = "16", sampleTube = tube, sampleDate = "2026-12-12 10:0$i:00", upload = true, packageNo = pkg)
            sample.people.add(SamplePeople(name = "人员$i", cardType = "1", cardNo = "3704021990010112${i}X", telephone = "1390000000$i"))
            ObjectBox.boxStore.boxFor<SampleInfo>().put(sample)
        }
        main = launch(MainActivity::class.java)
        main.tap("已上传记录")
        main.viewWithText("PKG-B")
    }

    /**
     * isShown is false for an item inside a folded group, so folding removes its tubes from this
     * set; a set also makes the check independent of list order.
     */
    private fun shownTubes() = findViews(main.window.decorView) { it is SampleInfoItemView && it.isShown }
        .map { it.findViewById<android.widget.TextView>(R.id.tv_sample_info).text.toString() }.toSet()

    private fun packageAction(packageNo: String, action: Int) {
        // The row is the package label's parent, so the lookup finds the action view of that
        // package and not the one in another row.
        val row = main.viewWithText(packageNo).parent as android.view.View
        row.findViewById<android.view.View>(R.id.tv_sample_action).performClick()
        tapInDialog(main.getString(action))
    }

    @Test
    fun groupedByPackageAndFolded() {
        openUploaded()
        assertEquals(setOf("U-1", "U-2", "U-3"), shownTubes())
        main.tap("PKG-A")
        // Tapping the PKG-A header hides its two tubes and leaves only U-3; the second tap brings
        // all three back, and both steps are polled until the size changes.
        assertEquals(setOf("U-3"), waitFor { shownTubes().takeIf { it.size == 1 } })
        main.tap("PKG-A")
        assertEquals(3, waitFor { shownTubes().takeIf { it.size == 3 } }.size)
    }

    @Test
    fun uploadAgainSendsThePackage() {
        openUploaded()
        packageAction("PKG-A", R.string.sample_package_upload)
        // The first dialog picks the action; this second one confirms it.
        tapInDialog(main.getString(R.string.common_confirm))
        waitFor { server.uploadedPeople["PKG-A"] }
        // Each uploaded person is a JSON object, and its sampleTube values must be exactly the two
        // tubes of PKG-A.
        assertEquals(setOf("U-1", "U-2"), server.uploadedPeople["PKG-A"]!!.map { it.asJsonObject["sampleTube"].asString }.toSet())
    }

    @Test
    fun tokenTheServerRefusesAsksToLogInAgain() {
        openUploaded()
        // Overwrites the stored user token after the list is open, so the upload that follows is
        // sent with "stale".
        MMKV.defaultMMKV()!!.encode("GlobalUserToken", "stale")
        packageAction("PKG-B", R.string.sample_package_upload)
        tapInDialog(main.getString(R.string.common_confirm))
        // startsWith lets the dialog text carry more after the token-unavailable title; the dialog
        // also has to be showing.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && findViews(d.window!!.decorView) { (it as? android.widget.TextView)?.text?.startsWith(main.getString(R.string.login_token_unavailable_title)) == true }.isNotEmpty() } }
        tapInDialog(main.getString(R.string.common_confirm))
        // Skips any started intent that has no component, and then expects that confirming opens
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }.component?.className)
    }

    @Test
    fun exportWritesTheWorkbookSharesItAndTheExportScreenManagesIt() {
        openUploaded()
        packageAction("PKG-A", R.string.sample_package_export)
        val share = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // single() fails unless exactly one .xls file sits in the export directory.
        val file = File(ExcelUtils.getExcelStorageDir(app)!!).listFiles()!!.single { it.name.endsWith(".xls") }
        assertEquals(true, file.name.startsWith("PKG-A-张采样-"))
        Workbook.getWorkbook(file).let { book ->
            val sheet = book.getSheet(0)
            assertEquals("全员核酸导入模板", sheet.getCell(0, 0).contents)
            // jxl takes column then row: row 0 holds the title, row 1 the header names from the
            // resource array, and rows 2 and 3 the two PKG-A people, which gives 4 rows.
            assertEquals(app.resources.getStringArray(R.array.sample_excel_col_name_sdcdc_all).toList(), sheet.getRow(1).map { it.contents })
            assertEquals(4, sheet.rows)
            // Column 3 holds the person names and column 10 the tube numbers.
            assertEquals(setOf("人员0", "人员1"), (2..3).map { sheet.getCell(3, it).contents }.toSet())
            assertEquals(setOf("U-1", "U-2"), (2..3).map { sheet.getCell(10, it).contents }.toSet())
            book.close()
        }

        // Back on the main screen, the export records list has to show the same file, share it
        // through a chooser, and delete it after confirmation, leaving the empty-list text.
        main.onBackPressed()
        main.tap("导出记录")
        main.viewWithText(file.name)
        main.tap("分享")
        assertEquals(Intent.ACTION_CHOOSER, waitFor { shadowOf(app).nextStartedActivity }.action)
        main.tap("删除")
        tapInDialog(main.getString(R.string.common_confirm))
        waitFor { file.takeIf { !it.exists() } }
        main.viewWithText("暂无数据")
    }
}
