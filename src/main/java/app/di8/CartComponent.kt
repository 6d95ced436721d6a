/*
 * Lets cart and checkout screens reach their dependencies. The inject methods fill the members of
 * a fragment or bottom sheet that already exists, so a screen must call its inject before it uses
 * those members. The getters hand out view-model factories, or in some cases view models directly.
 */
package app.di8

import app.calendar.DeliveryPeriodBottomSheet
import app.calendar.DeliveryPeriodViewModel
import app.cart.action.CartViewModel
import app.cart.exceptions.CartExceptionsFragment
import app.cart.exceptions.CartExceptionsViewModel
import app.navigation4.OrderListFragment
import app.ui.screens.Dependencies
import cart.autoorder.blocker.AutoOrderBlockerFragment
import cart.autoorder.blocker.AutoOrderBlockerViewModel
import cart.sheet.ChoiceBottomSheet
import cart.sheet.OrderDataChoiceViewModel
import ralsavik.NotificationChoiceFragment
import ralsavik.NotificationChoiceViewModel
import orderform2.OrderFormFragment
import orderform2.OrderFormViewModel
import ralvefen.RalveFenBottomSheet
import ralvefen.RalveFenViewModel
import ru.midabex.app.beldador.screen.CartFragment

interface CartComponent {

    /**
     * Also performs member injection, but into a Dependencies object rather than a screen.
     */
    fun inject(dependencies: Dependencies)

    fun inject(fragment: CartFragment)

    fun inject(fragment: CartExceptionsFragment)

    fun inject(fragment: AutoOrderBlockerFragment)

    fun inject(fragment: ChoiceBottomSheet)

    fun inject(fragment: OrderFormFragment)

    fun inject(bottomSheet: RalveFenBottomSheet)

    fun inject(bottomSheet: DeliveryPeriodBottomSheet)

    fun inject(fragment: OrderListFragment)

    fun inject(fragment: NotificationChoiceFragment)

    fun getCartViewModelFactory(): OrderDataChoiceViewModel.Factory

    /**
     * Despite its name, this returns a CartViewModel itself, not a navigator or a factory;
     * getCartRepository likewise returns a RalveFenViewModel.
     */
    fun getNavigator(): CartViewModel

    fun getPromoFactory(): CartExceptionsViewModel.CartExceptionsViewModelFactory

    fun getDeliveryFactory(): AutoOrderBlockerViewModel.Factory

    fun getPaymentFactory(): NotificationChoiceViewModel.NotificationChoiceViewModelAssistedFactory

    fun getCartStepFactory(): OrderFormViewModel.Factory

    fun getCartRepository(): RalveFenViewModel

    fun getCheckoutFactory(): DeliveryPeriodViewModel.Factory
}
