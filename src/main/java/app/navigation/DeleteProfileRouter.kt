package app.navigation

import app.viewmodel.DialogEvent
import app.viewmodel.StoreOwner
import tabcontainer.TabCoordinator

/** The delete-profile sheet's ways (declared nowhere; the members its view model uses): the tabs' host, reset once the
 * profile is gone, and my data's dialog channel, where the personal-data sheet is asked for again. */
class DeleteProfileRouter(val appRouter: TabCoordinator, private val dialogs: StoreOwner) {
    fun navigateTo(dialog: DialogEvent) = dialogs.attach(dialog)
}
