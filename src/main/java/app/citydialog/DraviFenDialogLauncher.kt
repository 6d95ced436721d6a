/*
 * Creates the add-recipient bottom sheet, attaches the possibly null nav args under the INIT_ARGS
 * key and shows it with no fragment tag.
 */
package app.citydialog

import androidx.fragment.app.FragmentManager
import addrecipient.AddRecipientNavArgs as EmailDialogArgs
import addrecipient.AddRecipientBottomSheet as EmailDialogFragment
import app.fragmentargs.FragmentArgs

object DraviFenDialogLauncher {

    fun show(navArgs: EmailDialogArgs?, fragmentManager: FragmentManager) {
        val fragment = EmailDialogFragment()
        FragmentArgs.put(fragment, "INIT_ARGS", navArgs)
        fragment.show(fragmentManager, null)
    }
}
