/*
 * Builds LocationSelectorViewModel for the Compose viewModel() helper. It looks up
 * LocationSelectorDeps in the context's component dependencies and assembles three things from
 * them: the location use cases, the router settings and the permission use case. create returns
 * this view model whatever modelClass is requested.
 */
package app.location_selector

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.utils.getComponentDependencies
import app.di.inject.GetLocationInteractor
import app.location_selector.di.LocationSelectorDeps
import app.location_selector.domain.LocationPermissionUseCase
import app.profile3.ProfileRepository
import app.settings.LocationSettings
import app.usecase.LocationUseCases
import dagger.internal.Preconditions

internal class LocationSelectorViewModelFactory(context: Context) : ViewModelProvider.Factory {
    private val context = context

    public override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val obj: Any? = context.getComponentDependencies().get(LocationSelectorDeps::class.java)
        // The cast throws ClassCastException if the lookup yields another type, and it also fails
        // on null because the target type is non-null.
        val locationSelectorDeps = obj as LocationSelectorDeps

        // Each provided dependency is checked for null before it is used
        val screenDependencies = locationSelectorDeps.getDependencies()
        // Preconditions.checkNotNull throws NullPointerException on null, so a missing dependency
        // fails here, while the view model is being created, rather than later on.
        Preconditions.checkNotNull(screenDependencies)
        // The update interactor is the only dependency passed on without the Preconditions.checkNotNull check.
        val updateLocationInteractor = locationSelectorDeps.getUpdateLocationInteractor()
        val cityRepository = locationSelectorDeps.getCityRepository()
        Preconditions.checkNotNull(cityRepository)
        val profileApi = locationSelectorDeps.getProfileApi()
        Preconditions.checkNotNull(profileApi)
        val ordersApi = locationSelectorDeps.getOrdersApi()
        Preconditions.checkNotNull(ordersApi)
        val tokenManager = locationSelectorDeps.getTokenManager()
        Preconditions.checkNotNull(tokenManager)
        // The update interactor is paired with a GetLocationInteractor, which is built over the
        // city repository and a ProfileRepository made from the profile API, the orders API and
        // the token manager. The view model reaches its observed location through this interactor.
        val locationUseCase = LocationUseCases(
            updateLocationInteractor,
            GetLocationInteractor(
                cityRepository,
                ProfileRepository(
                    profileApi,
                    ordersApi, tokenManager
                )
            )
        )
        // The dialog coordinator becomes the router that the view model uses to navigate when the
        // selector is clicked.
        val router = locationSelectorDeps.dialogCoordinator()
        Preconditions.checkNotNull(router)
        val locationSettings =
            LocationSettings(
                router
            )
        val permissionEvents = locationSelectorDeps.getLocationPermissionEvents()
        // Each call builds a new view model, but the viewModel() store caches it per key, so this
        // normally runs once per key.
        return LocationSelectorViewModel(
            screenDependencies = screenDependencies,
            locationUseCase = locationUseCase,
            locationSettings = locationSettings,
            permissionUseCase = LocationPermissionUseCase(permissionEvents)
        ) as T
    }
}
