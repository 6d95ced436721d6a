/*
 * Bottom-sheet base that keeps navigation arguments under the "INIT_ARGS" bundle key and sends
 * user actions straight to its view model. The arguments default to EmptyNavArgs until a caller
 * replaces them. onCreate copies the saved bundle's value, or else the arguments' value, into
 * state, and onSaveInstanceState writes it back so it survives recreation.
 */
package app.mvi

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import base.EmptyNavArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

abstract class MviBottomSheet<NavArgs : Parcelable, State : ViewState, Action : ViewAction, VM : MviViewModel<NavArgs, Action, State>>(
    val layoutRes: Int
) : BottomSheetDialogFragment(), MviView<NavArgs, State, Action, VM> {

    init {
        arguments = bundleOf("INIT_ARGS" to EmptyNavArgs)
    }

    val args: NavArgs by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<Parcelable>("INIT_ARGS") as NavArgs
    }
    /**
     * Filled only in onCreate; if neither bundle holds the key it stays unset and the write in
     * onSaveInstanceState throws.
     */
    lateinit var state: NavArgs
    abstract fun setUpView()
    abstract override val viewModel: VM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setUpView runs at attach, before onCreate and before any view exists.
        setUpView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        f0()
        (savedInstanceState ?: arguments)?.let { args ->
            args.getParcelable<NavArgs?>("INIT_ARGS")?.let {
                state = it
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("INIT_ARGS", state)
    }

    override fun dispatchLazy(actionProvider: () -> Action) {
        viewModel.dispatch(actionProvider())
    }

    override fun dispatchAction(action: Action) {
        viewModel.dispatch(action)
    }

    /**
     * Rendering is a no-op here.
     */
    override fun render(viewState: State) = Unit
}
