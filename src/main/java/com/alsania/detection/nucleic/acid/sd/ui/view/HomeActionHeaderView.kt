/*
 * Header that shows a logo and a title, which Epoxy sets through the two @ModelProp setters and
 * which are written straight into the lazily found children.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.alsania.detection.nucleic.acid.sd.R

/**
 * Epoxy inflates view_home_action_header for this view and generates HomeActionHeaderViewModel_
 * from it.
 */
@ModelView(defaultLayout = R.layout.view_home_action_header)
class HomeActionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup waits until a setter runs, because the constructor runs before the children are
     * inflated.
     */
    private val ivHeaderLogo: ImageView by lazy { findViewById(R.id.iv_header_logo) }
    private val tvHeaderName: TextView by lazy { findViewById(R.id.tv_header_name) }

    /**
     * The no-argument overload shows ic_launcher_old; ContextCompat throws if resId names no
     * drawable.
     */
    @JvmOverloads
    @ModelProp
    fun setHeaderLogo(@DrawableRes resId: Int = R.mipmap.ic_launcher_old) {
        ivHeaderLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    @ModelProp
    fun setHeaderName(text: CharSequence?) {
        tvHeaderName.text = text
    }
}
