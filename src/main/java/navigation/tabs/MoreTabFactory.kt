/*
 * Backs the info screen's navigation. Its state stream fires for each selection of the more tab,
 * and close reopens the more screen. An order summary opens order details through a separate
 * sender, while a message opens favorites with that message as its argument.
 */
package navigation.tabs

import app.favorites.coroutines.FavoritesNavArgs
import app.messaging.MessageSender
import favorites.FavoritesScreen
import feature.info.presenter.InfoScreenView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import myorders.OrderSummary
import orders.OrderScreens
import screens.MoreScreen
import screens.OrderDetailsScreen
import tabcontainer.TabType

internal class MoreTabFactory(
    private val router: MessageSender,
    messageSender: MessageSender,
    private val orderRouter: MessageSender,
    private val tabController: TabControllerCoordinator,
) : InfoScreenView{

    override val state: Flow<Unit>
        get() = tabController.eventFlow
            .filter { it.tab == TabType.MORE }
            .map { }

    override fun close() {
        router.sendMessage(MoreScreen())
    }

    override fun showDialog(summary: OrderSummary) {
        orderRouter.sendMessage(
            OrderDetailsScreen(
                screen = OrderScreens.Details(summary)
            )
        )
    }

    override fun showMessage(message: String) {
        router.sendMessage(FavoritesScreen(navArgs = FavoritesNavArgs(message)))
    }
}
