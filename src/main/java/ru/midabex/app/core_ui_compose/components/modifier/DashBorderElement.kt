/*
 * Element that creates or updates a DashedBorderNode with one constant width. Equality and hash
 * use only that width, so all instances compare equal and Compose reuses the node.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.dp
import app.ui.effects.DashedBorderNode

internal class DashBorderElement : ModifierNodeElement<DashedBorderNode>() {

    /**
     * Raw dp number 24f, not converted to pixels by density.
     */
    private val width: Float = 24.dp.value

    override fun create(): DashedBorderNode = DashedBorderNode().apply {
        borderWidth = width
    }

    override fun update(node: DashedBorderNode) {
        node.borderWidth = width
    }

    override fun hashCode(): Int {
        return width.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DashBorderElement) return false

        return other.width == width
    }
}
