// Stand-in for the Honeywell AIDC scanner (see AidcManager): the reader and its listeners.
package com.honeywell.aidc

class BarcodeReader internal constructor() {
    private val barcodeListeners = mutableListOf<BarcodeListener>()
    private val triggerListeners = mutableListOf<TriggerListener>()
    private val properties = HashMap<String, Any>()
    var isClaimed = false
        private set

    interface BarcodeListener {
        fun onBarcodeEvent(event: BarcodeReadEvent)
        fun onFailureEvent(event: BarcodeFailureEvent)
    }

    fun interface TriggerListener {
        fun onTriggerEvent(event: TriggerStateChangeEvent)
    }

    fun setProperties(map: Map<String, Any>) = properties.putAll(map)
    fun setProperty(name: String, value: Boolean) = properties.put(name, value)
    fun setProperty(name: String, value: Int) = properties.put(name, value)

    fun claim() {
        isClaimed = true
    }

    fun release() {
        isClaimed = false
    }

    /**
     * These are empty in this stub, while on the Honeywell SDK they switch the device's aimer,
     * illumination and decoding; here a read only happens through trigger().
     */
    fun aim(on: Boolean) {}
    fun light(on: Boolean) {}
    fun decode(on: Boolean) {}

    fun addBarcodeListener(listener: BarcodeListener) = barcodeListeners.add(listener)
    fun removeBarcodeListener(listener: BarcodeListener) = barcodeListeners.remove(listener)
    fun addTriggerListener(listener: TriggerListener) = triggerListeners.add(listener)
    fun removeTriggerListener(listener: TriggerListener) = triggerListeners.remove(listener)

    /** The device's trigger: press, read [barcodeData], release. Nothing is read unless claimed. */
    fun trigger(barcodeData: String) {
        if (!isClaimed) return
        triggerListeners.toList().forEach { it.onTriggerEvent(TriggerStateChangeEvent(true)) }
        barcodeListeners.toList().forEach { it.onBarcodeEvent(BarcodeReadEvent(barcodeData, "j", "]C0")) }
        triggerListeners.toList().forEach { it.onTriggerEvent(TriggerStateChangeEvent(false)) }
    }
}

class BarcodeReadEvent(val barcodeData: String, val codeId: String, val aimId: String)

class BarcodeFailureEvent

class TriggerStateChangeEvent(val state: Boolean)
