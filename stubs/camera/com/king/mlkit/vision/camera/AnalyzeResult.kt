// Stand-in for the camera (see CameraScan): a frame and what the analyzer found in it.
package com.king.mlkit.vision.camera

import android.graphics.Bitmap

class AnalyzeResult<T>(val bitmap: Bitmap, val result: T)
