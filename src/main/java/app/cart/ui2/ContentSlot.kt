/*
 * Pairs a row-scoped composable with a captured RowScope so that it can later be run as a plain
 * composable call.
 */
package app.cart.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Invokes [content] within the given row scope.
 */
internal class ContentSlot(
    private val content: @Composable RowScope.() -> Unit,
    private val scope: RowScope,
) {
    @Composable
    operator fun invoke() {
        with(scope) {
            content()
        }
    }
}
