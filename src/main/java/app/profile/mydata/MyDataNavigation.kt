/*
 * Lists the actions the data screen sends to its view model. HelpClick is also BackNavigable and
 * BackClick is also CloseNavigable, and two actions carry a FragmentManager or an address.
 */
package app.profile.mydata

import androidx.fragment.app.FragmentManager
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.ui.screens.BackNavigable
import app.ui.screens.CloseNavigable
import app.profile.ProfileAddress

sealed class MyDataNavigation : ViewAction {
    object PersonalDataClick : MyDataNavigation()
    object RetryClick : MyDataNavigation()
    object HelpClick :
        MyDataNavigation(),
        BackNavigable

    object ClickAction : MyDataNavigation()
    object BackClick :
        MyDataNavigation(),
        CloseNavigable

    data class OpenBonusesGainingInfo(val fragmentManager: FragmentManager) : MyDataNavigation()

    /**
     * A plain class, so two dispatches carrying the same address are not equal.
     */
    class OpenAddressEditing(val address: ProfileAddress) : MyDataNavigation()
}
