package app.profile.mydata

import app.nav.args.EditAddressNavArgs
import app.profile.ProfileAddress

/**
 * Opens the edit dialog for this address and does not touch liveData.
 */
internal suspend fun ProfileDataViewModel.editAddress(address: ProfileAddress) {
    dialogLauncher.show( // dialogCoordinator: MyDataViewModel's name of ProfileDataViewModel's dialogLauncher
        EditAddressNavArgs(oldAddress = address), // address =: the args' field is oldAddress
    )
}
