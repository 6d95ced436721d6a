/*
 * Serves as the top bar's callback for a city pick, handing the picked city and search type to the
 * fragment's view model to open city selection.
 */
package app.ui.screens

import app.city.toCityState
import app.navigation6.Destination
import app.ui.actions2.SearchCityType
import ru.teldevex.petshop.network.models.location.CityInfo

/** Открывает выбор города из топ бара. */
class CitySelectedHandler(
    val fragment: BaseTopBarFragment<*, *, *, *>,
) : (CityInfo, SearchCityType) -> Unit {

    override fun invoke(cityInfo: CityInfo, searchCityType: SearchCityType) {
        // CatalogCity leads to the Catalog scenario, and every other search type leads to Stores.
        // The fragment manager is null when the fragment has no activity.
        fragment.viewModel.showCitySelection(
            fragmentManager = fragment.activity?.supportFragmentManager,
            citySelectionData = cityInfo.toCityState(true),
            searchCityType = searchCityType,
            scenario = if (searchCityType == SearchCityType.CatalogCity) Destination.Catalog else Destination.Stores,
        )
    }
}
