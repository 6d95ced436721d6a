package app.navigation

import app.messaging.MessageSender
import app.viewmodel.DialogEvent
import app.viewmodel.StoreOwner
import tabcontainer.TabCoordinator

/** The delete-profile sheet's ways (declared nowhere; the members its view model uses): the tabs' host, reset once the
 * profile is gone, my data's dialog channel, where the personal-data sheet is asked for again, and the profile tab's router
 * (back closes My data and this sheet, as after logout). */
class DeleteProfileRouter(val appRouter: TabCoordinator, private val dialogs: StoreOwner, val navigator: MessageSender) {
    fun navigateTo(dialog: DialogEvent) = dialogs.attach(dialog)
}
