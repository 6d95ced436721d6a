/*
 * Graphics layer block that dims content to 60 percent opacity while pressed and clips it to the
 * layer's shape.
 */
package app.ui.effects

import androidx.compose.ui.graphics.GraphicsLayerScope

class PressAlphaBlock(private val pressed: Boolean) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = if (pressed) 0.6f else 1f
        layer.clip = true
    }
}
