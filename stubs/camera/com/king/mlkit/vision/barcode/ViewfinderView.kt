// Stand-in for the MLKit barcode wrapper's finder view (not served): draws the result points; a
// tap near one reports its position.
package com.king.mlkit.vision.barcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val points = mutableListOf<Point>()
    private var listener: OnItemClickListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    val isShowPoints: Boolean
        get() = points.isNotEmpty()

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun showResultPoints(points: List<Point>) {
        this.points.clear()
        this.points.addAll(points)
        invalidate()
    }

    fun showScanner() {
        points.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        points.forEach { canvas.drawCircle(it.x.toFloat(), it.y.toFloat(), RADIUS, paint) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP || points.isEmpty()) return isShowPoints
        val index = points.indexOfFirst {
            Math.hypot((it.x - event.x).toDouble(), (it.y - event.y).toDouble()) <= RADIUS * 2
        }
        if (index >= 0) listener?.onItemClick(index)
        return true
    }

    private companion object {
        const val RADIUS = 24f
    }
}
