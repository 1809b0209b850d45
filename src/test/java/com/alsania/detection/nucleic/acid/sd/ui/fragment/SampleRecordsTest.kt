/*
 * Covers the register records list: search, revealing a card number, uploading everything under a
 * package number, deleting one record, and an upload the server refuses. openRecords stores three
 * records with one person each and waits until the last one is drawn. shownTubes reads the value
 * each visible row reports, and that value is compared with tube codes. Uploads are checked both
 * on the test server, through uploadedSamples by package number, and on the stored upload and
 * packageNo fields.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.widget.EditText
import androidx.navigation.findNavController
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SamplePeople
import com.alsania.detection.nucleic.acid.sd.findViews
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.tapInDialog
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.ui.view.SampleRecordItemView
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.tencent.mmkv.MMKV
import io.objectbox.kotlin.boxFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SampleRecordsTest {
    private val server = loggedIn()
    private val samples = ObjectBox.boxStore.boxFor<SampleInfo>()
    private lateinit var main: MainActivity

    private fun openRecords() {
        // Index i goes into each card number. For i = 0 the number is 37040219900101023X, and for
        // i = 1 it is 37040219900101123X.
        listOf("R-100" to "赵一", "R-200" to "钱二", "S-300" to "孙三").forEachIndexed { i, (tube, name) ->
            val sample = SampleInfo(categoryCode = "16", sampleTube = tube, sampleDate = "2026-12-12 09:0$i:00")
            sample.people.add(SamplePeople(name = name, cardType = "1", cardNo = "37040219900101${i}23X"))
            samples.put(sample)
        }
        main = launch(MainActivity::class.java)
        main.tap("登记记录")
        // The last seeded person being shown means the list has loaded all three rows.
        main.viewWithText("孙三")
    }

    /**
     * Takes only rows that are shown, so rows hidden by a search are not counted.
     */
    private fun shownTubes() = findViews(main.window.decorView) { it is SampleRecordItemView && it.isShown }
        .map { (it as SampleRecordItemView).getSampleInfo() }.toSet()

    private fun search(key: String) {
        main.findViewById<EditText>(R.id.et_sample_search).setText(key)
    }

    @Test
    fun searchByTubeNameOrCardNumber() {
        openRecords()
        assertEquals(setOf("R-100", "R-200", "S-300"), shownTubes())
        // "R-" matches two tube codes and not S-300.
        search("R-")
        assertEquals(setOf("R-100", "R-200"), waitFor { shownTubes().takeIf { it.size == 2 } })
        // A name character finds its own record.
        search("孙")
        assertEquals(setOf("S-300"), waitFor { shownTubes().takeIf { it.size == 1 } })
        // "0101123" appears only in the card number built with i = 1. The i = 0 card has 0101023
        // and the i = 2 card has 0101223, so only R-200 is left.
        search("0101123")
        assertEquals(setOf("R-200"), waitFor { shownTubes().takeIf { it == setOf("R-200") } })
        search("")
        assertEquals(3, waitFor { shownTubes().takeIf { it.size == 3 } }.size)
    }

    @Test
    fun tappingACardNumberShowsItInFull() {
        openRecords()
        // The i = 0 card is shown with its middle 8 characters starred; tapping it shows the full
        // number.
        main.tap("370402********023X")
        main.viewWithText("37040219900101023X")
    }

    @Test
    fun selectAllUploadsUnderThePackageNumber() {
        openRecords()
        main.tap("上传")
        // Uploading with nothing selected only shows the empty-selection tip.
        assertEquals(main.getString(R.string.sample_select_empty_tip), ShadowToast.getTextOfLatestToast())
        main.tap("全选")
        // After select all, the button offers to cancel the selection, which confirms every row is
        // selected.
        main.viewWithText("取消全选")
        main.tap("上传")
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // With the upload-only switch at its default, upload first asks for a package number. The
        // dialog's single EditText takes it.
        findViews(ShadowDialog.getLatestDialog().window!!.decorView) { it is EditText }.single().let { (it as EditText).setText("PKG-0001") }
        tapInDialog("确定")
        assertEquals(main.getString(R.string.common_upload_success), waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it == "上传成功" } })
        // All three selected records reach the server under that package number.
        assertEquals(3, server.uploadedSamples["PKG-0001"]!!.size())
        // Every stored record ends up marked as uploaded and carries the package number, and the
        // list then shows its empty text.
        waitFor { samples.all.takeIf { list -> list.all { it.upload == true } } }
        assertEquals(setOf("PKG-0001"), samples.all.map { it.packageNo }.toSet())
        main.viewWithText("暂无数据")
    }

    @Test
    fun deleteOneMovesItToTheDeletedRecords() {
        openRecords()
        // Finds the one row whose value equals R-200.
        val row = findViews(main.window.decorView) { it is SampleRecordItemView && it.getSampleInfo() == "R-200" }.single()
        row.findViewById<android.view.View>(R.id.iv_sample_select).performClick()
        // This block always returns true after idling the main looper for 300 ms and sleeping 300
        // ms. It works as a fixed pause after the selection click, before delete is tapped.
        waitFor { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)).let { null }; Thread.sleep(300); true }
        main.tap("删除")
        tapInDialog("删除")
        // Deleting only sets the record's delete flag. The row stays in the box, and exactly one
        // record is flagged.
        waitFor { samples.all.singleOrNull { it.delete == true } }
        assertEquals("R-200", samples.all.single { it.delete == true }.sampleTube)
        // The flagged record drops out of the visible list.
        assertEquals(setOf("R-100", "S-300"), waitFor { shownTubes().takeIf { it.size == 2 } })
    }

    @Test
    fun refusedUploadShowsTheServerMessage() {
        openRecords()
        // The server rejects this token.
        MMKV.defaultMMKV()!!.encode("GlobalUserToken", "not-a-token")
        // With the upload-only switch on, upload goes straight to the server and no package-number
        // dialog is answered.
        MMKV.defaultMMKV()!!.encode("SampleOnlyUploadSwitch", true)
        main.tap("全选")
        main.viewWithText("取消全选")
        main.tap("上传")
        val message = waitFor { ShadowToast.getTextOfLatestToast()?.toString()?.takeIf { it.contains("Token") } }
        assertEquals(true, message.contains("Token失效"))
        // No record is marked uploaded after the refusal.
        assertEquals(0, samples.all.count { it.upload == true })
        // The app stays on the records destination after the refusal.
        assertEquals(R.id.nav_fragment_sampleRecords, main.findNavController(R.id.main_nav_host_fragment).currentDestination?.id)
    }
}
