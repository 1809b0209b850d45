/*
 * Row view for one sample package, with a package number and an optional action text whose
 * visibility the caller controls. Taps on the action text and taps on the row are set through
 * separate listeners.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R

class SamplePackageItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvSamplePackage by lazy { findViewById<TextView>(R.id.tv_sample_package) }
    private val tvSampleAction by lazy { findViewById<TextView>(R.id.tv_sample_action) }

    fun setPackageNo(packageNo: String) = tvSamplePackage.setText(packageNo)

    fun setShowAction(isShowAction: Boolean) {
        // GONE removes the action from layout, so the row reflows without it.
        tvSampleAction.visibility = if (isShowAction) VISIBLE else GONE
    }

    /**
     * This listener is only on the action text. The row-wide listener below is set on its own.
     */
    fun setActionClickListener(listener: OnClickListener?) = tvSampleAction.setOnClickListener(listener)

    fun setClickListener(listener: OnClickListener?) = setOnClickListener(listener)
}
