/*
 * Screen states: loaded content with a title, form items, an optional auto-order pattern and a
 * bottom button type; an error exposing its throwable through ErrorProvider; or the stateless
 * Empty singleton.
 */
package app.factory.screens

import addresses.OrderFormItem
import app.autoorder2.AutoOrderPattern
import app.ui.screens.ErrorProvider
import ru.teldevex.petshop.feature_order.presentation.view.BottomButtonView.ButtonType
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

sealed class OrderState : ViewState {

    data class Content(
        val title: String,
        val orderInfoList: List<OrderFormItem>,
        val pattern: AutoOrderPattern?,
        val bottomButtonType: ButtonType?
    ) : OrderState()

    data class Error(override val error: Throwable) : OrderState(), ErrorProvider

    object Empty : OrderState()

}
