/*
 * Contract that takes a PickupScreen through attach and returns an AutoOrdersViewModel.
 */
package app.di6

import app.autoorder3.AutoOrdersViewModel
import pickup.flow.PickupScreen

interface NavigationHost {

    fun attach(host: PickupScreen)

    fun getContent(): AutoOrdersViewModel
}
