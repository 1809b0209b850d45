/*
 * Registers a sample tube by its code. The code can be typed or come from a scan, and every change
 * to the text redraws a barcode preview and swaps the scan button for the continue button. Scan
 * results arrive on LiveEventBus keys and are written into the text field. On continue, the code
 * is checked and ObjectBox is searched off the main thread, and only a code with no stored
 * SampleInfo opens the sub-registration screen. The hardware scan manager is initialized in
 * initViews, follows onResume and onPause, and is released in onDestroy.
 */
package com.alsania.detection.nucleic.acid.sd.ui.fragment

import android.text.TextUtils
import android.text.format.DateFormat
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.zxing.util.CodeUtils
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.base.BaseFragment
import com.alsania.detection.nucleic.acid.sd.database.ObjectBox
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo
import com.alsania.detection.nucleic.acid.sd.database.SampleInfo_
import com.alsania.detection.nucleic.acid.sd.ext.navigateTo
import com.alsania.detection.nucleic.acid.sd.ext.navigateUp
import com.alsania.detection.nucleic.acid.sd.ext.showToast
import com.alsania.detection.nucleic.acid.sd.hwscan.HWScanManager
import com.alsania.detection.nucleic.acid.sd.util.GlobalActionUtils
import com.alsania.detection.nucleic.acid.sd.util.SampleTextWatcher
import com.alsania.detection.nucleic.acid.sd.viewmodel.SampleTubeInfo
import com.qmuiteam.qmui.widget.QMUITopBar
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SampleRegisterFragment : BaseFragment() {
    /**
     * Views are looked up on first access and the result is kept, so they must first be read after
     * the fragment's view exists, or a null is cached.
     */
    private val topbar: QMUITopBar? by lazy { view?.findViewById(R.id.topbar) }
    private val btnJumpToTakeSample: Button? by lazy { view?.findViewById(R.id.btn_jumpTo_take_sample) }
    private val etNumber: EditText? by lazy { view?.findViewById(R.id.et_number) }
    private val ibScanCode: ImageButton? by lazy { view?.findViewById(R.id.ib_scan_code) }
    private val ivBarCode: ImageView? by lazy { view?.findViewById(R.id.iv_BarCode) }
    private val radioGroup: RadioGroup? by lazy { view?.findViewById(R.id.radioGroup) }

    /**
     * Defaults to "1" and is replaced in initViews by a String argument under "mavericks:arg" when
     * present; it is passed on in SampleTubeInfo.
     */
    var zddqCat = "1"
    /**
     * The default 10 matches the rg_1_10 choice, and only the radio group changes it.
     */
    var tubeType = 10

    override fun getLayoutId(): Int = R.layout.frg_sample_register

    /**
     * Created with the fragment's context on first use, which is the initManager call in
     * initViews.
     */
    private val scanManager: HWScanManager by lazy { HWScanManager(context) }

    override fun initViews() {
        zddqCat = arguments?.get("mavericks:arg") as? String ?: zddqCat

        topbar?.setTitle(R.string.sample_register)
        topbar?.addLeftBackImageButton()?.setOnClickListener { navigateUp() }
        ibScanCode?.visibility = View.VISIBLE
        btnJumpToTakeSample?.visibility = View.GONE
        btnJumpToTakeSample?.setOnClickListener {
            // The code is trimmed before any check, so "  A1 " is handled as "A1"; a missing field
            // or text ends the click silently.
            val tubeCode = etNumber?.text?.toString()?.trim() ?: return@setOnClickListener
            if (tubeCode.isBlank()) {
                showToast(R.string.sample_tube_info_empty_tip)
            } else if (tubeCode.length > 50) {
                showToast(R.string.sample_tube_info_too_long_tip)
            } else {
                // The character rule applies only while this status is valid; otherwise any
                // non-blank code up to 50 characters goes on, including one with a space such as
                // "AB 12".
                if (GlobalActionUtils.getPackageValidStatus()) {
                    /* 校验试管号内容是否符合规则
                    * ^[A-Za-z0-9_-]+$  只允许字母、数字、下划线和短横线 且至少要有一个
                    * */
                    val regex = "^[A-Za-z0-9_-]+$"
                    val pattern = Pattern.compile(regex)
                    val matches = pattern.matcher(tubeCode).matches()
                    if (!matches) {
                        showToast(R.string.sample_tube_info_invalid_tip)
                        return@setOnClickListener
                    }
                }
                // The loading indicator shown here is dismissed in the main-thread part of
                // checkSampleScanResult, whatever the query finds.
                showLoading()
                checkSampleScanResult(tubeCode)
            }
        }
        ibScanCode?.setOnClickListener {
            navigateTo(R.id.action_nav_fragment_scan, SampleScanArg("scan_sample_result"))
        }
        etNumber?.addTextChangedListener(object : SampleTextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the text restores the placeholder image and the scan button, the same
                // state the completion event sets.
                if (s == null || s.isBlank()) {
                    ivBarCode?.setImageResource(R.mipmap.ic_barcode)
                    btnJumpToTakeSample?.visibility = View.GONE
                    ibScanCode?.visibility = View.VISIBLE
                } else {
                    ibScanCode?.visibility = View.GONE
                    btnJumpToTakeSample?.visibility = View.VISIBLE
                    // Each non-blank change redraws the barcode from the whole current text.
                    createBarCode(s.toString())
                }
            }
        })
        radioGroup?.setOnCheckedChangeListener { _, checkedId ->
            tubeType = when (checkedId) {
                R.id.rg_1_1 -> 1
                R.id.rg_1_5 -> 5
                R.id.rg_1_10 -> 10
                R.id.rg_1_20 -> 20
                else -> tubeType
            }
        }

        scanManager.initManager()
    }

    override fun initLiveBusObserver() {
        // Results from the scan screen are ignored when empty, while the two hardware keys below
        // pass any string through.
        LiveEventBus.get<String>("scan_sample_result").observe(this) { result ->
            if (!TextUtils.isEmpty(result)) {
                setScanResultString(result)
            }
        }

        LiveEventBus.get<String>("hw_scan_result").observe(this) { result ->
            setScanResultString(result)
        }
        LiveEventBus.get<String>("chain_way_scan_result").observe(this) { result ->
            setScanResultString(result)
        }
        // Clearing the field here also fires the text watcher, which sets the same reset state.
        LiveEventBus.get<Boolean>("sample_add_completed").observe(this) {
            etNumber?.setText("")
            ivBarCode?.setImageResource(R.mipmap.ic_barcode)
            ibScanCode?.visibility = View.VISIBLE
            btnJumpToTakeSample?.visibility = View.GONE
        }
    }

    /**
     * 设置扫码结果
     */
    private fun setScanResultString(result: String) {
        // Setting the text fires the text watcher, which draws the barcode for the result.
        etNumber?.setText(result)
        ibScanCode?.visibility = View.GONE
        btnJumpToTakeSample?.visibility = View.VISIBLE
    }

    /**
     * 当前Fragment获取焦点后开启监听
     */
    override fun onResume() {
        super.onResume()
        scanManager.onResume()
    }

    /**
     * 失去焦点后关闭监听
     */
    override fun onPause() {
        super.onPause()
        scanManager.onPause()
    }

    /**
     * 释放资源
     */
    override fun onDestroy() {
        super.onDestroy()
        scanManager.release()
    }

    /**
     * 检查Sampletube中是否已经存在db数据库中，若不存在，跳转详情界面；
     * 如果存在则提示已存在。
     */
    private fun checkSampleScanResult(scanResult: String): Job = lifecycleScope.launch(Dispatchers.IO) {
        // Exact match on sampleTube, run on the IO dispatcher; any stored row with this code
        // counts as existing.
        val boxStore = ObjectBox.boxStore.boxFor(SampleInfo::class.java).query()
            .equal(SampleInfo_.sampleTube, scanResult)
            .build().find()

        // The UI work is sent back to the main thread as a new coroutine in the same lifecycle
        // scope.
        lifecycleScope.launch(Dispatchers.Main) {
            dismissLoading()
            if (boxStore.isNullOrEmpty()) {
                // Registration time is taken at the moment the code is found unused, as a 24-hour
                // date and time string.
                val registerTime = DateFormat.format("yyyy-MM-dd HH:mm:ss", Date()).toString()
                val sampleTubeInfo = SampleTubeInfo(tubeType, scanResult, registerTime, zddqCat)
                navigateTo(R.id.action_nav_fragment_sampleRegisterSub, sampleTubeInfo)
            } else {
                showToast(R.string.sample_scan_exist_tip)
            }
        }
    }

    private fun createBarCode(scanResult: String) {
        // Starts on the main dispatcher, draws the bitmap on IO, and switches back to Main to set
        // the image.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    // Draws an 800x200 CODE_128 image. Characters that CODE_128 cannot encode
                    // throw here, and the image is cleared.
                    val mBitmap = CodeUtils.createBarCode(scanResult, BarcodeFormat.CODE_128, 800, 200, null, true)
                    withContext(Dispatchers.Main) {
                        ivBarCode?.setImageBitmap(mBitmap)
                    }
                } catch (e: Exception) {
                    // 条码生成失败时清空, 不留上一个条码
                    withContext(Dispatchers.Main) { ivBarCode?.setImageBitmap(null) }
                }
            }
        }
    }
}
