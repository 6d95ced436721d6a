// Stand-in for com.github.vipulasri.timelineview (not served by Maven Central): only the members the app calls.
// A vertical line with a round marker; the line above the marker is left out for the first node, the one below for the last.
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF9E9E9E.toInt(); strokeWidth = 4f }
    private var lineType = LineType.NORMAL

    fun initLine(viewType: Int) {
        lineType = viewType
        invalidate()
    }

    fun setMarkerColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val x = width / 2f
        val y = height / 2f
        if (lineType != LineType.START && lineType != LineType.ONLYONE) canvas.drawLine(x, 0f, x, y, paint)
        if (lineType != LineType.END && lineType != LineType.ONLYONE) canvas.drawLine(x, y, x, height.toFloat(), paint)
        canvas.drawCircle(x, y, width / 4f, paint)
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        @JvmStatic
        fun getTimeLineViewType(position: Int, totalSize: Int): Int = when {
            totalSize == 1 -> LineType.ONLYONE
            position == 0 -> LineType.START
            position == totalSize - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
