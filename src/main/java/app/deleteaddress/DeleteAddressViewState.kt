package app.deleteaddress

import mvi.ViewState

/**
 *@property isWarningVisible Видимость предупреждения об удалении экспресс-адреса
 *@property isLoading Индикатор загрузки
 */
data class DeleteAddressViewState(
    val isLoading: Boolean = false,
    val isWarningVisible: Boolean = false
) : ViewState
