/*
 * Displays one person in a target list: a logo, a name and a card number, each set directly on its
 * child view, with a click listener that covers the whole row.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alsania.detection.nucleic.acid.sd.R

/**
 * 方便统一修改样布局UI
 */
class ToSamplePeopleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Looked up on first access and cached; the layout must contain these ids.
     */
    private val ivUserLogo by lazy { findViewById<ImageView>(R.id.iv_user_logo) }
    private val tvUserName by lazy { findViewById<TextView>(R.id.tv_user_name) }
    private val tvUserCardNum by lazy { findViewById<TextView>(R.id.tv_user_card_num) }

    @JvmOverloads
    fun setUserLogo(@DrawableRes resId: Int = R.mipmap.ic_default) {
        // Without an argument this loads the default mipmap; the drawable is resolved through
        // ContextCompat from this view's context.
        ivUserLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    fun setUserName(name: CharSequence?) {
        tvUserName.text = name
    }

    fun setUserCardNum(cardNum: CharSequence?) {
        tvUserCardNum.text = cardNum
    }

    fun setActionClickListener(listener: OnClickListener?) {
        // Registers on the row itself, so taps that child views do not consume trigger the
        // listener; passing null removes it.
        setOnClickListener(listener)
    }

}
