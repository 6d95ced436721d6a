/*
 * Opens the city selection sheet on the given FragmentManager, packing the caller's options into
 * CitySelectionNavArgs with a CLOSE header.
 */
package city.selection

import androidx.fragment.app.FragmentManager
import app.navigation6.Destination
import app.ui.actions2.SearchCityType
import app.presenter.BottomSheetHeaderType
import ru.teldevex.petshop.core_ui.city_selection.CitySelectionState

object CitySelectionLauncher {

    fun show(
        fragmentManager: FragmentManager,
        searchCityType: SearchCityType? = SearchCityType.CatalogCity,
        citySelectionState: CitySelectionState.CitySelectionData? = null,
        scenario: Destination,
        needUpdateCachedCity: Boolean = true,
    ) {
        // A null citySelectionState is replaced by CitySelectionData with id -1 and an empty uuid,
        // because the args field is non-null.
        val args = CitySelectionNavArgs(
            citySelectionData = citySelectionState ?: CitySelectionState.CitySelectionData(
                id = -1,
                uuid = "",
            ),
            bottomSheetHeaderType = BottomSheetHeaderType.CLOSE,
            needUpdateCachedCity = needUpdateCachedCity,
            searchCityType = searchCityType,
            scenario = scenario
        )

        // The sheet is shown without a fragment tag.
        CitySelectionBottomSheet
            .newInstance(args)
            .show(fragmentManager, null)
    }
}
