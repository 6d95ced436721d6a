/*
 * Shows CallCenterFragment with the given args under ARGUMENTS_KEY, the key the fragment reads
 * back. The activity overload delegates through supportFragmentManager.
 */
package app.callcenter2

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.callcenter.CallCityArgs
import app.ui.util.putParcelableArgument

class CallCenterNavigator {
    fun show(fragmentManager: FragmentManager, args: CallCityArgs) {
        CallCenterFragment().apply { putParcelableArgument("ARGUMENTS_KEY", args) }.show(fragmentManager, null)
    }

    fun show(activity: FragmentActivity, args: CallCityArgs) = show(activity.supportFragmentManager, args)
}
