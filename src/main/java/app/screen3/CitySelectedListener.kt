/*
 * Reacts to a city pick by asking the stores screen's view model to open city selection; both
 * callback arguments are ignored.
 */
package app.screen3

import app.ui.actions2.SearchCityType
import ru.teldevex.petshop.network.models.location.CityInfo

class CitySelectedListener(private val target: StoresFragment) :
  Function2<CityInfo, SearchCityType, Unit> {
  override fun invoke(cityInfo: CityInfo, searchCityType: SearchCityType) {
    val fragment = target
    fragment.viewModel.handleAction(
      StoresEvent.OpenCitySelection(fragment.s())
    )
  }
}
