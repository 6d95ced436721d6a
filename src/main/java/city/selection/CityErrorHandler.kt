/*
 * Acts as the exception handler for the coroutine that applies a city selection. On failure it
 * resets the chosen city's row in the view model and then reports the error through the view
 * model's error handler.
 */
package city.selection

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

/**
 * Обертка для ошибки при выборе города.
 * Снимает отметку с выбранного города и показывает ошибку.
 */
internal class CityErrorHandler(
    private val city: CitySelectionState.CitySelectionData?,
    private val viewModel: CitySelectionViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (city != null) {
            // Passing false clears both isLoading and isSelected on the row with the same id.
            viewModel.updateSelection(city, false)
        }
        viewModel.exceptionHandler.showError(exception)
    }
}
