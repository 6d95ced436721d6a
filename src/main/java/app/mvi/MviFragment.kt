package app.mvi

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import base.BaseFragment
import base.EmptyNavArgs
import androidx.fragment.app.FragmentActivity
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import ru.teldevex.roboswag.mvi_arch.marker.ViewState

/**
 * Reads initialization params [args] from the fragment arguments
 * and sets up the rendering of the view state [MviViewModel.mediator]
 *
 * @param NavArgs viewModel's input params as [Parcelable] object
 * @param State as [MviViewModel.state]
 * @param Action user's action as [MviView.dispatchAction]
 */
abstract class MviFragment<NavArgs : Parcelable, State : ViewState, Action : ViewAction, VM : MviViewModel<NavArgs, Action, State>>(
    layoutId: Int
) : BaseFragment<FragmentActivity>(layoutId), MviView<NavArgs, State, Action, VM> {

    /**
     * Default arguments let args resolve even when the caller never sets arguments.
     */
    init {
        arguments = bundleOf("INIT_ARGS" to EmptyNavArgs)
    }

    val args: NavArgs by lazy(LazyThreadSafetyMode.NONE) {
        // This cast is unchecked. If the caller passed no args, EmptyNavArgs comes back and fails
        // only where it is used as NavArgs.
        arguments?.getParcelable<Parcelable>("INIT_ARGS") as NavArgs
    }

    @Suppress("EmptyFunctionBlock")
    override fun render(viewState: State) {
        // По-умолчанию ничего не делаем
    }

    override fun dispatchLazy(actionProvider: () -> Action) {
        viewModel.dispatch(actionProvider())
    }

    override fun dispatchAction(action: Action) {
        viewModel.dispatch(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops rendering once the view is destroyed. It also
        // avoids stacking observers when the view is recreated.
        viewModel.mediator.observe(viewLifecycleOwner, ::render)
    }
}
