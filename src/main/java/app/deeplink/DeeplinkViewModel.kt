/*
 * Parses the deeplink from args as soon as it is created. It posts the resulting LinkState to the
 * consumer, then navigates up. A TickCountDownTimer started with 10 also sends NavigateUp from its
 * last callback, limiting how long the dialog stays open. Back clicks and the launch failure block
 * both navigate up as well.
 */
package app.deeplink

import androidx.lifecycle.viewModelScope
import actionhandler.EventSink as ActionConsumer
import actionhandler.ParseDeeplinkAction
import app.base.state.EmptyViewState
import app.base.viewmodel.BaseViewModel
import app.core.TickCountDownTimer
import app.navigation.DeeplinkArgs
import app.navigation.NavigationEvent
import app.navigation.UiEvent
import app.deeplink.domain.ParseDeeplinkUseCase
import app.link.state.LinkState
import app.base.viewmodel.StringResources as ResourceProvider
import app.screen.ScreenDependencies

class DeeplinkViewModel(
    private val args: DeeplinkArgs,
    dependencies: ScreenDependencies,
    private val parseDeeplinkUseCase: ParseDeeplinkUseCase,
    @ParseDeeplinkAction val parseDeeplinkActionConsumer: ActionConsumer<LinkState>,
    private val resources: ResourceProvider,
) : BaseViewModel<DeeplinkArgs, UiEvent, EmptyViewState, NavigationEvent>(EmptyViewState, dependencies) {
    private val deeplinkQueue: TickCountDownTimer

    init {
        // The timer is only cancelled in onCleared, so it still fires if parsing hangs.
        deeplinkQueue = TickCountDownTimer(10, { }, { sendEffect(NavigationEvent.NavigateUp) })
        deeplinkQueue.start()
        viewModelScope.launchTracked({
            // Posting before NavigateUp lets the consumer receive the parsed state before the
            // dialog closes.
            parseDeeplinkActionConsumer.post(parseDeeplinkUseCase(args.link))
            sendEffect(NavigationEvent.NavigateUp)
        }, { sendEffect(NavigationEvent.NavigateUp) })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops the timer from sending effects after the view model is cleared.
        deeplinkQueue.cancel()
    }

    override fun handleAction(action: UiEvent) {
        when (action) {
            UiEvent.OnBackClick -> sendEffect(NavigationEvent.NavigateUp)
        }
    }

    interface Factory {
        fun get(args: DeeplinkArgs): DeeplinkViewModel
    }
}
