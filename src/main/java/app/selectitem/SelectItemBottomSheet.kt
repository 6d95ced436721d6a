/*
 * Holds preview data for the selection sheet and a composable that turns sheet outcomes from a
 * side-effect flow into calls of the given dismiss callback.
 */
package app.selectitem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.select.sheet.SheetOutcome
import app.selection.SelectionItemState
import sideeffects.SideEffectFlow
import sideeffects.SideEffectHandler

// Данные для превью шторки выбора.
private val previewSelectionType = SelectionType.SORTING
private val previewItems = listOf(
    SelectionItemState.Default,
    SelectionItemState(title = "SelectionItem \u21162", itemId = 2, isSelected = true),
    SelectionItemState(title = "SelectionItem \u21163", itemId = 3, isSelected = false),
    SelectionItemState(title = "SelectionItem \u21164", itemId = 4, isSelected = false)
)

/**
 * Обрабатывает side-effect'ы для переданного потока.
 */
@Composable
fun HandleSideEffects(
    effectFlow: SideEffectFlow<SheetOutcome>,
    onDismiss: () -> Unit
) {
    // The handler is remembered with onDismiss as its key, so the lambda is rebuilt only when the
    // callback changes; the when has a single branch, for Dismiss.
    val effectHandler: suspend (SheetOutcome) -> Unit = remember(onDismiss) {
        { effect ->
            when (effect) {
                SheetOutcome.Dismiss -> onDismiss()
            }
        }
    }
    SideEffectHandler(effectFlow, effectHandler)
}
