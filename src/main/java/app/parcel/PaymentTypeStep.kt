package app.parcel

/** Where the payment-type sheet was opened from: changing the payment of an order that waits for it, or any other step. */
enum class PaymentTypeStep {
    PaymentWaitChange,
    Others,
}
