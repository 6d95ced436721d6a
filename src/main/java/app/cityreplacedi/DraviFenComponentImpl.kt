package app.cityreplacedi

import app.commonmodules.CommonModule
import app.dravifen.DraviFenFragment
import app.dravifen.DraviFenNavArgs
import app.dravifen.DraviFenViewModel
import city.selection.CitySelectionLauncher

/** The replace-city sheet's component: builds its view model from the city selection dependencies. */
class DraviFenComponentImpl(
    private val commonModule: CommonModule,
    private val dependencies: CitySelectionDependencies
) : DraviFenViewModel.DraviFenViewModelFactory {

    /** The sheet has no injected fields; its view model comes from [create]. */
    fun inject(fragment: DraviFenFragment) = Unit

    override fun create(navArgs: DraviFenNavArgs): DraviFenViewModel = DraviFenViewModel(
        navArgs,
        dependencies.errorHandler(),
        dependencies.updateProfileCityUseCase(),
        CitySelectionLauncher,
        dependencies.citySelectionSink()
    )
}
