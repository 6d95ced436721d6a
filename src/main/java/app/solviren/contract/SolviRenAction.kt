/*
 * Defines one-off effects: opening the city selection bottom sheet with its navigation args, or
 * dismissing.
 */
package app.solviren.contract

import city.selection.CitySelectionNavArgs
import ru.teldevex.roboswag.mvi_arch.marker.Effect

sealed interface SolviRenAction : Effect {
    data class ToCitySelectionBottomSheet(val args: CitySelectionNavArgs) : SolviRenAction

    data object Dismiss : SolviRenAction
}
