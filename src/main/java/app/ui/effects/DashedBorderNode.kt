/*
 * Draw node that paints the content and then a dashed rounded-rectangle outline, 1dp wide, in the
 * theme's lightLine color.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme

class DashedBorderNode : Modifier.Node(), DrawModifierNode,
    CompositionLocalConsumerModifierNode {

    /**
     * Converted from dp and used as the outline's corner radius while the stroke stays 1dp; zero
     * gives square corners.
     */
    var borderWidth = 0f

    override fun ContentDrawScope.draw() {
        val colorScheme = currentValueOf(LocalColorScheme)
        val density = currentValueOf(LocalDensity)
        val pinDotDp = density.run { 4.dp.toPx() }
        val borderRadius = density.run { borderWidth.dp.toPx() }
        val borderWidthPx = density.run { 1.dp.toPx() }

        drawContent()

        // Equal 4dp dash and 4dp gap from phase 0: at density 3 that is 12px on and 12px off, and
        // a borderWidth of 8 becomes a 24px radius.
        val intervals = floatArrayOf(pinDotDp, pinDotDp)
        val pathEffect = PathEffect.dashPathEffect(intervals, 0f)
        val style = Stroke(width = borderWidthPx, pathEffect = pathEffect)
        drawRoundRect(
            color = colorScheme.linesAndBackground.lightLine,
            style = style,
            cornerRadius = CornerRadius(borderRadius, borderRadius)
        )
    }
}
