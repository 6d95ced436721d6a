/*
 * Holds a router, which ObserveTabNavigationCoroutine reads, and an InfoScreenView.
 */
package feature.more.coordinator

import app.messaging.MessageSender
import feature.info.presenter.InfoScreenView

class StoresCoordinator(
    val router: MessageSender,
    val moreFlowCoordinator: InfoScreenView
)
