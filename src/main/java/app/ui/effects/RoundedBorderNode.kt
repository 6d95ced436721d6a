/*
 * Draw node that paints the content and then a full rounded-rectangle outline in the settable
 * color, with a 2dp stroke and 6dp corners.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class RoundedBorderNode : Modifier.Node(), DrawModifierNode,
    CompositionLocalConsumerModifierNode {

    var color: Color = Color.Unspecified

    override fun ContentDrawScope.draw() {
        val density = currentValueOf(LocalDensity)
        val strokeWidth = density.run { 2.dp.toPx() }
        val cornerRadius = density.run { 6.dp.toPx() }

        drawContent()

        // The stroke is centered on the bounds, so at density 2 its 4px width puts 2px outside the
        // node, and the 12px radius is measured to the stroke's center.
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(width = strokeWidth)
        )
    }
}
