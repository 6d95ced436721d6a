/*
 * Parcelable payment screen arguments: the URL to load, order details and an optional payment.
 */
package app.purchase

import android.os.Parcelable
import checkout.model.Payment
import kotlinx.parcelize.Parcelize

@Parcelize data class PurchaseNavArgs(
  val paymentUrl: String,
  val orderNumber: String,
  val orderId: Int,
  val isNewOrder: Boolean,
  val payment: Payment?
) : Parcelable
