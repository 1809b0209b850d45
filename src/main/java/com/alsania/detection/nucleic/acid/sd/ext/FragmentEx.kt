/*
 * Extension helpers that let a fragment show toasts, navigate with a single argument, go back and
 * hide the keyboard. Every argument is put in a bundle under Mavericks.KEY_ARG.
 */
package com.alsania.detection.nucleic.acid.sd.ext

import android.os.Parcelable
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.Mavericks

/**
 * fragment的扩展; 导航参数放在 Mavericks.KEY_ARG 下, 由 Mavericks 的 state 读取
 */
fun Fragment.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    // Nothing is shown when the fragment has no context.
    context?.let { Toast.makeText(it, it.getString(resId), duration).show() }
}

fun Fragment.showToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    context?.let { Toast.makeText(it, text, duration).show() }
}

fun Fragment.navigateTo(@IdRes actionId: Int, arg: Parcelable? = null) {
    // With no argument the bundle is null, so the destination gets no arguments at all.
    findNavController().navigate(actionId, arg?.let { bundleOf(Mavericks.KEY_ARG to it) })
}

/**
 * Same bundle key as navigateTo, but the argument is a plain String.
 */
fun Fragment.sampleNavigateTo(@IdRes actionId: Int, arg: String) {
    findNavController().navigate(actionId, bundleOf(Mavericks.KEY_ARG to arg))
}

/**
 * Returns false when the back stack has nothing to go up to.
 */
fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no activity.
    activity?.hideKeyboard()
}
