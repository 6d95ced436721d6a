package app.editdata

import android.view.View
import app.presentation.factory.EditCommunicationNavArgs
// left out (OpenEditDataAction declared nowhere: profile.edit.EditCommunication is the NavAction with these args): import profile.edit.OpenEditDataAction
import profile.edit.EditCommunication as OpenEditDataAction
import ru.teldevex.petshop.network.models.type.CommunicationType

internal class PhoneContactClickListener(
    private val fragment: EditDataBottomSheet
) : View.OnClickListener {
    /**
     * Passes only the phone communication type; the edit screen learns which field to edit from
     * it.
     */
    override fun onClick(v: View?) {
        val phone = CommunicationType.PHONE
        fragment.dialogNavHandler.attach(
            OpenEditDataAction(
                // left out (the args take a saved state too, none here): EditCommunicationNavArgs(phone)
                EditCommunicationNavArgs(
                    phone, null
                )
            )
        )
        // Dismissed after the action is attached, so the handler already holds it when the sheet
        // goes away.
        fragment.dismiss()
    }
}
