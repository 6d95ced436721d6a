/*
 * Draw node that paints the content and then one 1dp diagonal in the primary text color, from near
 * the bottom-left corner to near the top-right.
 */
package app.ui.effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.LocalColorScheme

class InsetBorderNode : Modifier.Node(), DrawModifierNode,
    CompositionLocalConsumerModifierNode {

    override fun ContentDrawScope.draw() {
        val colorScheme = currentValueOf(LocalColorScheme)
        val density = currentValueOf(LocalDensity)
        // The 7dp inset applies on both axes: at density 2 on a 100 by 40px node it is 14px,
        // giving a line from (14, 26) to (86, 14); below 28px wide, the line runs the other way.
        val cornerRadius = density.run { 7.dp.toPx() }
        val strokeWidth = density.run { 1.dp.toPx() }

        drawContent()

        // Diagonal line from the bottom-left to the top-right, inset on every side
        drawLine(
            color = colorScheme.text.primary,
            start = Offset(x = cornerRadius, y = size.height - cornerRadius),
            end = Offset(x = size.width - cornerRadius, y = cornerRadius),
            strokeWidth = strokeWidth
        )
    }
}
