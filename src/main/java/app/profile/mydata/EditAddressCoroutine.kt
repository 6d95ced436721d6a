package app.profile.mydata

import app.nav.args.EditAddressNavArgs
import app.profile.ProfileAddress

/**
 * Opens the edit dialog for this address and does not touch liveData.
 */
internal suspend fun MyDataViewModel.editAddress(address: ProfileAddress) {
    dialogCoordinator.show(
        EditAddressNavArgs(address = address),
    )
}
