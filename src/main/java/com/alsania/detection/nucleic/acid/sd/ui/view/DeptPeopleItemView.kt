/*
 * Row that shows a user logo, name and card number and makes the whole row clickable. Epoxy fills
 * it through the @ModelProp setters and sets or clears the tap handler through the @CallbackProp
 * setter; each setter writes straight into a child view and keeps no other state.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.alsania.detection.nucleic.acid.sd.R

/**
 * Epoxy generates DeptPeopleItemViewModel_ from this class and inflates view_dept_people_item as its
 * layout, so the ids looked up below must exist there.
 */
@ModelView(defaultLayout = R.layout.view_dept_people_item)
class DeptPeopleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are lazy because the constructor runs before inflation adds the children, so the first
     * setter call does the lookup.
     */
    private val ivUserLogo: ImageView by lazy { findViewById(R.id.iv_user_logo) }
    private val tvUserName: TextView by lazy { findViewById(R.id.tv_user_name) }
    private val tvUserCardNum: TextView by lazy { findViewById(R.id.tv_user_card_num) }

    /**
     * The no-argument overload that JvmOverloads makes shows ic_default; any id passed must name a
     * real drawable, or ContextCompat throws.
     */
    @JvmOverloads
    @ModelProp
    fun setUserLogo(@DrawableRes resId: Int = R.mipmap.ic_default) {
        ivUserLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    @ModelProp
    fun setUserName(name: CharSequence?) {
        tvUserName.text = name
    }

    @ModelProp
    fun setUserCardNum(cardNum: CharSequence?) {
        tvUserCardNum.text = cardNum
    }

    @CallbackProp
    fun setActionClickListener(listener: OnClickListener?) {
        // Epoxy passes null here on unbind, which removes the row's tap handler.
        setOnClickListener(listener)
    }
}
