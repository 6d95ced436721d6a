/*
 * Shows a new SelectItemFragment dialog on each call, attaching args under "ARGUMENTS_KEY" before
 * show and passing no fragment tag.
 */
package app.di.providers3

import androidx.fragment.app.FragmentManager
import app.selectitem.SelectItemFragment
import app.selectitem.SelectItemNavArgs
import app.ui.util.putParcelableArgument

object DialogLauncher {

    fun show(args: SelectItemNavArgs, fragmentManager: FragmentManager) {
        val fragment = SelectItemFragment()
        fragment.putParcelableArgument("ARGUMENTS_KEY", args)
        fragment.show(fragmentManager, null)
    }
}
