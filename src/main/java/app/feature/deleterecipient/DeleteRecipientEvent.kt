package app.feature.deleterecipient

import ru.teldevex.roboswag.mvi_arch.marker.ViewAction

/** The delete-recipient sheet's actions (declared nowhere; the one its delete button dispatches). */
sealed class DeleteRecipientEvent : ViewAction {
    object Submit : DeleteRecipientEvent()
}
