/*
 * Drives a Honeywell handheld scanner: initManager asks AidcManager for a manager, then builds,
 * configures and claims a BarcodeReader inside the creation callback and attaches two listeners.
 * The trigger listener passes the hardware trigger state on to aiming, illumination and decoding.
 * The barcode listener forwards every non-empty decoded string over LiveEventBus on the
 * "hw_scan_result" channel. The manager and reader fields are shared state: they are filled only
 * inside the callback, cleared by release, and read by isAvailable. Callers call initManager first
 * and release when done.
 */
package com.alsania.detection.nucleic.acid.sd.hwscan

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.honeywell.aidc.AidcManager
import com.honeywell.aidc.BarcodeFailureEvent
import com.honeywell.aidc.BarcodeReadEvent
import com.honeywell.aidc.BarcodeReader
import com.honeywell.aidc.TriggerStateChangeEvent
import com.jeremyliao.liveeventbus.LiveEventBus

class HWScanManager(context: Context?) {
    private var barcodeReader: BarcodeReader? = null

    private var manager: AidcManager? = null

    val context: Context?

    private val barcodeListener = object : BarcodeReader.BarcodeListener {
        override fun onBarcodeEvent(barcodeReadEvent: BarcodeReadEvent) {
            Log.d("HWScanManager", "CodeID:===" + barcodeReadEvent.codeId + "")
            Log.d("HWScanManager", "AimID:===" + barcodeReadEvent.aimId + "")
            Log.d("HWScanManager", "barcodeData:===" + barcodeReadEvent.barcodeData + "")
            // Empty payloads are dropped, so subscribers only ever receive text with at least one
            // character.
            if (!TextUtils.isEmpty(barcodeReadEvent.barcodeData)) {
                LiveEventBus.get<String>("hw_scan_result")
                    .post(barcodeReadEvent.barcodeData)
            }
        }

        // Failed reads are ignored and post no event.
        override fun onFailureEvent(barcodeFailureEvent: BarcodeFailureEvent) {
        }

    }

    private val triggerListener =
        BarcodeReader.TriggerListener { event: TriggerStateChangeEvent ->
            Log.d("HWScanManager", "扫描键状态：" + event.state)
            try {
                // The reader is null before creation finishes and after release, and then trigger
                // presses do nothing. All three calls get the same state, so pressing the trigger
                // starts aiming, light and decoding together, and letting go stops them.
                barcodeReader?.let {
                    // aimer follows the trigger state
                    it.aim(event.state)
                    // light
                    it.light(event.state)
                    // start or stop decoding with the trigger state
                    it.decode(event.state)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    init {
        this.context = context
    }

    /**
     * Does nothing without a context. Creation reports back through a callback, so isAvailable
     * stays false until that callback has run.
     */
    fun initManager() {
        context?.let {
            //create the AidcManager
            AidcManager.create(it) { it ->
                try {
                    // The manager is stored first, so if any later step throws, release (which
                    // returns early on a null manager) still closes it.
                    manager = it
                    barcodeReader = it?.createBarcodeReader()
                    val config = HashMap<String, Any>()
                    config.put("DEC_CODE128_ENABLED", true)
                    config.put("DEC_GS1_128_ENABLED", true)
                    config.put("DEC_QR_ENABLED", true)
                    config.put("DEC_CODE39_ENABLED", true)
                    config.put("DEC_DATAMATRIX_ENABLED", true)
                    config.put("DEC_UPCA_ENABLE", true)
                    config.put("DEC_UPCA_NUMBER_SYSTEM_TRANSMIT", false)
                    config.put("DEC_UPCA_TRANSLATE_TO_EAN13", false)
                    config.put("DEC_EAN13_ENABLED", true)
                    config.put("DEC_AZTEC_ENABLED", true)
                    config.put("DEC_CODABAR_ENABLED", true)
                    config.put("DEC_I25_ENABLED", true)
                    config.put("DEC_PDF417_ENABLED", true)
                    // Set Max Code 39 barcode length
                    config.put("DEC_CODE39_MAX_LENGTH", 20)
                    // Turn on center decoding
                    config.put("DEC_WINDOW_MODE", true)
                    config.put("DEC_WINDOW_TOP", 45)
                    config.put("DEC_WINDOW_BOTTOM", 50)
                    config.put("DEC_WINDOW_LEFT", 45)
                    config.put("DEC_WINDOW_RIGHT", 55)
                    // Disable bad read notification
                    config.put("NTF_BAD_READ_ENABLED", false)
                    // Sets the character set used to encode the barcode values
                    config.put("DPR_CHARSET", "UTF-8")
                    // Imager settings
                    config.put("IMG_OVERRIDE_RECOMMENDED_VALUES", true)
                    config.put("IMG_EXPOSURE_MODE", "autoSensor")
                    config.put("IMG_EXPOSURE", 4800)
                    config.put("IMG_GAIN", 768)
                    config.put("IMG_TARGET_VALUE", 180)
                    config.put("IMG_TARGET_ACCEPTABLE_OFFSET", 5)
                    config.put("IMG_REJECTION_LIMIT", 0)
                    config.put("IMG_TARGET_PERCENTILE", 97)
                    // Apply the settings
                    barcodeReader?.setProperties(config)

                    // These calls run after setProperties, so they take precedence; with both
                    // minimum and maximum set to 18, only GS1-128 labels of exactly 18 characters
                    // are decoded.
                    barcodeReader?.setProperty("DEC_GS1_128_ENABLED", true) // 开启1D标签的GS1_128类型
                    barcodeReader?.setProperty("DEC_GS1_128_MIN_LENGTH", 18) // 设置 1D标签的GS1_128类型 最小长度
                    barcodeReader?.setProperty("DEC_GS1_128_MAX_LENGTH", 18) // 设置 1D标签的GS1_128类型 最大长度

                    // Listeners are registered only after the claim; a failure anywhere earlier
                    // skips registration, and the catch releases the reader and the manager.
                    barcodeReader?.claim()
                    //register listeners
                    barcodeReader?.addBarcodeListener(barcodeListener)
                    barcodeReader?.addTriggerListener(triggerListener)
                } catch (e: Exception) {
                    e.printStackTrace()
                    release()
                }
            }
        }
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun isAvailable(): Boolean {
        // True only while both fields are set, that is, after the creation callback has stored
        // them and before the next release.
        return manager != null && barcodeReader != null
    }

    fun release() {
        // The early return makes repeat calls harmless, because manager is already null after the
        // first call.
        if (manager == null) {
            return
        }
        try {
            barcodeReader?.let {
                //unregister listeners and release the scanner claim
                it.removeBarcodeListener(barcodeListener)
                it.removeTriggerListener(triggerListener)
                it.release()
            }
            manager?.close()
        } catch (e: Exception) {

        } finally {
            // The fields are cleared in finally, so the scanner reads as unavailable even if
            // unregistering or closing throws.
            barcodeReader = null
            manager = null
        }
    }
}
