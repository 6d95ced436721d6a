/*
 * Applies one of four effects chosen by kind. Kinds 0 and 1 set a test tag on a semantics
 * receiver, kind 2 shifts a graphics layer, and any other kind enables nested scrolling on a
 * RecyclerView.
 */
package app.product2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView

internal class CategoryTagSemantics(
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> (value as SemanticsPropertyReceiver).testTag = "title_item"

            1 -> (value as SemanticsPropertyReceiver).testTag = "petshop_category"

            2 -> {
                val graphicsLayerScope = value as GraphicsLayerScope
                // The negated value moves the layer up. For example, at density 2, 2.dp converts
                // to 4 pixels, so translationY becomes -4.
                graphicsLayerScope.translationY =
                    -with(graphicsLayerScope) {
                        2.dp.toPx()
                    }
            }

            else -> {
                val view = value as RecyclerView
                view.isNestedScrollingEnabled = true
            }
        }
    }
}
