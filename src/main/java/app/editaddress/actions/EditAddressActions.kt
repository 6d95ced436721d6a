package app.editaddress.actions

import actionhandler.EventSink
import address.state.AddressAction as EditAddressAction // the sheets' Saved/Updated/AddressDeleted are AddressAction's AddAddress/ChangeAddress/DeleteAddress

/** The edit-address sheet's channels (declared nowhere): its results and the messages shown to the user. */
class EditAddressActions(val events: EventSink<EditAddressAction>, val messages: EventSink<String>)
