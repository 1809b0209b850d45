// The start command (README): starts the stub server, boots MeshApplication and the LAUNCHER
// activity under Robolectric, lets the app run to the login screen and shows each screen: a PNG in
// target/ and its texts on the console.
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.waitFor
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.SampleServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        // Prints where the stub server answers, so the run's network traffic can be followed.
        println("stub server: ${SampleServer.shared.baseUrl}")
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() needs exactly one LAUNCHER activity in the package; its name is then set on the
        // intent so start() can resolve the class.
        val entry = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        launcher.setClassName(entry.packageName, entry.name)
        var screen: Activity = start(launcher)
        show("1-splash", screen)
        // Robolectric records started activities instead of running them, so the code waits for
        // the splash to ask for its next screen, finishes the splash and builds that screen
        // itself.
        val next = waitFor(60) { shadowOf(app).nextStartedActivity }
        screen.finish()
        screen = start(next)
        // The login screen counts as ready once the verification-code image is visible and holds a
        // drawable.
        waitFor(60) { screen.findViewById<ImageView>(R.id.iv_verify_code)?.takeIf { it.visibility == View.VISIBLE && it.drawable != null } }
        show("2-login", screen)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, and a view that is not laid out yet
        // can measure 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The path is relative to the working directory, and the target folder has to exist for
        // the stream to open.
        val file = File("target/screen-$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}: ${file.path}")
        texts(root).forEach { println("   $it") }
    }

    /**
     * Walks depth-first. The visibility test comes first, so a hidden group hides its whole
     * subtree, and EditText is matched before TextView because it is a TextView; an empty EditText
     * shows its hint in brackets.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
