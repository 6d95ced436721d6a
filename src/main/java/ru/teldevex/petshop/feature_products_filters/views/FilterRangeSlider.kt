/*
 * Draws tick marks at chosen points, a day-of-week label under each point, and its own round
 * thumbs, on top of what the inherited onDraw draws. Assigning points keeps only sorted values
 * strictly between valueFrom and valueTo. onMeasure records the vertical centre of the track and
 * enlarges the measured height to fit the labels, and onDraw uses that centre to place ticks,
 * thumbs and labels. thumbRadiusPx captures the inherited thumbRadius before init sets it to 0,
 * and onDraw draws thumbDrawable, sized from that captured radius, at each value.
 */
package ru.teldevex.petshop.feature_products_filters.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import app.converters.DayOfWeekConverter
import d5.g_2
import d5.j_2
import d5.k_2
import ru.teldevex.petshop.feature_products_filters.R

class FilterRangeSlider(context: Context, attrs: AttributeSet?) : e5.e_2(context, attrs, 0) {

    private val labelOffset = resources.getDimensionPixelSize(R.dimen.filter_slider_bounds_labels_offset)
    /**
     * Property initializers run in declaration order before the init block, so this keeps the
     * radius from before it is set to 0.
     */
    private val thumbRadiusPx = thumbRadius
    private val thumbDrawable =
        g_2().apply {
            m()
            // The bounds form a square whose side is twice the radius; a 10 px radius gives a 20
            // px square.
            val diagonal = thumbRadiusPx * 2
            setBounds(0, 0, diagonal, diagonal)
            j(thumbElevation)
            setState(drawableState)
            k(thumbTintList)

            // round shape with the thumb radius on every corner
            j_2()
            j_2()
            j_2()
            j_2()
            val topEdge = d5.e_2()
            val rightEdge = d5.e_2()
            val bottomEdge = d5.e_2()
            val leftEdge = d5.e_2()
            // The same radius value is passed for all four corners.
            val cornerRadius = thumbRadiusPx.toFloat()
            val cornerTreatment = u4.a_2.c(0)
            k_2.a_2.b(cornerTreatment)
            k_2.a_2.b(cornerTreatment)
            k_2.a_2.b(cornerTreatment)
            k_2.a_2.b(cornerTreatment)
            val topLeftSize = d5.a_2(cornerRadius)
            val topRightSize = d5.a_2(cornerRadius)
            val bottomRightSize = d5.a_2(cornerRadius)
            val bottomLeftSize = d5.a_2(cornerRadius)
            setShapeAppearanceModel(
                k_2(0).apply {
                    a = cornerTreatment
                    b = cornerTreatment
                    c = cornerTreatment
                    d = cornerTreatment
                    e = topLeftSize
                    f = topRightSize
                    g = bottomRightSize
                    h = bottomLeftSize
                    i = topEdge
                    j = rightEdge
                    k = bottomEdge
                    l = leftEdge
                }
            )
        }
    private val tickPaintOuter = getDefaultTickPaint().apply {
        color = context.getColor(R.color.EEF3F3)
    }
    private val tickPaintInner = getDefaultTickPaint().apply {
        color = context.getColor(R.color.E1EAE9)
    }
    /**
     * A TextView styled with filter_price_text supplies the colour, size and typeface. Centre
     * alignment makes the x passed to drawText the middle of each label.
     */
    private val labelPaint = TextView(context).apply {
        setTextAppearance(R.style.filter_price_text)
    }.let {
        Paint().apply {
            isAntiAlias = true
            it.currentTextColor.let { color = it }
            textSize = it.textSize
            typeface = it.typeface
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * Stays at -1 until the first onMeasure.
     */
    private var trackCenterY = -1f

    var points: List<Int>? = null
        set(value) {
            field = value?.sorted()?.filter { point ->
                point.toFloat() > valueFrom && point.toFloat() < valueTo
            }
        }

    init {
        thumbRadius = 0
    }

    private fun getDefaultTickPaint() =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = resources.getDimension(R.dimen.filter_slider_tick_width)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        points?.let { points ->
            if (points.isNotEmpty()) {
                // The coordinates are stored as flat x, y pairs, which is why the drawPoints
                // offsets and counts are doubled. For example, point 3 on a 0 to 6 range with
                // trackWidth 300 and padding 20 gives x = 170.
                val tickLocations = ArrayList<Float>().apply {
                    points.forEach { point ->
                        val trackSideWidth = ((point - valueFrom) / (valueTo - valueFrom) * trackWidth) + trackSidePadding
                        val tickY = trackCenterY
                        add(trackSideWidth)
                        add(tickY)
                    }
                }
                // Because points are sorted, the ticks below the first thumb, between the thumbs,
                // and above the second thumb form three contiguous runs. The two outer runs are
                // drawn with the outer paint. Both counts read values[0] and values[1], so at
                // least two values are needed.
                val leftCount = if (points.isNotEmpty()) {
                    points.count { it < values[0] }
                } else {
                    0
                }
                val rightCount = if (points.isNotEmpty()) {
                    points.count { it > values[1] }
                } else {
                    0
                }
                val middleCount = points.size - leftCount - rightCount
                canvas.drawPoints(tickLocations.toFloatArray(), 0, leftCount * 2, tickPaintOuter)
                canvas.drawPoints(tickLocations.toFloatArray(), leftCount * 2, middleCount * 2, tickPaintInner)
                canvas.drawPoints(tickLocations.toFloatArray(), (leftCount + middleCount) * 2, rightCount * 2, tickPaintOuter)
            }
        }

        values.forEach { value ->
            canvas.save()
            // The thumb's x is truncated to a whole pixel. Translating by the radius centres the
            // drawable on (x, trackCenterY).
            val x = trackSidePadding + ((value - valueFrom) / (valueTo - valueFrom) * trackWidth).toInt()
            canvas.translate((x - thumbRadiusPx).toFloat(), trackCenterY - thumbRadiusPx)
            thumbDrawable.draw(canvas)
            canvas.restore()
        }
        // Each label sits below the track at trackHeight / 2 + trackCenterY + labelOffset. Its
        // baseline is a further textSize down, minus 3 px.
        points?.forEach { point ->
            val text = DayOfWeekConverter.format(point)
            val pointX = ((point - valueFrom) / (valueTo - valueFrom) * trackWidth + trackSidePadding)
            val pointY = trackHeight / 2f + trackCenterY + labelOffset
            canvas.drawText(text, pointX, labelPaint.textSize + pointY - BOTTOM_NAS_PADDING, labelPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The centre is taken from the height the base measure produced, before the height is
        // enlarged below, so the track stays where that measure placed it.
        trackCenterY = measuredHeight / 2f
        // With a measured height of 48, trackHeight 4, labelOffset 8 and a textSize of 30, the
        // height becomes 30 + 2 + 24 + 8 = 64.
        val totalHeight = labelPaint.textSize + (trackHeight / 2f + trackCenterY + labelOffset)
        setMeasuredDimension(measuredWidth, totalHeight.toInt())
    }

    companion object {
        private const val BOTTOM_NAS_PADDING = 3f
    }
}
