/*
 * Custom frame that fills an action tile from child views it looks up by id: a clickable block, a
 * logo, a name, a description and a notification badge. Each child is looked up on first use and
 * then kept, so the layout must already be inside this frame before any setter runs. Callers fill
 * content through the setters, place the tile in a row of three with setPosition, and attach
 * clicks to the inner block.
 */
package com.alsania.detection.nucleic.acid.sd.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.alsania.detection.nucleic.acid.sd.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HomeActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewAction by lazy { findViewById<View>(R.id.rl_action) }
    private val ivActionLogo by lazy { findViewById<ImageView>(R.id.iv_action_logo) }
    private val tvActionName by lazy { findViewById<TextView>(R.id.tv_action_name) }
    private val tvActionDesc by lazy { findViewById<TextView>(R.id.tv_action_desc) }
    private val flNotification by lazy { findViewById<View>(R.id.fl_notification) }
    private val tvNotification by lazy { findViewById<TextView>(R.id.tv_action_notification) }

    /**
     * The color resource id is turned into a color value through ContextCompat and painted only on
     * the inner block, not on this frame.
     */
    @JvmOverloads
    fun colorRes(@ColorRes color: Int = R.color.main_color) =
        viewAction.setBackgroundColor(ContextCompat.getColor(context, color))

    @JvmOverloads
    fun setActionLogo(@DrawableRes resId: Int = R.mipmap.ic_launcher_old) {
        ivActionLogo.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    fun setActionName(name: CharSequence?) = tvActionName.setText(name)

    @JvmOverloads
    fun setActionDesc(desc: CharSequence? = null) = tvActionDesc.setText(desc)

    @JvmOverloads
    fun setActionDescColor(@ColorRes colorResId: Int = R.color.text_color_light_1) = tvActionDesc.setTextColor(context.getColor(colorResId))

    @JvmOverloads
    fun setNotificationCount(count: Int = 0) {
        // Zero or a negative count removes the badge from layout, though its text is still set
        // below.
        flNotification.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped in the text, so 150 shows "99+" and 42 shows "42".
        tvNotification.text = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
    }

    // Position in a row of three: 0 left, 1 middle, 2 right
    @JvmOverloads
    fun setPosition(position: Int = 0) {
        // The 20dp gap is converted to pixels for the current screen, so at density 2 padding is
        // 40 and halfPadding is 20.
        val padding = QMUIDisplayHelper.dp2px(context, 20)
        val halfPadding = padding / 2
        // The two outer tiles keep the full gap only on their outer side and the middle tile
        // splits it. Any other position leaves the existing padding unchanged.
        when (position) {
            0 -> {
                setPadding(padding, halfPadding, 0, halfPadding)
            }
            1 -> {
                setPadding(halfPadding, halfPadding, halfPadding, halfPadding)
            }
            2 -> {
                setPadding(0, halfPadding, padding, halfPadding)
            }
        }
    }

    /**
     * The listener goes on the inner block rather than this frame, so taps on the frame's padding
     * are not delivered.
     */
    fun setActionClickListener(listener: OnClickListener?) = viewAction.setOnClickListener(listener)
}
