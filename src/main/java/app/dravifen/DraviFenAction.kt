/*
 * Lists the four user actions of the city replace sheet; only choosing another city carries data,
 * the manager that shows the next dialog.
 */
package app.dravifen

import androidx.fragment.app.FragmentManager
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction as Action

sealed class DraviFenAction : Action {
    data class OnChooseAnotherCityClick(val fragmentManager: FragmentManager) : DraviFenAction()
    object ReplaceCityClick : DraviFenAction()
    object SaveCurrentCityClick : DraviFenAction()
    object DismissClick : DraviFenAction()
}
