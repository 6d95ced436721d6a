package actions

/**
 * Hands every submitted action, with the last state seen, to the middlewares in order.
 */
class ActionProcessor<Action>(private val middlewares: List<(Action, Any?) -> Unit>) {

    /** The screen's current state, kept up to date by app.mvi.StateProcessor. */
    var state: Any? = null

    fun submit(action: Action) {
        middlewares.forEach { it(action, state) }
    }
}
