/*
 * Declares a host that supplies a PaymentTypeViewModel.Factory and navigates to a
 * PaymentTypeBottomSheet.
 */
package app.di.component2

import app.tallaren.PaymentTypeBottomSheet
import app.tallaren.PaymentTypeViewModel

interface NavigationHost {
    fun getNavigationState(): PaymentTypeViewModel.Factory

    fun navigateTo(target: PaymentTypeBottomSheet)
}
