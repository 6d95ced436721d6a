package app.profile.events

import app.profile.ProfileAddress

/** The address changes the my-data screen hears of (its list is updated in place, with a success message). */
sealed class ProfileEvent {
    data class AddAddress(val address: ProfileAddress) : ProfileEvent()
    data class DeleteAddress(val address: ProfileAddress) : ProfileEvent()
    data class ChangeAddress(val oldAddress: ProfileAddress, val newAddress: ProfileAddress) : ProfileEvent()
}
