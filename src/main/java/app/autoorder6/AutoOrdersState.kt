/*
 * Holds the view data for one auto-order card: display texts, products, optional payment and
 * price, and a loading flag. Instances are immutable, so withLoading returns a changed copy.
 */
package app.autoorder6

import checkout.model.Payment
import checkout.model.Product

data class AutoOrdersState(
    val id: Int,
    val orderId: Int,
    val payment: Payment?,
    val status: AutoOrderViewStatus,
    val title: String,
    val subtitle: String,
    val orderTitle: String?,
    val orderSubtitle: String?,
    val products: List<Product>,
    val address: String?,
    val price: String?,
    val isLoading: Boolean
) {
    /**
     * Builds a fixed sample card: Active status, preset title, schedule, date and address texts,
     * no payment, no price, not loading.
     */
    constructor(id: Int, orderId: Int, products: List<Product>) : this(
        id = id,
        orderId = orderId,
        payment = null,
        status = AutoOrderViewStatus.Active,
        title = "Автозаказ №2",
        subtitle = "Повтор 1-го и 15-го числа",
        orderTitle = "Ближайшая доставка",
        orderSubtitle = "15 июня",
        products = products,
        address = "ул. Примерная 1, кв. 1,\nГород",
        price = null,
        isLoading = false
    )

    /**
     * Only isLoading changes; every other field is kept as is.
     */
    fun withLoading(isLoading: Boolean): AutoOrdersState {
        return copy(isLoading = isLoading)
    }
}
