/*
 * Parcelable set of values the city selection sheet is opened with, carried through fragment
 * arguments.
 */
package city.selection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.presenter.BottomSheetHeaderType
import app.ui.actions2.SearchCityType
import app.navigation6.Destination
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

/**
 * Only searchCityType may be null.
 */
@Parcelize
data class CitySelectionNavArgs(
    val citySelectionData: CitySelectionState.CitySelectionData,
    val bottomSheetHeaderType: BottomSheetHeaderType,
    val needUpdateCachedCity: Boolean,
    val searchCityType: SearchCityType?,
    val scenario: Destination,
) : Parcelable
