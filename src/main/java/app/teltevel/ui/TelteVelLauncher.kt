/*
 * Public entry point that shows the bank-choice bottom sheet for given navigation args.
 */
package app.teltevel.ui

import androidx.fragment.app.FragmentManager

object TelteVelLauncher {
    fun show(fragmentManager: FragmentManager, telteVelNavArgs: TelteVelNavArgs) {
        TelteVelBottomSheet.show(fragmentManager, telteVelNavArgs)
    }
}
