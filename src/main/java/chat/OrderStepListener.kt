package chat

/** Opens the online support chat (the call-center sheet's chat button): app.cart.events.OrderStepForwarder sends its screen. */
interface OrderStepListener {
    fun onContinue()
}
