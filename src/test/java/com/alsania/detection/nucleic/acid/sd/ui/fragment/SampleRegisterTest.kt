/*
 * Walks through sample registration through navigation destinations. First the tube code is
 * checked. Then people are added to a tube, which is saved as a SampleInfoTemp draft when the user
 * leaves. A draft can be reopened from the unsealed list and sealed into a SampleInfo, which
 * removes the draft. Helpers type into the screens and press their buttons. await blocks until the
 * nav controller reaches the expected destination and also asserts it, so every step waits for the
 * previous screen change. The login runs in init, before any test body.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.findNavController
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.tapInDialog
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.viewWithText
import com.alsania.detection.nucleic.acid.sd.waitFor
import io.objectbox.kotlin.boxFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class SampleRegisterTest {
    init {
        loggedIn()
    }

    private lateinit var main: MainActivity

    private fun destination() = main.findNavController(R.id.main_nav_host_fragment).currentDestination?.id

    /**
     * Polls until the current destination equals the wanted one, then asserts it. It fails only if
     * waitFor stops waiting.
     */
    private fun await(destination: Int) = assertEquals(destination, waitFor { destination().takeIf { it == destination } })

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Waits for the tube field to exist, because the register screen may still be loading when
     * this is called.
     */
    private fun enterTube(code: String) {
        waitFor { main.findViewById<EditText>(R.id.et_number) }.setText(code)
        main.findViewById<android.view.View>(R.id.btn_jumpTo_take_sample).performClick()
    }

    /**
     * Goes from the tube screen to the add-person screen, fills it and presses add. A card number
     * that fails the check keeps the app on the add screen.
     */
    private fun addPerson(name: String, cardNo: String) {
        main.tap(main.getString(R.string.add_sample))
        await(R.id.nav_fragment_add_sample_record)
        waitFor { main.findViewById<EditText>(R.id.et_name) }.setText(name)
        main.findViewById<EditText>(R.id.et_cardNo).setText(cardNo)
        main.findViewById<EditText>(R.id.et_phone).setText("13912345678")
        main.findViewById<EditText>(R.id.et_address).setText("枣庄市市中区")
        main.findViewById<android.view.View>(R.id.btn_add_sample).performClick()
    }

    /**
     * This category entry is tapped to open the register screen. The seal test later checks the
     * stored category code "16" and sample type 10.
     */
    private fun openRegister() {
        main = launch(MainActivity::class.java)
        main.tap("常态化疫情")
        await(R.id.nav_fragment_sampleRegister)
    }

    @Test
    fun tubeCodeChecks() {
        openRegister()
        // A blank code is entered, but no toast is checked for it.
        enterTube("   ")
        // 51 characters draws the too-long tip.
        enterTube("A".repeat(51))
        assertEquals(main.getString(R.string.sample_tube_info_too_long_tip), toast())
        // A code with a space and a '#' draws the invalid tip.
        enterTube("TUBE 01#")
        assertEquals(main.getString(R.string.sample_tube_info_invalid_tip), toast())
        // A sealed record already uses this tube code.
        ObjectBox.boxStore.boxFor<SampleInfo>().put(SampleInfo(sampleTube = "TUBE-OLD"))
        enterTube("TUBE-OLD")
        // The wait skips earlier toasts until the already-exists tip appears.
        assertEquals(main.getString(R.string.sample_scan_exist_tip), waitFor { toast()?.takeIf { it == main.getString(R.string.sample_scan_exist_tip) } })
        // None of the rejected codes leave the register screen.
        assertEquals(R.id.nav_fragment_sampleRegister, destination())
    }

    @Test
    fun registerTwoPeopleKeepTheDraftThenSeal() {
        openRegister()
        val barcode = main.findViewById<ImageView>(R.id.iv_BarCode)
        val placeholder = barcode.drawable
        enterTube("TUBE-0001")
        // Once a code is accepted, its barcode image replaces the placeholder drawable. The
        // identity check detects the swap.
        waitFor { barcode.drawable.takeIf { it !== placeholder } }
        await(R.id.nav_fragment_sampleRegisterSub)

        // This number differs from the accepted one below only in its last digit. This one draws
        // the card-number tip, and the one ending in 8 passes.
        addPerson("张三", "370402199001011230")
        assertEquals(main.getString(R.string.sample_people_add_not_card_no), toast())
        main.findViewById<EditText>(R.id.et_cardNo).setText("370402199001011238")
        // Pressed again on the same add screen after correcting the number.
        main.findViewById<android.view.View>(R.id.btn_add_sample).performClick()
        await(R.id.nav_fragment_sampleRegisterSub)
        main.viewWithText("张三")
        addPerson("李四", "370403198505054567")
        await(R.id.nav_fragment_sampleRegisterSub)
        main.viewWithText("李四")
        // Card numbers are shown masked as the first 6 and last 4 digits, so 370403198505054567
        // becomes 370403********4567.
        main.viewWithText("370403********4567")

        // leaving the screen keeps the tube as a draft, listed under 未封管记录
        main.onBackPressed()
        await(R.id.nav_fragment_sampleRegister)
        main.onBackPressed()
        await(R.id.nav_fragment_main)
        // Waits for one draft that already holds both people. A draft saved before the second
        // person was added does not count.
        val draft = waitFor { ObjectBox.boxStore.boxFor<SampleInfoTemp>().all.singleOrNull()?.takeIf { it.people.size == 2 } }
        assertEquals("TUBE-0001", draft.sampleTube)
        main.tap("未封管记录")
        await(R.id.nav_fragment_sampleUnregister)
        main.tap("TUBE-0001")
        await(R.id.nav_fragment_sampleRegisterSub)
        main.viewWithText("李四")

        main.tap(main.getString(R.string.sample_seal))
        // Sealing writes one SampleInfo with the tube code, both people and the chosen category.
        val sealed = waitFor { ObjectBox.boxStore.boxFor<SampleInfo>().all.singleOrNull() }
        assertEquals("TUBE-0001", sealed.sampleTube)
        assertEquals(setOf("张三", "李四"), sealed.people.map { it.name }.toSet())
        assertEquals("16", sealed.categoryCode)
        assertEquals(10, sealed.sampleType)
        // The draft box is empty after sealing, and the app returns to the unsealed list.
        assertEquals(0L, ObjectBox.boxStore.boxFor<SampleInfoTemp>().count())
        await(R.id.nav_fragment_sampleUnregister)
    }

    @Test
    fun draftCanBeDeletedFromTheUnsealedList() {
        val drafts = ObjectBox.boxStore.boxFor<SampleInfoTemp>()
        // A second draft without people must survive the deletion below.
        drafts.put(SampleInfoTemp(sampleTube = "TUBE-DRAFT-2"))
        val temp = SampleInfoTemp(sampleTube = "TUBE-DRAFT")
        temp.people.add(com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp(name = "王五", cardNo = "X1"))
        drafts.put(temp)
        main = launch(MainActivity::class.java)
        main.tap("未封管记录")
        await(R.id.nav_fragment_sampleUnregister)
        (main.viewWithText("TUBE-DRAFT").parent as android.view.View).findViewById<android.view.View>(R.id.iv_delete).performClick()
        tapInDialog(main.getString(R.string.common_delete))
        assertEquals(listOf("TUBE-DRAFT-2"), waitFor { drafts.all.map { it.sampleTube }.takeIf { it.size == 1 } })
        // Zero temp people remain: the deleted draft held the only one, so its people are removed
        // with it.
        assertEquals(0L, ObjectBox.boxStore.boxFor<com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp>().count())
    }

    @Test
    fun aDraftWhoseCodeHoldsAnotherTubesCodeIsLeftAlone() {
        val drafts = ObjectBox.boxStore.boxFor<SampleInfoTemp>()
        // The draft code TUBE-00012 starts with TUBE-0001. Sealing TUBE-0001 must not treat it as
        // a match.
        drafts.put(SampleInfoTemp(sampleTube = "TUBE-00012").apply { people.add(com.alsania.detection.nucleic.acid.sd.database.SamplePeopleTemp(name = "王五", cardNo = "X1")) })
        openRegister()
        enterTube("TUBE-0001")
        await(R.id.nav_fragment_sampleRegisterSub)
        addPerson("张三", "370402199001011238")
        await(R.id.nav_fragment_sampleRegisterSub)
        // Sealing only makes sense once the new tube's own draft has been saved.
        waitFor { drafts.all.find { it.sampleTube == "TUBE-0001" } }
        main.tap(main.getString(R.string.sample_seal))
        waitFor { ObjectBox.boxStore.boxFor<SampleInfo>().all.singleOrNull() }
        // The other draft is unchanged after sealing and keeps its person.
        assertEquals(listOf("TUBE-00012" to listOf("王五")), drafts.all.map { it.sampleTube to it.people.map { p -> p.name } })
    }
}
