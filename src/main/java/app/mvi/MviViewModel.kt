/*
 * Base view model that keeps screen state in a LiveData seeded with the initial state and submits
 * dispatched actions to an ActionProcessor that has no middlewares. Navigation arguments are read
 * lazily from the saved-state handle. A StateProcessor on the same action processor observes the
 * distinct-until-changed state for the model's lifetime and is removed in onCleared.
 */
package app.mvi

import actions.ActionProcessor
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

abstract class MviViewModel<NavArgs : Parcelable, Action : ViewAction, State : ViewState>(
    private val initialState: State,
    private val handle: SavedStateHandle
) : ViewModel() {

    /**
     * With a fresh, empty handle, navArgs resolves to null.
     */
    constructor(initialState: State) : this(initialState, SavedStateHandle())

    // No middlewares are attached
    private val actionProcessor: ActionProcessor<Action> = ActionProcessor(listOfNotNull(null))

    protected val navArgs: NavArgs? by lazy { handle.get<NavArgs>("INIT_ARGS") }

    protected val stateLiveData: MutableLiveData<State> = MutableLiveData(initialState)
    /**
     * Falls back to initialState whenever the LiveData holds null.
     */
    val state: State
        get() = stateLiveData.value ?: initialState

    val mediator: LiveData<State> = stateLiveData.distinctUntilChanged()
    private val processor: StateProcessor<State> = StateProcessor(actionProcessor)

    init {
        viewModelScope.launch { mediator.observeForever(processor) }
    }

    override fun onCleared() {
        mediator.removeObserver(processor)
    }

    open fun dispatch(action: Action) {
        actionProcessor.submit(action)
    }
}
