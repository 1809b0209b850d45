// Stand-in for the camera (see CameraScan): its log helper.
package com.king.mlkit.vision.camera.util

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(msg: String) {
        Log.d("CameraScan", msg)
    }
}
