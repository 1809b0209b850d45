// Stand-in for the MLKit barcode wrapper (not served): maps a point of the frame onto the view.
package com.king.mlkit.vision.barcode.utils

import android.graphics.Point

object PointUtils {
    @JvmStatic
    fun transform(x: Int, y: Int, srcWidth: Int, srcHeight: Int, destWidth: Int, destHeight: Int): Point =
        Point(x * destWidth / srcWidth.coerceAtLeast(1), y * destHeight / srcHeight.coerceAtLeast(1))
}
