/*
 * Runs a camera barcode scanner whose analyzer reports every barcode format and turns a chosen
 * code into one string result. A camera result stops analysis, freezes the preview image and marks
 * each barcode as a point on the finder view. A single barcode is taken at once; with several, the
 * user taps a point. Typed entry and strings from another bus channel feed the same string path.
 * That path posts the string on the channel named by scanType and leaves the screen. While points
 * are shown, back clears them and resumes scanning instead of leaving.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.graphics.Point
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.camera.view.PreviewView

import com.google.mlkit.vision.barcode.Barcode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.mlkit.vision.barcode.ViewfinderView
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.king.mlkit.vision.barcode.utils.PointUtils
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.analyze.Analyzer
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseCameraScanFragment
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.QMUITopBar

class SampleScanFragment : BaseCameraScanFragment<List<Barcode>>() {

    private val topbar by lazy { view?.findViewById<QMUITopBar>(R.id.topbar) }

    private val cPreviewView by lazy { view?.findViewById<PreviewView>(R.id.previewView) }

    private val viewfinderView by lazy { view?.findViewById<ViewfinderView>(R.id.viewfinderView) }

    private val ivFlashlight by lazy { view?.findViewById<View>(R.id.ivFlashlight) }


    private val ivResult by lazy { view?.findViewById<ImageView>(R.id.ivResult) }
    /**
     * Name of the LiveEventBus channel that receives the final string; the default matches
     * SampleScanArg's default type.
     */
    private var scanType = "scan_result"


    override fun createAnalyzer(): Analyzer<List<Barcode>> {
        return BarcodeScanningAnalyzer(Barcode.FORMAT_ALL_FORMATS)
    }

    override fun getPreviewView(): PreviewView? = cPreviewView

    override fun getFlashlightView(): View? = ivFlashlight


    override fun getLayoutId(): Int {
        return R.layout.frg_sample_scan
    }

    override fun goBack() {
        navigateUp()
    }

    private val llInput by lazy { view?.findViewById<LinearLayout>(R.id.ll_input) }
    private val etInfo by lazy { view?.findViewById<EditText>(R.id.et_info) }
    private val btnDone by lazy { view?.findViewById<QMUIButton>(R.id.btn_done) }

    override fun initViews() {
        super.initViews()
        // Without arguments, or with an empty type, the default channel and the hidden input row
        // stay in place.
        val args = arguments?.getParcelable<SampleScanArg>("mavericks:arg")
        if (!TextUtils.isEmpty(args?.type)) {
            scanType = args!!.type
        }

        if (args != null && args.showInput) {
            showInputView()
        }

        topbar?.setTitle(R.string.sample_scan)
        // The first press while result points are shown only resets the scanner; a later press
        // leaves.
        topbar?.addLeftBackImageButton()?.setOnClickListener { if (!needResetScanResult()) navigateUp() }
        ivFlashlight?.setOnClickListener { toggleTorchState() }
    }

    override fun initCameraScan() {
        super.initCameraScan()
        // Hands ivFlashlight to the camera scan as its flashlight view.
        mCameraScan?.setPlayBeep(true)?.setVibrate(true)?.bindFlashlightView(ivFlashlight)
    }

    override fun onBaseBackPressed(): Boolean {
        return needResetScanResult()
    }

    /**
     * Returns true only when result points are on screen, after clearing the frozen image, showing
     * the scanner and turning analysis back on, so the back press is consumed.
     */
    private fun needResetScanResult(): Boolean {
        if (viewfinderView?.isShowPoints == true) {
            ivResult?.setImageResource(0)
            viewfinderView?.showScanner()
            mCameraScan?.setAnalyzeImage(true)
            return true
        }
        return false
    }

    /**
     * Results posted on "chain_way_scan_result" by another source take the same path as camera
     * results. The channel is typed String, so posting any other type throws.
     */
    override fun initLiveBusObserver() {
        LiveEventBus
            .get<String>("chain_way_scan_result")
            .observe(this) {
                onScanResultCallback(it)
            }
    }

    private fun showInputView() {
        llInput?.visibility = View.VISIBLE

        btnDone?.setOnClickListener {
            // Null or empty text is ignored, so Done does nothing until something is typed.
            val result = etInfo?.text?.toString() ?: return@setOnClickListener
            if (TextUtils.isEmpty(result)) return@setOnClickListener
            onScanResultCallback(result)
        }
    }

    private fun onScanResultCallback(result: String?) {
        // Null or empty values, such as a barcode without a displayValue, are dropped; otherwise
        // the string is posted once and the screen is left.
        if (result.isNullOrEmpty()) return
        LiveEventBus.get<String>(scanType).post(result)
        navigateUp()
    }


    /**
     * 显示扫描结果
     */
    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is paused so that no new frame replaces the result; the preview bitmap is shown
        // as a still image behind the points.
        mCameraScan?.setAnalyzeImage(false)
        val results = result.result
        ivResult?.setImageBitmap(cPreviewView?.bitmap)
        val points = ArrayList<Point>()
        // A barcode without a bounding box, or a layout without a measured finder view, is
        // skipped; pointed keeps the barcode of each point, so a tapped point gives its own code.
        val pointed = ArrayList<Barcode>()
        for (barcode in results) {
            // Moves the box centre from analyzed bitmap coordinates into finder view coordinates,
            // so the point lands over the code on screen.
            val cornerPoint = PointUtils.transform(
                barcode.boundingBox?.centerX() ?: continue,
                barcode.boundingBox?.centerY() ?: continue,
                result.bitmap.width, result.bitmap.height,
                viewfinderView?.width ?: continue,
                viewfinderView?.height ?: continue
            )
            points.add(cornerPoint)
            pointed.add(barcode)
        }
        viewfinderView?.apply {
            // position indexes the points list, and pointed is filled in the same order, so it
            // picks the barcode drawn at that point.
            setOnItemClickListener { position ->
                setBarcodeResult(pointed[position])
            }
            showResultPoints(points)
        }
        // With exactly one barcode, it is taken without a tap; with zero or several, nothing is
        // posted until a point is tapped.
        if (results.size == 1) {
            setBarcodeResult(results.first())
        }
    }

    private fun setBarcodeResult(barcode: Barcode) {
        onScanResultCallback(barcode.displayValue)
    }

}
