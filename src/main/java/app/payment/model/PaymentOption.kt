/*
 * Payment option shown to the user: nothing, a new and old price pair, or a named payment type.
 */
package app.payment.model

internal sealed class PaymentOption {

    object Empty : PaymentOption()

    data class Prices(
        val newPrice: String,
        val oldPrice: String,
    ) : PaymentOption()

    data class PaymentType(val name: String) : PaymentOption()
}
