package app.editdata

import android.view.View
import app.profile.editname.EditNameBottomSheet
import app.profile.editname.EditNameNavArgs
import app.ui.util.putParcelableArgument

/** The name row's tap: opens the edit-name sheet with the shown first and last name, and closes this sheet (declared nowhere; as PhoneContactClickListener). */
internal class EditDataClickListener(private val fragment: EditDataBottomSheet) : View.OnClickListener {
    override fun onClick(v: View?) {
        val args = fragment.args
        EditNameBottomSheet().putParcelableArgument("INIT_ARGS", EditNameNavArgs(args.name.orEmpty(), args.lastName.orEmpty()))
            .show(fragment.parentFragmentManager, null)
        fragment.dismiss()
    }
}
