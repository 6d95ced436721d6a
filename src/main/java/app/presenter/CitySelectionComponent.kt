/*
 * Builds the city selection sheet's view model: factory() hands out a Factory whose create bundles
 * five use cases into CitySelectionUseCases and passes them, with the args and the other
 * dependencies, to CitySelectionViewModel.
 */
package app.presenter

import app.base.viewmodel.StringResources
import app.cityreplacedi.CitySelectionDependencies
import city.selection.CitySelectionNavArgs
import city.selection.CitySelectionUseCases
import city.selection.CitySelectionViewModel

/**
 * The city selection sheet's component: makes the sheet's view model for its arguments from the application's
 * dependencies, each asked again for every view model.
 */
class CitySelectionComponent(
    val stringResources: StringResources,
    private val dependencies: CitySelectionDependencies,
) {
    /**
     * Each call makes a new anonymous Factory that keeps only the reference to dependencies.
     */
    fun factory(): CitySelectionViewModel.Factory = object : CitySelectionViewModel.Factory {
        // The arguments are positional, so their order must match CitySelectionViewModel's and
        // CitySelectionUseCases' constructors.
        override fun create(args: CitySelectionNavArgs): CitySelectionViewModel = CitySelectionViewModel(
            args,
            dependencies.errorHandler(),
            CitySelectionUseCases(
                dependencies.getPopularCitiesUseCase(),
                dependencies.searchCitiesUseCase(),
                dependencies.getLocationInteractor(),
                dependencies.updateProfileCityUseCase(),
                dependencies.expressManager(),
            ),
            dependencies.callCenterNavigator(),
            dependencies.closeCallCenterSource(),
            dependencies.citySelectionSink(),
            dependencies.analyticsDispatcher(),
            dependencies.dialogCoordinator(),
        )
    }
}
