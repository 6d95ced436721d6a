/*
 * Draw node that paints the content and then strokes the left, top and right edges, leaving the
 * bottom open, with the two top corners rounded.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class CornerBorderNode : Modifier.Node(), DrawModifierNode,
    CompositionLocalConsumerModifierNode {

    /**
     * Mutable, so the stroke color can change on an existing node; it starts as Color.Unspecified.
     */
    var color: Color = Color.Unspecified

    override fun ContentDrawScope.draw() {
        val density = currentValueOf(LocalDensity)
        val strokeWidth = density.run { 2.dp.toPx() }
        val cornerRadius = density.run { 6.dp.toPx() }

        drawContent()

        // Open path from bottom-left, up, across and down, never closing along the bottom, so the
        // corner effect rounds only the two top turns: at density 2 a 12px radius with a 4px
        // stroke, half of which lies outside the bounds.
        val path = Path().apply {
            moveTo(x = 0f, y = size.height)
            lineTo(x = 0f, y = 0f)
            lineTo(x = size.width, y = 0f)
            lineTo(x = size.width, y = size.height)
        }
        val pathEffect = PathEffect.cornerPathEffect(cornerRadius)
        val style = Stroke(width = strokeWidth, pathEffect = pathEffect)
        drawPath(
            path = path,
            color = color,
            style = style
        )
    }
}
