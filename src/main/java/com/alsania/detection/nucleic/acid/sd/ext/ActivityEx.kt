/*
 * Extensions on activities: two helpers show a toast, short by default, from either a string
 * resource or ready text, and a third hides the soft keyboard and drops focus.
 */
package com.alsania.detection.nucleic.acid.sd.ext

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity

/**
 * activity等的扩展
 */
fun AppCompatActivity.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, resources.getString(resId), duration).show()
}

fun AppCompatActivity.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, duration).show()
}

fun Activity.hideKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // When nothing has focus, a new View takes its place, so the token lookup and clearFocus need
    // no null check.
    val v = this.currentFocus ?: View(this)
    inputMethodManager?.hideSoftInputFromWindow(v.windowToken,  InputMethodManager.RESULT_UNCHANGED_SHOWN)
    v.clearFocus()
}
