/*
 * Holds a chosen city, which may be null, a flag for updating the cached city, and a destination.
 */
package app.cityselection

import app.navigation6.Destination
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState.CitySelectionData

data class CitySelectionResult(
    val city: CitySelectionData?,
    val needUpdateCachedCity: Boolean,
    val scenario: Destination,
)
