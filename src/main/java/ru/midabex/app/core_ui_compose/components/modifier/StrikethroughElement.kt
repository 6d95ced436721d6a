/*
 * Parameterless singleton element. Every use is the same data object, so Compose creates the
 * InsetBorderNode once and then reuses it.
 */
package ru.midabex.app.core_ui_compose.components.modifier

import androidx.compose.ui.node.ModifierNodeElement
import app.ui.effects.InsetBorderNode

internal data object StrikethroughElement : ModifierNodeElement<InsetBorderNode>() {
    override fun create(): InsetBorderNode {
        return InsetBorderNode()
    }

    override fun update(node: InsetBorderNode) {
        // У узла нет параметров, обновлять нечего
    }
}
