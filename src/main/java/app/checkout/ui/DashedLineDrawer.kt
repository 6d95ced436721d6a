/*
 * When invoked with a DrawScope, draws a dashed vertical line down the full height of the area,
 * then a dot centred on the line's top end.
 */
package app.checkout.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a vertical dashed line through the horizontal centre with a dot at its top.
class DashedLineDrawer(
    private val dashLength: Float,
    private val lineColor: Color,
    private val strokeWidth: Float,
    private val dotColor: Color,
    private val dotRadius: Float,
) : ((DrawScope) -> Unit) {

    override fun invoke(drawScope: DrawScope) {
        val centreX = drawScope.size.width / 2f
        val start = Offset(centreX, 0f)
        val end = Offset(centreX, drawScope.size.height)

        // On and off lengths are equal, so with dashLength 4 a 4 px dash and a 4 px gap alternate,
        // starting with a dash at the top.
        val intervals = floatArrayOf(dashLength, dashLength)
        val effect = PathEffect.dashPathEffect(intervals, phase = 0f)
        drawScope.drawLine(
            color = lineColor,
            start = start, end = end,
            strokeWidth = strokeWidth,
            pathEffect = effect
        )
        // The dot is drawn after the line, so it paints over the first dash; half of it lies above
        // y = 0.
        drawScope.drawCircle(
            color = dotColor,
            radius = dotRadius,
            center = Offset(centreX, 0F)
        )
    }
}
