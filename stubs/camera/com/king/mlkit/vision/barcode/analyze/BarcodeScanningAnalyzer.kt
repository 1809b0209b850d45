// Stand-in for the MLKit barcode analyzer (not served): zxing decodes every barcode in the frame.
package com.king.mlkit.vision.barcode.analyze

import android.graphics.Bitmap
import android.graphics.Rect
import com.google.mlkit.vision.barcode.Barcode
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.king.mlkit.vision.camera.analyze.Analyzer

/** [formats] selects ML Kit formats; zxing tries all of them. */
class BarcodeScanningAnalyzer(private val formats: Int) : Analyzer<List<Barcode>> {

    override fun analyze(frame: Bitmap): List<Barcode>? {
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader())
                .decodeMultiple(image, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            return null
        }
        return results.map { result ->
            val points = result.resultPoints.orEmpty().filterNotNull()
            val box = if (points.isEmpty()) null else Rect(
                points.minOf { it.x }.toInt(), points.minOf { it.y }.toInt(),
                points.maxOf { it.x }.toInt(), points.maxOf { it.y }.toInt()
            )
            Barcode(result.text, box)
        }
    }
}
