package app.ui.screens

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Состояние, содержащее данные об ошибке.
 *
 * @property error ошибка
 */
interface ErrorProvider : ViewState {
    /**
     * Null means the state carries no error.
     */
    val error: Throwable?
}
