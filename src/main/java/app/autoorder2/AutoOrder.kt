/*
 * Parcelable record of one automatic order: status, receipt, optional payment and payment date,
 * delivery details, products and paid flag, parceled by @Parcelize.
 */
package app.autoorder2

import android.os.Parcelable
import checkout.model.OrderStatus
import checkout.model.Payment
import checkout.model.Product
import dates.DeliveryDate
import kotlinx.parcelize.Parcelize
import app.cart3.Receipt

@Parcelize
data class AutoOrder(
    val id: Int,
    val orderStatus: OrderStatus,
    val receipt: Receipt,
    val payment: Payment?,
    val delivery: AutoOrderDelivery,
    val products: List<Product>,
    val paymentDate: DeliveryDate?,
    val paid: Boolean
) : Parcelable
