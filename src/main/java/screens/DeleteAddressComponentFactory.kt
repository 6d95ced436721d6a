package screens

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.nav.args.EditAddressNavArgs
import editaddress.HostFragment

/** Opens the address form again for [args] (declared nowhere; the delete sheet's "later" button goes back to the form it came from). */
class DeleteAddressComponentFactory {
    fun show(args: EditAddressNavArgs, fragmentManager: FragmentManager) =
        HostFragment().apply { arguments = bundleOf("ARGUMENTS_KEY" to args) }.show(fragmentManager, HostFragment::class.java.simpleName)
}
