/*
 * Turns a my-data dialog event into a new bottom sheet and shows it on the given fragment manager.
 * The edit-data sheet gets the event's args under "SAVED_STATE" and keeps the personal-data
 * callback. The communication and code-confirmation sheets get their args under "INIT_ARGS", and
 * the logout sheet gets none.
 */
package app.editdata

import androidx.fragment.app.FragmentManager
import app.profile.personal.PersonalDataInfo
import app.ui.util.putParcelableArgument
import app.viewmodel.DialogEvent
import profile.edit.EditData
import profile.edit.CloseAction
import app.profile.logout.LogoutBottomSheet
import app.presentation.factory.EditCommunicationSheet
import codeconfirmation.CodeConfirmationBottomSheet
import profile.edit.CodeConfirmation
import profile.edit.EditCommunication

/** Shows the sheet a my-data dialog event asks for; the personal-data sheet reports the name line it shows back. */
class EditDataDialogManager {
    /**
     * Only the edit-data branch uses onPersonalData; the other events leave it uncalled.
     */
    fun showDialog(dialog: DialogEvent, fragmentManager: FragmentManager, onPersonalData: (PersonalDataInfo) -> Unit) {
        // Each branch builds a new sheet instance and shows it with a null tag.
        when (dialog) {
            is EditData -> EditDataBottomSheet().putParcelableArgument("SAVED_STATE", dialog.args)
                .apply { argsCallback = onPersonalData }.show(fragmentManager, null)
            is CloseAction -> LogoutBottomSheet().show(fragmentManager, null)
            is EditCommunication -> EditCommunicationSheet().putParcelableArgument("INIT_ARGS", dialog.args).show(fragmentManager, null)
            is CodeConfirmation -> CodeConfirmationBottomSheet().putParcelableArgument("INIT_ARGS", dialog.args).show(fragmentManager, null)
        }
    }
}
