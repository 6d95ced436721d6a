/*
 * Element backing a RoundedBorderNode configured solely by a color, which is applied on create and
 * again on every update.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.effects.RoundedBorderNode

internal class ForegroundBorderElement(private val color: Color) : ModifierNodeElement<RoundedBorderNode>() {
    override fun create(): RoundedBorderNode {
        return RoundedBorderNode().apply {
            this.color = this@ForegroundBorderElement.color
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    /**
     * Two elements with the same color are equal, so recomposing with an unchanged color keeps the
     * existing node without calling update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ForegroundBorderElement) return false

        return other.color == color
    }

    override fun update(node: RoundedBorderNode) {
        node.color = color
    }
}
