package app.deleteaddress

import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 *@property isWarningVisible Видимость предупреждения об удалении экспресс-адреса
 *@property isLoading Индикатор загрузки
 */
data class DeleteAddressViewState(
    val isLoading: Boolean = false,
    val isWarningVisible: Boolean = false
) : ViewState
