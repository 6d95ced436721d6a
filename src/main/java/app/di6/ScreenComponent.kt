package app.di6

import app.autoorder3.AutoOrdersViewModel
import pickup.flow.PickupScreen

/** The auto-orders tab's component as its screens use it: the tab host's members, then the list's view model. */
interface ScreenComponent {
    fun inject(pickupScreen: PickupScreen)

    fun createAutoOrdersViewModel(): AutoOrdersViewModel
}
