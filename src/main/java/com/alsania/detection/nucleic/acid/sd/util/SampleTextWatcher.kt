/*
 * Gives every TextWatcher callback an empty default body, so an implementer overrides only the
 * callbacks it actually needs.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.text.Editable
import android.text.TextWatcher

interface SampleTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
