/*
 * Callback for a pair of values that first runs onSubmit and then passes value1 and number
 * unchanged to the order actions' onNumberSubmit.
 */
package app.listeners2

class OrderNumberHandler(
    private val onSubmit: () -> Unit,
    private val actions: PetshopSliderActions,
) : (String?, String) -> Unit {
    override fun invoke(value1: String?, number: String) {
        onSubmit()
        actions.orderActions.onNumberSubmit(
            value1, number
        )
    }
}
