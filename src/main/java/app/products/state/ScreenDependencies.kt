/*
 * Wraps one collaborator, a CityRepository or a ResultListener depending on the constructor used,
 * in a field typed Any that readers must cast.
 */
package app.products.state

import app.location.CityRepository
import app.navigation.Router
import app.listeners.ResultListener

class ScreenDependencies {

    val dependency: Any

    constructor(locationRepository: CityRepository) {
        dependency = locationRepository
    }

    // The router is only required, not kept.
    constructor(
        router: Router,
        productsFlowCoordinator: ResultListener,
    ) {
        dependency = productsFlowCoordinator
    }
}
