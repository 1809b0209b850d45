/*
 * Renders one sample entry as a row: a text line that colors the first match of a stored search
 * key, and a selection icon that is shown only in edit mode. Callers store the key and the text
 * through the setters, then call the no-argument setSampleInfo to push them into the text view.
 * Storing a value alone changes nothing on screen. Child views are looked up once, on first use.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alsania.detection.nucleic.acid.sd.R

/**
 * desc : 样本明细项View
 */
class SampleRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var searchKey: String? = null
    private var sampleInfo: String? = null
    /**
     * Requires the inflated layout to contain these ids; the lookup runs on first access and its
     * result is cached.
     */
    private val tvSampleInfo by lazy { findViewById<TextView>(R.id.tv_sample_info) }
    private val ivSampleSelected by lazy { findViewById<ImageView>(R.id.iv_sample_select) }

    fun setSearchKey(searchKey: String?) {
        this.searchKey = searchKey
    }

    fun getSearchKey(): String? {
        return searchKey
    }

    fun getSampleInfo(): String? {
        return sampleInfo
    }

    fun setSampleInfo(sampleInfo: String?) {
        this.sampleInfo = sampleInfo
    }

    fun setSampleInfo() {
        val searchKey = this.searchKey
        // A null key falls back to the empty string, which indexOf finds at 0, so only the
        // blank-key check below stops highlighting in that case; a null text gives -1. Matching is
        // case-sensitive and only the first occurrence counts.
        val index = sampleInfo?.indexOf(searchKey ?: "") ?: -1
        // 高亮显示匹配的搜索关键字
        val highlightSt: CharSequence? = if (searchKey.isNullOrBlank() || index == -1)
            sampleInfo
        else {
            val highlightSt = SpannableString(sampleInfo ?: "")
            val color = ContextCompat.getColor(context, R.color.main_color)
            val foregroundColor = ForegroundColorSpan(color)
            // Example: text "AB123" and key "12" give index 2 and end 4, so the span colors "12".
            val end = index + searchKey.length
            highlightSt.setSpan(foregroundColor, index, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlightSt
        }
        tvSampleInfo.text = highlightSt
    }

    @JvmOverloads
    fun setItemSelected(isSelected: Boolean = false) {
        // Keeps the view's selected state in step with the icon that is drawn.
        ivSampleSelected.isSelected = isSelected
        val selectedResource = if (isSelected)
            R.mipmap.ic_checked else R.mipmap.ic_unchecked
        ivSampleSelected.setImageResource(selectedResource)
    }

    @JvmOverloads
    fun setItemEdit(isEdit: Boolean = false) {
        // GONE removes the icon from layout entirely outside edit mode, which is the default.
        ivSampleSelected.visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    fun setSelectClickListener(listener: View.OnClickListener?) {
        ivSampleSelected.setOnClickListener { view: View -> listener?.onClick(view) }
    }

}
