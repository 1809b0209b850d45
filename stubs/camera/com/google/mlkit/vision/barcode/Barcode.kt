// Stand-in for ML Kit's barcode (not served): a code that zxing found in a frame.
package com.google.mlkit.vision.barcode

import android.graphics.Rect

class Barcode(val displayValue: String?, val boundingBox: Rect?) {
    companion object {
        /**
         * ML Kit's FORMAT_ALL_FORMATS is 0xFFFF; here it is 0.
         */
        const val FORMAT_ALL_FORMATS = 0
    }
}
