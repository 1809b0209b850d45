/*
 * Drives the sample-registration screen of MainActivity under Robolectric and checks each way a
 * tube number can reach its et_number field: the stubbed camera, manual entry on the scan screen,
 * and the Honeywell and ChainWay scanners. The camera path runs through a system property. frame()
 * draws a Code 128 barcode into a PNG, the test names that file in CameraScan.FRAME_FILE_PROPERTY
 * before clicking the scan button, and noCamera() clears the property after every test so no later
 * test reads that frame. Each test must call openRegister() first, because it is the only place
 * that sets main.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.launch
import com.alsania.detection.nucleic.acid.sd.loggedIn
import com.alsania.detection.nucleic.acid.sd.tap
import com.alsania.detection.nucleic.acid.sd.ui.activity.MainActivity
import com.alsania.detection.nucleic.acid.sd.waitFor
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.honeywell.aidc.AidcManager
import com.king.mlkit.vision.camera.CameraScan
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
class SampleScanTest {
    private lateinit var main: MainActivity
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs for every test, since JUnit builds a new instance per test, so the login and the camera
     * permission are both in place before openRegister() launches the activity.
     */
    init {
        loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    @After
    fun noCamera() {
        System.clearProperty(CameraScan.FRAME_FILE_PROPERTY)
    }

    /**
     * Gives null while the nav controller has no current destination.
     */
    private fun destination() = main.findNavController(R.id.main_nav_host_fragment).currentDestination?.id

    private fun tubeField() = waitFor { main.findViewById<EditText>(R.id.et_number) }

    /**
     * Opens the register screen from MainActivity by its tile text and waits until the tube field
     * exists, so callers start on a screen that is ready.
     */
    private fun openRegister() {
        main = launch(MainActivity::class.java)
        main.tap("常态化疫情")
        tubeField()
    }

    /** A picture for the camera: a Code 128 barcode of [code], or a blank one. */
    private fun frame(code: String?): File {
        // The barcode is 400x120 and is drawn at offset 40,40, which leaves a 40-pixel white
        // margin on every side: 480-400-40 = 40 across and 200-120-40 = 40 down.
        val bitmap = Bitmap.createBitmap(480, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (code != null) {
            val matrix = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 400, 120)
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
                if (matrix[x, y]) bitmap.setPixel(x + 40, y + 40, Color.BLACK)
            }
        }
        return File.createTempFile("frame", ".png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    @Test
    fun cameraDecodesTheBarcodeIntoTheTubeField() {
        openRegister()
        System.setProperty(CameraScan.FRAME_FILE_PROPERTY, frame("TUBE-CAM-42").path)
        main.findViewById<android.view.View>(R.id.ib_scan_code).performClick()
        // takeIf turns an empty field into null, so waitFor keeps polling until the decoded text
        // arrives.
        assertEquals("TUBE-CAM-42", waitFor { tubeField().text.toString().takeIf { it.isNotEmpty() } })
        assertEquals(R.id.nav_fragment_sampleRegister, destination())
    }

    @Test
    fun pictureWithoutBarcodeDecodesNothing() {
        openRegister()
        System.setProperty(CameraScan.FRAME_FILE_PROPERTY, frame(null).path)
        main.findViewById<android.view.View>(R.id.ib_scan_code).performClick()
        waitFor { destination().takeIf { it == R.id.nav_fragment_scan } }
        // The block never yields a value, so this only spends the two-unit wait, giving a late
        // decode a chance to land; runCatching discards however waitFor ends.
        runCatching { waitFor(2) { null as Unit? } }
        assertEquals(R.id.nav_fragment_scan, destination())
    }

    @Test
    fun manualInputOnTheScanScreen() {
        openRegister()
        main.findNavController(R.id.main_nav_host_fragment)
            .navigate(R.id.action_nav_fragment_scan, bundleOf("mavericks:arg" to SampleScanArg("scan_sample_result", true)))
        waitFor { main.findViewById<EditText>(R.id.et_info) }.setText("TUBE-HAND-7")
        main.findViewById<android.view.View>(R.id.btn_done).performClick()
        assertEquals("TUBE-HAND-7", waitFor { tubeField().text.toString().takeIf { it.isNotEmpty() } })
    }

    @Test
    fun honeywellAndChainWayScannersFillTheTubeField() {
        openRegister()
        // last() is the reader the register screen made most recently; the stub delivers data only
        // while that reader is claimed.
        AidcManager.readers.last().trigger("TUBE-HW-1")
        // Matches the exact value rather than non-empty, so a field that already holds text cannot
        // pass early.
        assertEquals("TUBE-HW-1", waitFor { tubeField().text.toString().takeIf { it == "TUBE-HW-1" } })
        app.sendBroadcast(Intent("com.scanner.broadcast").putExtra("data", "TUBE-CW-2"))
        assertEquals("TUBE-CW-2", waitFor { tubeField().text.toString().takeIf { it == "TUBE-CW-2" } })

        // leaving the screen gives the reader back and closes the manager
        val reader = AidcManager.readers.last()
        main.onBackPressed()
        waitFor { reader.takeIf { it !in AidcManager.readers } }
    }
}
