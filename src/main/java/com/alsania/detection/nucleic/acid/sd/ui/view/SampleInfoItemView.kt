/*
 * Row view for one sample: an info line, a ratio and a people count built from string resources,
 * and a cloud icon shown by upload state. Children are looked up by id on first use, and clicks go
 * to the whole row.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R

class SampleInfoItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvSampleInfo by lazy { findViewById<TextView>(R.id.tv_sample_info) }
    private val tvSampleInfoRatio by lazy { findViewById<TextView>(R.id.tv_sample_info_ratio) }
    private val tvSampleInfoPeopleCount by lazy { findViewById<TextView>(R.id.tv_sample_people_count) }
    private val ivOnCloud by lazy { findViewById<View>(R.id.iv_on_cloud) }

    fun setSampleInfo(sampleInfo: String?) = tvSampleInfo.setText(sampleInfo)

    fun setSampleInfoRatio(ratio: Int) {
        // The ratio is passed as the format argument of the string resource, so the text layout
        // comes from the resource.
        tvSampleInfoRatio.text = context?.getString(R.string.common_sample_ratio, ratio)
    }

    fun setSampleInfoPeopleCount(count: Int) {
        tvSampleInfoPeopleCount.text = context?.getString(R.string.common_count_people, count)
    }

    fun setSampleInfoUploaded(uploaded: Boolean?) {
        // Only an explicit true shows the icon. Both null and false remove it from layout.
        ivOnCloud.visibility = if (uploaded == true) VISIBLE else GONE
    }

    fun setClickListener(listener: OnClickListener?) = setOnClickListener(listener)
}
