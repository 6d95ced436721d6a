package app.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.error.ErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Base of the view models behind BaseBottomSheetFragment: holds the sheet's state in [state],
 * handles the actions the sheet dispatches, and shows failures through [exceptionHandler].
 */
abstract class BaseScreenViewModel<NavArgs, Action : ViewAction, State : ViewState>(
    private val initialState: State,
    protected val savedStateHandle: SavedStateHandle,
    val exceptionHandler: ErrorHandler,
) : ViewModel() {

    constructor(initialState: State, exceptionHandler: ErrorHandler) : this(initialState, SavedStateHandle(), exceptionHandler)

    protected val state: MutableLiveData<State> = MutableLiveData(initialState)

    /**
     * What the sheet renders; an equal consecutive state is not rendered again.
     */
    val mediator: LiveData<State> = state.distinctUntilChanged()

    var currentState: State
        get() = state.value ?: initialState
        protected set(value) {
            state.value = value
        }

    private val loadingData = MutableLiveData<Boolean>()

    /**
     * True while the sheet shows its loading state.
     */
    val loading: LiveData<Boolean> = loadingData

    /**
     * Failures of coroutines launched with it go to [handleError].
     */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> handleError(throwable) }

    /** The same state under the name its subclasses write it by. */
    protected val mutableState: MutableLiveData<State> get() = state

    /** The same entry as [dispatch], under the name sheets and subclasses call. */
    open fun onAction(action: Action) = handleAction(action)

    /** The same entry as [onAction], under the name the filters sheet calls. */
    fun send(action: Action) = onAction(action)

    /** The state that [reducer] makes of the current one. */
    protected fun setState(reducer: State.() -> State) {
        currentState = currentState.reducer()
    }

    open fun dispatch(action: Action) {
        handleAction(action)
    }

    open fun handleAction(action: Action) = Unit

    /** The action to run again once the user has signed in again; none by default. */
    open fun getPendingAction(): Action? = null

    /** The loading flag's holder, under the name subclasses write it by. */
    protected val mutableFlag: MutableLiveData<Boolean> get() = loadingData

    /** Sets the flag again: the sheet shows once more (after the call center it opened is closed). */
    protected fun showScreen() {
        mutableFlag.value = true
    }

    private val closedData = MutableLiveData(false)

    /** True once the view model has closed its sheet ([closeScreen]). */
    val closed: LiveData<Boolean> = closedData

    /** Closes the sheet (BaseBottomSheetFragment dismisses itself). */
    internal fun closeScreen() {
        closedData.value = true
    }

    open fun handleError(error: Throwable) {
        exceptionHandler.showError(error)
    }

    fun showLoading() {
        loadingData.value = true
    }

    fun hideLoading() {
        loadingData.value = false
    }
}
