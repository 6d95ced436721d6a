/*
 * Extends AppNavigator so each command first dismisses the soft keyboard of the focused view, then
 * runs the parent's handling, and each fragment transaction it prepares gets a fade transition.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.factory2.FactoryBinding
import app.navigation9.AppNavigator
import utils.KeyboardUtils

public open class KeyboardHidingNavigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
) : AppNavigator(activity, fragmentManager, containerId) {
    override fun hideKeyboardAndExecute(command: FactoryBinding) {
        // With no focused view there is nothing to hide, and the command still runs.
        activity.currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        super.hideKeyboardAndExecute(command)
    }

    /**
     * Final, so subclasses cannot swap out the fade; the command itself is not read here.
     */
    final override fun prepareTransaction(
        command: FactoryBinding,
        fragmentTransaction: FragmentTransaction,
    ) {
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    }
}
