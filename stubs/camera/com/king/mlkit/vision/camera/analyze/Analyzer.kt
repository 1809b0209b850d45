// Stand-in for the camera (see CameraScan): finds something in a frame, or null.
package com.king.mlkit.vision.camera.analyze

import android.graphics.Bitmap

interface Analyzer<T> {
    fun analyze(frame: Bitmap): T?
}
