/*
 * Drives the add-sample screen's ID-card button from start to finish. A real PNG is written into
 * the app's external pictures folder. The image picker that the button starts is then built from
 * that same intent and made to return the file. Its answer is handed back to the main activity.
 * The test expects the scan-failed toast and exactly one more ID-card request on the server,
 * counted from a value read before anything was launched.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.widget.ListView
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.yuyh.library.imgsel.ui.ISListActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Zaozhuang: an ID-card photo picked from the pictures folder goes to the server's recognition. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddSampleRecordTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun pickedPhotoTheServerDoesNotRecogniseIsReported() {
        val server = loggedIn()
        val requests = server.idCardRequests.get()
        // The file name holds a space and a '#'. The result assertion below checks that the picker
        // hands back the absolute path unchanged anyway.
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "card 1#.png")
        photo.parentFile!!.mkdirs()
        photo.outputStream().use { Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = launch(MainActivity::class.java)
        androidx.navigation.Navigation.findNavController(main, R.id.main_nav_host_fragment).navigate(R.id.action_nav_fragment_add_sample_record)
        waitFor { main.findViewById<android.view.View>(R.id.id_top_bar_ic_card) }.performClick()

        // The icon starts the picker for a result. Its intent is used twice below: to build the
        // picker activity and to route the picker's answer back to the main activity.
        val pick = waitFor { shadowOf(main).nextStartedActivityForResult }
        val list = Robolectric.buildActivity(ISListActivity::class.java, pick.intent).setup().get()
        val items = com.alsania.detection.nucleic.acid.sd.findViews(list.window.decorView) { it is ListView }.single() as ListView
        shadowOf(items).populateItems()
        // Clicking position 0 picks the photo. The picker then finishes with RESULT_OK and a
        // "result" string list holding exactly that file's path.
        items.performItemClick(items, 0, 0)
        val chosen = shadowOf(list).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
        assertEquals(listOf(photo.absolutePath), chosen.getStringArrayListExtra("result"))

        // Only once this result intent reaches the main activity is the photo sent on for
        // recognition, so the toast and the request count are checked after this step.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, chosen)
        assertEquals(app.getString(R.string.sample_id_card_scan_failed), waitFor { ShadowToast.getTextOfLatestToast()?.toString() })
        // The count must grow by exactly one compared with the value read before launch. A retry
        // or a duplicate upload would fail here.
        assertEquals(requests + 1, server.idCardRequests.get())
    }
}
