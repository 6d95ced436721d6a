package deleteaddressdi

import app.deleteaddress.DeleteAddressViewModel
import app.deleteaddress.DeleteWithValueBottomSheet

/** What the delete-address sheet takes from the root (declared nowhere): the address sheets' AppComponentBuilders. */
typealias DeleteAddressDependencies = di2.AppComponentBuilders

/** The delete-address sheet's component (declared nowhere): the view model's factory and the sheet's injection, from [dependencies]. */
class DeleteAddressComponent(private val dependencies: DeleteAddressDependencies) {
    fun deleteAddressViewModelFactory(): DeleteAddressViewModel.Factory = dependencies.getSubcomponentBuilder()

    fun inject(sheet: DeleteWithValueBottomSheet) = dependencies.injectService(sheet)
}
