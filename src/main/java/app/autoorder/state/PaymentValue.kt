/*
 * One payment option with flags for current selection and original default.
 */
package app.autoorder.state

import checkout.model.Payment

data class PaymentValue(
    val payment: Payment,
    val isSelected: Boolean,
    val isDefault: Boolean,
)
