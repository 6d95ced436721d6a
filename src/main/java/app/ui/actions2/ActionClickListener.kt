package app.ui.actions2

import android.view.View
import app.editdata.EditDataBottomSheet
import app.more.DeleteProfileBottomSheet

/** The personal-data sheet's "Удалить профиль": opens the delete-profile sheet and closes this one (declared nowhere; as the
 * sheet's other row listeners). */
internal class ActionClickListener(private val fragment: EditDataBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        DeleteProfileBottomSheet().show(fragment.parentFragmentManager, null)
        fragment.dismiss()
    }
}
