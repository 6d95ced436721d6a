package app.mvi

import actions.ActionProcessor
import androidx.lifecycle.Observer

/**
 * Observes the view model's state and keeps the action processor's state current.
 */
class StateProcessor<State>(private val actionProcessor: ActionProcessor<*>) : Observer<State> {

    override fun onChanged(value: State) {
        actionProcessor.state = value
    }
}
