/*
 * Opens the edit-address screen with no old address data and city id checking on, through the view
 * model's address choice dialog manager.
 */
package orderform2

import app.nav.args.EditAddressNavArgs

private class AddressChoiceOpener(
    private val viewModel: OrderFormViewModel
) {

    suspend fun open() {
        viewModel.addressChoiceDialogManager.openEditAddressScreen(
            EditAddressNavArgs(
                oldAddressData = null,
                shouldCheckCityIdArgument = true
            )
        )
    }
}
