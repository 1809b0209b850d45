// Stand-in for the Honeywell AIDC scanner (a device, its SDK not served): the members this app
// calls. A claimed reader delivers a read event for the barcode data handed to trigger().
package com.honeywell.aidc

import android.content.Context

class AidcManager private constructor(val context: Context) {

    fun interface CreatedCallback {
        fun onCreated(manager: AidcManager)
    }

    fun createBarcodeReader(): BarcodeReader = BarcodeReader().also { readers.add(it) }

    fun close() {
        readers.forEach { it.release() }
        readers.clear()
    }

    companion object {
        /** The readers made on this device: a test or a run presses the trigger through them. */
        @JvmStatic
        val readers = mutableListOf<BarcodeReader>()

        @JvmStatic
        fun create(context: Context, callback: CreatedCallback) {
            // Calls back at once; the SDK calls back asynchronously.
            callback.onCreated(AidcManager(context))
        }
    }
}
