/*
 * Drives a sheet where the user picks one item from a list passed in the navigation args. State is
 * seeded from the args, then each SheetEvent either moves the selection or ends the flow. A
 * confirmed choice is posted to selectionAction as a SelectItemResult, and the sheet is closed
 * through a Dismiss effect. For SORTING an apply button is shown and a click only moves the
 * selection, while other types confirm on click.
 */
package app.selectitem

import actionhandler.EventSink
import actionhandler.SelectionActionQualifier
import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import app.di.providers3.SelectItemResult
import app.screen.ScreenDependencies
import app.select.sheet.SelectItemState
import app.select.sheet.SheetEvent
import app.select.sheet.SheetOutcome
import app.selection.SelectionItemState

/**
 * ViewModel для универсальных списков с выбором одного пункта.
 *
 * @property selectionAction канал возврата выбранного значения в вызвавший слой.
 */
class SelectItemViewModel(
    private val args: SelectItemNavArgs,
    dependencies: ScreenDependencies,
    @param:SelectionActionQualifier
    private val selectionAction: EventSink<SelectItemResult>
) : BaseViewModel<SelectItemNavArgs, SheetEvent, SelectItemState, SheetOutcome>(SelectItemState(), SavedStateHandle(), dependencies) {

    /**
     * Copies the args into UI state; isShowApplyButton is true only for SORTING, and that flag
     * decides whether a click confirms at once.
     */
    init {
        setState(
            SelectItemState(
                title = args.title,
                items = args.items.map { item ->
                    SelectionItemState(
                        itemId = item.id,
                        isSelected = item.isSelected,
                        title = item.title
                    )
                },
                selectionType = args.selectionType,
                isShowApplyButton = args.selectionType == SelectionType.SORTING
            )
        )
    }

    override fun handleAction(action: SheetEvent) {
        when (action) {
            /// Выбор элемента сбрасывает прошлый выбор и сразу завершает сценарий,
            /// если пользователь не выбрал сортировку, где нужен отдельный apply.
            is SheetEvent.OnItemClick -> {
                val clickedItemId = action.item.itemId
                // Clicking the already selected item does nothing: no state change, no result and
                // no dismiss, even in types that confirm on click.
                val current = currentState.items.firstOrNull { it.isSelected }
                if (current?.itemId == clickedItemId) return

                // Each item's isSelected is recomputed by id; for example, clicking id 3 while id
                // 2 is selected leaves only id 3 selected.
                setState(
                    currentState.copy(
                        items = currentState.items.map { item ->
                            item.copy(isSelected = clickedItemId == item.itemId)
                        }
                    )
                )

                // This reads the updated state, so confirmSelection sees the newly clicked item.
                if (!currentState.isShowApplyButton) {
                    confirmSelection()
                }
            }

            SheetEvent.OnApplyClick -> confirmSelection()

            /// Закрытие шторки не возвращает выбор, а просто закрывает UI.
            SheetEvent.OnCloseClick -> sendEffect(SheetOutcome.Dismiss)
        }
    }

    /**
     * Отправляет вызывающей стороне выбранный пункт, если он есть, и закрывает шторку.
     */
    private fun confirmSelection() {
        // If nothing is selected, no result is posted, but the sheet still closes.
        val selectedItem = currentState.items.firstOrNull { it.isSelected }
        if (selectedItem != null) {
            // A null selection type returns early, skipping both the result and the Dismiss
            // effect, so the sheet stays open.
            val currentSelectionType = currentState.selectionType ?: return
            selectionAction.post(
                SelectItemResult(
                    id = selectedItem.itemId,
                    title = selectedItem.title,
                    selectionType = currentSelectionType
                )
            )
        }
        sendEffect(SheetOutcome.Dismiss)
    }


    private fun setState(state: SelectItemState) {
        currentState = state
    }

    /**
     * Contract for creating the view model with args supplied at runtime; the fragment reaches it
     * through its component's selectItemViewModelFactory.
     */
    interface SelectItemViewModelFactoryAssisted {
        fun create(args: SelectItemNavArgs): SelectItemViewModel
    }

}
