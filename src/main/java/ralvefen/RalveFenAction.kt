package ralvefen

import androidx.fragment.app.FragmentManager
import geo.GeoPoint // location.GeoPoint
import ru.teldevex.roboswag.mvi_arch.marker.ViewAction
import app.pickup4.BonusFilter

/**
 * User intents sent from the pickup search sheet to its view model.
 */
sealed class RalveFenAction : ViewAction {

    object Back : RalveFenAction()

    /** The map/list switch (the view model's ToggleSearchMode; declared nowhere, written from that caller). */
    object ToggleSearchMode : RalveFenAction()

    object Refresh : RalveFenAction()

    /** The top bar's close icon (the sheet's CloseButtonClicked; declared nowhere, written from that caller). */
    object CloseButtonClicked : RalveFenAction()

    data class SearchInput(val text: String?) : RalveFenAction()

    data class SaveLastMapLocation(val location: GeoPoint?) : RalveFenAction()

    object Dismiss : RalveFenAction()

    data class FilterClick(val type: BonusFilter) : RalveFenAction()

    /**
     * Carries the FragmentManager so the handler can show a dialog or sheet.
     */
    data class HelpButtonClick(val fragmentManager: FragmentManager) : RalveFenAction()

    /**
     * Opens details for one pickup by its id, shown through the given FragmentManager.
     */
    data class OpenPickupInfo(
        val pickupId: Int,
        val fragmentManager: FragmentManager
    ) : RalveFenAction()
}
