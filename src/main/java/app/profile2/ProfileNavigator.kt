/*
 * Sends each screen command through one of two routers, filters via the profile router and orders
 * via the orders router.
 */
package app.profile2

import app.messaging.MessageSender
import app.navigation.fragments.ScreenFragmentFactory
import app.navigation.commands.OpenMyOrders

class ProfileNavigator(
    private val ordersRouter: MessageSender,
    private val profileRouter: MessageSender,
) {

    fun openOrderFilters() {
        profileRouter.sendMessage(ScreenFragmentFactory(0))
    }

    fun openMyOrders() {
        ordersRouter.sendMessage(OpenMyOrders())
    }
}
