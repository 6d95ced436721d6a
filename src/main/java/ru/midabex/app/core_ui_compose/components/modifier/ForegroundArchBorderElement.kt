/*
 * Element backing a CornerBorderNode whose only input is a color. create sets it on a new node and
 * update copies it onto a reused one. equals and hashCode compare just the color, so Compose calls
 * update only after the color changes.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement
import app.ui.effects.CornerBorderNode

internal class ForegroundArchBorderElement(
    private val color: Color
) : ModifierNodeElement<CornerBorderNode>() {
    override fun create(): CornerBorderNode {
        return CornerBorderNode().apply {
            this.color = this@ForegroundArchBorderElement.color
        }
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ForegroundArchBorderElement) return false

        return other.color == color
    }

    override fun update(node: CornerBorderNode) {
        node.color = color
    }
}
