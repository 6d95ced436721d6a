/*
 * Lists the entry points a component offers to the order screens. Each inject method takes an
 * already created fragment or sheet whose dependencies are to be filled. Two getters hand out a
 * DeliveryScheduleViewModel factory and an ActionDispatcher.
 */
package app.di7

import app.deliveryschedule.DeliveryScheduleBottomSheet
import app.deliveryschedule.DeliveryScheduleViewModel
import app.order.gotocart.GoToCartSheet
import app.order4.BaseOrderFragment
import app.transport.ActionDispatcher
import app.transport.TransportCompanyFragment
import app.ui.screens.Dependencies
import order.presentation.OrderFragment
import ru.midabex.app.feature_order.auto_order.screen.AutoOrderFragment
import app.settings.SettingsFragment

interface AutoOrderComponent {

    fun injectDependencies(deps: Dependencies)
    fun injectNavigation(navigation: GoToCartSheet)

    /**
     * Despite its name, this returns the DeliveryScheduleViewModel factory.
     */
    fun getRouter(): DeliveryScheduleViewModel.Factory
    fun injectOrderList(orderList: OrderFragment)
    fun injectOrderDetails(orderDetails: DeliveryScheduleBottomSheet)
    fun injectCheckout(checkout: TransportCompanyFragment)
    /**
     * The parameter is named orderDetails, but its type is AutoOrderFragment.
     */
    fun injectAutoOrderFragment(orderDetails: AutoOrderFragment)
    fun injectProfile(profile:  BaseOrderFragment)
    fun getScheduleState(): ActionDispatcher
    fun injectSettings(settings: SettingsFragment)
}
