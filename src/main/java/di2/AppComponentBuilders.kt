/*
 * Declares three getters for view-model Factory types and three methods that each take a screen
 * object (HostFragment, AddressSearchSheet, DeleteWithValueBottomSheet) and return nothing.
 */
package di2

import app.address.search.AddressSearchSheet
import app.address.search.SearchAddressViewModel
import app.deleteaddress.DeleteAddressViewModel
import app.deleteaddress.DeleteWithValueBottomSheet
import editaddress.EditAddressViewModel
import editaddress.HostFragment

interface AppComponentBuilders {
    fun getActivityBuilder(): EditAddressViewModel.Factory
    fun injectActivity(activity: HostFragment)
    fun getServiceBuilder(): SearchAddressViewModel.Factory
    fun getSubcomponentBuilder(): DeleteAddressViewModel.Factory
    fun injectFragment(fragment: AddressSearchSheet)
    fun injectService(service: DeleteWithValueBottomSheet)

}
