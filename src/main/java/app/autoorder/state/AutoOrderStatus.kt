package app.autoorder.state

/** The status action the auto-order screen offers: stop an active auto-order, delete a stopped one. */
enum class AutoOrderStatus {
    STOP_AUTO_ORDER,
    DELETE_AUTO_ORDER
}
