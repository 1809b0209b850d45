/*
 * Row that shows an exported file's name and gives separate delete and share targets. Epoxy calls
 * the setters with a model's values; the listeners go on the two child views rather than the row
 * itself, so this class sets no handler for the rest of the row.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.alsania.detection.nucleic.acid.sd.R

/**
 * Epoxy inflates view_export_record_item for this view; the three ids looked up below must exist
 * in that layout.
 */
@ModelView(defaultLayout = R.layout.view_export_record_item)
class ExportRecordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Each lookup runs on the first setter call, after inflation has added the children.
     */
    private val tvFileName: TextView by lazy { findViewById(R.id.tv_file_name) }
    private val viewFileDelete: View by lazy { findViewById(R.id.tv_file_delete) }
    private val viewFileShare: View by lazy { findViewById(R.id.tv_file_share) }

    @ModelProp
    fun setFileName(name: CharSequence?) {
        tvFileName.text = name
    }

    @CallbackProp
    fun setDeleteClickListener(listener: OnClickListener?) {
        // A null listener, which Epoxy sends on unbind, removes the handler.
        viewFileDelete.setOnClickListener(listener)
    }

    @CallbackProp
    fun setShareClickListener(listener: OnClickListener?) {
        viewFileShare.setOnClickListener(listener)
    }
}
