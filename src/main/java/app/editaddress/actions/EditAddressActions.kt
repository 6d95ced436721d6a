package app.editaddress.actions

import actionhandler.EventSink
import app.profile.ProfileAddress

/** What the address sheets report (declared nowhere; written from EditAddressViewModel and DeleteAddressViewModel, which names it EditAddressEvent): an address saved, updated or deleted. */
sealed interface EditAddressAction {
    data class Saved(val address: ProfileAddress) : EditAddressAction
    data class Updated(val oldAddress: ProfileAddress, val newAddress: ProfileAddress) : EditAddressAction
    data class AddressDeleted(val address: ProfileAddress) : EditAddressAction
}

/** The edit-address sheet's channels (declared nowhere): its results and the messages shown to the user. */
class EditAddressActions(val events: EventSink<EditAddressAction>, val messages: EventSink<String>)
