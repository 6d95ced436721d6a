package app.login8

import token.MigrationFlag
import app.navigation10.InitArgsScreen
import app.messaging.MessageSender
import tabcontainer.TabCoordinator
import navigation.tabs.TabControllerCoordinator
import actionhandler.EventBroadcaster
import actionhandler.EventSink
import actionhandler.LoginResultQualifier
import login.flow.LoginFlowNavArgs as FlowArgs
import login.flow.LoginFlowListener as FlowListener
import app.error.LoginReason
import ru.teldevex.roboswag.core.observables.storable.b_2

/**
 * The constructor parameters are re-exposed as fields with narrower types, so callers of this
 * class only see the broadcast sink and tab-selection sides.
 */
class LoginPresenter(
    val router: MessageSender,
    @LoginResultQualifier resultFlow: EventBroadcaster<Boolean>,
    fallbackNavigator: TabCoordinator,
    val loginScenarioRepository: MigrationFlag,
    private val tokenStorage: b_2<String, String, String>
) : FlowListener {

    val resultFlow: EventSink<Boolean> = resultFlow
    val fallbackNavigator: TabCoordinator = fallbackNavigator

    override fun onLoadingChanged(isLoading: Boolean) {
        // Read the flag before it is forced to true. Only a call that finds it false takes the
        // fallback branch; every later call broadcasts, unless something else clears the flag.
        val wasLoginEnabled = loginScenarioRepository.enabled
        loginScenarioRepository.apply { enabled = true }
        if (wasLoginEnabled) {
            // Closed without signing in: the catalog shows when the tab host is back, not the tab whose screen would load
            // again and (with no session) open the login again. A sign-in also ends with false, but leaves the tokens.
            if (!isLoading && tokenStorage.a().isNullOrEmpty()) fallbackNavigator.selectTab(null)
            resultFlow.broadcast(isLoading)
            router.sendPing()
        } else {
            fallbackNavigator.selectTab(null)
        }
    }

    /**
     * Each selected reason opens a fresh screen built from its own flow args.
     */
    override fun onReasonSelected(reason: LoginReason) {
        val screen = InitArgsScreen(FlowArgs(reason = reason))
        router.sendMessage(screen)
    }
}
