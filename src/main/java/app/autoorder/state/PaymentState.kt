/*
 * Holds the payment dropdown: open and clickable flags, subtitle text and payment options.
 */
package app.autoorder.state

import app.dropdown2.DropdownItem

data class PaymentState(
    val isClickable: Boolean,
    val isOpen: Boolean,
    val subtitle: String,
    val items: List<PaymentValue>,
) : DropdownItem
