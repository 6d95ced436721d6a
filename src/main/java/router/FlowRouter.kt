package router

import app.messaging.MessageSender
import app.screens.AutoOrderScreenListener

/**
 * The auto-orders tab's flow router: the router of the tab host's own stack (pickup.flow.PickupScreen, the cicerone of its
 * component app.di6.AppComponent). The auto-orders list opens an auto-order through it (as an AutoOrderScreenListener);
 * the screens it opens go back through it.
 */
class FlowRouter(private val router: MessageSender) : AutoOrderScreenListener {

    /** Opens the auto-order [orderId] (a pattern's id) in the flow, the list's [title] as its back text. */
    override fun onOrderUpdated(orderId: Int, title: String) {
        router.sendMessage(app.screens.AutoOrderScreenRoute(title, orderId))
    }

    override fun onBackPressed() = router.sendPing()

    /** The tracking page of an order (the carrier's url given as [title]) in the flow: TitledScreenRoute, a web page. */
    override fun onTitleChanged(title: String) {
        router.sendMessage(app.screens.TitledScreenRoute(title))
    }

    override fun onItemSelected(position: Int, item: String) {
        // The order [position] in the flow, [item] its back text.
        router.sendMessage(app.screens.InitArgsScreenRoute(item, position))
    }

    override fun onSaveClicked() {
        // left out (no version implements it): the orders' retry (BaseOrderViewModel's SheetAction.Retry, sent only by
        // the out-for-good app/tooltip/ActionRunner)
    }

    override fun onCancelClicked() {
        // left out (no version implements or calls it): the orders' cancel
    }
}
