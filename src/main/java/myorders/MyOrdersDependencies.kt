package myorders

import app.messaging.MessageSender
import app.profile.coordinator.ProfileFlowCoordinator

/**
 * Dependencies of the My Orders screen.
 *
 * @property router Navigation router.
 * @property profileFlowCoordinator Profile flow coordinator.
 * @property myOrdersBackToMoreCoordinator Back-to-more navigation coordinator for My Orders.
 */
public class MyOrdersDependencies(
    val router: MessageSender,
    val profileFlowCoordinator: ProfileFlowCoordinator,
    public val myOrdersBackToMoreCoordinator: BackToMoreProvider,
)
