// Stand-in for the camera (a device; the MLKit camera wrapper is not served): what the scan
// screens call.
package com.king.mlkit.vision.camera

import android.view.View
import com.king.mlkit.vision.camera.analyze.Analyzer

abstract class CameraScan<T> {

    fun interface OnScanResultCallback<T> {
        fun onScanResultCallback(result: AnalyzeResult<T>)
    }

    abstract fun setAnalyzer(analyzer: Analyzer<T>): CameraScan<T>
    abstract fun setOnScanResultCallback(callback: OnScanResultCallback<T>): CameraScan<T>
    abstract fun setPlayBeep(playBeep: Boolean): CameraScan<T>
    abstract fun setVibrate(vibrate: Boolean): CameraScan<T>
    abstract fun bindFlashlightView(flashlightView: View?): CameraScan<T>
    abstract fun setAnalyzeImage(analyze: Boolean): CameraScan<T>
    abstract fun startCamera()
    abstract fun release()
    abstract val isTorchEnabled: Boolean
    abstract fun enableTorch(torch: Boolean)

    companion object {
        /** The setting that names the image file the camera's frames come from. */
        const val FRAME_FILE_PROPERTY = "camera.frame.file"
    }
}
