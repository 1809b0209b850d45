/*
 * Row view for one person in a sample, with a name, a card number and a delete icon. The caller
 * sets the text, plus one listener for the delete icon and one for the card number, on child views
 * that are looked up by id on first use.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alsania.detection.nucleic.acid.sd.R

class SamplePeopleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val tvUserName by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tvUserCardNum by lazy { findViewById<TextView>(R.id.tv_user_card_num) }
    private val ivDelete by lazy { findViewById<View>(R.id.iv_delete) }

    fun setUserName(name: CharSequence?) = tvUserName.setText(name)

    fun setUserCardNum(cardNum: CharSequence?) = tvUserCardNum.setText(cardNum)

    /**
     * Only the delete icon gets this listener, so taps elsewhere on the row do not trigger a
     * delete.
     */
    fun setDeleteClickListener(listener: OnClickListener?) = ivDelete.setOnClickListener(listener)

    /**
     * The card number text has its own listener, separate from the delete icon.
     */
    fun setCardNumClickListener(listener: OnClickListener?) = tvUserCardNum.setOnClickListener(listener)
}
