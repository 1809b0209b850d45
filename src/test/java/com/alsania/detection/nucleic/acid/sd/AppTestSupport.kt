package com.alsania.detection.nucleic.acid.sd

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alsania.detection.nucleic.acid.sd.util.GlobalModuleUtils
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.SampleServer

/** The stub server, with Koin set up for the app as the splash screen does. */
fun appServer(): SampleServer = SampleServer.shared.also { GlobalModuleUtils.init(RuntimeEnvironment.getApplication()) }

/** Lets the main looper and the app's background work run until [found] gives something. */
fun <T> waitFor(seconds: Long = 20, found: () -> T?): T {
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        found()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A =
    Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()
