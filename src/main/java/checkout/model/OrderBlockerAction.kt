/*
 * Holds what a blocker's action changes on the order form: optional delivery, payment type, date
 * and contactless values, plus flags for which choices must be reset.
 */
package checkout.model

import android.os.Parcelable
import checkout.model.DeliveryDate
import kotlinx.parcelize.Parcelize

    @Parcelize
    data class OrderBlockerAction(
        val deliveryId: Int?,
        val paymentTypeId: Int?,
        val date: DeliveryDate?,
        val contactlessDelivery: Boolean?,

        val deliveryDateNeedReset: Boolean,
        val paymentMethodNeedReset: Boolean,
        val deliveryTypeNeedReset: Boolean,
        val allowed: Boolean,
    ): Parcelable {
        companion object {
            /**
             * EMPTY sets every optional value to null and every flag to false, so it allows
             * nothing and resets nothing.
             */
            @JvmField
            val EMPTY = OrderBlockerAction(
                deliveryId = null,
                paymentTypeId = null,
                date = null,
                contactlessDelivery = null,
                deliveryDateNeedReset = false,
                paymentMethodNeedReset = false,
                deliveryTypeNeedReset = false,
                allowed = false,
            )
        }
    }
