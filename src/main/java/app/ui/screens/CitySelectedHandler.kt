package app.ui.screens

import app.city.mapping.toCityState
import app.navigation6.Destination
import app.ui.actions2.SearchCityType
import ru.teldevex.petshop.network.models.location.CityInfo

/** Открывает выбор города из топ бара. */
class CitySelectedHandler(
    val fragment: BaseTopBarFragment<*, *, *, *>,
) : (CityInfo, SearchCityType) -> Unit {

    /**
     * Catalog city selection returns to the catalog; every other search type returns to stores.
     */
    override fun invoke(cityInfo: CityInfo, searchCityType: SearchCityType) {
        fragment.viewModel.showCitySelection(
            activity = fragment.activity,
            city = cityInfo.toCityState(true),
            searchCityType = searchCityType,
            showDestination = if (searchCityType == SearchCityType.CatalogCity) Destination.Catalog else Destination.Stores,
        )
    }
}
