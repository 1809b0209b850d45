/*
 * Displays one pending sample tube with its tube label and a people count, and forwards row clicks
 * and delete-icon clicks as callbacks that receive the tube string. The data object is stored by
 * setSampleInfoTemp and applied by setDataUI, which also binds both click handlers. The handlers
 * read the callback fields at click time, so callbacks may be set before or after setDataUI. The
 * tube string, however, is fixed when setDataUI runs.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R
import com.alsania.detection.nucleic.acid.sd.database.SampleInfoTemp

/**
 * 方便统一修改样布局UI
 */
class SampleTempItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * 数据UI
     */
    private var sampleInfoTemp: SampleInfoTemp? = null
    /**
     * Found on first access and cached; the layout must include these ids.
     */
    private val tvSampleInfo by lazy { findViewById<TextView>(R.id.tv_sample_info) }
    private val tvSamplePeopleCount by lazy { findViewById<TextView>(R.id.tv_sample_people_count) }
    private val ivDelete by lazy { findViewById<View>(R.id.iv_delete) }

    /** 删除样本Tube**/
    private var deleteClickListener: ((sampleTube: String) -> Unit)? = null

    /** 查看样本数据**/
    private var clickListener: ((sampleTube: String) -> Unit)? = null

    fun getSampleInfoTemp(): SampleInfoTemp? {
        return sampleInfoTemp
    }

    fun setSampleInfoTemp(sampleInfoTemp: SampleInfoTemp?) {
        this.sampleInfoTemp = sampleInfoTemp
    }

    fun getDeleteClickListener(): ((sampleTube: String) -> Unit)? {
        return deleteClickListener
    }

    /**
     * 设置删除样本事件
     */
    fun setDeleteClickListener(listener: ((sampleTube: String) -> Unit)?) {
        deleteClickListener = listener
    }

    fun getClickListener(): ((sampleTube: String) -> Unit)? {
        return clickListener
    }

    /**
     * 设置查看样本数据列表事件
     */
    fun setClickListener(listener: ((sampleTube: String) -> Unit)?) {
        clickListener = listener
    }

    /**
     * 设置UI数据
     */
    fun setDataUI() {
        val temp = sampleInfoTemp
        // With no data, both texts are cleared and both click handlers removed, so clicks on this
        // row report no stale tube.
        if (temp == null) {
            tvSampleInfo.text = ""
            tvSamplePeopleCount.text = ""
            // 删除事件
            ivDelete.setOnClickListener(null)
            // 查看样本数据列表事件
            setOnClickListener(null)
        } else {
            tvSampleInfo.text = temp.sampleTube
            // The count is the size of the people list formatted into common_count_people; for
            // example, three entries pass 3.
            tvSamplePeopleCount.text = context.getString(
                R.string.common_count_people,
                temp.people.size
            )
            // 删除事件
            ivDelete.setOnClickListener {
                // Passes the tube captured here rather than the current field, so calling
                // setSampleInfoTemp alone does not change what is reported.
                deleteClickListener?.invoke(temp.sampleTube)
            }
            // 查看样本数据列表事件
            setOnClickListener {
                clickListener?.invoke(temp.sampleTube)
            }
        }
    }
}
