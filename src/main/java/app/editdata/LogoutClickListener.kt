/*
 * On a tap, logs profile.data.logout, sends CloseAction through the sheet's nav handler, then
 * dismisses the sheet.
 */
package app.editdata

import analytics2.PlainEvent
import android.view.View
import profile.edit.CloseAction

internal class LogoutClickListener(private val fragment: EditDataBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.analytics.dispatch(PlainEvent("profile.data.logout"))
        fragment.dialogNavHandler.attach(CloseAction)
        fragment.dismiss()
    }
}
