package app.ui.screens

import app.ui.events.ViewState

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
