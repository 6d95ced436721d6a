/*
 * A zero-argument action whose mode picks one of three jobs. It builds the city-selection screen's
 * object from its DI component, dismisses a CallCityBottomSheet, or decides whether an
 * UpcomingOrder can be paid.
 */
package city.selection

import app.callcenter.CallCityBottomSheet
import app.scope.ComponentHolder
import checkout.model.UpcomingOrder
import city.di.CitySelectionComponent
import ru.teldevex.petshop.network.models.type.OrderStatusCode

// Набор действий без аргументов, выбираемых по mode
class LazyAction(val mode: Int, val target: Any) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // A fresh ComponentKey is used for the lookup, and the component's factory
                // receives the sheet's nav args.
                val component = ComponentHolder.get(CitySelectionBottomSheet.ComponentKey()) as CitySelectionComponent
                return component.factory()
                    .create((target as CitySelectionBottomSheet).requireNavArgs() as CitySelectionNavArgs)
            }
            1 -> {
                (target as CallCityBottomSheet).dismiss()
                return Unit
            }
            else -> {
                // A null paymentInfo makes the last test null == true, so the result is false.
                val order = target as UpcomingOrder
                // Оплата доступна только для заказа, ожидающего оплаты, с доступной онлайн-оплатой
                return !order.isPaymentStarted &&
                    order.details.status == OrderStatusCode.WAITING_PAYMENT &&
                    order.paymentInfo?.isOnlinePaymentAvailable == true
            }
        }
    }
}
