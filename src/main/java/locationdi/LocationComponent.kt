package locationdi

import app.base.viewmodel.StringResources
import app.location.screen.LocationBottomSheet
import app.location.screen.LocationViewModel
import app.nav.args.LocationNavArgs
import app.navigation10.DialogCoordinator
import app.placemark.ContextStringProvider
import app.profile.address.AddressSelectionDependencies
import app.profile.address.CitySelectionCallbacks
import app.screen.ScreenDependencies

/** What the location sheet takes from the root (declared nowhere; written from LocationViewModel's constructor). */
interface LocationDependencies {
    fun screenDependencies(): ScreenDependencies
    fun locationAddressSelection(): AddressSelectionDependencies
    fun locationCallbacks(): CitySelectionCallbacks
    fun dialogCoordinator(): DialogCoordinator
    fun locationStrings(): ContextStringProvider
}

typealias LocationFeatureDependencies = LocationDependencies

/** The location sheet's component (declared nowhere): injects the sheet's view model factory, which builds the view model from [dependencies]. */
class LocationComponent(private val strings: StringResources, private val dependencies: LocationDependencies) : LocationViewModel.Factory {

    fun inject(sheet: LocationBottomSheet) {
        sheet.viewModelFactory = this
    }

    override fun create(args: LocationNavArgs) = LocationViewModel(
        args,
        dependencies.screenDependencies(),
        dependencies.locationAddressSelection(),
        dependencies.locationCallbacks(),
        dependencies.dialogCoordinator(),
        dependencies.locationStrings(),
    )
}
