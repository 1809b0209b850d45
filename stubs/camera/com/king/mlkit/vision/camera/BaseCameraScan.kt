// Stand-in for the camera (see CameraScan): startCamera reads one frame from the image file that
// the system property camera.frame.file names, shows it, analyzes it off the main thread and
// reports a result on the main thread, unless analysis is off or nothing was found.
package com.king.mlkit.vision.camera

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import com.king.mlkit.vision.camera.analyze.Analyzer

open class BaseCameraScan<T>(private val fragment: Fragment, private val previewView: PreviewView) : CameraScan<T>() {
    private var analyzer: Analyzer<T>? = null
    private var callback: OnScanResultCallback<T>? = null
    private var flashlightView: View? = null
    private var torch = false
    @Volatile private var analyzeImage = true
    @Volatile private var released = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun setAnalyzer(analyzer: Analyzer<T>) = apply { this.analyzer = analyzer }
    override fun setOnScanResultCallback(callback: OnScanResultCallback<T>) = apply { this.callback = callback }
    /**
     * The library plays a beep and vibrates on a result; this stub ignores both settings.
     */
    override fun setPlayBeep(playBeep: Boolean) = this
    override fun setVibrate(vibrate: Boolean) = this
    override fun bindFlashlightView(flashlightView: View?) = apply { this.flashlightView = flashlightView }
    override fun setAnalyzeImage(analyze: Boolean) = apply { analyzeImage = analyze }

    override fun startCamera() {
        val path = System.getProperty(FRAME_FILE_PROPERTY) ?: return
        val frame = java.io.File(path).takeIf { it.isFile }?.inputStream()?.use { BitmapFactory.decodeStream(it) } ?: return
        previewView.bitmap = frame
        val analyzer = analyzer ?: return
        Thread {
            val result = analyzer.analyze(frame) ?: return@Thread
            mainHandler.post {
                if (analyzeImage && !released && fragment.isAdded) {
                    callback?.onScanResultCallback(AnalyzeResult(frame, result))
                }
            }
        }.start()
    }

    override fun release() {
        released = true
    }

    override val isTorchEnabled get() = torch

    override fun enableTorch(torch: Boolean) {
        this.torch = torch
        flashlightView?.isSelected = torch
    }
}
