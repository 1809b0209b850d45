/*
 * Shows a toast centred on screen, from either a string resource or plain text, using the
 * application context held by MeshApplication.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.view.Gravity
import android.view.InflateException
import android.widget.Toast
import androidx.annotation.StringRes
import com.alsania.detection.nucleic.acid.sd.MeshApplication

object ToastUtils {
    fun showToast(
        @StringRes resId: Int,
        duration: Int = Toast.LENGTH_SHORT,
    ) {
        // Does nothing when appContext is null, so calls made before it is set are dropped
        // silently.
        MeshApplication.appContext?.apply {
            // UnsupportedOperationException and InflateException raised while building or showing
            // the toast are caught and ignored, so callers never see them.
            try {
                val toast = Toast.makeText(this, resId, duration)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } catch (unsupported: UnsupportedOperationException) {
            } catch (caught: InflateException) {
            }
        }
    }

    fun showToast(
        text: CharSequence,
        duration: Int = Toast.LENGTH_SHORT,
    ) {
        MeshApplication.appContext?.apply {
            try {
                val toast = Toast.makeText(this, text, duration)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            } catch (unsupported: UnsupportedOperationException) {
            } catch (caught: InflateException) {
            }
        }
    }
}
