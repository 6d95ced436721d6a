/*
 * Order flow callbacks for state binding, start, errors, reset and coded reports; all state inputs
 * are nullable.
 */
package app.navigation4

import checkout.model.OrderReceipt
import checkout.model.Payment
import checkout.model.UpcomingOrder

interface OrderRouter {
    fun bindState(checkout: UpcomingOrder?, orderReceipt: OrderReceipt?, payment: Payment?)
    fun onStart()
    fun showError(checkout: UpcomingOrder?)
    fun reset()
    fun report(code: Int, title: String, message: String)
}
