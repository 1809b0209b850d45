// Stand-in for QMUI's arch module (com.qmuiteam:arch is not served): the members this app calls.
// The app uses no swipe-back gesture, so init only keeps the application.
package com.qmuiteam.qmui.arch

import android.app.Application

object QMUISwipeBackActivityManager {
    private var application: Application? = null

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
