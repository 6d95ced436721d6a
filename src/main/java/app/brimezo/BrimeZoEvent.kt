package app.brimezo

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/**
 * User actions from the goods-in-order sheet, passed to BrimeZoViewModel.handleAction.
 */
sealed class BrimeZoEvent : ViewAction {
    data object OnCloseClick : BrimeZoEvent()
    data class OnFavoriteIconClick(
        val productId: Int,
        val isSelected: Boolean
    ) : BrimeZoEvent()

    data class OpenProductDetails(
        val id: Int,
        val brandName: String,
    ) : BrimeZoEvent()
}
