/*
 * Covers the detail view of a deleted or uploaded sample record. openDetail stores one record with
 * one person and opens it from the matching list. openMenu opens the top-bar menu dialog, and
 * menuItems reads its entries. The menu offers restore only for deleted records; restoring reports
 * the person to HST with the payload SM4-encrypted and clears the delete flag. Deleting for good
 * removes both the record and its people from ObjectBox.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import com.alsania.detection.nucleic.acid.sd.MeshApplication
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
import com.alsania.detection.nucleic.acid.sd.ui.util.HSTUtil
import com.alsania.detection.nucleic.acid.sd.util.CryptoUtils
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.google.gson.JsonParser
import io.objectbox.kotlin.boxFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SampleDeletedTest {
    private val server = loggedIn()
    private val samples = ObjectBox.boxStore.boxFor<SampleInfo>()
    private lateinit var main: MainActivity

    private fun openDetail(upload: Boolean = false): SampleInfo {
        // delete is always the opposite of upload, so the default opens a deleted record and
        // upload = true opens an uploaded one.
        val sample = SampleInfo(categoryCode = "16", sampleTube = "DEL-1", sampleDate = "2026-12-12 08:00:00", delete = !upload, upload = upload, packageNo = "PKG-9")
        sample.people.add(SamplePeople(name = "周五", cardType = "1", cardNo = "370402199001011238"))
        samples.put(sample)
        main = launch(MainActivity::class.java)
        main.tap(if (upload) "已上传记录" else "已删除记录")
        main.tap("DEL-1")
        // The 18-digit card number is shown masked: its first 6 and last 4 digits with 8 stars
        // between them, so 370402199001011238 becomes 370402********1238.
        main.viewWithText("370402********1238")
        return sample
    }

    /**
     * Reads the text of every TextView in the newest dialog, which holds the menu entries.
     */
    private fun menuItems() = findViews(ShadowDialog.getLatestDialog().window!!.decorView) { it is android.widget.TextView }
        .map { (it as android.widget.TextView).text.toString() }

    private fun openMenu() {
        main.findViewById<android.view.View>(R.id.id_top_bar_menu).performClick()
        // Waits until the menu dialog is actually showing before entries are tapped.
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }

    @Test
    fun restoreReportsToHstThenPutsTheRecordBack() {
        // The restore path that reports to HST is run with the product flavor set to "all".
        MeshApplication.productFlavor = "all"
        val sample = openDetail()
        // Tapping the masked number reveals it in full.
        main.tap("370402********1238")
        main.viewWithText("370402199001011238")
        openMenu()
        tapInDialog(main.getString(R.string.sample_recover_to_record_action))
        // Restore is done once the stored record's delete flag reads false.
        waitFor { samples.get(sample.id)?.takeIf { it.delete == false } }
        val data = server.hstReports.last()["paramJsonData"].asString
        // The plain card number must not appear in the raw report parameter.
        assertFalse(data.contains("370402199001011238"))
        // Decrypting with the app's SM4 key gives a JSON array of people, and each entry carries
        // name and cardNumber.
        val people = JsonParser.parseString(CryptoUtils.sm4Dec(data, HSTUtil.SM4_KEY)).asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("周五" to "370402199001011238"), people.map { it["name"].asString to it["cardNumber"].asString })
        // The deleted-records list is now empty.
        main.viewWithText("暂无数据")
        main.onBackPressed()
        main.tap("登记记录")
        // The restored record's person shows up again under the register records.
        main.viewWithText("周五")
    }

    @Test
    fun deleteForGoodRemovesTheRecordAndItsPeople() {
        val sample = openDetail()
        openMenu()
        tapInDialog(main.getString(R.string.common_delete))
        tapInDialog(main.getString(R.string.common_confirm))
        // The block yields null while the record can still be loaded and true once get returns
        // null, so the wait ends only after the delete.
        waitFor { samples.get(sample.id)?.let { null } ?: true }
        // The record's only person is removed too.
        assertEquals(0L, ObjectBox.boxStore.boxFor<SamplePeople>().count())
    }

    @Test
    fun uploadedRecordOffersNoRestore() {
        openDetail(upload = true)
        openMenu()
        // An uploaded record's menu has no restore entry but still offers delete.
        assertEquals(false, menuItems().contains(main.getString(R.string.sample_recover_to_record_action)))
        assertEquals(true, menuItems().contains(main.getString(R.string.common_delete)))
    }
}
