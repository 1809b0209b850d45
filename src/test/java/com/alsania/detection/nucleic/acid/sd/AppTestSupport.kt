package com.alsania.detection.nucleic.acid.sd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alsania.detection.nucleic.acid.sd.database.LoginUser
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import com.tencent.mmkv.MMKV
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SampleServer

/** The stub server, with Koin set up for the app as the splash screen does. */
fun appServer(): SampleServer = SampleServer.shared.also { GlobalModuleUtils.init(RuntimeEnvironment.getApplication()) }

/** [username] logged in: the app's login user and a token that the stub server issued. */
fun loggedIn(username: String = "caiyang01", realname: String = "张采样"): SampleServer = appServer().also {
    // Both must be set: screens read loginUser, while requests take the token from MMKV.
    MeshApplication.loginUser = LoginUser(uuid = "u-$username", username = username, realname = realname)
    // The token is issued by the stub server, so that server accepts the requests that carry it.
    MMKV.defaultMMKV()!!.encode("GlobalUserToken", it.issuedToken(username))
}

/** Lets the main looper and the app's background work run until [found] gives something. */
fun <T> waitFor(seconds: Long = 20, found: () -> T?): T {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (System.nanoTime() < end) {
        // idleFor runs main-looper tasks due within 100 ms of fake time; the sleep lets real
        // background threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // This returns at the first non-null result; a found that never gives one fails after the
        // given real seconds.
        found()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/**
 * setup() drives the activity through create, start and resume before it is returned.
 */
fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
    Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

/** The views under [root] that [matches] picks, depth first. */
fun findViews(root: android.view.View, matches: (android.view.View) -> Boolean): List<android.view.View> =
    listOfNotNull(root.takeIf(matches)) + ((root as? android.view.ViewGroup)?.let { group ->
        (0 until group.childCount).flatMap { findViews(group.getChildAt(it), matches) }
    } ?: emptyList())

/** The shown view whose text is [text] (a tile, a row, a button). */
fun Activity.viewWithText(text: String): android.view.View = waitFor {
    // Only shown views count, so matching text on hidden screens is skipped.
    findViews(window.decorView) { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }.firstOrNull()
}

/** Taps the shown view whose text is [text], or the row or tile that holds it. */
fun Activity.tap(text: String) {
    // The matched text view may have no listener; the click goes to the nearest ancestor that has
    // one, such as a list row.
    waitFor {
        findViews(window.decorView) { it.isShown && (it as? android.widget.TextView)?.text?.toString() == text }
            .firstNotNullOfOrNull { it.nearest(android.view.View::hasOnClickListeners) }
    }.performClick()
}

/** [this] or the nearest view holding it that [handlesClick]. */
private fun android.view.View.nearest(handlesClick: (android.view.View) -> Boolean): android.view.View? =
    generateSequence(this) { it.parent as? android.view.View }.firstOrNull(handlesClick)

/** Taps the button or row with [text] in the dialog shown last. */
fun tapInDialog(text: String) {
    // Only a dialog still showing is accepted, so an earlier, dismissed dialog is never used.
    val dialog = waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    // Unlike tap, this does not wait for the text, so first() fails at once if nothing matches; a
    // merely clickable view also counts.
    findViews(dialog.window!!.decorView) { (it as? android.widget.TextView)?.text?.toString() == text }.first()
        .nearest { it.hasOnClickListeners() || it.isClickable }!!.performClick()
}
