/*
 * Covers two downloadable people lists under the "default" product flavor: the user's own unit's
 * people and the people waiting to be sampled. Each test launches the main screen, taps a download
 * entry and waits until ObjectBox holds the expected row count. It then opens the list and checks
 * which names are shown while the search box is changed. failPeopleLists on the shared server
 * makes the downloads fail, and it is cleared after every test.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.widget.EditText
import com.alsania.detection.nucleic.acid.sd.MeshApplication
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.DataUser
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.ToSamplePeople
import com.alsania.detection.nucleic.acid.sd.findViews
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.ui.view.DeptPeopleItemView
import com.alsania.detection.nucleic.acid.sd.ui.view.ToSamplePeopleItemView
import com.alsania.detection.nucleic.acid.sd.waitFor
import io.objectbox.kotlin.boxFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Flavor "default": the unit's people and the people to be sampled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PeopleListsTest {
    /**
     * Properties initialise in order, so the login happens before the flavor below is set, and
     * both happen before any activity is launched.
     */
    private val server = loggedIn()
    private lateinit var main: MainActivity

    init {
        MeshApplication.productFlavor = "default"
    }

    @After
    fun serverWorks() {
        // Clears the failure set in the second test, so no later test starts against a failing
        // server.
        server.failPeopleLists = null
    }

    /**
     * Collects the name text of every shown row of the given view class. Returning a set makes the
     * checks ignore row order and repeats.
     */
    private fun shownNames(type: Class<*>) = findViews(main.window.decorView) { type.isInstance(it) && it.isShown }
        .map { it.findViewById<android.widget.TextView>(R.id.tv_user_name).text.toString() }.toSet()

    private fun search(key: String) = main.findViewById<EditText>(R.id.et_sample_search).setText(key)

    @Test
    fun downloadTheUnitsPeopleThenListAndSearch() {
        main = launch(MainActivity::class.java)
        main.tap("下载我单位人员信息")
        // All three downloaded rows carry the same owner id, so they are tied to the logged-in
        // user.
        val stored = waitFor { ObjectBox.boxStore.boxFor<DataUser>().all.takeIf { it.size == 3 } }
        assertEquals(setOf("u-caiyang01"), stored.map { it.ofUuid }.toSet())
        main.tap("人员名单")
        assertEquals(setOf("王建国", "赵敏", "孙立"), waitFor { shownNames(DeptPeopleItemView::class.java).takeIf { it.size == 3 } })
        search("赵")
        assertEquals(setOf("赵敏"), waitFor { shownNames(DeptPeopleItemView::class.java).takeIf { it.size == 1 } })
        search("E1234")
        // This key is not part of any shown name, yet it still finds exactly one person, so the
        // search also matches a field other than the name.
        assertEquals(setOf("孙立"), waitFor { shownNames(DeptPeopleItemView::class.java).takeIf { it == setOf("孙立") } })
        search("")
        // Clearing the search brings back all three rows.
        assertEquals(3, waitFor { shownNames(DeptPeopleItemView::class.java).takeIf { it.size == 3 } }.size)
    }

    @Test
    fun downloadThePeopleToBeSampledAndAFailureKeepsTheList() {
        main = launch(MainActivity::class.java)
        main.tap("下载待采样人员信息")
        // The first download stores two people waiting to be sampled.
        waitFor { ObjectBox.boxStore.boxFor<ToSamplePeople>().all.takeIf { it.size == 2 } }
        server.failPeopleLists = "服务维护中"
        main.tap("下载待采样人员信息")
        // A failed second download shows the server's message.
        assertEquals("服务维护中", waitFor { ShadowToast.getTextOfLatestToast()?.toString() })
        // The two earlier rows stay stored, so a failed download does not wipe the list.
        assertEquals(2L, ObjectBox.boxStore.boxFor<ToSamplePeople>().count())
        main.tap("待采样人员")
        assertEquals(setOf("周小川", "吴静"), waitFor { shownNames(ToSamplePeopleItemView::class.java).takeIf { it.size == 2 } })
        search("2222")
        assertEquals(setOf("吴静"), waitFor { shownNames(ToSamplePeopleItemView::class.java).takeIf { it.size == 1 } })
    }
}
