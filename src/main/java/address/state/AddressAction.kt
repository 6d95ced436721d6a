/*
 * A closed set of address edits: add, delete, clear, select and change. Change carries both the
 * previous address and its replacement.
 */
package address.state

import app.profile.ProfileAddress

sealed class AddressAction {
    data class AddAddress(val newAddress: ProfileAddress) : AddressAction()
    data class DeleteAddress(val oldAddress: ProfileAddress) : AddressAction()
    object ClearAddress : AddressAction()
    data class SelectAddress(val address: ProfileAddress) : AddressAction()
    data class ChangeAddress(val oldAddress: ProfileAddress, val newAddress: ProfileAddress) : AddressAction()
}
